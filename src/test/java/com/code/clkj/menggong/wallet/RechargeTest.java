/*
 * Follows a recharge from the wallet screen through the amount screen to the pay screen. Each
 * step's intent is checked, and so is the recharge order the StubServer stored. Each next activity
 * is built from the intent the previous one started, so the extras pass along exactly as the app
 * sends them.
 */
package com.code.clkj.menggong.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comMyWallet.ActMyWalletActivity;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.activity.comMyWallet.comRechargeMoney.ActRechargeMoney;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void rechargeCreatesOrderAndAlipayComesBackUnpaid() throws Exception {
        StubServer.User u = Wallet.login(5, "123456");
        ActMyWalletActivity wallet = Robolectric.buildActivity(ActMyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.wallet_recharge).performClick();
        // Only the intent is recorded; the amount screen is built from it below.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ActRechargeMoney.class.getName(), next.getComponent().getClassName());
        // The wallet also saves where to return to, in the BackToPlace preferences.
        assertEquals("fromActMyWallet", wallet.getSharedPreferences("BackToPlace", 0).getString("back2Place", ""));

        final ActRechargeMoney r = Robolectric.buildActivity(ActRechargeMoney.class, next).setup().get();
        r.findViewById(R.id.recharge_btn).performClick();
        // With no amount entered, the recharge is refused locally ("enter a recharge amount"), so
        // there is no wait.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.recharge_money)).setText("20");
        r.findViewById(R.id.recharge_btn).performClick();
        // A valid amount should create the order and close the amount screen. It starts the pay
        // screen with state "3", the amount formatted as 20.00, and the order's trade number.
        waitFor(r::isFinishing);
        Intent pay = shadowOf(r).getNextStartedActivity();
        assertEquals(ActPaymentMethodActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("state"));
        assertEquals("20.00", pay.getStringExtra("total_price_number"));
        // The stored order is found by that trade number and must belong to the user.
        Map<?, ?> order = (Map<?, ?>) StubServerRule.server().data("rechargeOrders").get(pay.getStringExtra("tradeNo"));
        assertEquals(u.museId, order.get("meorMuseId"));

        // recharge pays by Alipay only (wallet row hidden); the Alipay stand-in answers "cancelled"
        final ActPaymentMethodActivity1 a = Robolectric.buildActivity(ActPaymentMethodActivity1.class, pay).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.act_pay_dianzi_ly).getVisibility());
        // Waits until the Alipay helper field is set and its label is shown before paying.
        waitFor(() -> ReflectionHelpers.getField(a, "tempAliPayHelper") != null && text(a.getWindow().getDecorView(), R.id.act_pay_zhifubao_tx).equals("支付宝"));
        Wallet.click(a, R.id.act_pay_fukuan_btn);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The unpaid result leaves the screen open, the order without a "paid" entry and the
        // balance at 5.
        assertNull(order.get("paid"));
        assertEquals(5.0, u.balance, 0.001);
    }
}
