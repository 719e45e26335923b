/*
 * Helpers shared by the Robolectric tests. They add users directly to the shared stub server's
 * user list and log one in through the real remote API, storing the session with TempLoginConfig.
 * They also fake a GPS fix, point the base URL at a dead port for a body, and poll the main looper
 * until a condition holds.
 */
package com.code.clkj.menggong.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.function.ThrowingRunnable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: users on the stub server, a logged-in session as the app stores it, waiting for answers. */
public final class Acc {
    /**
     * Phone counter shared by all callers, starting at a random value below 40,000,000; phone()
     * advances it under the class lock.
     */
    static int next = new Random().nextInt(40000000);

    /**
     * Touching the server first makes sure menggong.baseUrl is set before the API proxy is
     * created.
     */
    public static TempAction api() {
        StubServerRule.server();
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    public static synchronized String phone() {
        // Eight zero-padded digits follow 139, so counter 1234 gives 13900001234.
        return String.format("139%08d", next++);
    }

    public static StubServer.User user() {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        // Locks the server while taking an id and adding the user, so concurrent callers don't
        // interleave on the shared list.
        synchronized (s) {
            u.museId = s.nextId();
            u.phone = phone();
            u.password = "123456";
            u.nickName = "用户" + u.museId;
            s.users.add(u);
        }
        return u;
    }

    public static StubServer.User login() {
        StubServer.User u = user();
        // Logs in over HTTP, blocking for the first response, then stores that response and the
        // logged-in flag in TempLoginConfig.
        TempLoginConfig.sf_saveLoginInfo(api().userLogin(u.phone, u.password).toBlocking().first());
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    /** The device may be located and GPS knows this last position. */
    public static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
    }

    /** Runs the body with the app pointed at a closed port of this machine (no connection). */
    public static void offline(ThrowingRunnable body) throws Throwable {
        String url = StubServerRule.server().baseUrl();
        // Binding port 0 and closing it yields a local port with nothing listening, so requests
        // fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("menggong.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            body.run();
        } finally {
            // Restored in finally so a failing body does not leave later tests offline.
            System.setProperty("menggong.baseUrl", url);
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    public static void waitToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Each round drains the main looper so posted callbacks and results run, then checks the
     * condition; after 20 seconds fail() throws an AssertionError.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(10);
        }
    }
}
