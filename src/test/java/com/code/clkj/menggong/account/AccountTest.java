/*
 * Robolectric tests of the account flows against the stub server: start-up routing, login,
 * registration, password reset, error toasts, and TempRecyclerView paging. The UI tests type into
 * fields and click buttons. They then poll with Acc.waitFor or waitToast until the asynchronous
 * request has returned and its effect shows.
 */
package com.code.clkj.menggong.account;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comUserLogin.ActForgetPassword;
import com.code.clkj.menggong.activity.comUserLogin.ActRegister;
import com.code.clkj.menggong.activity.comUserLogin.LoginActivity;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static com.code.clkj.menggong.account.Acc.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test // A1: logged out opens login; logged in shows three pages, connects IM and saves the location
    public void start() throws Exception {
        // With no saved session, ActHome starts LoginActivity as soon as it is set up.
        assertEquals(LoginActivity.class.getName(), Acc.next(Robolectric.buildActivity(ActHome.class).setup().get()));
        StubServer.User u = Acc.login();
        Acc.deviceAt(22.5, 113.9);
        RongIM.getInstance().logout();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.home_pager)).getAdapter().getCount());
        // The IM token and the saved latitude both arrive asynchronously, so the test waits for
        // both before checking values.
        waitFor(() -> RongIM.getInstance().getToken() != null && "22.5".equals(TempLoginConfig.sf_getlat()));
        assertEquals(u.imToken, RongIM.getInstance().getToken());
        assertEquals("113.9", TempLoginConfig.sf_getlng());
        // The stub server's record for the user also holds the coordinates, so the location was
        // sent to the server, not only stored locally.
        assertEquals(Arrays.asList("22.5", "113.9"), Arrays.asList(u.lat, u.lng));
    }

    @Test // A2: wrong password shows the server's message; right one saves the session, opens ActHome
    public void login() throws Exception {
        StubServer.User u = Acc.user();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_phone, u.phone);
        type(a, R.id.login_password, "bad");
        click(a, R.id.login_btn);
        // The server's message for a wrong password shows as a toast and no session is saved.
        waitToast("密码错误");
        assertFalse(TempLoginConfig.sf_getLoginState());
        type(a, R.id.login_password, u.password);
        click(a, R.id.login_btn);
        waitFor(a::isFinishing);
        assertEquals(ActHome.class.getName(), Acc.next(a));
        // The saved user id and online tag match the server's record for this user.
        assertEquals(Arrays.asList(u.museId, u.onlineTag), Arrays.asList(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getOnlineTag()));
    }

    @Test // A3: a wrong code is refused; the sent code registers and logs in to ActHome
    public void register() throws Exception {
        String phone = Acc.phone();
        ActRegister a = Robolectric.buildActivity(ActRegister.class).setup().get();
        type(a, R.id.register_phone, phone);
        click(a, R.id.register_send_code);
        waitToast("验证码已发送");
        // Any code other than the one the server recorded for this phone is refused.
        type(a, R.id.register_code, "x");
        type(a, R.id.register_password, "abc123");
        type(a, R.id.register_nickname, "小明");
        click(a, R.id.register_btn);
        waitToast("验证码错误");
        // smsCode reads the code the server recorded when the send-code request reached it.
        type(a, R.id.register_code, StubServerRule.server().smsCode(phone));
        click(a, R.id.register_btn);
        waitFor(a::isFinishing);
        assertEquals(ActHome.class.getName(), Acc.next(a));
        StubServer.User u = StubServerRule.server().userByPhone(phone);
        // The server stored the nickname and password as typed, and the new user's id is now the
        // saved session id.
        assertEquals(Arrays.asList("小明", "abc123", u.museId), Arrays.asList(u.nickName, u.password, TempLoginConfig.sf_getSueid()));
    }

    @Test // A4: forgot password sets a new password that logs in
    public void forgotPassword() throws Exception {
        StubServer.User u = Acc.user();
        ActForgetPassword a = Robolectric.buildActivity(ActForgetPassword.class).setup().get();
        type(a, R.id.forget_phone, u.phone);
        click(a, R.id.forget_send_code);
        waitToast("验证码已发送");
        type(a, R.id.forget_code, StubServerRule.server().smsCode(u.phone));
        type(a, R.id.forget_password, "new456");
        click(a, R.id.forget_btn);
        waitFor(a::isFinishing);
        // Logging in with the new password directly through the API returns flag 1.
        assertEquals(1, Acc.api().userLogin(u.phone, "new456").toBlocking().first().getFlag());
    }

    @Test // flag other than 1 (stale session on ActHome) reaches the view as a toast
    public void flagNotOneToasts() throws Exception {
        // Changing the server's online tag after the session was saved makes the saved tag stale,
        // so ActHome's requests get a flag other than 1.
        Acc.login().onlineTag = "other";
        Robolectric.buildActivity(ActHome.class).setup();
        waitToast("请先登录");
    }

    @Test // no connection gives ExceptionEngine's message
    public void noConnection() throws Throwable {
        // Inside offline every request fails to connect, and the login failure reaches the view as
        // the network error toast.
        Acc.offline(() -> {
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(a, R.id.login_phone, "13900000000");
            type(a, R.id.login_password, "123456");
            click(a, R.id.login_btn);
            waitToast("网络连接失败，请检查网络");
        });
    }

    @Test // TempRecyclerView: refreshing loads page 1, the end of a full page loads page 2, setTotalCount stops
    public void paging() {
        TempRecyclerView rv = new TempRecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        ListBaseAdapter<Integer> ad = new ListBaseAdapter<Integer>(rv.getContext()) {
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            public void onBindItemHolder(SuperViewHolder holder, int position) {
            }
        };
        rv.setAdapter(ad);
        List<Integer> pages = new ArrayList<>();
        // The listener records every page number requested; refreshing() requests page 1.
        rv.setRefreshing((page, size) -> pages.add(page));
        rv.refreshing();
        for (int i = 0; i < 2; i++) {
            // During a load-more the rows are appended; after a refresh they replace the list.
            if (rv.isMore()) ad.addAll(Collections.nCopies(10, i)); else ad.setDataList(Collections.nCopies(10, i));
            // Total 20 is set only with the second page, so once 20 rows are shown no further page
            // is requested.
            if (i == 1) rv.setTotalCount(20);
            rv.executeOnLoadDataSuccess();
            // Size OR mode equals makeMeasureSpec here; the 4000-pixel height lays out every row,
            // so the list end is visible and load-more can trigger.
            rv.measure(480 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.EXACTLY);
            rv.layout(0, 0, 480, 4000);
        }
        // Trace: refresh asks for page 1; after 10 rows the end asks for page 2; after 20 rows
        // with total 20 nothing more is asked, giving [1, 2] and 20 items.
        assertEquals(Arrays.asList(1, 2), pages);
        assertEquals(20, ad.getItemCount());
    }
}
