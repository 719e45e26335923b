/*
 * Runs the three tasks from tasks() in three rounds and checks how each result's text starts. The
 * first round uses an f whose Config flags are all false, the second one whose flags are all true,
 * pointed at the StubServer, and the third the same f after the network is removed.
 */
package com.fm.openinstall.a;

import android.content.Context;
import android.net.ConnectivityManager;

import com.code.clkj.menggong.StubServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private static o[] tasks(f owner) {
        return new o[]{new j(owner, null, 0, "http://a/b"), new k(owner, null, 0), new l(owner, null, 0, "[ev]")};
    }

    @Test // j/k/l: disabled → ERROR -20, sent → SUCCESS with the server's answer, offline → FAIL -10
    public void stats() {
        Context c = RuntimeEnvironment.getApplication();
        StubServer s = StubServerRule.server();
        String url = s.baseUrl() + "app/public";
        for (o t : tasks(new f(c, "key", new f.Config(false, false, false), url)))
            assertTrue(t.a(0).toString().startsWith("ERROR -20 "));
        f on = new f(c, "key", new f.Config(true, true, true), url);
        // The echo expected in lastAnswer for each task, in order: the URL given to j, the app's
        // package name for k, and the string given to l.
        String[] answers = {"http://a/b", c.getPackageName(), "[ev]"};
        o[] sent = tasks(on);
        for (int i = 0; i < 3; i++) {
            assertTrue(sent[i].a(0).toString().startsWith("SUCCESS 200"));
            assertTrue(on.lastAnswer.contains("\"result\":\"" + answers[i] + "\""));
        }
        assertEquals(1, on.g.delivered);
        // Clearing the active network info makes the device look offline for the last round.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (o t : tasks(on))
            assertTrue(t.a(0).toString().startsWith("FAIL -10 "));
    }
}
