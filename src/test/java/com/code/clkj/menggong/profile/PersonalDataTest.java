/*
 * Edits a member profile on ActPersonalData and checks it against the stub server's user. The
 * screen first loads the current profile. The test then changes nickname, sex, area, birthday,
 * signature, height, weight and avatar. The avatar comes back as a gallery pick result and is
 * uploaded while a progress dialog shows. Saving writes all fields to the server, and a newly
 * built screen must show them again. A second test feeds a picture path that does not exist. A
 * third calls the area and member APIs directly.
 */
package com.code.clkj.menggong.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.activity.comPersonalCenter.ActPersonalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Test
    public void editAllFieldsWithAvatarThenReopenShowsThem() throws Exception {
        final StubServer.User u = Acc.login();
        final ActPersonalData act = Robolectric.buildActivity(ActPersonalData.class).setup().get();
        final EditText nick = (EditText) act.findViewById(R.id.personal_nick);
        // Edits start only after the profile load arrives; otherwise the loaded values would
        // overwrite them.
        waitFor(() -> u.nickName.equals(nick.getText().toString()));

        nick.setText("小明");
        click(act, R.id.personal_sex_woman);
        click(act, R.id.personal_area);
        AlertDialog provinces = Profiles.pick(null, 0);
        // Two picks, province then city, so the area reads as two names.
        Profiles.pick(provinces, 0);
        final TextView area = (TextView) act.findViewById(R.id.personal_area);
        waitFor(() -> area.getText().length() > 0);
        assertEquals("广东省 深圳市", area.getText().toString());

        click(act, R.id.personal_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month numbers in DatePickerDialog start at zero, so (1990, 4, 6) is 6 May and is stored
        // as "1990-05-06".
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(act, R.id.personal_signature, "你好");
        type(act, R.id.personal_height, "170");
        type(act, R.id.personal_weight, "60");

        // avatar from the gallery
        click(act, R.id.personal_image);
        // Choosing the second entry of the photo-source dialog starts the gallery pick checked
        // below.
        Profiles.pick(null, 1);
        Intent gallery = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = File.createTempFile("face", ".jpg");
        try (FileOutputStream f = new FileOutputStream(picked)) {
            f.write(new byte[]{1, 2, 3, 4});
        }
        // Answers the pick with a file Uri to a small temp file, which starts the upload.
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        final Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog hides once the upload answer arrives; saving before that would miss
        // the image.
        waitFor(() -> !progress.isShowing());

        click(act, R.id.personal_save);
        waitFor(act::isFinishing);
        assertEquals("小明", u.nickName);
        // Picking the woman option is stored as sex "2".
        assertEquals("2", u.sex);
        // The user's address field holds the id of the chosen area, not the names shown on screen.
        assertEquals("20238", u.address);
        assertEquals("1990-05-06", u.birthday);
        assertEquals("170", u.height);
        assertTrue(u.image, u.image.endsWith(".jpg"));

        // A new activity loads everything from the server again, so these checks show what was
        // stored.
        final ActPersonalData again = Robolectric.buildActivity(ActPersonalData.class).setup().get();
        final EditText nick2 = (EditText) again.findViewById(R.id.personal_nick);
        waitFor(() -> "小明".equals(nick2.getText().toString()));
        assertEquals("广东省 深圳市", ((TextView) again.findViewById(R.id.personal_area)).getText().toString());
        assertEquals("1990-05-06", ((TextView) again.findViewById(R.id.personal_birthday)).getText().toString());
        assertEquals("你好", ((EditText) again.findViewById(R.id.personal_signature)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.personal_sex_woman)).isChecked());
    }

    @Test
    public void missingPictureIsNotUploadedAndOldImageStays() throws Exception {
        final StubServer.User u = Acc.login();
        u.image = "old.jpg";
        ActPersonalData act = Robolectric.buildActivity(ActPersonalData.class).setup().get();
        final EditText nick = (EditText) act.findViewById(R.id.personal_nick);
        waitFor(() -> u.nickName.equals(nick.getText().toString()));
        // Calls the picture callback directly with a path that does not exist, bypassing the
        // gallery.
        act.onSucceed(Uri.fromFile(new File("/no/such/pic.jpg")));
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // A toast made of the missing path followed by a "file does not exist" message appears,
        // and nothing is uploaded.
        assertTrue(ShadowToast.showedToast("/no/such/pic.jpg文件不存在"));
        click(act, R.id.personal_save);
        waitFor(act::isFinishing);
        // Saving after the failed pick keeps the image set before the screen opened.
        assertEquals("old.jpg", u.image);
    }

    @Test
    public void areaLevelsAndEmptyNick() {
        // Area lookups need no login: three top-level areas. Second-level lookups and the lookup
        // by id return lists of area names, and an unknown id gives a message instead.
        assertEquals(3, Acc.api().getAreasFrist().toBlocking().first().getResult().size());
        assertEquals("深圳市", Acc.api().getAreasSecond("20001").toBlocking().first().getResult().get(0).getAName());
        assertEquals("南山区", Acc.api().queryAreaCity("20238").toBlocking().first().getResult().get(0).getAName());
        assertEquals("广东省", Acc.api().queryAreaCity("0").toBlocking().first().getResult().get(0).getAName());
        assertEquals("地区不存在", Acc.api().queryAreaCity("1").toBlocking().first().getMsg());
        StubServer.User u = Acc.login();
        // A nickname made of only a space counts as empty and is refused with a message.
        assertEquals("请输入昵称", Acc.api().updateMember(u.museId, u.password, u.onlineTag, " ", "20238", "", "1", "", "", "", "")
                .toBlocking().first().getMsg());
    }
}
