package com.code.clkj.menggong.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the profile tests: a fresh user logged in through the server, and waiting for answers. */
final class Profiles {
    private static int next = new Random().nextInt(40000000);

    static TempAction api() {
        StubServerRule.server();
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    static synchronized String newPhone() {
        return String.format("138%08d", next++);
    }

    /** Adds a user to the server (as registration does) without logging in. */
    static StubServer.User addUser(String recommended) {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        synchronized (s) {
            u.museId = s.nextId();
            u.phone = newPhone();
            u.password = "123456";
            u.nickName = "用户" + u.museId;
            u.sex = "1";
            u.recommended = recommended;
            s.users.add(u);
        }
        return u;
    }

    /** A new user, logged in by the server's userLogin with the session saved as the app does. */
    static StubServer.User login() {
        StubServer.User u = addUser(null);
        TempLoginConfig.sf_saveLoginInfo(api().userLogin(u.phone, u.password).toBlocking().first());
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    /** Waits for a list dialog newer than before (the progress dialog is an AlertDialog too) and picks an item. */
    static AlertDialog pick(final AlertDialog before, int item) throws Exception {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != before && d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(item);
        return d;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(10);
        }
    }
}
