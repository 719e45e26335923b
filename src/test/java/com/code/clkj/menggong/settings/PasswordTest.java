package com.code.clkj.menggong.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comHomepassword.ActPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comForgetPayPassWord.ActForgetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comPayPassWord.ActSetPayPassWord;
import com.code.clkj.menggong.activity.comHomepassword.comResetLoginPassword.ActResetLoginPW;
import com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword.ActResetPayPassword;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.code.clkj.menggong.settings.SettingsHelper.login;
import static com.code.clkj.menggong.settings.SettingsHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** B6–B10: password management, set / change / forgot pay password, change login password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static void fill(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void hubShowsSetPanelWhenServerHasPayPassword() throws Exception {
        StubServer.User u = login();
        u.payPassword = "123456";
        ActPassWord a = Robolectric.buildActivity(ActPassWord.class).setup().get();
        waitFor(() -> a.findViewById(R.id.Payment_password_Yes).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.Payment_password_No).getVisibility());
    }

    @Test
    public void setPayPasswordReturns1010AndHubShowsSet() throws Exception {
        StubServer.User u = login();
        ActPassWord hub = Robolectric.buildActivity(ActPassWord.class).setup().get();
        assertEquals(View.GONE, hub.findViewById(R.id.Payment_password_Yes).getVisibility());
        hub.findViewById(R.id.Payment_password_No).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(Looper.getMainLooper()).idle();
        ActSetPayPassWord a = Robolectric.buildActivity(ActSetPayPassWord.class, intent).setup().get();
        fill(a, R.id.pay_pwd, "123456");
        fill(a, R.id.pay_pwd_again, "123450");
        a.findViewById(R.id.pay_pwd_btn).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.pay_pwd_again, "123456");
        a.findViewById(R.id.pay_pwd_btn).performClick();
        waitFor(a::isFinishing);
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
        fill(a, R.id.old_pwd, "wrong");
        fill(a, R.id.new_pwd, "xyz789");
        fill(a, R.id.new_pwd_again, "xyz789");
        a.findViewById(R.id.reset_login_btn).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals("abc123", u.password);
        fill(a, R.id.old_pwd, "abc123");
        a.findViewById(R.id.reset_login_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("xyz789", u.password);
        assertEquals("xyz789", TempLoginConfig.sf_getPwd());
        assertEquals(1, TempRemoteApiFactory.createRemoteApi(TempAction.class).isSetPayPwd(TempLoginConfig.sf_getSueid(),
                TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()).toBlocking().first().getFlag());
    }

    @Test
    public void changePayPasswordRefusesWrongOld() throws Exception {
        StubServer.User u = login();
        u.payPassword = "123456";
        ActResetPayPassword a = Robolectric.buildActivity(ActResetPayPassword.class).setup().get();
        fill(a, R.id.old_pay_pwd, "111111");
        fill(a, R.id.new_pay_pwd, "654321");
        fill(a, R.id.new_pay_pwd_again, "654321");
        a.findViewById(R.id.reset_pay_btn).performClick();
        waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(a, R.id.old_pay_pwd, "123456");
        a.findViewById(R.id.reset_pay_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("654321", u.payPassword);
    }

    @Test
    public void forgotPayPasswordWithSmsCode() throws Exception {
        StubServer.User u = login();
        u.payPassword = "123456";
        ActForgetPayPassWord a = Robolectric.buildActivity(ActForgetPayPassWord.class).setup().get();
        fill(a, R.id.forget_pay_phone, "123");
        a.findViewById(R.id.forget_pay_send_code).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.forget_pay_phone, u.phone);
        a.findViewById(R.id.forget_pay_send_code).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        fill(a, R.id.forget_pay_code, StubServerRule.server().smsCode(u.phone));
        fill(a, R.id.forget_pay_pwd, "888888");
        a.findViewById(R.id.forget_pay_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("888888", u.payPassword);
    }
}
