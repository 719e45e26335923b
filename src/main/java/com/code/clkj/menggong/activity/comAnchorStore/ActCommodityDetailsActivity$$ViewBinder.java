/*
 * Wires the activity's layout views into its fields and routes taps to its click handler. bind
 * looks up each view by ID in source through the finder, casts it to the field's declared type and
 * stores it on target. Four of them also get a listener that calls OnViewClicked with the tapped
 * view: the buy button, both quantity steppers and the more-comments row. unbind clears all
 * eighteen fields so the target no longer holds views. bind needs the layout to be set first,
 * because every lookup is required.
 */
package com.code.clkj.menggong.activity.comAnchorStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.code.clkj.menggong.R;

public class ActCommodityDetailsActivity$$ViewBinder<T extends com.code.clkj.menggong.activity.comAnchorStore.ActCommodityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field takes it right after its own
    // findRequiredView, so each lookup and cast must stay together as a pair.
    View view;
    // This is a required lookup: if the ID is not in the source hierarchy, binding fails with this
    // description naming the field and method.
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'OnViewClicked'");
    target.buy_btn = finder.castView(view, R.id.buy_btn, "field 'buy_btn'");
    // The listener is set on the view just stored in buy_btn. The debouncing wrapper drops
    // repeated taps that arrive too quickly, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which tells them apart by view ID.
        target.OnViewClicked(p0);
      }
    });
    // From here down, plain bindings get no listener. castView converts the view to the field's
    // type and fails with the description if the types differ.
    view = finder.findRequiredView(source, R.id.comment_img, "field 'comment_img'");
    target.comment_img = finder.castView(view, R.id.comment_img, "field 'comment_img'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.store_goods_name, "field 'store_goods_name'");
    target.store_goods_name = finder.castView(view, R.id.store_goods_name, "field 'store_goods_name'");
    view = finder.findRequiredView(source, R.id.store_goods_price, "field 'store_goods_price'");
    target.store_goods_price = finder.castView(view, R.id.store_goods_price, "field 'store_goods_price'");
    view = finder.findRequiredView(source, R.id.store_goods_old_price, "field 'store_goods_old_price'");
    target.store_goods_old_price = finder.castView(view, R.id.store_goods_old_price, "field 'store_goods_old_price'");
    view = finder.findRequiredView(source, R.id.store_goods_num, "field 'store_goods_num'");
    target.store_goods_num = finder.castView(view, R.id.store_goods_num, "field 'store_goods_num'");
    view = finder.findRequiredView(source, R.id.comment_total_count, "field 'comment_total_count'");
    target.comment_total_count = finder.castView(view, R.id.comment_total_count, "field 'comment_total_count'");
    view = finder.findRequiredView(source, R.id.comment_preson_head_img, "field 'comment_preson_head_img'");
    target.comment_preson_head_img = finder.castView(view, R.id.comment_preson_head_img, "field 'comment_preson_head_img'");
    view = finder.findRequiredView(source, R.id.comment_preson_nickname, "field 'comment_preson_nickname'");
    target.comment_preson_nickname = finder.castView(view, R.id.comment_preson_nickname, "field 'comment_preson_nickname'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'");
    target.comment_date = finder.castView(view, R.id.comment_date, "field 'comment_date'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.act_web, "field 'act_web'");
    target.act_web = finder.castView(view, R.id.act_web, "field 'act_web'");
    view = finder.findRequiredView(source, R.id.comment_img_rcy, "field 'comment_img_rcy'");
    target.comment_img_rcy = finder.castView(view, R.id.comment_img_rcy, "field 'comment_img_rcy'");
    // Both quantity steppers forward to the same handler, which changes the count and rewrites
    // goods_count.
    view = finder.findRequiredView(source, R.id.good_number_subtract, "field 'good_number_subtract' and method 'OnViewClicked'");
    target.good_number_subtract = finder.castView(view, R.id.good_number_subtract, "field 'good_number_subtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_number_add, "field 'goods_number_add' and method 'OnViewClicked'");
    target.goods_number_add = finder.castView(view, R.id.goods_number_add, "field 'goods_number_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_detail_more, "field 'comment_detail_more' and method 'OnViewClicked'");
    target.comment_detail_more = finder.castView(view, R.id.comment_detail_more, "field 'comment_detail_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // goods_count gets no listener. It is the text that the steppers rewrite.
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goods_count'");
    target.goods_count = finder.castView(view, R.id.goods_count, "field 'goods_count'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any of these fields read on the target is null, so code running later must not
    // touch them.
    target.buy_btn = null;
    target.comment_img = null;
    target.convenientBanner = null;
    target.store_goods_name = null;
    target.store_goods_price = null;
    target.store_goods_old_price = null;
    target.store_goods_num = null;
    target.comment_total_count = null;
    target.comment_preson_head_img = null;
    target.comment_preson_nickname = null;
    target.comment_date = null;
    target.comment_content = null;
    target.act_web = null;
    target.comment_img_rcy = null;
    target.good_number_subtract = null;
    target.goods_number_add = null;
    target.comment_detail_more = null;
    target.goods_count = null;
  }
}
