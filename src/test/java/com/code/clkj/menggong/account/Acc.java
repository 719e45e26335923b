package com.code.clkj.menggong.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Account test helpers. */
final class Acc {
    static int next = new Random().nextInt(40000000);

    static TempAction api() {
        StubServerRule.server();
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    static synchronized String phone() {
        return String.format("139%08d", next++);
    }

    static StubServer.User user() {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        synchronized (s) {
            u.museId = s.nextId();
            u.phone = phone();
            u.password = "123456";
            s.users.add(u);
        }
        return u;
    }

    static StubServer.User login() {
        StubServer.User u = user();
        TempLoginConfig.sf_saveLoginInfo(api().userLogin(u.phone, u.password).toBlocking().first());
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void waitToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(10);
        }
    }
}
