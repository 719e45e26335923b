/*
 * Tests the Near page inside ActHome and the chat-room list ActChatRoom. Both ask the stub server
 * for entries sorted by distance from the position stored with sf_saveLatLng. Each test logs in a
 * fresh user, whose stored position login() leaves empty. It sets a position, or leaves it empty
 * to see the refusal, then waits for the asynchronous list load and reads laid-out rows via
 * LiveHelper.
 */
package com.code.clkj.menggong.live;

import android.content.Intent;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.activity.comChatRoom.ActChatRoom;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.ActMyFriends;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.code.clkj.menggong.live.LiveHelper.count;
import static com.code.clkj.menggong.live.LiveHelper.login;
import static com.code.clkj.menggong.live.LiveHelper.row;
import static com.code.clkj.menggong.live.LiveHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F8 nearby rooms by distance (a room opens its owner's page), F9 chat rooms; entries on the Near page. */
@RunWith(RobolectricTestRunner.class)
public class NearTest {

    /**
     * Reads a text view inside one laid-out list row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nearShowsRoomsByDistanceAndOpensTheOwnersPage() throws Exception {
        login();
        // A stored position is needed before ActHome is built, because the list request is sent
        // during setup.
        TempLoginConfig.sf_saveLatLng("113.9300", "22.5431");
        final ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // At least six rooms: the stub data may hold more, so the test does not pin an exact
        // count.
        waitFor(() -> count(home.findViewById(R.id.near_live_rcy)) >= 6);
        // nearest first: metres under 1000, kilometres beyond
        assertEquals("0.0米以内", text(row(home.findViewById(R.id.near_live_rcy), 0), R.id.mUserCount));
        assertTrue(text(row(home.findViewById(R.id.near_live_rcy), 1), R.id.mUserCount).endsWith("KM"));
        // The icon of the nearest room opens the profile page of its owner, 9001, passed as
        // "frMuseId".
        row(home.findViewById(R.id.near_live_rcy), 0).findViewById(R.id.mRoomIcon).performClick();
        Intent owner = shadowOf(home).getNextStartedActivity();
        assertEquals(ActOtherHomePage.class.getName(), owner.getComponent().getClassName());
        assertEquals("9001", owner.getStringExtra("frMuseId"));

        // The friends and chat-room entries start their activities straight away on click, with no
        // server call.
        home.findViewById(R.id.near_my_friends).performClick();
        assertEquals(ActMyFriends.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.near_chat_room).performClick();
        assertEquals(ActChatRoom.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLocationTheServerAsksForIt() throws Exception {
        login();
        // With the empty position from login(), the server answers with a message asking the user
        // to turn on location, and the app shows it as a toast.
        Robolectric.buildActivity(ActHome.class).setup();
        waitFor(() -> "无法获取您的位置，请开启定位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test // first start: the list first loads without a stored position; once ActHome saves the device's, it loads again
    public void firstStartLoadsOnceThePositionIsSaved() throws Exception {
        login();
        // Only the device location is set here; the stored position stays empty until ActHome
        // saves it, which triggers the second load the wait depends on.
        Acc.deviceAt(22.5431, 113.93);
        final ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        waitFor(() -> count(home.findViewById(R.id.near_live_rcy)) >= 6);
    }

    @Test
    public void chatRoomsNearestFirst() throws Exception {
        login();
        // A position that matches the nearest chat room exactly, which is why its distance reads
        // "0m".
        TempLoginConfig.sf_saveLatLng("114.1310", "22.5480");
        final ActChatRoom a = Robolectric.buildActivity(ActChatRoom.class).setup().get();
        waitFor(() -> count(a.findViewById(R.id.chat_room_rcy)) == 3);
        assertEquals("罗湖老乡会", text(row(a.findViewById(R.id.chat_room_rcy), 0), R.id.mRoomTitle));
        assertEquals("0m", text(row(a.findViewById(R.id.chat_room_rcy), 0), R.id.title));
        // The second room has no messages yet, so its last-message line shows the placeholder
        // text.
        assertEquals("暂时没有聊天内容哦", text(row(a.findViewById(R.id.chat_room_rcy), 1), R.id.friends_item_address_tx));
    }
}
