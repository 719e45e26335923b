/*
 * Robolectric tests for the anchor store, goods details, comments and red-packet screens against
 * the stub server's shop data, on a 360 by 2000 dp screen set by the Config qualifiers. Lists are
 * laid out with Wallet.layout so that view holders exist, and row texts are read with Wallet.text.
 * The local click helper is also imported by OrdersTest. Tests that need no login call
 * StubServerRule.server() before building an activity.
 */
package com.code.clkj.menggong.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comAnchorStore.ActAnchorStoreActivity;
import com.code.clkj.menggong.activity.comAnchorStore.ActCommentActivity;
import com.code.clkj.menggong.activity.comAnchorStore.ActCommodityDetailsActivity;
import com.code.clkj.menggong.activity.comOrder.ActOrder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.redpack.ActRedPackActivity;
import com.code.clkj.menggong.response.RespQueryMallGoodsDetail;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.layout;
import static com.code.clkj.menggong.wallet.Wallet.text;
import static com.code.clkj.menggong.wallet.Wallet.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsTest {

    /**
     * Clicks, then drains the main looper so that work the click posted has run before the caller
     * asserts.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anchorStoreListsThatAnchorsGoodsAndOpensDetail() throws Exception {
        StubServerRule.server();
        ActAnchorStoreActivity store = Robolectric.buildActivity(ActAnchorStoreActivity.class,
                new Intent().putExtra("museId", "9001")).setup().get();
        final TempRecyclerView rv = (TempRecyclerView) store.findViewById(R.id.anchor_store_goods);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        // Position 1 is the second of the anchor's two goods, the one with id 302.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("主播签名照", text(row, R.id.store_item_name));
        // The price shows the currency sign and two decimals.
        assertEquals("￥19.90", text(row, R.id.store_item_price));
        row.performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(ActCommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("goodId"));
    }

    @Test
    public void detailShowsGoodsFirstCommentWithImagesAndBuysTheCount() throws Exception {
        StubServerRule.server();
        final ActCommodityDetailsActivity a = Robolectric.buildActivity(ActCommodityDetailsActivity.class,
                new Intent().putExtra("goodId", "301")).setup().get();
        View root = a.getWindow().getDecorView();
        // The name is polled because the goods detail arrives from the server.
        waitFor(() -> "萌宫定制抱枕".equals(text(root, R.id.store_goods_name)));
        assertEquals("￥69.00", text(root, R.id.store_goods_price));
        assertEquals("抱枕很软, 做工不错", text(root, R.id.comment_content));
        RecyclerView images = (RecyclerView) a.findViewById(R.id.comment_img_rcy);
        // Without a layout manager a RecyclerView lays out no children, so its presence is checked
        // before counting the comment's two images.
        assertNotNull(images.getLayoutManager());
        assertEquals(2, images.getAdapter().getItemCount());
        // the goods page comes from the server that the app is pointed at
        String page = StubServerRule.server().baseUrl() + "app/public/room/getMgooDetail.do?mgooId=301";
        // The web view loads a URL built on the stub server's base URL, not on a fixed host.
        assertEquals(page, shadowOf((WebView) a.findViewById(R.id.act_web)).getLastLoadedUrl());
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string().contains("45×45 厘米"));

        // Counts trace as follows: the count starts at 1 and the add makes it 2. Two subtracts
        // bring it to 0, and buying at 0 is refused with a toast and starts nothing. Two adds
        // bring it back to 2, the count that is passed to the order screen.
        click(root, R.id.goods_number_add);
        assertEquals("2", text(root, R.id.goods_count));
        click(root, R.id.good_number_subtract);
        click(root, R.id.good_number_subtract);
        click(root, R.id.buy_btn);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        click(root, R.id.goods_number_add);
        click(root, R.id.goods_number_add);
        click(root, R.id.buy_btn);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("good_id"));
        assertEquals("2", next.getStringExtra("goodCount"));

        click(root, R.id.comment_detail_more);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("goodId"));

        // goods without comments come without a first comment; the rest is still shown
        final ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Waits until the first load has put two images in the banner, so that the drop to one
        // below comes from the replacement.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // A response with one image, no first comment and commentTotal "0" is fed straight into
        // the success callback; the banner must shrink to one page and the total must read 评价(0).
        a.queryMallGoodsDetailSuccess(new Gson().fromJson("{\"flag\":1,\"result\":{\"goodsImage\":[{\"img\":\"n.jpg\"}],"
                + "\"goods\":{\"mgooName\":\"新品\"},\"comment\":{\"commentTotal\":\"0\"}}}", RespQueryMallGoodsDetail.class));
        waitFor(() -> banner.getAdapter().getCount() == 1);
        assertEquals("评价(0)", text(root, R.id.comment_total_count));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void commentsWithoutTotalShowZeroAndPageTwoAddsToPageOne() throws Exception {
        StubServer s = StubServerRule.server();
        final String id;
        synchronized (s) {
            id = s.nextId();
            // A copy of goods 303 under a fresh id, so that the shared goods 303 keeps its own
            // comments.
            Map<String, Object> g = new LinkedHashMap<>(Shop.goods("303"));
            g.put("mgooId", id);
            ((Map<String, Object>) s.data("shop").get("goods")).put(id, g);
            List<Map<String, Object>> list = new ArrayList<>();
            // Twelve comments are stored with no total, which is why the title below reads 0 while
            // the list holds twelve.
            for (int i = 0; i < 12; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("museNickName", "用户" + i);
                c.put("content", "评价" + i);
                c.put("creatTime", "2018-01-12 10:00:00");
                list.add(c);
            }
            ((Map<String, Object>) s.data("shop").get("comments")).put(id, list);
        }
        ActCommentActivity a = Robolectric.buildActivity(ActCommentActivity.class, new Intent().putExtra("goodId", id)).setup().get();
        // Asserted right after setup, before any list data is awaited.
        assertEquals("全部评论(0)", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        final TempRecyclerView rv = (TempRecyclerView) a.findViewById(R.id.comment_recyclerview);
        // At least ten, because the second page may already have been added by the time the check
        // runs.
        waitFor(() -> rv.getAdapter().getItemCount() >= 10);
        // Scrolling to position 9, the last row of page one, and laying out leads to the two
        // remaining comments being added.
        rv.scrollToPosition(9);
        layout(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        layout(rv);
        // Positions 0 and 11 hold the first and last comments, so page two was appended after page
        // one rather than replacing it.
        assertEquals("评价0", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.goods_comment_content));
        assertEquals("评价11", text(rv.findViewHolderForAdapterPosition(11).itemView, R.id.goods_comment_content));
    }

    @Test
    public void redPacketShowsAmountAndKeepsItOnClose() {
        ActRedPackActivity a = Robolectric.buildActivity(ActRedPackActivity.class, new Intent().putExtra("money", "8.88")).setup().get();
        assertEquals("8.88元", text(a.getWindow().getDecorView(), R.id.tv_redpack_centent));
        a.findViewById(R.id.iv_red_pack_close).performClick();
        assertTrue(a.isFinishing());
        // The amount is stored in the "money" preferences under the key "money".
        assertEquals("8.88", a.getSharedPreferences("money", Context.MODE_PRIVATE).getString("money", null));
    }
}
