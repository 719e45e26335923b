/*
 * Tests of order payment with wallet balance and a pay password, of the password pad screen on its
 * own, and of WeChat payment, which is expected to come back unpaid. open starts the pay screen
 * with the extras an order payment uses and waits until the pay types, balance and password check
 * have loaded. payWithWallet then presses pay and types digits on the password dialog's pad.
 * Orders and users live in the StubServer, so each test checks the order status and balance there
 * after the screen has answered.
 */
package com.code.clkj.menggong.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.activity.comMyWallet.PayFragment;
import com.code.clkj.menggong.activity.comMyWallet.PayFragment_new;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.text;
import static com.code.clkj.menggong.wallet.Wallet.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** The pay screen as the orders list opens it, after pay types, balance and the pay-password check came back. */
    private static ActPaymentMethodActivity1 open(Map<String, Object> order, String total, boolean payPwdSet) throws Exception {
        // State "2" is used here for an order; RechargeTest starts the same screen with state "3"
        // for a recharge.
        final ActPaymentMethodActivity1 a = Robolectric.buildActivity(ActPaymentMethodActivity1.class, new Intent()
                .putExtra("OderMordNo", (String) order.get("mordNo")).putExtra("total_price_number", total).putExtra("state", "2"))
                .setup().get();
        final View root = a.getWindow().getDecorView();
        // Waits for both pay-type labels and a balance ending in 元. When payPwdSet is false, it
        // also waits for the toast asking the user to set a pay password first.
        waitFor(() -> text(root, R.id.act_pay_dzWallet_tx).equals("店子钱包") && text(root, R.id.act_pay_yinlian_tx).equals("微信支付")
                && text(root, R.id.dianzi_banlance_tx).endsWith("元")
                && (payPwdSet || "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast())));
        return a;
    }

    /** Clicks pay (wallet is preselected) and types the password on the dialog's digit pad. */
    private static void payWithWallet(ActPaymentMethodActivity1 a, String pwd) throws Exception {
        Wallet.click(a, R.id.act_pay_fukuan_btn);
        // The password dialog is the fragment tagged "Pay", and typing can only start once it is
        // attached.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        typeOnPad(a, pwd);
    }

    /**
     * Each pad key carries its digit as its view tag, so typing a digit means clicking the view
     * with that tag.
     */
    private static void typeOnPad(ActPaymentMethodActivity1 a, String pwd) {
        View dialog = ((PayFragment) a.getSupportFragmentManager().findFragmentByTag("Pay")).getView();
        for (char c : pwd.toCharArray())
            dialog.findViewById(R.id.inputMethodView).findViewWithTag(String.valueOf(c)).performClick();
    }

    @Test
    public void walletPayWithPayPasswordMarksOrderPaidAfterAWrongOne() throws Exception {
        StubServer.User u = Wallet.login(100, "123456");
        Map<String, Object> order = Wallet.order(u, "30.00");
        ActPaymentMethodActivity1 a = open(order, "30.0", true);
        assertEquals("100.00元", text(a.getWindow().getDecorView(), R.id.dianzi_banlance_tx));

        // A wrong password gets "wrong pay password" and leaves the order at status 1, unpaid, as
        // Wallet.order created it.
        payWithWallet(a, "654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order.get("mordStatus"));
        // the wrong digits were cleared, so six more digits finish the input again
        typeOnPad(a, "123456");
        waitFor(a::isFinishing);
        // The right password pays the order: status 2, and 100 - 30 = 70 is left.
        assertEquals("2", order.get("mordStatus"));
        assertEquals(70.0, u.balance, 0.001);
    }

    @Test
    public void walletPayRefusedWhenBalanceTooLow() throws Exception {
        // A balance of 10 against an order of 30 should be refused as "insufficient balance".
        StubServer.User u = Wallet.login(10, "123456");
        Map<String, Object> order = Wallet.order(u, "30.00");
        ActPaymentMethodActivity1 a = open(order, "30.0", true);
        payWithWallet(a, "123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open, the order unpaid and the balance untouched.
        assertFalse(a.isFinishing());
        assertEquals("1", order.get("mordStatus"));
        assertEquals(10.0, u.balance, 0.001);
        // once the password dialog is closed, pay can be tapped again
        ((PayFragment) a.getSupportFragmentManager().findFragmentByTag("Pay")).getView().findViewById(R.id.iv_close).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Pay") == null);
        assertTrue(a.findViewById(R.id.act_pay_fukuan_btn).isEnabled());
    }

    @Test
    public void passwordScreenHandsALaterCallbackToThePad() {
        // PayFragment_new is built here as an activity. The callback is set only after setup, and
        // the sixth digit is expected to pass the full input to it.
        PayFragment_new a = Robolectric.buildActivity(PayFragment_new.class).setup().get();
        final String[] typed = {null};
        a.setPaySuccessCallBack(result -> typed[0] = result);
        for (char c : "123456".toCharArray())
            a.findViewById(R.id.inputMethodView).findViewWithTag(String.valueOf(c)).performClick();
        assertEquals("123456", typed[0]);
    }

    @Test
    public void noPayPasswordDisablesPayButton() throws Exception {
        StubServer.User u = Wallet.login(100, null);
        // Without a pay password, the pay button should be disabled once loading has finished.
        ActPaymentMethodActivity1 a = open(Wallet.order(u, "30.00"), "30.0", false);
        assertFalse(a.findViewById(R.id.act_pay_fukuan_btn).isEnabled());
    }

    @Test
    public void weChatComesBackUnpaid() throws Exception {
        StubServer.User u = Wallet.login(100, "123456");
        Map<String, Object> order = Wallet.order(u, "30.00");
        ActPaymentMethodActivity1 a = open(order, "30.0", true);
        // Reads the tempWXPayHelper field by reflection and waits until the screen has created it
        // before choosing that pay type.
        waitFor(() -> ReflectionHelpers.getField(a, "tempWXPayHelper") != null);
        Wallet.click(a, R.id.act_pay_yinlian_frame);
        // Clicking the second pay-type row checks its box, which selects WeChat instead of the
        // wallet.
        assertTrue(((CheckBox) a.findViewById(R.id.act_pay_bank)).isChecked());
        Wallet.click(a, R.id.act_pay_fukuan_btn);
        // The attempt ends in "payment failed", leaving the order unpaid and the balance at 100.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order.get("mordStatus"));
        assertEquals(100.0, u.balance, 0.001);
    }
}
