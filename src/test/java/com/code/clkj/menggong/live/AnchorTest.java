/*
 * Robolectric tests of the anchor flows: the certification status screen, a first application with
 * two ID photos, resubmitting a pending application, a failing area query, and going live then
 * deleting history. They drive screens by clicks and typed text, and read and wait on private
 * activity fields through ReflectionHelpers. Results are checked through LiveHelper.apply and
 * LiveHelper.live. A click that starts an activity is only recorded, so each test checks the
 * recorded intent and then builds the next activity itself.
 */
package com.code.clkj.menggong.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comHome.ActHome;
import com.code.clkj.menggong.activity.comLiveApply.ActLiveApplyActivity;
import com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain.ActLiveApplyAgainActivity;
import com.code.clkj.menggong.activity.comLiveHistory.ActLiveHistory;
import com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor.ActCertifiedHost;
import com.code.clkj.menggong.response.RespQueryCanLivingRoom;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.live.LiveHelper.apply;
import static com.code.clkj.menggong.live.LiveHelper.count;
import static com.code.clkj.menggong.live.LiveHelper.idle;
import static com.code.clkj.menggong.live.LiveHelper.live;
import static com.code.clkj.menggong.live.LiveHelper.login;
import static com.code.clkj.menggong.live.LiveHelper.row;
import static com.code.clkj.menggong.live.LiveHelper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F5 anchor status, F6 apply with two photos, F7 resubmit, F4 live history (after going live). */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    /**
     * Opens the status screen and waits until the certified_status text starts with the expected
     * prefix, which arrives asynchronously.
     */
    private static ActCertifiedHost status(String shown) throws Exception {
        final ActCertifiedHost a = Robolectric.buildActivity(ActCertifiedHost.class).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.certified_status)).getText().toString().startsWith(shown));
        return a;
    }

    /** Picks a photo from the gallery through the picker sheet; waits until its upload replaced the field. */
    private static void pickPhoto(Activity a, int card, final String field) throws Exception {
        // Snapshot of the field, so the wait below can tell that a new upload replaced it even
        // when it already held a value.
        final Object before = ReflectionHelpers.getField(a, field);
        idle();
        a.findViewById(card).performClick();
        idle();
        // The picker sheet is read from the private mDialog field after the card click has been
        // processed.
        Dialog sheet = ReflectionHelpers.getField(a, "mDialog");
        sheet.findViewById(R.id.pop_choose_pic_layout).performClick();
        // Choosing the gallery entry starts an activity for result; the test requires request code
        // 87 and answers that intent.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(87, gallery.requestCode);
        Uri photo = Uri.parse("content://media/external/images/" + card);
        // The photo's bytes end with the card id cut to a byte, so the two photos differ and
        // stored() can later tell front from back.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3, (byte) card}));
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The upload finishes asynchronously; success shows as the field becoming non-null and
        // different from the snapshot.
        waitFor(() -> ReflectionHelpers.getField(a, field) != null && !ReflectionHelpers.getField(a, field).equals(before));
    }

    /** The bytes the server stand-in serves for a stored upload. */
    private static byte[] stored(Object name) throws Exception {
        // Downloads by stored file name through the server's file download endpoint, blocking on
        // the call.
        return new OkHttpClient().newCall(new Request.Builder()
                .url(StubServerRule.server().baseUrl() + "common/file/download.do?storeFileName=" + name).build()).execute().body().bytes();
    }

    @Test
    public void newUserAppliesWithTwoPhotos() throws Exception {
        StubServer.User u = login();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        ListView mine = (ListView) home.findViewById(R.id.mine_list);
        String[] titles = {"认证主播", "直播历史"};
        Class<?>[] pages = {ActCertifiedHost.class, ActLiveHistory.class};
        for (int t = 0; t < titles.length; t++) {
            // Clicks the menu row whose item equals the title, then checks which activity that row
            // started.
            for (int i = 0; i < mine.getAdapter().getCount(); i++)
                if (titles[t].equals(mine.getAdapter().getItem(i))) mine.performItemClick(null, i, i);
            assertEquals(pages[t].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // A logged-in user with no application sees the not-yet-an-anchor status.
        ActCertifiedHost host = status("您还不是主播");
        host.findViewById(R.id.certified_action).performClick();
        assertEquals(ActLiveApplyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The start was only recorded, so the apply form is built directly.
        final ActLiveApplyActivity a = Robolectric.buildActivity(ActLiveApplyActivity.class).setup().get();
        // Submitting with an empty name is refused at once with a toast; it is checked without
        // waiting, so no request is involved.
        a.findViewById(R.id.live_submit_btn).performClick();
        assertTrue(ShadowToast.showedToast("请输入真实姓名"));
        idle(); // ButterKnife re-enables clicks through a post
        ((EditText) a.findViewById(R.id.live_name_edit)).setText("张三");
        a.findViewById(R.id.choose_sex).performClick();
        idle();
        // Picks the man entry of the sex popup held in the private mPopChooseSex field; the server
        // later stores usceSex "1".
        ReflectionHelpers.<Dialog>getField(a, "mPopChooseSex").findViewById(R.id.man_tv).performClick();
        ((EditText) a.findViewById(R.id.live_age_edit)).setText("25");
        ((EditText) a.findViewById(R.id.live_phone_edit)).setText("13800000000");
        // Front photo first, then back; each call waits for its own upload.
        pickPhoto(a, R.id.idcard01, "IDFront");
        pickPhoto(a, R.id.idcard02, "IDBack");
        // Submitting waits for the private AddressId02 field to be filled.
        waitFor(() -> ReflectionHelpers.getField(a, "AddressId02") != null);
        a.findViewById(R.id.live_submit_btn).performClick();
        // Passes once the server holds an application for the user and the form is finishing.
        waitFor(() -> apply(u) != null && a.isFinishing());
        Map<String, Object> ap = apply(u);
        assertEquals("张三", ap.get("usceRealName"));
        assertEquals("1", ap.get("usceSex"));
        // The stored address is the form's value as two comma-separated ids.
        assertEquals("20238,20239", ap.get("usceAddress"));
        // The two uploads produced different stored names for front and back.
        assertNotEquals(ap.get("usceIdentityFace"), ap.get("usceIdentityBack"));
        // A new application is stored with usceStatus "1", which the status screen shows as under
        // review.
        assertEquals("1", ap.get("usceStatus"));
    }

    @Test
    public void pendingApplicationIsResubmittedWithSavedPhotosAndDistrict() throws Exception {
        StubServer.User u = login();
        // Seeds a pending application through the API, with sex "0", a district value and two file
        // names, skipping the form.
        TempRemoteApiFactory.createRemoteApi(TempAction.class).saveAchorApply(u.museId, u.password, TempLoginConfig.sf_getOnlineTag(),
                "李四", "0", "22", "13900000000", "20238,20240", "f1.png", "b1.png").toBlocking().first();
        ActCertifiedHost host = status("申请审核中");
        host.findViewById(R.id.certified_action).performClick();
        Intent again = shadowOf(host).getNextStartedActivity();
        assertEquals(ActLiveApplyAgainActivity.class.getName(), again.getComponent().getClassName());
        // The status screen passes the application's usceId to the resubmit form.
        assertEquals(apply(u).get("usceId"), again.getStringExtra("usceId"));

        final ActLiveApplyAgainActivity a = Robolectric.buildActivity(ActLiveApplyAgainActivity.class, again).setup().get();
        // The saved district's name and the AddressId02 field both load asynchronously before the
        // form can be submitted.
        waitFor(() -> ((TextView) a.findViewById(R.id.body_address_area_text)).getText().toString().equals("福田区")
                && ReflectionHelpers.getField(a, "AddressId02") != null);
        assertEquals("李四", ((EditText) a.findViewById(R.id.live_name_edit)).getText().toString());
        // Saved sex "0" is shown as 女.
        assertEquals("女", ((TextView) a.findViewById(R.id.live_sex_edit)).getText().toString());
        ((EditText) a.findViewById(R.id.live_age_edit)).setText("23");
        a.findViewById(R.id.live_submit_btn).performClick();
        // Only the age changed; the resubmission keeps the saved district and photo names.
        waitFor(() -> "23".equals(apply(u).get("usceAge")));
        assertEquals("20238,20240", apply(u).get("usceAddress"));
        assertEquals("f1.png", apply(u).get("usceIdentityFace"));
        assertEquals("b1.png", apply(u).get("usceIdentityBack"));
        // new photos, front then back: each is stored as picked
        pickPhoto(a, R.id.idcard01, "IDFront");
        pickPhoto(a, R.id.idcard02, "IDBack");
        LiveHelper.idle();
        a.findViewById(R.id.live_submit_btn).performClick();
        // The back name stops being b1.png once the server has the resubmission with new photos.
        waitFor(() -> !"b1.png".equals(apply(u).get("usceIdentityBack")));
        // The downloaded bytes match what each card registered, so front and back were not
        // swapped.
        assertArrayEquals(new byte[]{1, 2, 3, (byte) R.id.idcard01}, stored(apply(u).get("usceIdentityFace")));
        assertArrayEquals(new byte[]{1, 2, 3, (byte) R.id.idcard02}, stored(apply(u).get("usceIdentityBack")));

        apply(u).put("usceStatus", "2"); // certified meanwhile: the server's refusal shows
        idle();
        a.findViewById(R.id.live_submit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("您已是认证主播"));
        // Status "3" with a failureCause shows as refused with the cause, and the action leads to
        // the resubmit form again.
        apply(u).put("usceStatus", "3");
        apply(u).put("failureCause", "照片不清晰");
        host = status("申请未通过: 照片不清晰");
        host.findViewById(R.id.certified_action).performClick();
        assertEquals(ActLiveApplyAgainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // no connection: the area query fails, yet both forms' district picker opens (empty)
    public void districtPickerOpensWithoutAreaList() throws Throwable {
        login();
        Acc.offline(() -> {
            // Both apply forms are checked; toasts are reset so the first form's network toast
            // cannot satisfy the second form's wait.
            for (Class<? extends Activity> c : Arrays.asList(ActLiveApplyActivity.class, ActLiveApplyAgainActivity.class)) {
                ShadowToast.reset();
                Activity a = Robolectric.buildActivity(c).setup().get();
                waitFor(() -> ShadowToast.showedToast("网络连接失败，请检查网络"));
                a.findViewById(R.id.address).performClick();
                idle(); // ButterKnife re-enables clicks through a post
                // The district popup opens with an empty my_address list instead of failing.
                assertEquals(0, count(ReflectionHelpers.<Dialog>getField(a, "mPopChooseDistrict").findViewById(R.id.my_address)));
            }
        });
    }

    @Test
    public void certifiedAnchorGoesLiveAndSeesThenDeletesHistory() throws Exception {
        StubServer.User u = login();
        // Before any application, the server refuses to open a room with flag 0 and its message.
        RespQueryCanLivingRoom refused = TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryCanLivingRoom(u.museId, u.password, "22.54", "113.93").toBlocking().first();
        assertEquals(0, refused.getFlag());
        assertEquals("您还不是认证主播", refused.getMsg());

        TempRemoteApiFactory.createRemoteApi(TempAction.class).saveAchorApply(u.museId, u.password, TempLoginConfig.sf_getOnlineTag(),
                "王五", "1", "30", "13700000000", "20238,20241", "f.png", "b.png").toBlocking().first();
        // Marks the application certified on the server so the status screen shows it.
        apply(u).put("usceStatus", "2");
        final ActCertifiedHost host = status("已认证主播");
        apply(u).put("usceStatus", "1"); // the server refuses meanwhile: its message shows
        host.findViewById(R.id.certified_action).performClick();
        waitFor(() -> ShadowToast.showedToast("您还不是认证主播"));
        apply(u).put("usceStatus", "2");
        host.findViewById(R.id.certified_action).performClick();
        // With status "2" again the action succeeds, and the room line starts with 可以开播.
        waitFor(() -> ((TextView) host.findViewById(R.id.certified_room)).getText().toString().startsWith("可以开播"));
        boolean ownRoom = false;
        // The server's room list must hold a room of this user with roomStatus "1".
        for (Map<String, Object> r : LiveHelper.<List<Map<String, Object>>>live("rooms"))
            ownRoom |= u.museId.equals(r.get("museId")) && "1".equals(r.get("roomStatus"));
        assertTrue(ownRoom);

        final ActLiveHistory h = Robolectric.buildActivity(ActLiveHistory.class).setup().get();
        // Going live left exactly one history entry, shown as one row.
        waitFor(() -> count(h.findViewById(R.id.live_history_rcy)) == 1);
        row(h.findViewById(R.id.live_history_rcy), 0).findViewById(R.id.history_delete).performClick();
        // Deleting it empties both the list and the server's history for the user.
        waitFor(() -> count(h.findViewById(R.id.live_history_rcy)) == 0);
        assertEquals(0, LiveHelper.<Map<String, List<?>>>live("history").get(u.museId).size());
    }
}
