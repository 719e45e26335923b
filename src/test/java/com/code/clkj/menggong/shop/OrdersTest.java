/*
 * Robolectric tests for order confirmation, the my-orders list, the order details screen, the
 * order adapter and the review screen. They use the same tall screen as GoodsTest, reuse its click
 * helper, and use Wallet's layout, text and waitFor helpers. Addresses and orders are seeded
 * through Shop after Wallet.login. Each test then checks both the screen and the server's order
 * map, whose mordStatus values move as shown here: "1" on submit, "5" on cancel, "4" on confirming
 * receipt, "7" after a review and "6" on delete.
 */
package com.code.clkj.menggong.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comAnchorStore.ActCommodityDetailsActivity;
import com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderActivity;
import com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderEvaluateActivity;
import com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderdetailsActivity;
import com.code.clkj.menggong.activity.comMyWallet.ActPaymentMethodActivity1;
import com.code.clkj.menggong.activity.comOrder.ActOrder;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.MyOrderAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.code.clkj.menggong.wallet.Wallet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.shop.GoodsTest.click;
import static com.code.clkj.menggong.shop.Shop.order;
import static com.code.clkj.menggong.wallet.Wallet.layout;
import static com.code.clkj.menggong.wallet.Wallet.text;
import static com.code.clkj.menggong.wallet.Wallet.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest {

    /**
     * Scans every order for this user's museId, and the assertion inside fails on a second match.
     * It returns null when the user has no order, which the refusal test relies on.
     */
    private static Map<String, Object> onlyOrderOf(StubServer.User u) {
        Map<String, Object> found = null;
        for (Object o : StubServerRule.server().data("orders").values()) {
            if (u.museId.equals(((Map<?, ?>) o).get("museId"))) {
                assertEquals(null, found);
                found = Shop.order((String) ((Map<?, ?>) o).get("mordId"));
            }
        }
        return found;
    }

    /** The details title once the refresh that a resume sends has answered. */
    private static String titleAfterResume(ActivityController<ActMyOrderdetailsActivity> c) throws Exception {
        // Pausing, blanking the title and resuming means a non-empty title can only come from the
        // refresh the resume sent, not from text left over from creation.
        final TextView title = (TextView) c.get().findViewById(R.id.toolbar_title);
        c.pause();
        title.setText("");
        c.resume();
        waitFor(() -> title.length() > 0);
        return title.getText().toString();
    }

    private static ActOrder confirm(String mgooId, String count) {
        // Opens the confirm screen with the goods id and count passed as string extras.
        return Robolectric.buildActivity(ActOrder.class, new Intent().putExtra("good_id", mgooId).putExtra("goodCount", count)).setup().get();
    }

    @Test
    public void confirmOrderPicksAnotherAddressSubmitsAndOpensPayment() throws Exception {
        StubServer.User u = Wallet.login(0, null);
        // Judging by the receiver shown first, the first address is the preselected one; the id of
        // the second address is kept to check the saved order.
        Shop.address("张三", true);
        String office = Shop.address("李四", false);
        // Stock is read before ordering, so that the drop by the count of 2 can be checked at the
        // end.
        int stock = (Integer) Shop.goods("303").get("mgooStockNum");
        final ActOrder a = confirm("303", "2");
        final View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_receiver).startsWith("张三"));
        // 78.00 is the total for 2 items, so each costs 39.00.
        assertEquals("合计: ￥78.00", text(root, R.id.order_total_price));

        click(root, R.id.order_address_ly);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the address dialog is the second address.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("李四  13800000000", text(root, R.id.order_receiver));
        ((EditText) a.findViewById(R.id.order_remark)).setText("周末送货");
        click(root, R.id.order_submit_btn);
        waitFor(a::isFinishing);

        Map<String, Object> o = onlyOrderOf(u);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ActPaymentMethodActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.get("mordNo"), pay.getStringExtra("OderMordNo"));
        assertEquals("78.00", pay.getStringExtra("total_price_number"));
        assertEquals("2", pay.getStringExtra("state"));
        assertEquals(office, o.get("maorAddressId"));
        assertEquals("周末送货", o.get("mordRemark"));
        assertEquals("1", o.get("mordStatus"));
        // Stock drops by exactly the ordered count, from stock to stock - 2.
        assertEquals(stock - 2, Shop.goods("303").get("mgooStockNum"));
    }

    @Test
    public void confirmOrderRefusesWithoutAddressAndAboveStock() throws Exception {
        StubServer.User u = Wallet.login(0, null);
        final ActOrder a = confirm("303", "1");
        final View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_goods_name).length() > 0);
        click(root, R.id.order_submit_btn);
        // Without an address the submit is refused locally, so the toast is read at once.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(root, R.id.order_address_ly);
        // With no address on the server the dialog is replaced by a toast, which arrives
        // asynchronously.
        waitFor(() -> "暂无收货地址".equals(ShadowToast.getTextOfLatestToast()));

        // A count of 99 for goods 302 is refused as soon as the screen loads, without any click.
        confirm("302", "99");
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal created an order.
        assertEquals(null, onlyOrderOf(u));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myOrdersShowStatusLabelsAndButtonsCancelReloadsAndConfirmReceipt() throws Exception {
        Wallet.login(0, null);
        String addr = Shop.address("张三", true);
        // Orders are created oldest to newest and the list shows the newest first, so row 0 is the
        // unpaid order and row 4 the reviewed one.
        String reviewed = order("303", 1, addr, "7");
        String toReview = order("303", 1, addr, "4");
        String shipped = order("303", 1, addr, "3");
        String paid = order("303", 1, addr, "2");
        String unpaid = order("303", 2, addr, "1");
        ActivityController<ActMyOrderActivity> c = Robolectric.buildActivity(ActMyOrderActivity.class).setup();
        final TempRecyclerView rv = (TempRecyclerView) c.get().findViewById(R.id.live_my_order);
        final ListBaseAdapter<RespGetMuseOrderBuy.ResultBean.SourceBean> adapter = (ListBaseAdapter<RespGetMuseOrderBuy.ResultBean.SourceBean>) rv.getAdapter();
        waitFor(() -> adapter.getItemCount() == 5);
        layout(rv);
        String[] labels = {"待付款", "待发货", "已发货", "待评价", "已评价"};
        // null means the row's pay button must be hidden.
        String[] buttons = {"付款", null, "确认收货", "评价", "删除订单"};
        for (int i = 0; i < 5; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], text(row, R.id.order_state));
            Button pay = (Button) row.findViewById(R.id.paymen_btn);
            assertEquals(buttons[i] == null ? View.GONE : View.VISIBLE, pay.getVisibility());
            if (buttons[i] != null) assertEquals(buttons[i], pay.getText().toString());
            // Only the unpaid row shows a cancel button.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.cancal_btn).getVisibility());
        }

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.paymen_btn);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ActPaymentMethodActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(order(unpaid).get("mordNo"), next.getStringExtra("OderMordNo"));
        // From the list the total arrives as 78.0 (2 × 39), while the confirm screen sends 78.00.
        assertEquals("78.0", next.getStringExtra("total_price_number"));

        click(rv.findViewHolderForAdapterPosition(3).itemView, R.id.paymen_btn);
        next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ActMyOrderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(toReview, next.getStringExtra("mgcoOrderId"));
        // Reviewing passes the order id and the goods image file name.
        assertEquals("goods_303_1.jpg", next.getStringExtra("order_image"));

        // row still holds the unpaid order's view, so this cancels that order.
        click(row, R.id.cancal_btn);
        // the cancelled order leaves the list
        waitFor(() -> "5".equals(order(unpaid).get("mordStatus")) && adapter.getItemCount() == 4);
        // With the unpaid order gone, the paid order is now first.
        assertEquals(paid, adapter.getDataList().get(0).getMordId());
        // later refreshes load the list again (the cancel did not replace the loader)
        order(paid).put("mordStatus", "3");
        c.pause().stop().restart().start().resume();
        waitFor(() -> "3".equals(adapter.getDataList().get(0).getMordStatus()));
        // The reload leaves the cancelled order as it was.
        assertEquals("5", order(unpaid).get("mordStatus"));

        layout(rv);
        // every row, the cancelled one's too, shows the button bar and its status's button
        for (int i = 0; i < 4; i++) {
            View shown = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.VISIBLE, shown.findViewById(R.id.order_container).getVisibility());
            assertEquals(View.VISIBLE, shown.findViewById(R.id.view).getVisibility());
            assertEquals(View.VISIBLE, shown.findViewById(R.id.paymen_btn).getVisibility());
        }
        // Row 1 is the shipped order, whose button confirms receipt and moves it to status 4, both
        // on the server and in the list.
        click(rv.findViewHolderForAdapterPosition(1).itemView, R.id.paymen_btn);
        waitFor(() -> "4".equals(order(shipped).get("mordStatus")) && "4".equals(adapter.getDataList().get(1).getMordStatus()));
        assertEquals("7", order(reviewed).get("mordStatus"));
        // a reviewed order is deleted
        layout(rv);
        // Row 3 is the reviewed order; its button deletes it, which sets status 6 and leaves three
        // rows.
        click(rv.findViewHolderForAdapterPosition(3).itemView, R.id.paymen_btn);
        waitFor(() -> "6".equals(order(reviewed).get("mordStatus")) && adapter.getItemCount() == 3);
    }

    @Test
    public void orderDetailsPayReadsResultCancelAndConfirm() throws Exception {
        StubServer.User u = Wallet.login(0, null);
        String addr = Shop.address("张三", true);
        String unpaid = order("303", 2, addr, "1");
        ActivityController<ActMyOrderdetailsActivity> c = Robolectric.buildActivity(ActMyOrderdetailsActivity.class,
                new Intent().putExtra("id", unpaid).putExtra("status", "待付款")).setup();
        final ActMyOrderdetailsActivity a = c.get();
        final View root = a.getWindow().getDecorView();
        // Waits until the order number shown equals the server's mordNo for this order.
        waitFor(() -> text(root, R.id.tv_num).equals(order(unpaid).get("mordNo")));
        assertEquals("张三", text(root, R.id.tv_name));
        assertEquals("x2", text(root, R.id.tv_goodsNum));
        // 2 × 39.00 = 78.00.
        assertEquals("￥78.00", text(root, R.id.tv_totalPrice));
        assertEquals("付款", text(root, R.id.paymen_btn));
        assertEquals("订单详情(待付款)", titleAfterResume(c));

        click(root, R.id.paymen_btn);
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActPaymentMethodActivity1.class.getName(), pay.intent.getComponent().getClassName());
        // The details screen starts payment for a result with request code 102.
        assertEquals(102, pay.requestCode);
        // Shop.pay marks the order paid on the server, as the status "2" asserted next shows.
        Shop.pay(u, (String) order(unpaid).get("mordNo"));
        assertEquals("2", order(unpaid).get("mordStatus"));
        // The result carries isPayed true; after another click the button reads as for a paid
        // order.
        shadowOf(a).receiveResult(pay.intent, 2020, new Intent().putExtra("isPayed", true));
        click(root, R.id.paymen_btn);
        assertEquals("确认收货", text(root, R.id.paymen_btn));

        String other = order("303", 1, addr, "1");
        final ActMyOrderdetailsActivity b = Robolectric.buildActivity(ActMyOrderdetailsActivity.class,
                new Intent().putExtra("id", other).putExtra("status", "待付款")).setup().get();
        waitFor(() -> text(b.getWindow().getDecorView(), R.id.tv_num).length() > 0);
        // Cancelling from the details screen also sets status 5 on the server.
        click(b.getWindow().getDecorView(), R.id.cancal_btn);
        waitFor(() -> "5".equals(order(other).get("mordStatus")));

        String shipped = order("303", 1, addr, "3");
        c = Robolectric.buildActivity(ActMyOrderdetailsActivity.class,
                new Intent().putExtra("id", shipped).putExtra("status", "已发货")).setup();
        final ActMyOrderdetailsActivity d = c.get();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_num).length() > 0);
        assertEquals("确认收货", text(d.getWindow().getDecorView(), R.id.paymen_btn));
        assertEquals("订单详情(已发货)", titleAfterResume(c));
        // Confirming receipt from the details screen moves the shipped order to status 4.
        click(d.getWindow().getDecorView(), R.id.paymen_btn);
        waitFor(() -> "4".equals(order(shipped).get("mordStatus")));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void payStartsNothingForAnOrderWithoutDiscountPrice() throws Exception {
        Wallet.login(0, null);
        String unpaid = order("303", 1, Shop.address("张三", true), "1");
        // A copy of goods 303 with an empty discountPrice is stored under "x" plus the order id,
        // and the order is pointed at it, so only this order sees the empty price.
        Map<String, Object> g = new LinkedHashMap<>(Shop.goods("303"));
        g.put("discountPrice", "");
        synchronized (StubServerRule.server()) {
            ((Map<String, Object>) StubServerRule.server().data("shop").get("goods")).put("x" + unpaid, g);
            order(unpaid).put("mgooId", "x" + unpaid);
        }
        ActMyOrderActivity list = Robolectric.buildActivity(ActMyOrderActivity.class).setup().get();
        final TempRecyclerView rv = (TempRecyclerView) list.findViewById(R.id.live_my_order);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(0).itemView, R.id.paymen_btn);
        // From the list the pay button starts nothing for this order.
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        final ActMyOrderdetailsActivity d = Robolectric.buildActivity(ActMyOrderdetailsActivity.class,
                new Intent().putExtra("id", unpaid).putExtra("status", "待付款")).setup().get();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_num).length() > 0);
        click(d.getWindow().getDecorView(), R.id.paymen_btn);
        // On the details screen the pay button starts nothing either.
        assertEquals(null, shadowOf(d).getNextStartedActivityForResult());
    }

    @Test
    public void orderAdapterRowsKeepTheirOwnButton() throws Exception {
        // A bare Activity hosts the adapter directly, without any server data.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        MyOrderAdapter adapter = new MyOrderAdapter(host);
        rv.setAdapter(adapter);
        // Three rows that carry only a status: 4, 2 and 1.
        List<RespGetMuseOrderBuy.ResultBean.SourceBean> rows = new Gson().fromJson("[{\"mordStatus\":\"4\"},{\"mordStatus\":\"2\"},"
                + "{\"mordStatus\":\"1\"}]", new TypeToken<List<RespGetMuseOrderBuy.ResultBean.SourceBean>>() {}.getType());
        adapter.setDataList(rows);
        layout(rv);
        // the review button of a row bound before an unpaid one opens the review
        click(rv.findViewHolderForAdapterPosition(0).itemView, R.id.paymen_btn);
        assertEquals(ActMyOrderEvaluateActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // the awaiting-shipment row rebound as unpaid shows its button and divider again; pay opens payment
        adapter.setDataList(Arrays.asList(rows.get(1), rows.get(2), rows.get(0)));
        layout(rv);
        for (int i = 1; i < 3; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.VISIBLE, row.findViewById(R.id.paymen_btn).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.view).getVisibility());
        }
        // Position 1 now holds status 1, whose button opens payment.
        click(rv.findViewHolderForAdapterPosition(1).itemView, R.id.paymen_btn);
        assertEquals(ActPaymentMethodActivity1.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evaluationIsSavedForTheOrderAndShownOnTheGoods() throws Exception {
        Wallet.login(0, null);
        String addr = Shop.address("张三", true);
        String id = order("303", 1, addr, "4");
        final ActMyOrderEvaluateActivity a = Robolectric.buildActivity(ActMyOrderEvaluateActivity.class,
                new Intent().putExtra("order_image", "goods_303_1.jpg").putExtra("mgcoOrderId", id)).setup().get();
        View root = a.getWindow().getDecorView();
        // Empty review content is refused locally with a toast.
        click(root, R.id.evaluate_submit_btn);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.evaluate_content)).setText("杯子很好看");
        click(root, R.id.evaluate_submit_btn);
        waitFor(a::isFinishing);
        // Submitting the review moves the order to status 7.
        assertEquals("7", order(id).get("mordStatus"));

        final ActCommodityDetailsActivity d = Robolectric.buildActivity(ActCommodityDetailsActivity.class,
                new Intent().putExtra("goodId", "303")).setup().get();
        // The new review then appears as the first comment on the details of goods 303.
        waitFor(() -> "杯子很好看".equals(text(d.getWindow().getDecorView(), R.id.comment_content)));
    }
}
