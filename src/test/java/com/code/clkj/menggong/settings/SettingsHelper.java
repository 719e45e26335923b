package com.code.clkj.menggong.settings;

import android.os.Looper;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A fresh user on the stub server, logged in as the app stores it; and waiting for server answers. */
final class SettingsHelper {

    static StubServer.User login() {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        synchronized (s) {
            u.museId = s.nextId();
            u.phone = "139" + String.format("%08d", Integer.parseInt(u.museId));
            u.password = "abc123";
            s.users.add(u);
        }
        ResponseLoginInfo info = TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .userLogin(u.phone, u.password).toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(info);
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    /** Runs the main looper until the condition holds (the server's answer arrived). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(20);
        }
    }
}
