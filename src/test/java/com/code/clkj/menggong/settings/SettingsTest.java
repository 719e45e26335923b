/*
 * Robolectric tests for the Mine entries, the settings screen, feedback, common problems, the web
 * page activity and the message center, run against the stub server. Screens are driven with the
 * Acc helpers, and idle() drains the main looper between clicks so that posted work has run before
 * the next one. Started activities are read from each shadow activity and checked by component
 * name and extras. Pages handed to the web view are also fetched directly with OkHttp to check
 * their content.
 */
package com.code.clkj.menggong.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comMessageCenter.ActMessageCenter;
import com.code.clkj.menggong.activity.comSetUp.ActCommonProblemActivity;
import com.code.clkj.menggong.activity.comSetUp.ActFeedBackActivity;
import com.code.clkj.menggong.activity.comSetUp.ActSetUpActivity;
import com.code.clkj.menggong.activity.comUserLogin.LoginActivity;
import com.code.clkj.menggong.activity.comWeb.ActWeb;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.login;
import static com.code.clkj.menggong.account.Acc.next;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1–B5: settings, feedback, common problems, web page, message center; and their entries in Mine. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs everything queued on the main looper; it is called between clicks because ButterKnife
     * re-enables clicks through a post, as noted at the end of the settings test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineOpensSettingsPasswordsAndMessages() throws Exception {
        login();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Lets the home screen finish its posted work before its Mine list is read.
        idle();
        ListView list = (ListView) home.findViewById(R.id.mine_list);
        String[] titles = {"密码管理", "设置", "消息中心"};
        String[] pages = {"comHomepassword.ActPassWord", "comSetUp.ActSetUpActivity", "comMessageCenter.ActMessageCenter"};
        for (int t = 0; t < titles.length; t++) {
            // Each title is found by comparing adapter items rather than a fixed position, and
            // next(home) then returns the class name of the activity the click started.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (titles[t].equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
            assertEquals("com.code.clkj.menggong.activity." + pages[t], next(home));
        }
    }

    @Test
    public void settingsShowsPhoneDialsClearsCacheAndOpensPages() throws Exception {
        login();
        ActSetUpActivity a = Robolectric.buildActivity(ActSetUpActivity.class).setup().get();
        TextView phone = (TextView) a.findViewById(R.id.textView2);
        // The service phone comes from the server, so its text is polled until it arrives.
        waitFor(() -> "400-800-1234".equals(phone.getText().toString()));
        click(a, R.id.phone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a tel: URI with the number shown on screen.
        assertEquals("tel:400-800-1234", dial.getDataString());
        idle();
        // A 1×1 bitmap in memory and a one-byte file on disk fill both ImageLoader caches, so the
        // clear can be seen to empty each one.
        ImageLoader.getInstance().getMemoryCache().put("cached", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        ImageLoader.getInstance().getDiskCache().save("http://127.0.0.1/cached.png", new ByteArrayInputStream(new byte[]{1}), null);
        click(a, R.id.hcql);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // wallet_sure01 is the confirm button inside the dialog's own layout.
        dialog.findViewById(R.id.wallet_sure01).performClick();
        assertEquals("缓存清理成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(ImageLoader.getInstance().getMemoryCache().get("cached"));
        // The disk cache still returns a File for the URL, but that file must no longer exist.
        assertFalse(ImageLoader.getInstance().getDiskCache().get("http://127.0.0.1/cached.png").exists());
        idle();
        click(a, R.id.Aboutus);
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(ActWeb.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        // The about page's URL is fetched with OkHttp to confirm that the page it names holds the
        // expected text.
        String page = new OkHttpClient().newCall(new Request.Builder().url(about.getStringExtra("url")).build()).execute().body().string();
        assertTrue(page.contains("关于我们") && page.contains("直播、主播商城"));
        idle();
        click(a, R.id.Feedback);
        assertEquals(ActFeedBackActivity.class.getName(), next(a));
        idle();
        click(a, R.id.Common_problem);
        assertEquals(ActCommonProblemActivity.class.getName(), next(a));
        idle(); // ButterKnife re-enables clicks through a post
    }

    @Test
    public void logoutTellsServerClearsSessionAndOpensLogin() throws Exception {
        StubServer.User u = login();
        // Gives the IM client a token, so that the logout can be seen to leave getToken() null.
        RongIM.getInstance().connect("token");
        ActSetUpActivity a = Robolectric.buildActivity(ActSetUpActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.exit_login).getVisibility());
        click(a, R.id.exit_login);
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isExitLogin", false));
        assertFalse(TempLoginConfig.sf_getLoginState());
        assertEquals("", TempLoginConfig.sf_getSueid());
        // A null onlineTag on the server record shows that the logout request reached the server,
        // not only the local session.
        assertNull(u.onlineTag);
        assertNull(RongIM.getInstance().getToken());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackRefusesEmptyContentAndSaves() throws Exception {
        StubServer.User u = login();
        ActFeedBackActivity a = Robolectric.buildActivity(ActFeedBackActivity.class).setup().get();
        // Empty content is refused first; the second click, with content but no phone, gets the
        // contact-number toast instead, so the content check comes first.
        click(a, R.id.save_feedback);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        idle();
        type(a, R.id.content, "直播有点卡");
        click(a, R.id.save_feedback);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        idle();
        type(a, R.id.phone_num, "13900001111");
        type(a, R.id.content, "  "); // the server refuses blank content: its message shows, the screen stays
        click(a, R.id.save_feedback);
        // The latest toast was the contact-number one, so seeing the content text again means the
        // server's refusal has arrived.
        waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        idle();
        type(a, R.id.content, "直播有点卡");
        click(a, R.id.save_feedback);
        waitFor(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The stub server keeps saved feedback as a list of maps under settings; the last entry is
        // the one just submitted.
        List<Map<String, Object>> saved = (List<Map<String, Object>>) StubServerRule.server().data("settings").get("feedback");
        Map<String, Object> last = saved.get(saved.size() - 1);
        assertEquals(u.museId, last.get("museId"));
        assertEquals("直播有点卡", last.get("opinionContent"));
    }

    @Test
    public void commonProblemsListOpensHelpPage() throws Exception {
        // No login here: the common-problems list loads without a session.
        ActCommonProblemActivity a = Robolectric.buildActivity(ActCommonProblemActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.mHelpList);
        // getChildCount counts laid-out rows, so this waits for all four to be laid out, not just
        // loaded.
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(ActWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("忘记支付密码怎么办?", web.getStringExtra("title"));
        // The second row (index 1) maps to helpId=2, appended straight after the base URL.
        assertEquals(BaseUriConfig.commonproblem + "helpId=2", web.getStringExtra("url"));
    }

    @Test
    public void webShowsTitleAndLoadsPage() throws Exception {
        String url = StubServerRule.server().baseUrl() + "app/public/system/getHelpDetail.do?helpId=2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActWeb.class).putExtra("title", "帮助").putExtra("url", url);
        ActWeb a = Robolectric.buildActivity(ActWeb.class, intent).setup().get();
        assertEquals("帮助", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The shadow WebView records the last loaded URL, which must equal the extra unchanged.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("通过短信验证码重新设置"));
    }

    @Test
    public void messageCenterPagesAndOpensDetail() throws Exception {
        login();
        ActMessageCenter a = Robolectric.buildActivity(ActMessageCenter.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.mMessageList);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A scroll far past the end reaches the last of the first ten rows, after which two more
        // rows arrive.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        // Scrolls back to the top and lays out, so child 0 is the first message.
        idle();
        list.getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("欢迎来到萌宫", web.getStringExtra("title"));
        // startsWith leaves room for anything after the museId in the detail URL.
        assertTrue(web.getStringExtra("url").startsWith(BaseUriConfig.message + "?mesgId=1&museId=" + TempLoginConfig.sf_getSueid()));
    }
}
