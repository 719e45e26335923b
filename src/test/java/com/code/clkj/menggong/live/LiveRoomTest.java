/*
 * Each test logs in a fresh user and opens the player activity for a stub room id passed as the
 * "roomId" extra. It waits until the room's gifts, balance and anchor name have loaded, then
 * clicks through the screen. Results are checked both on screen and in the stub server's user
 * fields, gift records and shared preferences. The rooms are fixed server data: 501 and 502 have
 * anchors 9001 and 9002, 501 has a red packet and 504 has none.
 */
package com.code.clkj.menggong.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comAnchorStore.ActAnchorStoreActivity;
import com.code.clkj.menggong.activity.comLookLive.PLVideoViewActivity;
import com.code.clkj.menggong.redpack.ActRedPackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.live.LiveHelper.count;
import static com.code.clkj.menggong.live.LiveHelper.idle;
import static com.code.clkj.menggong.live.LiveHelper.login;
import static com.code.clkj.menggong.live.LiveHelper.row;
import static com.code.clkj.menggong.live.LiveHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** F3: watch a room, send gifts against the balance, grab its red packet once, open the anchor's shop. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * setup() runs the activity through create and resume; the loads it starts finish
     * asynchronously, hence the wait.
     */
    private static PLVideoViewActivity open(String roomId) throws Exception {
        final PLVideoViewActivity a = Robolectric.buildActivity(PLVideoViewActivity.class,
                new Intent().putExtra("roomId", roomId)).setup().get();
        // Every click below needs all three loads finished: three gift rows, a non-empty balance
        // and an anchor name.
        waitFor(() -> count(a.findViewById(R.id.live_gift_rcy)) == 3
                && ((TextView) a.findViewById(R.id.live_balance)).getText().length() > 0
                && ((TextView) a.findViewById(R.id.live_anchor_name)).getText().length() > 0);
        return a;
    }

    private static String text(PLVideoViewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sendGiftLowersBalanceAndCreditsAnchor() throws Exception {
        final StubServer.User u = login();
        // Sets the server-side balance before the room opens, so the balance label shows 12.00 on
        // its first load.
        u.balance = 12;
        StubServer.User anchor = StubServerRule.server().findUser("9002");
        // Baseline for the anchor's gift balance, which earlier tests in the same server may
        // already have raised.
        double anchorGifts = anchor.giftBalance;
        final PLVideoViewActivity a = open("502");
        assertEquals("主播: 阿强", text(a, R.id.live_anchor_name));
        assertEquals("余额: 12.00元", text(a, R.id.live_balance));

        a.findViewById(R.id.live_send_gift).performClick();
        // This refusal comes without a server call, so the toast is there right after the click
        // with no waiting.
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        // Picks the second gift row. With two of them the balance drops from 12 to 2, so that gift
        // costs 5 each: 2 x 5 = 10, which is also what the anchor is credited.
        row(a.findViewById(R.id.live_gift_rcy), 1).performClick();
        ((EditText) a.findViewById(R.id.live_gift_number)).setText("2");
        a.findViewById(R.id.live_send_gift).performClick();
        waitFor(() -> text(a, R.id.live_balance).equals("余额: 2.00元"));
        assertEquals(2.0, u.balance, 0.001);
        assertEquals(anchorGifts + 10, anchor.giftBalance, 0.001);
        List<Map<String, Object>> records = (List<Map<String, Object>>) StubServerRule.server().data("giftRecords").get("list");
        // New gift records are appended to the list, so the newest is the last one.
        Map<String, Object> last = records.get(records.size() - 1);
        assertEquals(u.museId, last.get("fromMuseId"));
        assertEquals("9002", last.get("toMuseId"));
        assertEquals("棒棒糖", last.get("giftName"));
        assertEquals("2", last.get("number"));

        // too little balance: refused, nothing taken
        ((EditText) a.findViewById(R.id.live_gift_number)).setText("1");
        a.findViewById(R.id.live_send_gift).performClick();
        // One more gift costs 5 but only 2 is left; the server refuses, and the balance check
        // after it shows nothing was taken.
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.0, u.balance, 0.001);
    }

    @Test
    public void redPacketIsGrabbedOncePerUser() throws Exception {
        final StubServer.User u = login();
        final PLVideoViewActivity a = open("501");
        a.findViewById(R.id.live_grab_red).performClick();
        // The grab answer arrives asynchronously; the red-packet screen only starts once it has
        // come back.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent red = shadowOf(a).getNextStartedActivity();
        assertEquals(ActRedPackActivity.class.getName(), red.getComponent().getClassName());
        double money = Double.parseDouble(red.getStringExtra("money"));
        // A fresh user's balance matches the grabbed amount, so the grab was credited once and
        // nothing else changed the balance.
        assertEquals(money, u.balance, 0.001);
        assertFalse(money <= 0);

        // Drains tasks left over from the first grab before the second click.
        idle();
        a.findViewById(R.id.live_grab_red).performClick();
        waitFor(() -> "您已经抢过这个红包了".equals(ShadowToast.getTextOfLatestToast()));
        // The second grab is refused and the balance keeps the first amount, so one user can grab
        // each packet only once.
        assertEquals(money, u.balance, 0.001);

        // a room without a red packet
        final PLVideoViewActivity other = open("504");
        other.findViewById(R.id.live_grab_red).performClick();
        waitFor(() -> "当前没有红包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shopEntryRemembersTheRoomAndOpensTheAnchorStore() throws Exception {
        // Opening the shop is synchronous: the store activity is checked right away, with no
        // waitFor.
        login();
        PLVideoViewActivity a = open("501");
        a.findViewById(R.id.live_shop).performClick();
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ActAnchorStoreActivity.class.getName(), shop.getComponent().getClassName());
        // 9001 is the anchor of room 501, so the store opens for the room's owner.
        assertEquals("9001", shop.getStringExtra("museId"));
        // The "BackToPlace" preferences record that the store was entered from the player, and for
        // which anchor.
        SharedPreferences sp = a.getSharedPreferences("BackToPlace", Context.MODE_PRIVATE);
        assertEquals("fromPLVideoView", sp.getString("back2Place", ""));
        assertEquals("9001", sp.getString("museId", ""));
    }
}
