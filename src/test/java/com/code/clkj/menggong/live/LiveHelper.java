/*
 * Helpers shared by the live-module tests: one creates a fresh stub-server user and logs it in
 * through the real API, some read the stub server's live state, and the rest drive Robolectric's
 * main looper and lay out list rows. Tests call login() first, because the app reads the session
 * it saves. After a click they call waitFor() to run posted callbacks until the server's answer
 * shows. Only then do they read rows through count() and row().
 */
package com.code.clkj.menggong.live;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A fresh user logged in as the app stores it; waiting for server answers; list rows. */
final class LiveHelper {

    /**
     * Returns the created server user so tests can change its fields (balance, say) and read them
     * back after server calls.
     */
    static StubServer.User login() {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        // Holds the server's lock so taking the next id and adding the user happen as one step for
        // any other code that locks the server.
        synchronized (s) {
            u.museId = s.nextId();
            // Builds an 11-digit phone from the numeric id, zero-padded to eight digits: id "42"
            // gives "13700000042". A non-numeric id would throw here.
            u.phone = "137" + String.format("%08d", Integer.parseInt(u.museId));
            u.password = "abc123";
            u.nickName = "观众" + u.museId;
            s.users.add(u);
        }
        // Logs in through the app's own API object, so the stored login info is exactly what the
        // server returns for this user.
        ResponseLoginInfo info = TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .userLogin(u.phone, u.password).toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(info);
        TempLoginConfig.sf_saveLoginState(true);
        // Stores an empty position, so each test starts with no location unless it saves one.
        TempLoginConfig.sf_saveLatLng("", "");
        return u;
    }

    /** The live module's state bag of the stub server (rooms, applies, history). */
    @SuppressWarnings("unchecked")
    static <T> T live(String key) {
        // The cast is unchecked: a wrong T only fails later, at the caller's assignment.
        return (T) StubServerRule.server().data("live").get(key);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> apply(StubServer.User u) {
        Map<String, Map<String, Object>> applies = live("applies");
        // Null when the live state has no applies yet or this user has none.
        return applies == null ? null : applies.get(u.museId);
    }

    static void idle() {
        // Runs the tasks queued on Robolectric's main looper, which is where the app's UI
        // callbacks run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's answer arrived). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each pass drains the looper before testing the condition, so
        // callbacks delivering answers get a chance to run first; fail() ends the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(20);
        }
    }

    static int count(View rv) {
        // Counts adapter items, not laid-out rows; it fails with a NullPointerException if no
        // adapter is set yet.
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    /** The laid-out row view at a position. */
    static View row(View v, int position) {
        RecyclerView rv = (RecyclerView) v;
        // Measures and lays out at a fixed 480x4000 size so view holders exist; without layout the
        // lookup returns null. A row beyond the 4000-pixel height would also be null and throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
