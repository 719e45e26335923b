/*
 * Covers the delivery-address screens: the list ActAddress, the add screen ActAddAddress and the
 * edit screen PersonalEditAddressActivity. The default-address rules are also checked by calling
 * the API through Acc.api(). The UI tests pass the intents each screen starts on to the next one,
 * so the list, add and edit screens run in sequence as in the app. After each step they read the
 * stub server's "profile" data, where addresses are kept per user id in the order they were saved.
 */
package com.code.clkj.menggong.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comAddress.comAddAddress.ActAddAddress;
import com.code.clkj.menggong.activity.comAddress.comShowAddress.ActAddress;
import com.code.clkj.menggong.activity.comPersonalCenter.PersonalEditAddressActivity;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespActAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.click;
import static com.code.clkj.menggong.account.Acc.type;
import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test logs in its own user, so the address lists never mix between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses(StubServer.User u) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) StubServerRule.server().data("profile").get("addresses");
        return all == null || all.get(u.museId) == null ? Collections.<Map<String, Object>>emptyList() : all.get(u.museId);
    }

    @Test
    public void emptyListPromptThenAddedAddressIsListed() throws Exception {
        final StubServer.User u = Acc.login();
        ActivityController<ActAddress> list = Robolectric.buildActivity(ActAddress.class).setup();
        final TextView empty = (TextView) list.get().findViewById(R.id.address_empty);
        // The empty prompt only shows once the list request comes back with nothing.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("请添加地址", empty.getText().toString());

        list.get().findViewById(R.id.address_add).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        final ActAddAddress add = Robolectric.buildActivity(ActAddAddress.class, next).setup().get();
        type(add, R.id.address_name, "张三");
        type(add, R.id.address_phone, "13800000000");
        type(add, R.id.address_detail, "科技园1号");
        click(add, R.id.address_area);
        AlertDialog shown = null;
        // The area dialog has three levels; each pick takes the first entry and opens the next
        // level's dialog, giving province, city and district.
        for (int level = 0; level < 3; level++)
            shown = Profiles.pick(shown, 0);
        final TextView area = (TextView) add.findViewById(R.id.address_area);
        waitFor(() -> area.getText().length() > 0);
        assertEquals("广东省 深圳市 南山区", area.getText().toString());
        click(add, R.id.address_save);
        waitFor(add::isFinishing);
        // The first address this user saves is marked as default ("1").
        assertEquals("1", addresses(u).get(0).get("msadIsDefault"));

        // Pausing and resuming the list screen makes it reload, so the new address appears without
        // rebuilding the activity.
        list.pause().resume();
        final TempRecyclerView rv = (TempRecyclerView) list.get().findViewById(R.id.address_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // Lays the list out so the first row's view holder exists; before layout the lookup
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        TextView addr = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_item_addr);
        // A row shows the area text and the detail joined by a space.
        assertEquals("广东省 深圳市 南山区 科技园1号", addr.getText().toString());
    }

    @Test
    public void listOpensEditWhichUpdatesAndDeletes() throws Exception {
        final StubServer.User u = Acc.login();
        // Saves the address through the API so the list has exactly one entry before the screen
        // opens; the last argument "0" means not default.
        Acc.api().saveAddress(u.museId, u.password, u.onlineTag, "13800000001", "李四", "北京市 北京城区 东城区", "王府井1号", "0")
                .toBlocking().first();
        ActAddress list = Robolectric.buildActivity(ActAddress.class).setup().get();
        final TempRecyclerView rv = (TempRecyclerView) list.findViewById(R.id.address_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The row click passes the server's address id as "msadId" to the edit screen.
        assertEquals(addresses(u).get(0).get("msadId"), edit.getStringExtra("msadId"));

        final PersonalEditAddressActivity act = Robolectric.buildActivity(PersonalEditAddressActivity.class, edit).setup().get();
        final EditText detail = (EditText) act.findViewById(R.id.address_detail);
        // The edit screen loads the address by that id; editing before the load arrives would be
        // overwritten.
        waitFor(() -> "王府井1号".equals(detail.getText().toString()));
        detail.setText("王府井2号");
        click(act, R.id.address_save);
        waitFor(act::isFinishing);
        assertEquals("王府井2号", addresses(u).get(0).get("msadAddr"));

        // A second edit screen is built from the same intent, so it opens the same address and
        // deletes it.
        final PersonalEditAddressActivity del = Robolectric.buildActivity(PersonalEditAddressActivity.class, edit).setup().get();
        click(del, R.id.address_delete);
        waitFor(del::isFinishing);
        assertTrue(addresses(u).isEmpty());
    }

    @Test
    public void exactlyOneDefaultAddress() {
        StubServer.User u = Acc.login();
        // Saves addresses A ("0"), B ("1") and C ("0") in that order.
        for (String isDefault : new String[]{"0", "1", "0"})
            Acc.api().saveAddress(u.museId, u.password, u.onlineTag, "13800000002", "王五", "上海市", "路" + isDefault, isDefault)
                    .toBlocking().first();
        List<RespActAddress.ResultBean.SourceBean> page = Acc.api().addressList(u.museId, u.password, u.onlineTag, 1)
                .toBlocking().first().getResult().getSource();
        // The first page lists the default first: page[0] is B, the second stored address, and the
        // other two are not default. Their order is not checked.
        assertEquals("1", page.get(0).getMsadIsDefault());
        assertEquals(addresses(u).get(1).get("msadId"), page.get(0).getMsadId());
        assertEquals("0", page.get(1).getMsadIsDefault());
        assertEquals("0", page.get(2).getMsadIsDefault());
        Acc.api().deleteAddress(u.museId, u.password, u.onlineTag, page.get(0).getMsadId()).toBlocking().first();
        // Deleting the default B makes A, now the first stored address, the default.
        assertEquals("1", addresses(u).get(0).get("msadIsDefault"));
        // An empty phone is refused with a message, not saved.
        assertEquals("请填写完整的收货信息", Acc.api().saveAddress(u.museId, u.password, u.onlineTag, "", "王五", "上海市", "路", "0")
                .toBlocking().first().getMsg());
    }
}
