/*
 * Robolectric tests of the room lists. They cover the home screen's hot and new lists with their
 * links to the player, to the more list and to search, then the more list for one live type, and
 * search with changing keys. Each test waits for the lists to load from the stub server, then
 * checks counts, titles and the extras that clicks put into recorded intents.
 */
package com.code.clkj.menggong.live;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comLookLive.PLVideoViewActivity;
import com.code.clkj.menggong.activity.comSearch.ActSearch;
import com.code.clkj.menggong.fragment.comHome.MoreLive.ActMoreHotLive;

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
import static org.robolectric.Shadows.shadowOf;

/** A5 home lists, F1 more lists, F2 search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsRoomsAndOpensMoreSearchAndRoom() throws Exception {
        login();
        final ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Both lists load asynchronously, so the test waits until each has rows before counting.
        waitFor(() -> count(home.findViewById(R.id.home_hot_rcy)) > 0 && count(home.findViewById(R.id.home_new_rcy)) > 0);
        // The hot list holds exactly three rooms; the new list at least two.
        assertEquals(3, count(home.findViewById(R.id.home_hot_rcy)));
        assertEquals(true, count(home.findViewById(R.id.home_new_rcy)) >= 2);
        // most viewers first; a live hot room opens the player with its id
        assertEquals("小美的歌房", ((TextView) row(home.findViewById(R.id.home_hot_rcy), 0).findViewById(R.id.mRoomTitle)).getText().toString());
        // Clicking the icon of a live room records a start of PLVideoViewActivity with roomId 501.
        row(home.findViewById(R.id.home_hot_rcy), 0).findViewById(R.id.mRoomIcon).performClick();
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(PLVideoViewActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("501", room.getStringExtra("roomId"));
        // the room that is not live only says the anchor is on the way
        row(home.findViewById(R.id.home_hot_rcy), 2).findViewById(R.id.mRoomIcon).performClick();
        assertEquals("主播正在赶来的路上", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.home_new_more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(ActMoreHotLive.class.getName(), more.getComponent().getClassName());
        // The new list's more link passes LiveType "2".
        assertEquals("2", more.getStringExtra("LiveType"));

        home.findViewById(R.id.home_search_tx).performClick();
        // An empty search box is refused on the click itself: the toast is read without waiting,
        // unlike the empty key in the search screen.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.home_search_ed)).setText("阿强");
        home.findViewById(R.id.home_search_tx).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ActSearch.class.getName(), search.getComponent().getClassName());
        // The typed key goes to ActSearch as the searchKey extra.
        assertEquals("阿强", search.getStringExtra("searchKey"));
    }

    @Test
    public void moreListsRoomsOfTheType() throws Exception {
        Intent i = new Intent().putExtra("LiveType", "3");
        // LiveType "3" sets the title to 推荐直播 and lists a single room.
        final ActMoreHotLive a = Robolectric.buildActivity(ActMoreHotLive.class, i).setup().get();
        waitFor(() -> count(a.findViewById(R.id.more_hot_live_rcy)) > 0);
        assertEquals("推荐直播", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(1, count(a.findViewById(R.id.more_hot_live_rcy)));
        assertEquals("美食探店", ((TextView) row(a.findViewById(R.id.more_hot_live_rcy), 0).findViewById(R.id.mRoomTitle)).getText().toString());
    }

    @Test
    public void searchFindsRoomsByNameOrAnchorAndRestartsWithNewText() throws Exception {
        Intent i = new Intent().putExtra("searchKey", "阿强");
        final ActSearch a = Robolectric.buildActivity(ActSearch.class, i).setup().get();
        // The first key comes from the searchKey extra; one room matches.
        waitFor(() -> count(a.findViewById(R.id.act_search_rcy)) == 1);
        assertEquals("阿强聊球", ((TextView) row(a.findViewById(R.id.act_search_rcy), 0).findViewById(R.id.mRoomTitle)).getText().toString());
        ((EditText) a.findViewById(R.id.toolbar_search_ed)).setText("没有这个");
        a.findViewById(R.id.toolbar_search_tx).performClick();
        // A new key restarts the search and replaces the results, here with none.
        waitFor(() -> count(a.findViewById(R.id.act_search_rcy)) == 0);
        ((EditText) a.findViewById(R.id.toolbar_search_ed)).setText("吉他");
        // Draining the main looper lets work the previous click posted run before clicking again.
        LiveHelper.idle();
        a.findViewById(R.id.toolbar_search_tx).performClick();
        waitFor(() -> count(a.findViewById(R.id.act_search_rcy)) == 1);
        row(a.findViewById(R.id.act_search_rcy), 0).findViewById(R.id.mRoomIcon).performClick();
        // The found room opens the player with roomId 505.
        assertEquals("505", shadowOf(a).getNextStartedActivity().getStringExtra("roomId"));
        // an empty key: the server's refusal is shown
        ((EditText) a.findViewById(R.id.toolbar_search_ed)).setText("");
        LiveHelper.idle();
        a.findViewById(R.id.toolbar_search_tx).performClick();
        // The toast comes from a response here, so it is awaited rather than read at once.
        waitFor(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
    }
}
