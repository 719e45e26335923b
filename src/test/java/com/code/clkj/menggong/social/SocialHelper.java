/*
 * Test helpers for the social tests: they add users straight into the stub server's shared state,
 * log one of them in through the app's own login call, make server calls on behalf of any user,
 * and lay out list rows. waitFor then pumps the main looper until an asynchronous answer has
 * reached the UI. Every API call goes through api(), which touches the stub server before building
 * the remote interface. Callers create users with user() or login() before posting, following or
 * opening pages as them.
 */
package com.code.clkj.menggong.social;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Users on the stub server, the app's login, calls made as another user, and waiting for answers. */
final class SocialHelper {

    /**
     * Builds a user with made-up credentials and adds it to the server's user list; returns it
     * without logging in.
     */
    static StubServer.User user(String nick) {
        StubServer s = StubServerRule.server();
        StubServer.User u = new StubServer.User();
        // The id counter and user list are shared server state, so both change under the server's
        // lock, the same lock Shop.pay takes.
        synchronized (s) {
            u.museId = s.nextId();
            // The phone number is 137 plus the id padded to eight digits, so id 5 gives
            // 13700000005; a non-numeric id throws NumberFormatException.
            u.phone = "137" + String.format("%08d", Integer.parseInt(u.museId));
            u.password = "abc123";
            u.nickName = nick + u.museId;
            u.signature = "签名" + u.museId;
            s.users.add(u);
        }
        return u;
    }

    /** A new user, logged in as the app stores it. */
    static StubServer.User login(String nick) {
        // The login goes through the real API, and its answer is stored the way the app stores it,
        // so activities built afterwards act as this user.
        StubServer.User u = user(nick);
        ResponseLoginInfo info = api().userLogin(u.phone, u.password).toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(info);
        TempLoginConfig.sf_saveLoginState(true);
        return u;
    }

    /**
     * The result of server() is discarded; the call only has to happen before the remote API is
     * created.
     */
    static TempAction api() {
        StubServerRule.server();
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    /**
     * Posts a text-only dynamic (empty image list) and returns its id, taken as the first entry of
     * the owner's own first page, so the newest dynamic must come first.
     */
    static String post(StubServer.User u, String text) {
        api().saveDynamic(u.museId, u.password, text, "").toBlocking().first();
        return page(u, u).getResult().getBean().getSource().get(0).getDyId();
    }

    /**
     * Reads page 1, up to 100 dynamics of owner as seen by viewer; the like and follow flags in
     * the answer are relative to the viewer.
     */
    static RespGetynamicPage page(StubServer.User viewer, StubServer.User owner) {
        return api().getOtherDynamicPage(viewer.museId, viewer.password, owner.museId, "1", "100").toBlocking().first();
    }

    static void follow(StubServer.User u, StubServer.User other) {
        api().saveMuseFollow(u.museId, u.password, null, other.museId).toBlocking().first();
    }

    /**
     * Measures and lays out the list at a fixed 480 by 4000 size so it binds holders; a position
     * that is not laid out has no holder, and the itemView call then throws a
     * NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (the server's answer arrived). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each turn idles the main looper so posted callbacks run, checks the
        // condition, fails once the time is up, and sleeps briefly so background calls can finish.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("no answer in time");
            Thread.sleep(20);
        }
    }
}
