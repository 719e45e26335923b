/*
 * Robolectric tests for the password screens, each run after Acc.login() and checked both on
 * screen and in the StubServer.User record the stub server keeps. They cover the hub that shows
 * either the set or the not-set pay-password panel, setting a pay password and handing result code
 * 1010 back to the hub, and changing the login and pay passwords with a wrong old password first.
 * They also cover resetting the pay password with the SMS code the server issued. Local validation
 * is read from the latest toast at once, while server replies are awaited with waitToast or
 * waitFor.
 */
package com.code.clkj.menggong.settings;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comHomepassword.ActPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord.ActForgetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comPayPassWord.ActSetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword.ActResetLoginPW;
import com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword.ActResetPayPassword;
import com.code.clkj.menggong.activity.comSetUp.ActSetUpActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.api;
import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.login;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static com.code.clkj.menggong.account.Acc.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** B6–B10: password management, set / change / forgot pay password, change login password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void hubShowsSetPanelWhenServerHasPayPassword() throws Exception {
        StubServer.User u = login();
        // The pay password is put on the server record before the hub is built, so the hub's query
        // finds one.
        u.payPassword = "123456";
        ActPassWord a = Robolectric.buildActivity(ActPassWord.class).setup().get();
        // Polled because the panel switches only once the server has answered.
        waitFor(() -> a.findViewById(R.id.Payment_password_Yes).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.Payment_password_No).getVisibility());
        // Another account on the same device after a logout: the server is asked again.
        ActSetUpActivity setUp = Robolectric.buildActivity(ActSetUpActivity.class).setup().get();
        // Logs out through the settings screen and then calls login() again. The second hub must
        // show the not-set panel, so an answer kept from the first account would fail the check.
        click(setUp, R.id.exit_login);
        waitFor(setUp::isFinishing);
        login();
        ActPassWord b = Robolectric.buildActivity(ActPassWord.class).setup().get();
        assertEquals(View.VISIBLE, b.findViewById(R.id.Payment_password_No).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.Payment_password_Yes).getVisibility());
    }

    @Test
    public void setPayPasswordReturns1010AndHubShowsSet() throws Exception {
        StubServer.User u = login();
        ActPassWord hub = Robolectric.buildActivity(ActPassWord.class).setup().get();
        // A freshly logged-in user has no pay password, so the set panel starts hidden.
        assertEquals(View.GONE, hub.findViewById(R.id.Payment_password_Yes).getVisibility());
        click(hub, R.id.Payment_password_No);
        // The hub starts the setter for a result; the same intent is handed back to the hub
        // through receiveResult further down.
        Intent intent = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(Looper.getMainLooper()).idle();
        ActSetPayPassWord a = Robolectric.buildActivity(ActSetPayPassWord.class, intent).setup().get();
        type(a, R.id.pay_pwd, "123456");
        // The second entry differs in its last digit, so the button is refused with a toast and
        // the screen stays open.
        type(a, R.id.pay_pwd_again, "123450");
        click(a, R.id.pay_pwd_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.pay_pwd_again, "123456");
        click(a, R.id.pay_pwd_btn);
        waitFor(a::isFinishing);
        // After the setter's result code 1010 is delivered to the hub, the panels are asserted
        // without waiting, so the switch follows from the result itself.
        assertEquals(1010, shadowOf(a).getResultCode());
        assertEquals("123456", u.payPassword);
        shadowOf(hub).receiveResult(intent, 1010, null);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.Payment_password_Yes).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.Payment_password_No).getVisibility());
    }

    @Test
    public void changeLoginPasswordRefusesWrongOldAndKeepsSessionWorking() throws Exception {
        StubServer.User u = login();
        ActResetLoginPW a = Robolectric.buildActivity(ActResetLoginPW.class).setup().get();
        type(a, R.id.old_pwd, "wrong");
        type(a, R.id.new_pwd, "xyz789");
        type(a, R.id.new_pwd_again, "xyz789");
        click(a, R.id.reset_login_btn);
        // The server refuses the wrong old password; its message toasts, the progress dialog is
        // closed and the stored password keeps the login default of 123456.
        waitToast("原密码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("123456", u.password);
        // Only the old-password field is retyped; the new entries typed above are still in place.
        type(a, R.id.old_pwd, "123456");
        click(a, R.id.reset_login_btn);
        waitFor(a::isFinishing);
        assertEquals("xyz789", u.password);
        // The saved session password follows the change, and a call made with the saved
        // credentials still gets flag 1, so the session keeps working.
        assertEquals("xyz789", TempLoginConfig.sf_getPwd());
        assertEquals(1, api().isSetPayPwd(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()).toBlocking().first().getFlag());
    }

    @Test
    public void changePayPasswordRefusesWrongOld() throws Exception {
        StubServer.User u = login();
        u.payPassword = "123456";
        ActResetPayPassword a = Robolectric.buildActivity(ActResetPayPassword.class).setup().get();
        // 111111 does not match the 123456 stored on the server, so the server refuses with its
        // own message.
        type(a, R.id.old_pay_pwd, "111111");
        type(a, R.id.new_pay_pwd, "654321");
        type(a, R.id.new_pay_pwd_again, "654321");
        click(a, R.id.reset_pay_btn);
        waitToast("原支付密码错误");
        type(a, R.id.old_pay_pwd, "123456");
        click(a, R.id.reset_pay_btn);
        waitFor(a::isFinishing);
        assertEquals("654321", u.payPassword);
    }

    @Test
    public void forgotPayPasswordWithSmsCode() throws Exception {
        StubServer.User u = login();
        u.payPassword = "123456";
        ActForgetPayPassWord a = Robolectric.buildActivity(ActForgetPayPassWord.class).setup().get();
        // A three-digit phone fails the local check, so the toast appears at once and no code is
        // requested.
        type(a, R.id.forget_pay_phone, "123");
        click(a, R.id.forget_pay_send_code);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.forget_pay_phone, u.phone);
        click(a, R.id.forget_pay_send_code);
        waitToast("操作成功");
        // smsCode reads the code the stub server issued for this phone.
        type(a, R.id.forget_pay_code, StubServerRule.server().smsCode(u.phone));
        type(a, R.id.forget_pay_pwd, "888888");
        click(a, R.id.forget_pay_btn);
        waitFor(a::isFinishing);
        // The new pay password reaches the server record only once the screen has finished.
        assertEquals("888888", u.payPassword);
    }
}
