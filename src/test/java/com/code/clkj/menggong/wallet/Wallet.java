package com.code.clkj.menggong.wallet;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Wallet test helpers: a logged-in user with a balance, an order to pay, waiting for the server's answers. */
public final class Wallet {

    public static TempAction api() {
        StubServerRule.server();
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    /** A new user with the given balance and pay password (null = none), logged in as the app stores it. */
    public static StubServer.User login(double balance, String payPassword) {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        synchronized (s) {
            u.museId = s.nextId();
            u.phone = "136" + String.format("%08d", Integer.parseInt(u.museId));
            u.password = "123456";
            u.nickName = "用户" + u.museId;
            u.balance = balance;
            u.payPassword = payPassword;
            s.users.add(u);
        }
        TempLoginConfig.sf_saveLoginInfo(api().userLogin(u.phone, u.password).toBlocking().first());
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    /** A logged-in user whose password was then changed on another device: the server refuses the stored login. */
    static void loginOutdated() {
        StubServer.User u = login(0, null);
        synchronized (StubServerRule.server()) {
            u.password = "changed elsewhere";
        }
    }

    /** An unpaid mall order of the user, as the shop's saveMallOrder keeps it. */
    static Map<String, Object> order(StubServer.User u, String price) {
        StubServer s = StubServerRule.server();
        Map<String, Object> o = new LinkedHashMap<>();
        synchronized (s) {
            o.put("mordId", s.nextId());
            o.put("mordNo", "2026" + o.get("mordId"));
            o.put("museId", u.museId);
            o.put("mordStatus", "1");
            o.put("mordPrice", price);
            s.data("orders").put((String) o.get("mordId"), o);
        }
        return o;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view, then idles: ButterKnife's click debouncing is re-enabled by a post on the main looper. Its flag is static,
     * so a test that ended before that post ran would leave it off: it is switched back on first.
     */
    static void click(Activity a, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
    }

    /** Runs the main looper until the condition holds (the server's answer arrived). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(20);
        }
    }
}
