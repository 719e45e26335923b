/*
 * Tests of the gift screens: the received and sent gift lists on a two-page pager, both lists
 * refused for an outdated login, and settling the gift balance into the wallet. Gift records go
 * straight into the server's giftRecords table, and the activity's fragments then load them. Each
 * page's rows are reached by finding that page's fragment and laying out its RecyclerView.
 */
package com.code.clkj.menggong.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comLiveMyGift.ActMyGiftActivity;
import com.code.clkj.menggong.activity.comLiveMyGift.ActMyGiftExchangeActivity;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.fragment.comGift.FragReceiveGift;
import com.code.clkj.menggong.fragment.comGift.FragSendGift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.text;
import static com.code.clkj.menggong.wallet.Wallet.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @SuppressWarnings("unchecked")
    private static void record(StubServer.User from, StubServer.User to, String gift, String number) {
        StubServer s = StubServerRule.server();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("fromMuseId", from.museId);
        r.put("toMuseId", to.museId);
        r.put("giftName", gift);
        r.put("giftImage", "");
        r.put("number", number);
        r.put("price", "9.90");
        r.put("time", "2026-12-17 20:00:00");
        synchronized (s) {
            ((List<Map<String, Object>>) s.data("giftRecords").computeIfAbsent("list", k -> new ArrayList<Map<String, Object>>())).add(r);
        }
    }

    @Test
    public void myGiftsListReceivedAndSent() throws Exception {
        StubServer.User other = Wallet.login(0, null);
        // Wallet.login saves each login, so the later one, "me", is the user the screens load for.
        StubServer.User me = Wallet.login(0, null);
        record(other, me, "玫瑰", "3");
        record(me, other, "跑车", "1");
        final ActMyGiftActivity a = Robolectric.buildActivity(ActMyGiftActivity.class).setup().get();
        final ViewPager pager = (ViewPager) a.findViewById(R.id.mGiftrViewPager);
        // Both fragments must exist and have loaded before any row is read, since each list is
        // reached through its fragment.
        waitFor(() -> list(a, FragReceiveGift.class).getAdapter().getItemCount() == 1 && list(a, FragSendGift.class).getAdapter().getItemCount() == 1);
        View received = row(list(a, FragReceiveGift.class)), sent = row(list(a, FragSendGift.class));
        // The gift name and count are joined with ×. A received row names the sender and a sent
        // row the receiver, both by nickname.
        assertEquals("玫瑰 ×3", text(received, R.id.gift_name));
        assertEquals("来自 " + other.nickName, text(received, R.id.gift_user));
        assertEquals("跑车 ×1", text(sent, R.id.gift_name));
        assertEquals("送给 " + other.nickName, text(sent, R.id.gift_user));

        // Wallet.click idles the looper, so the pager has switched to page 1, the sent list,
        // before the check runs.
        Wallet.click(a, R.id.send_gift_btn);
        assertEquals(1, pager.getCurrentItem());
        Wallet.click(a, R.id.toolbar_menu_tv);
        assertEquals(ActMyGiftExchangeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothGiftListsShowTheServersRefusal() throws Exception {
        // Both lists ask the server and both are refused, so two toasts are awaited and the last
        // one asks the user to log in.
        Wallet.loginOutdated();
        Robolectric.buildActivity(ActMyGiftActivity.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the page fragment's root view, which is expected to be the RecyclerView. It fails
     * the test if no attached fragment is of that class.
     */
    private static TempRecyclerView list(ActMyGiftActivity a, Class<?> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return (TempRecyclerView) f.getView();
        throw new AssertionError("no page " + page);
    }

    private static View row(TempRecyclerView list) {
        Wallet.layout(list);
        return list.getChildAt(0);
    }

    @Test
    public void settlementMovesGiftBalanceIntoWallet() throws Exception {
        // Wallet balance 5 and gift balance 25. Settling should give a wallet balance of 5 + 25 =
        // 30 and a gift balance of 0.00.
        StubServer.User u = Wallet.login(5, null);
        u.giftBalance = 25;
        final ActMyGiftExchangeActivity a = Robolectric.buildActivity(ActMyGiftExchangeActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.gift_balance).equals("25.00"));
        a.findViewById(R.id.gift_exchange_btn).performClick();
        waitFor(() -> text(root, R.id.gift_balance).equals("0.00"));
        assertEquals(30.0, u.balance, 0.001);
        // A second settlement finds nothing to settle ("no gifts to settle"), so the balance stays
        // at 30.
        a.findViewById(R.id.gift_exchange_btn).performClick();
        waitFor(() -> "暂无可结算的礼物".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30.0, u.balance, 0.001);
    }
}
