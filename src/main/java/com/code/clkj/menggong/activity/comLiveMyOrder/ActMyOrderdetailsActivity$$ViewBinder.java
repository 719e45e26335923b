/*
 * Wires seventeen views of the order detail layout into the matching fields of an
 * ActMyOrderdetailsActivity, and clears them again. bind looks up each view by its resource id in
 * the given source and casts it to the field's declared type. unbind sets the same fields back to
 * null, so the two methods must stay in step: a field added to one needs its pair in the other.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.code.clkj.menggong.R;

/**
 * Generic over T, so the same binder serves the activity and any subclass of it; it holds no state
 * of its own between calls.
 */
public class ActMyOrderdetailsActivity$$ViewBinder<T extends com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderdetailsActivity>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Every lookup is required: if an id is missing from the inflated layout, findRequiredView
     * fails with the quoted field description rather than leaving the field null, so once binding
     * has run the activity can use these fields without null checks.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {

        // One local is reused for every lookup; it only carries each found view to the cast on the
        // next line.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        // castView converts the view to the field's type (TextView, ImageView, Toolbar or Button);
        // a layout view of another type makes the cast fail with the field named in the message.
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
        target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
        view = finder.findRequiredView(source, R.id.tv_addr, "field 'tv_addr'");
        target.tv_addr = finder.castView(view, R.id.tv_addr, "field 'tv_addr'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'iv_goodsImg'");
        target.iv_goodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'iv_goodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'");
        target.tv_goodsName = finder.castView(view, R.id.tv_goodsName, "field 'tv_goodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_new_price, "field 'tv_goods_new_price'");
        target.tv_goods_new_price = finder.castView(view, R.id.tv_goods_new_price, "field 'tv_goods_new_price'");
        view = finder.findRequiredView(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'");
        target.tv_goods_old_price = finder.castView(view, R.id.tv_goods_old_price, "field 'tv_goods_old_price'");
        view = finder.findRequiredView(source, R.id.tv_goods_sale_num, "field 'tv_goods_sale_num'");
        target.tv_goods_sale_num = finder.castView(view, R.id.tv_goods_sale_num, "field 'tv_goods_sale_num'");
        view = finder.findRequiredView(source, R.id.tv_goodsNum, "field 'tv_goodsNum'");
        target.tv_goodsNum = finder.castView(view, R.id.tv_goodsNum, "field 'tv_goodsNum'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.paymen_btn, "field 'paymen_btn'");
        target.paymen_btn = finder.castView(view, R.id.paymen_btn, "field 'paymen_btn'");
        view = finder.findRequiredView(source, R.id.cancal_btn, "field 'cancal_btn'");
        target.cancal_btn = finder.castView(view, R.id.cancal_btn, "field 'cancal_btn'");
    }

    /**
     * Clears the references in the same order bind set them, so the target stops holding the view
     * tree after teardown; touching any of these fields afterwards gives a NullPointerException.
     */
    @Override
    public void unbind(T target)
    {

        target.toolbar_title = null;
        target.toolbar_top = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_addr = null;
        target.tv_num = null;
        target.tv_time = null;
        target.tv_remark = null;
        target.iv_goodsImg = null;
        target.tv_goodsName = null;
        target.tv_goods_new_price = null;
        target.tv_goods_old_price = null;
        target.tv_goods_sale_num = null;
        target.tv_goodsNum = null;
        target.tv_totalPrice = null;
        target.paymen_btn = null;
        target.cancal_btn = null;

    }
}
