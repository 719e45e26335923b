/*
 * Lists the goods of one anchor's store, chosen by the "museId" intent extra, and opens
 * ActCommodityDetailsActivity for a tapped item. There is no presenter: queryGoods calls
 * TempRemoteApiFactory directly, and the list's refresh listener calls it with the page number and
 * page size as strings. The callback fills or extends the adapter and drives TempRecyclerView's
 * success, error and finish states. setListeners starts the first load by calling forceToRefresh
 * and then refreshing.
 */
package com.code.clkj.menggong.activity.comAnchorStore;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespQueryMallGoodsPage;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 主播店铺: 该主播(museId)的商品, 点击进入商品详情
 */
public class ActAnchorStoreActivity extends TempActivity {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TempRecyclerView anchor_store_goods;
    private ListBaseAdapter<RespQueryMallGoodsPage.ResultBean.SourceBean> mAdapter;
    /**
     * Holds the anchor's user id, read from the "museId" extra in bindValues and sent with every
     * page query. It is null if the extra is missing.
     */
    private String museId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_anchor_store);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        anchor_store_goods = (TempRecyclerView) findViewById(R.id.anchor_store_goods);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("主播店铺");
        toolbar_title.setTextSize(18);
        anchor_store_goods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListBaseAdapter<RespQueryMallGoodsPage.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.anchor_store_goods_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                RespQueryMallGoodsPage.ResultBean.SourceBean data = getDataList().get(position);
                // BaseUriConfig.makeImageUrl turns the image path into a full URL before
                // ImageLoader loads it into the row's ImageView.
                ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(data.getMgooImage()),
                        (ImageView) holder.getView(R.id.store_item_img));
                holder.setText(R.id.store_item_name, data.getMgooName());
                // The main price uses the discount price, and the price shown below uses the list
                // price. Both are formatted by Util.getMoney and prefixed with the yuan sign.
                holder.setText(R.id.store_item_price, "￥" + Util.getMoney(data.getDiscountPrice()));
                holder.setText(R.id.store_item_old_price, "￥" + Util.getMoney(data.getMgooPrice()));
                ((TextView) holder.getView(R.id.store_item_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The sold label shows the value returned by getMgooStockNum.
                holder.setText(R.id.store_item_num, "已售" + data.getMgooStockNum());
            }
        };
        anchor_store_goods.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespQueryMallGoodsPage.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespQueryMallGoodsPage.ResultBean.SourceBean item) {
                // The goods id is passed under the key "goodId".
                startActivity(new Intent(ActAnchorStoreActivity.this, ActCommodityDetailsActivity.class).putExtra("goodId", item.getMgooId()));
            }
        });
        anchor_store_goods.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Page number and page size are turned into strings because queryMallGoodsPage
                // takes string arguments.
                queryGoods(currentPage + "", pageSize + "");
            }
        });
        anchor_store_goods.forceToRefresh();
        anchor_store_goods.refreshing();
    }

    @Override
    protected void bindValues() {
        museId = getIntent().getStringExtra("museId");
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    /**
     * Every page request sends museId, so museId has to be set before a page loads.
     */
    private void queryGoods(String currentPage, String pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMallGoodsPage(museId, currentPage, pageSize),
                new TempRemoteApiFactory.OnCallBack<RespQueryMallGoodsPage>() {
                    @Override
                    public void onSucceed(RespQueryMallGoodsPage data) {
                        if (data.getFlag() == 1) {
                            // Rows from a further page are appended. On a first page they replace
                            // the list, and the server total, parsed with Integer.parseInt, is
                            // recorded; the total is updated only on that path.
                            if (anchor_store_goods.isMore()) {
                                mAdapter.addAll(data.getResult().getSource());
                            } else {
                                mAdapter.setDataList(data.getResult().getSource());
                                anchor_store_goods.setTotalCount(Integer.parseInt(data.getResult().getSize()));
                            }
                            // The list hears of success only when the flag is 1. With any other
                            // flag this branch only toasts the message.
                            anchor_store_goods.executeOnLoadDataSuccess();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list's error state is set before the converted message is toasted.
                        anchor_store_goods.executeOnLoadDataError();
                        showToast(ExceptionEngine.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {
                        anchor_store_goods.executeOnLoadFinish();
                    }
                });
    }
}
