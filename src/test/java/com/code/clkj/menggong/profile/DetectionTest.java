/*
 * Books a vehicle check on ActDetection, step by step: the phone is checked on the screen itself,
 * then an SMS code is issued by the stub server, a check point is picked from a popup list, a time
 * from the picker dialog, and the booking is submitted. The first test also sends a wrong code
 * once and checks the screen stays open. The second test calls saveCheckReserve directly, so the
 * server's refusals are checked without the screen. Results are read from the "bookings" list the
 * stub server keeps in its "profile" data.
 */
package com.code.clkj.menggong.profile;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comHomeDetection.ActDetection;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bookings() {
        // New bookings are appended, so the newest is the last entry.
        return (List<Map<String, Object>>) StubServerRule.server().data("profile").get("bookings");
    }

    @Test
    public void bookWithCodeCheckPointAndTime() throws Exception {
        final StubServer.User u = Acc.login();
        final StubServer s = StubServerRule.server();
        final ActDetection act = Robolectric.buildActivity(ActDetection.class).setup().get();
        EditText phone = (EditText) act.findViewById(R.id.phone_num);

        phone.setText("12345");
        click(act, R.id.mSendVerificationCode);
        // An invalid phone is refused on the screen, synchronously, and the server issues no code
        // for it.
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(s.smsCode("12345"));

        phone.setText(u.phone);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after a post
        click(act, R.id.mSendVerificationCode);
        // Waits until the server has issued a code and the activity's "dataList" field is set, so
        // the check-point popup opened next has entries.
        waitFor(() -> s.smsCode(u.phone) != null && ReflectionHelpers.getField(act, "dataList") != null);
        type(act, R.id.Code, s.smsCode(u.phone));

        click(act, R.id.check_name_root);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) popup.getContentView().findViewById(R.id.menu_all_order_lv);
        // Position 1 is the second check point in the popup.
        lv.performItemClick(null, 1, 1);
        assertEquals("福田检测站", ((TextView) act.findViewById(R.id.check_name)).getText().toString());

        // Drains posted tasks so the time-picker click that follows is not swallowed, for the same
        // reason as the earlier idle.
        shadowOf(Looper.getMainLooper()).idle();
        click(act, R.id.yy_time);
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("all") != null);
        TimePickerDialog picker = (TimePickerDialog) act.getSupportFragmentManager().findFragmentByTag("all");
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(2).performClick();
        final String time = ((TextView) act.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // A code the server did not issue: the refusal arrives as a toast, and the activity does
        // not finish.
        type(act, R.id.Code, "000000"); // a wrong code: the server's refusal shows and the screen stays
        click(act, R.id.textView3);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(act.isFinishing());
        // Types the issued code again, and drains posted tasks before resubmitting.
        type(act, R.id.Code, s.smsCode(u.phone));
        shadowOf(Looper.getMainLooper()).idle();
        click(act, R.id.textView3);
        waitFor(act::isFinishing);
        Map<String, Object> b = bookings().get(bookings().size() - 1);
        assertEquals(u.museId, b.get("museId"));
        assertEquals("福田检测站", b.get("ckName"));
        // The screen books a single moment: begin and end time are both the picked time.
        assertEquals(time, b.get("mucrBeginTime"));
        assertEquals(time, b.get("mucrEndTime"));
        assertEquals(u.phone, b.get("mucrPhone"));
    }

    @Test
    public void serverRefusesWrongCodeAndMissingTime() {
        StubServer.User u = Acc.login();
        // sms() issues a code for the phone and returns it, so the calls below can use a valid
        // code.
        String code = StubServerRule.server().sms(u.phone);
        // Each call differs from a valid booking in one argument: a wrong code, then an empty
        // begin time, then a null check point.
        assertEquals("验证码错误", Acc.api().saveCheckReserve(u.museId, u.password, u.onlineTag, "1", "2030-01-01 10:00:00", "", "000000", u.phone)
                .toBlocking().first().getMsg());
        assertEquals("请选择预约时间", Acc.api().saveCheckReserve(u.museId, u.password, u.onlineTag, "1", "", "", code, u.phone)
                .toBlocking().first().getMsg());
        assertEquals("请选择检测点", Acc.api().saveCheckReserve(u.museId, u.password, u.onlineTag, null, "2030-01-01 10:00:00", "", code, u.phone)
                .toBlocking().first().getMsg());
    }
}
