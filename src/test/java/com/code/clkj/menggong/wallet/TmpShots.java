package com.code.clkj.menggong.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comMyWallet.ActMyWalletActivity;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.activity.comMyWallet.PayFragment;
import com.code.clkj.menggong.activity.comLiveMyGift.ActMyGiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.waitFor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShots {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/w/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        StubServer.User u = Wallet.login(100, "123456");
        Map<String, Object> order = Wallet.order(u, "30.00");
        final ActPaymentMethodActivity1 a = Robolectric.buildActivity(ActPaymentMethodActivity1.class, new Intent()
                .putExtra("OderMordNo", (String) order.get("mordNo")).putExtra("total_price_number", "30.0").putExtra("state", "2"))
                .setup().get();
        waitFor(() -> Wallet.text(a.getWindow().getDecorView(), R.id.dianzi_banlance_tx).endsWith("元"));
        Thread.sleep(300); Wallet.waitFor(() -> true);
        shot(a.getWindow().getDecorView(), "pay");
        Wallet.click(a, R.id.act_pay_fukuan_btn);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        PayFragment f = (PayFragment) a.getSupportFragmentManager().findFragmentByTag("Pay");
        f.getView().findViewById(R.id.inputMethodView).findViewWithTag("1").performClick();
        f.getView().findViewById(R.id.inputMethodView).findViewWithTag("2").performClick();
        Wallet.waitFor(() -> true);
        shot(f.getDialog().getWindow().getDecorView(), "dialog");
        Wallet.api().saveMuseBrank(u.museId, u.password, "工商银行", "6212260000001234", "李四").toBlocking().first();
        final ActMyWalletActivity w = Robolectric.buildActivity(ActMyWalletActivity.class).setup().get();
        Thread.sleep(500); Wallet.waitFor(() -> true);
        shot(w.getWindow().getDecorView(), "wallet");
        final Activity g = Robolectric.buildActivity(ActMyGiftActivity.class).setup().get();
        Thread.sleep(500); Wallet.waitFor(() -> true);
        shot(g.getWindow().getDecorView(), "gift");
    }
}
