/*
 * Robolectric tests of the social screens against the stub server. A test makes users, logs one
 * in, and seeds dynamics, comments and follows through API calls. It then builds an activity,
 * waits for its list to fill, clicks views in rows laid out by row(), and checks both the views
 * and the server's later answers. One test calls the API only, checking the server's rules on
 * likes, deletes and self-follows. Steps that must see a failed connection run inside Acc.offline.
 */
package com.code.clkj.menggong.social;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.activity.comDynamics.ActDynamicsActivity;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comHomefollow.ActHomefollow;
import com.code.clkj.menggong.activity.comMyHomePage.ActMyHomePage;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.fragment.comNear.comMyFriends.ActMyFriends;
import com.code.clkj.menggong.response.RespGetynamicPage.ResultBean.BeanBean.SourceBean;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

import static com.code.clkj.menggong.social.SocialHelper.api;
import static com.code.clkj.menggong.social.SocialHelper.follow;
import static com.code.clkj.menggong.social.SocialHelper.login;
import static com.code.clkj.menggong.social.SocialHelper.page;
import static com.code.clkj.menggong.social.SocialHelper.post;
import static com.code.clkj.menggong.social.SocialHelper.row;
import static com.code.clkj.menggong.social.SocialHelper.user;
import static com.code.clkj.menggong.social.SocialHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1–G5: my homepage, other user's homepage, posting, follows, friends; the rules they rest on; the Mine entries. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /**
     * Types into the answer dialog most recently opened, usually by a click on a row's hf view,
     * and presses its send button.
     */
    private static void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pop_answer_edit)).setText(text);
        d.findViewById(R.id.pop_answer_btn).performClick();
    }

    /**
     * Comments on the user's newest dynamic, read from the server rather than from the UI.
     */
    private static List<SourceBean.CommentsBean> comments(StubServer.User a) {
        return page(a, a).getResult().getBean().getSource().get(0).getComments();
    }

    /**
     * One run through the user's own feed: likes, image preview, comment, reply, deleting a
     * comment and deleting the dynamic.
     */
    @Test
    public void myHomePageLikesCommentsRepliesPreviewsAndDeletes() throws Exception {
        StubServer.User b = user("乙");
        StubServer.User a = login("甲");
        // A raw form post is used because SocialHelper.post sends an empty image list; this gives
        // the dynamic two images for the preview step. The response is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(StubServerRule.server().baseUrl() + "app/private/dynamic/saveDynamic.do")
                .post(new FormEncodingBuilder().add("museId", a.museId).add("musePassword", a.password)
                        .add("dyContent", "有图").add("dyImage", "a.jpg,b.jpg").build()).build()).execute();
        final String dyId = page(a, a).getResult().getBean().getSource().get(0).getDyId();
        // The other user's comment is index 0 in the comments list; the user's own later comment
        // and the reply come after it.
        api().saveDynamicComment(b.museId, b.password, dyId, "你好", "1", a.museId).toBlocking().first();
        final ActMyHomePage home = Robolectric.buildActivity(ActMyHomePage.class).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.Circle_friends);
        // The feed loads asynchronously, so the adapter count is polled rather than read once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(a.nickName, ((TextView) home.findViewById(R.id.my_nick_name_tx)).getText().toString());
        assertEquals(a.signature, ((TextView) home.findViewById(R.id.signature)).getText().toString());

        // like, then my name shows in the likes list
        row(list, 0).findViewById(R.id.isLike_img).performClick();
        // The likes area only turns visible once the like answer and the likes list have come
        // back.
        waitFor(() -> row(list, 0).findViewById(R.id.my_friends).getVisibility() == View.VISIBLE);
        RecyclerView likes = (RecyclerView) row(list, 0).findViewById(R.id.good_people_name);
        assertEquals("1", page(a, a).getResult().getBean().getSource().get(0).getIsLike());
        assertEquals(1, likes.getAdapter().getItemCount());

        // image preview
        RecyclerView images = (RecyclerView) row(list, 0).findViewById(R.id.circle_friend_img_rev);
        // Clicking the second image should start the preview at index 1, with b.jpg as entry 1 of
        // the image list.
        row(images, 1).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(ActImagePreview.class.getName(), preview.getComponent().getClassName());
        assertTrue(((List<ImageInfo>) preview.getSerializableExtra("data")).get(1).url.endsWith("b.jpg"));
        assertEquals(1, preview.getIntExtra("index", -1));

        // comment, then reply to the other user's comment
        row(list, 0).findViewById(R.id.hf).performClick();
        // An empty reply is refused with a toast, so the comment count stays at one.
        send("");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        send("我的评论");
        // Two comments now: the other user's and the user's own.
        waitFor(() -> comments(a).size() == 2);
        waitFor(() -> ((RecyclerView) row(list, 0).findViewById(R.id.good_people_list)).getAdapter().getItemCount() == 2);
        RecyclerView cs = (RecyclerView) row(list, 0).findViewById(R.id.good_people_list);
        long t = SystemClock.uptimeMillis();
        View other = row(cs, 0).findViewById(R.id.delete_rl);
        int shown = ShadowDialog.getShownDialogs().size();
        // DOWN then CANCEL, as at the start of a scroll, must open no dialog; DOWN then UP below
        // is a tap that opens the reply dialog for the other user's comment.
        other.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // a scroll starting here opens nothing
        other.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        other.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        other.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // The reply is stored as the third comment, with type "2" and the replied-to user's
        // nickname.
        send("回复你");
        waitFor(() -> comments(a).size() == 3);
        assertEquals("2", comments(a).get(2).getBysmType());
        assertEquals(b.nickName, comments(a).get(2).getMuseNickNameReply());

        // delete my own comment (long press shows the delete button), once the row's likes are in (their answer rebinds it)
        waitFor(() -> ((RecyclerView) row(list, 0).findViewById(R.id.good_people_list)).getAdapter().getItemCount() == 3
                && !((ListBaseAdapter<SourceBean>) list.getAdapter()).getDataList().get(0).isUpdateLike());
        // Position 1 is the user's own comment: 0 is the other user's comment, 2 is the reply.
        View mine = row((RecyclerView) row(list, 0).findViewById(R.id.good_people_list), 1);
        mine.findViewById(R.id.delete_rl).performLongClick();
        mine.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> comments(a).size() == 2);
        // the reused row now shows the reply, not the deleted comment
        waitFor(() -> ((RecyclerView) row(list, 0).findViewById(R.id.good_people_list)).getAdapter().getItemCount() == 2);
        View reply = row((RecyclerView) row(list, 0).findViewById(R.id.good_people_list), 1);
        assertEquals(View.GONE, reply.findViewById(R.id.Reply_Tv_12).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.Reply_Tv_04).getVisibility());
        assertTrue(((TextView) reply.findViewById(R.id.Reply_Tv_04)).getText().toString().endsWith("回复你"));

        // delete my dynamic
        row(list, 0).findViewById(R.id.isLike_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, page(a, a).getResult().getBean().getSource().size());
    }

    /**
     * The user's own comment is at position 0 and the other user's is at position 1. After the
     * delete, the other user's comment takes over the row at position 0. A long press on it must
     * not show the delete button left over from the deleted comment.
     */
    @Test // after a delete, the row reused for another user's comment keeps no delete action
    @SuppressWarnings("unchecked")
    public void deletedCommentsRowIsReusedWithoutItsListeners() throws Exception {
        StubServer.User b = user("乙");
        StubServer.User a = login("甲");
        String dyId = post(a, "动态");
        api().saveDynamicComment(a.museId, a.password, dyId, "我的", "1", a.museId).toBlocking().first();
        api().saveDynamicComment(b.museId, b.password, dyId, "你好", "1", a.museId).toBlocking().first();
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(ActMyHomePage.class).setup().get().findViewById(R.id.Circle_friends);
        // The feed is ready once it has its dynamic and the likes answer is no longer pending,
        // since that answer rebinds the row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && !((ListBaseAdapter<SourceBean>) list.getAdapter()).getDataList().get(0).isUpdateLike());
        final RecyclerView cs = (RecyclerView) row(list, 0).findViewById(R.id.good_people_list);
        row(cs, 0).findViewById(R.id.delete_rl).performLongClick();
        row(cs, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> cs.getAdapter().getItemCount() == 1);
        View other = row(cs, 0);
        other.findViewById(R.id.delete_rl).performLongClick();
        assertEquals(View.GONE, other.findViewById(R.id.btn_delete).getVisibility());
    }

    /**
     * Acc.offline runs the block with no connection. The mLoading field of both list views is read
     * by reflection and must fall back to false, and the mapped message must have been toasted.
     */
    @Test // no connection: my friends and my homepage show the mapped message and leave their loading state
    public void noConnectionShowsMessage() throws Throwable {
        login("甲");
        Acc.offline(() -> {
            View friends = Robolectric.buildActivity(ActMyFriends.class).setup().get().findViewById(R.id.act_my_friends_rcv);
            View feed = Robolectric.buildActivity(ActMyHomePage.class).setup().get().findViewById(R.id.Circle_friends);
            waitFor(() -> !ReflectionHelpers.<Boolean>getField(friends, "mLoading") && !ReflectionHelpers.<Boolean>getField(feed, "mLoading"));
            assertTrue(ShadowToast.showedToast("网络连接失败，请检查网络"));
        });
    }

    /**
     * Twelve posts with a first page of ten: scrolling far past the end makes the list load and
     * append the remaining two.
     */
    @Test
    public void myHomePagePagingAppends() throws Exception {
        StubServer.User a = login("甲");
        for (int i = 0; i < 12; i++) post(a, "动态" + i);
        final ActMyHomePage home = Robolectric.buildActivity(ActMyHomePage.class).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.Circle_friends);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * The other user posts before the viewer logs in, so the page opened by frMuseId shows one
     * dynamic and an unfollowed button.
     */
    @Test
    public void otherHomePageLikesCommentsAndTogglesFollow() throws Throwable {
        StubServer.User b = user("乙");
        post(b, "乙的动态");
        final StubServer.User a = login("甲");
        Intent i = new Intent().putExtra("frMuseId", b.museId);
        ActOtherHomePage other = Robolectric.buildActivity(ActOtherHomePage.class, i).setup().get();
        final RecyclerView list = (RecyclerView) other.findViewById(R.id.other_dynamic_rcv);
        final TextView follow = (TextView) other.findViewById(R.id.other_follow);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(b.nickName, ((TextView) other.findViewById(R.id.other_nick_name)).getText().toString());
        assertEquals("乙的动态", ((TextView) row(list, 0).findViewById(R.id.circle_friends_title)).getText().toString());
        assertEquals("关注", follow.getText().toString());
        row(list, 0).findViewById(R.id.isLike_img).performClick();
        // The like is checked on the server as the viewer sees that dynamic, with flag "1".
        waitFor(() -> "1".equals(page(a, b).getResult().getBean().getSource().get(0).getIsLike()));
        row(list, 0).findViewById(R.id.hf).performClick();
        send("好看");
        waitFor(() -> ((RecyclerView) row(list, 0).findViewById(R.id.good_people_list)).getAdapter().getItemCount() == 1);
        View comment = row((RecyclerView) row(list, 0).findViewById(R.id.good_people_list), 0);
        // The comment row shows the commenter's nickname, a full-width colon and the text.
        assertEquals(a.nickName + "：好看", ((TextView) comment.findViewById(R.id.circle_friends_like_preson_tx)).getText().toString());
        // A comment sent while offline must show the connection message toast.
        Acc.offline(() -> { // a comment that cannot be sent shows why
            row(list, 0).findViewById(R.id.hf).performClick();
            send("再见");
            waitFor(() -> ShadowToast.showedToast("网络连接失败，请检查网络"));
        });
        // Follow toggles: the first click shows "取消关注" and a success toast, and the second reverts
        // the button and clears isFollow on the server.
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertEquals("0", page(a, b).getResult().getMember().getIsFollow());
    }

    /**
     * Submitting with no content shows a toast and stays open; with content and a video link, the
     * activity finishes and the post shows on the user's homepage.
     */
    @Test
    public void postingShowsOnMyHomePageAndEmptyPostIsRefused() throws Exception {
        StubServer.User a = login("甲");
        final ActDynamicsActivity act = Robolectric.buildActivity(ActDynamicsActivity.class).setup().get();
        act.findViewById(R.id.act_dynamics_submit).performClick();
        waitFor(() -> "请输入动态内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) act.findViewById(R.id.act_dynamics_content)).setText("今天天气好");
        ((EditText) act.findViewById(R.id.act_dynamics_video)).setText("http://v.example/1.mp4");
        act.findViewById(R.id.act_dynamics_submit).performClick();
        waitFor(act::isFinishing);
        final ActMyHomePage home = Robolectric.buildActivity(ActMyHomePage.class).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.Circle_friends);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("今天天气好", ((TextView) row(list, 0).findViewById(R.id.circle_friends_title)).getText().toString());
    }

    /**
     * Follows are listed in the order made, so the first row is 乙. Cancelling it leaves only 丙 and
     * shows a toast.
     */
    @Test
    public void followListUnfollows() throws Exception {
        StubServer.User b = user("乙"), c = user("丙");
        final StubServer.User a = login("甲");
        follow(a, b);
        follow(a, c);
        ActHomefollow act = Robolectric.buildActivity(ActHomefollow.class).setup().get();
        final RecyclerView list = (RecyclerView) act.findViewById(R.id.act_home_follow_rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(b.nickName, ((TextView) row(list, 0).findViewById(R.id.follow_name)).getText().toString());
        row(list, 0).findViewById(R.id.follow_cancel).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(c.nickName, ((TextView) row(list, 0).findViewById(R.id.follow_name)).getText().toString());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only 乙 follows back, so 丙, followed one way, is not a friend and the list has one row. A tap
     * opens 乙's homepage through the frMuseId extra.
     */
    @Test
    public void friendsAreMutualFollows() throws Exception {
        StubServer.User b = user("乙"), c = user("丙");
        StubServer.User a = login("甲");
        follow(a, b);
        follow(b, a);
        follow(a, c);
        ActMyFriends act = Robolectric.buildActivity(ActMyFriends.class).setup().get();
        final RecyclerView list = (RecyclerView) act.findViewById(R.id.act_my_friends_rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(b.nickName, ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        assertEquals(b.signature, ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        row(list, 0).performClick();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(ActOtherHomePage.class.getName(), i.getComponent().getClassName());
        assertEquals(b.museId, i.getStringExtra("frMuseId"));
    }

    /**
     * Runs against the API only, with explicit credentials and no login.
     */
    @Test
    public void likeIsOncePerUserAndOnlyOwnersDelete() {
        StubServer.User a = user("甲"), b = user("乙");
        String dyId = post(a, "动态");
        api().saveDynamicLike(a.museId, a.password, dyId).toBlocking().first();
        api().saveDynamicLike(b.museId, b.password, dyId).toBlocking().first();
        assertEquals(2, api().getDynamicLikes(dyId, 0).toBlocking().first().getResult().getList().size());
        // A second like by the same user removes that like, leaving only the other user's.
        api().saveDynamicLike(a.museId, a.password, dyId).toBlocking().first();
        assertEquals(b.museId, api().getDynamicLikes(dyId, 0).toBlocking().first().getResult().getList().get(0).getMuseId());
        assertEquals(1, api().getDynamicLikes(dyId, 0).toBlocking().first().getResult().getList().size());

        api().saveDynamicComment(a.museId, a.password, dyId, "评论", "1", a.museId).toBlocking().first();
        String bycmId = comments(a).get(0).getBycmId();
        // Deletes by someone other than the owner are refused with a message, and the comment
        // stays.
        TempResponse r = api().deleteDynamicComment(b.museId, b.password, bycmId, dyId).toBlocking().first();
        assertEquals("只能删除自己的评论", r.getMsg());
        r = api().deleteMuseDynamic(b.museId, b.password, dyId).toBlocking().first();
        assertEquals(0, r.getFlag());
        assertEquals("只能删除自己的动态", r.getMsg());
        assertEquals(1, comments(a).size());
        // Following oneself is refused.
        assertEquals("不能关注自己", api().saveMuseFollow(a.museId, a.password, null, a.museId).toBlocking().first().getMsg());
    }

    @Test
    public void mineOpensSocialPages() throws Exception {
        login("甲");
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // A condition that is already true idles the main looper once, so work posted while the
        // activity was set up runs.
        waitFor(() -> true);
        ListView list = (ListView) home.findViewById(R.id.mine_list);
        String[] titles = {"我的主页", "发布动态", "我的关注", "我的好友"};
        Class<?>[] pages = {ActMyHomePage.class, ActDynamicsActivity.class, ActHomefollow.class, ActMyFriends.class};
        for (int t = 0; t < titles.length; t++) {
            // Clicks each Mine entry whose adapter item equals the title. If none matches, no
            // activity starts, the next started intent is null and the test fails.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (titles[t].equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
            assertEquals(pages[t].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
