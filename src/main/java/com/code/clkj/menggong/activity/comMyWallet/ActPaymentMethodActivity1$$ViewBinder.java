/*
 * Connects the payment screen's layout to the activity's view fields and its single click handler
 * through ButterKnife. bind looks up every view by id in source, casts it to the field's declared
 * type and stores it on target. For the six clickable rows and the pay button it also attaches a
 * listener that forwards to OnViewClicked. unbind sets the same 29 fields back to null. Every
 * lookup is required, so bind only works once a layout containing all of these ids has been set.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.code.clkj.menggong.R;

public class ActPaymentMethodActivity1$$ViewBinder<T extends ActPaymentMethodActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. view is reused for each lookup, so each listener is
   * attached right after its own lookup and before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text is
    // used only to name the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    // castView converts the found View to the field's type. A layout view of another class makes
    // the bind fail here rather than causing a later ClassCastException in the activity.
    target.toolbar_title = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    target.act_pay_wechat = finder.<CheckBox>castView(view, R.id.act_pay_wechat, "field 'act_pay_wechat'");
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    target.act_pay_zhifubao_image = finder.<ImageView>castView(view, R.id.act_pay_zhifubao_image, "field 'act_pay_zhifubao_image'");
    // The description names both the field and OnViewClicked because this one view serves as a
    // bound field and as a click source.
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame' and method 'OnViewClicked'");
    target.act_pay_zhifubao_frame = finder.<LinearLayout>castView(view, R.id.act_pay_zhifubao_frame, "field 'act_pay_zhifubao_frame'");
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    // This limits how quickly a row or the pay button can fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click sources share this forwarding call. OnViewClicked tells them apart by
        // the view id, so the view passed in must be the clicked view itself.
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_zhifubao_tx, "field 'act_pay_zhifubao_tx'");
    target.act_pay_zhifubao_tx = finder.<TextView>castView(view, R.id.act_pay_zhifubao_tx, "field 'act_pay_zhifubao_tx'");
    view = finder.findRequiredView(source, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    target.act_pay_alipay = finder.<CheckBox>castView(view, R.id.act_pay_alipay, "field 'act_pay_alipay'");
    view = finder.findRequiredView(source, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    // This id is cast to RelativeLayout, not ImageView. The layout element must really be a
    // RelativeLayout or bind fails.
    target.act_pay_weixin_image = finder.<RelativeLayout>castView(view, R.id.act_pay_weixin_image, "field 'act_pay_weixin_image'");
    // The field name differs from the id here. The description string carries the field name so a
    // failure points at mActPayWeixinFrame.
    view = finder.findRequiredView(source, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame' and method 'OnViewClicked'");
    target.mActPayWeixinFrame = finder.<LinearLayout>castView(view, R.id.act_pay_weixin_frame, "field 'mActPayWeixinFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    target.act_pay_yinlian_image = finder.<ImageView>castView(view, R.id.act_pay_yinlian_image, "field 'act_pay_yinlian_image'");
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame' and method 'OnViewClicked'");
    target.act_pay_yinlian_frame = finder.<LinearLayout>castView(view, R.id.act_pay_yinlian_frame, "field 'act_pay_yinlian_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_yinlian_tx, "field 'act_pay_yinlian_tx'");
    target.act_pay_yinlian_tx = finder.<TextView>castView(view, R.id.act_pay_yinlian_tx, "field 'act_pay_yinlian_tx'");
    view = finder.findRequiredView(source, R.id.act_pay_bank, "field 'act_pay_bank'");
    target.act_pay_bank = finder.<CheckBox>castView(view, R.id.act_pay_bank, "field 'act_pay_bank'");
    view = finder.findRequiredView(source, R.id.act_pay_dzWallet_image, "field 'act_pay_dzWallet_image'");
    target.act_pay_dzWallet_image = finder.<ImageView>castView(view, R.id.act_pay_dzWallet_image, "field 'act_pay_dzWallet_image'");
    view = finder.findRequiredView(source, R.id.act_pay_dianzi_ly, "field 'act_pay_dianzi_ly' and method 'OnViewClicked'");
    target.act_pay_dianzi_ly = finder.<LinearLayout>castView(view, R.id.act_pay_dianzi_ly, "field 'act_pay_dianzi_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_dzWallet_tx, "field 'act_pay_dzWallet_tx'");
    target.act_pay_dzWallet_tx = finder.<TextView>castView(view, R.id.act_pay_dzWallet_tx, "field 'act_pay_dzWallet_tx'");
    view = finder.findRequiredView(source, R.id.dianzi_banlance_tx, "field 'dianzi_banlance_tx'");
    target.dianzi_banlance_tx = finder.<TextView>castView(view, R.id.dianzi_banlance_tx, "field 'dianzi_banlance_tx'");
    view = finder.findRequiredView(source, R.id.act_pay_dianzi, "field 'act_pay_dianzi'");
    target.act_pay_dianzi = finder.<CheckBox>castView(view, R.id.act_pay_dianzi, "field 'act_pay_dianzi'");
    view = finder.findRequiredView(source, R.id.act_pay_layout, "field 'act_pay_layout'");
    target.act_pay_layout = finder.<LinearLayout>castView(view, R.id.act_pay_layout, "field 'act_pay_layout'");
    // The pay button goes through the same handler as the rows. OnViewClicked disables it before
    // starting a payment.
    view = finder.findRequiredView(source, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn' and method 'OnViewClicked'");
    target.act_pay_fukuan_btn = finder.<Button>castView(view, R.id.act_pay_fukuan_btn, "field 'act_pay_fukuan_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_yue, "field 'act_pay_yue'");
    target.act_pay_yue = finder.<CheckBox>castView(view, R.id.act_pay_yue, "field 'act_pay_yue'");
    view = finder.findRequiredView(source, R.id.act_pay_yue_frame, "field 'act_pay_yue_frame' and method 'OnViewClicked'");
    target.act_pay_yue_frame = finder.<LinearLayout>castView(view, R.id.act_pay_yue_frame, "field 'act_pay_yue_frame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_shengyu, "field 'pay_shengyu'");
    target.pay_shengyu = finder.<TextView>castView(view, R.id.pay_shengyu, "field 'pay_shengyu'");
    // toolbarTop is bound here as well as looked up by id in the activity's initData. Both refer
    // to the same view instance.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    target.toolbarTop = finder.<Toolbar>castView(view, R.id.toolbar_top, "field 'toolbarTop'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.<LinearLayout>castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.dzqb, "field 'dzqb'");
    target.dzqb = finder.<TextView>castView(view, R.id.dzqb, "field 'dzqb'");
    // The ls group comes last. Its frame is the final click source, and OnViewClicked maps it to
    // type 6.
    view = finder.findRequiredView(source, R.id.act_pay_ls, "field 'actPayLs'");
    target.actPayLs = finder.<CheckBox>castView(view, R.id.act_pay_ls, "field 'actPayLs'");
    view = finder.findRequiredView(source, R.id.act_pay_ls_image, "field 'actPayLsImage'");
    target.actPayLsImage = finder.<ImageView>castView(view, R.id.act_pay_ls_image, "field 'actPayLsImage'");
    view = finder.findRequiredView(source, R.id.act_tv_ls, "field 'actTvLs'");
    target.actTvLs = finder.<TextView>castView(view, R.id.act_tv_ls, "field 'actTvLs'");
    view = finder.findRequiredView(source, R.id.act_pay_ls_frame, "field 'actPayLsFrame' and method 'OnViewClicked'");
    target.actPayLsFrame = finder.<LinearLayout>castView(view, R.id.act_pay_ls_frame, "field 'actPayLsFrame'");
    // This listener is the seventh and last. It matches the seventh id in the activity's @OnClick
    // list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigns, in the same order. Click listeners stay on the
   * views, so only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.act_pay_wechat = null;
    target.act_pay_zhifubao_image = null;
    target.act_pay_zhifubao_frame = null;
    target.act_pay_zhifubao_tx = null;
    target.act_pay_alipay = null;
    target.act_pay_weixin_image = null;
    target.mActPayWeixinFrame = null;
    target.act_pay_yinlian_image = null;
    target.act_pay_yinlian_frame = null;
    target.act_pay_yinlian_tx = null;
    target.act_pay_bank = null;
    target.act_pay_dzWallet_image = null;
    target.act_pay_dianzi_ly = null;
    target.act_pay_dzWallet_tx = null;
    target.dianzi_banlance_tx = null;
    target.act_pay_dianzi = null;
    target.act_pay_layout = null;
    target.act_pay_fukuan_btn = null;
    target.act_pay_yue = null;
    target.act_pay_yue_frame = null;
    target.pay_shengyu = null;
    target.toolbarTop = null;
    target.jine = null;
    target.dzqb = null;
    target.actPayLs = null;
    target.actPayLsImage = null;
    target.actTvLs = null;
    target.actPayLsFrame = null;
  }
}
