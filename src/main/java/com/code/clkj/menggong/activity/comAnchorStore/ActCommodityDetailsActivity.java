/*
 * Shows one mall item's details: name, prices, stock, first comment, an image banner and a web
 * description page, plus a quantity picker that leads to ordering. bindValues takes the goods ID
 * from the intent, asks the presenter for the details and loads the description page. The
 * presenter answers through queryMallGoodsDetailSuccess, which fills the views, gives the first
 * comment's images to the adapter, and builds the banner once all image URLs are collected. The
 * steppers change goodCount, and the buy button and the comment row open the order and comment
 * screens with the goods ID. mAdapter must exist before the detail callback arrives, since that
 * callback writes to it.
 */
package com.code.clkj.menggong.activity.comAnchorStore;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail.PreActCommodityDetailsActivityI;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail.PreActCommodityDetailsActivityImpl;
import com.code.clkj.menggong.activity.comAnchorStore.anchorStroreDetail.ViewActCommodityDetailsActivityI;
import com.code.clkj.menggong.activity.comOrder.ActOrder;
import com.code.clkj.menggong.adapter.GoodsDetailCommentImgAdapter;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.holder.NetworkImageHolderView;
import com.code.clkj.menggong.response.RespQueryMallGoodsDetail;
import com.code.clkj.menggong.response.RespToConfirmOrder;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempURIConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempWebComponment.TempWebHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ActCommodityDetailsActivity extends TempActivity implements ViewActCommodityDetailsActivityI {
    private Integer[] banners = new Integer[]{R.mipmap.cpxq_2};
    @Bind(R.id.buy_btn)
    Button buy_btn;
    @Bind(R.id.comment_img)
    ImageView comment_img;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.store_goods_name)
    TextView store_goods_name;
    @Bind(R.id.store_goods_price)
    TextView store_goods_price;
    @Bind(R.id.store_goods_old_price)
    TextView store_goods_old_price;
    @Bind(R.id.store_goods_num)
    TextView store_goods_num;
    @Bind(R.id.comment_total_count)
    TextView comment_total_count;
    @Bind(R.id.comment_preson_head_img)
    ImageView comment_preson_head_img;
    @Bind(R.id.comment_preson_nickname)
    TextView comment_preson_nickname;
    @Bind(R.id.comment_date)
    TextView comment_date;
    @Bind(R.id.comment_content)
    TextView comment_content;
    @Bind(R.id.act_web)
    WebView act_web;
    private TempWebHelper mHelper;
    private String MaxNum;
    /**
     * Holds the full image URLs for the banner. It is rebuilt on each detail response and passed
     * to initAd once every URL has been added.
     */
    private List<String> imageList;
    @Bind(R.id.comment_img_rcy)
    RecyclerView comment_img_rcy;
    private GoodsDetailCommentImgAdapter mAdapter;
    /**
     * Stays null until the first successful detail response. While it is null, a banner tap
     * re-queries the details.
     */
    private RespQueryMallGoodsDetail mData;
    /**
     * goodId comes from the launching intent's "goodId" extra and is used for the query, the web
     * URL and both follow-up screens. commentTotalNumber is forwarded to the comment screen.
     */
    String goodId, commentTotalNumber;
    private PreActCommodityDetailsActivityI mPreI;
    //商品数量
    @Bind(R.id.good_number_subtract)
    ImageView good_number_subtract;
    @Bind(R.id.goods_number_add)
    ImageView goods_number_add;

    int count = 0;
    /**
     * Starts at 1. Minus stops at 0 and plus has no upper limit, for example 1, then minus gives
     * 0, minus again stays 0, then plus gives 1. Buying is refused while it is 0.
     */
    private int goodCount = 1;
    @Bind(R.id.comment_detail_more)
    LinearLayout comment_detail_more;
    @Bind(R.id.goods_count)
    TextView goods_count;
    List<RespQueryMallGoodsDetail.ResultBean.GoodsImageBean> list;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_commodity_details_layout);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // The adapter is created here because queryMallGoodsDetailSuccess fills it. The horizontal
        // manager shows the comment images in one scrolling row.
        mAdapter = new GoodsDetailCommentImgAdapter(this);
        comment_img_rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        comment_img_rcy.setAdapter(mAdapter);
    }

    @Override
    protected void bindValues() {
        goodId = getIntent().getStringExtra("goodId");
        mPreI = new PreActCommodityDetailsActivityImpl(this);
        // The result comes back through queryMallGoodsDetailSuccess on this activity, which is
        // passed to the presenter as its view.
        mPreI.queryMallGoodsDetail(goodId);
        //点击获取事件
        convenientBanner.setFocusable(true);
        convenientBanner.requestFocus();
        addWeb();
    }

    private void addWeb() {
        // The next line strips the space in "mgooId =", so for goodId 42 the query part becomes
        // "mgooId=42". replaceAll also removes spaces anywhere else in the URL.
        String url = BaseUriConfig.GOODS_DETAIL + "mgooId =" + goodId;
        url = url.replaceAll(" ", "");
        // The helper is created only once. Later calls return before loading, so the page loads
        // only on the first call.
        if (mHelper == null) {
            mHelper = new TempWebHelper(act_web, getTempContext());
        } else {
            return;
        }
        Debug.error("-------------url-------" + url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            mHelper.loadWeb("http://" + url);
        } else {
            mHelper.loadWeb(url);
        }
    }

    @Override
    @OnClick({R.id.good_number_subtract, R.id.goods_number_add, R.id.comment_detail_more, R.id.buy_btn})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            //减号
            case R.id.good_number_subtract:
                // Stopping at zero keeps the count from going negative.
                if (goodCount != 0) {
                    goodCount--;
                    goods_count.setText(String.valueOf(goodCount));
                    Log.i("goodCount", "" + goodCount);
                }
                break;
            //加号
            case R.id.goods_number_add:
                goodCount++;
                goods_count.setText(String.valueOf(goodCount));
                Log.i("goodCount", "" + goodCount);
                break;
            case R.id.comment_detail_more:
                Intent intent = new Intent(this, ActCommentActivity.class);
                intent.putExtra("commentTotalNumber", commentTotalNumber);
                intent.putExtra("goodId", goodId);
                startActivity(intent);
                break;

            case R.id.buy_btn:
                // A zero count shows a prompt instead of opening the order screen.
                if (goodCount != 0) {
                    Intent orderIntent = new Intent(this, ActOrder.class);
                    orderIntent.putExtra("good_id", goodId);
                    // The count is sent as a string, for example "3", under "goodCount", and the
                    // ID goes under "good_id", not "goodId".
                    orderIntent.putExtra("goodCount", String.valueOf(goodCount));
                    startActivity(orderIntent);
                } else {
                    showToast("请输入数量");
                }
                break;
        }
    }

    private void initAd(final ConvenientBanner player, final List<String> data) {
        // Each URL in data becomes one page drawn by a NetworkImageHolderView, and the two mipmaps
        // are the page indicator images.
        player.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, data).setPageIndicator(new int[]{R.mipmap.zye_3, R.mipmap.zye_2}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // If a page is tapped before any detail response was stored, the tap retries the
                // detail query.
                if (mData == null) {
                    mPreI.queryMallGoodsDetail(goodId);
                } else {
                    // The tapped URL is compared with each goods image rebuilt through
                    // makeImageUrl, the same mapping used to build the banner list.
                    String image = data.get(position);
                    List<RespQueryMallGoodsDetail.ResultBean.GoodsImageBean> dataEntityList = mData.getResult().getGoodsImage();
                    for (int i = 0; i < dataEntityList.size(); i++) {
                        if (TempURIConfig.makeImageUrl(dataEntityList.get(i).getImg()).equals(image)) {
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested again each time the screen comes back to the foreground, repeating
        // the step in bindValues.
        convenientBanner.setFocusable(true);
        convenientBanner.requestFocus();
    }

    /**
     * These presenter callbacks are empty, so loading state, errors and messages from the
     * presenter change nothing on this screen.
     */
    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
    }

    @Override
    public void onLoadDataSuccess() {
    }

    @Override
    public void toast(String msg) {
    }

    @Override
    public void dismissPro() {
    }

    @Override
    public void queryMallGoodsDetailSuccess(RespQueryMallGoodsDetail data) {
        // This assumes getResult(), getGoods() and the outer getComment() are non-null. A null at
        // any of them throws before mData is stored.
        list = data.getResult().getGoodsImage();
        // The total is only overwritten when non-null, so a missing total keeps the earlier value,
        // which is null on the first load.
        if (data.getResult().getComment().getCommentTotal() != null) {
            commentTotalNumber = data.getResult().getComment().getCommentTotal();
        }
        if (!TextUtils.isEmpty(data.getResult().getGoods().getMgooName())) {
            store_goods_name.setText(data.getResult().getGoods().getMgooName());
        }
        if (!TextUtils.isEmpty(data.getResult().getGoods().getDiscountPrice())) {
            // The discount price, passed through Util.getMoney, is shown after a ￥ sign as the
            // current price. The list price below gets the same treatment.
            store_goods_price.setText("￥" + Util.getMoney(data.getResult().getGoods().getDiscountPrice()));
        }
        if (!TextUtils.isEmpty(data.getResult().getGoods().getMgooPrice())) {
            store_goods_old_price.setText("￥" + Util.getMoney(data.getResult().getGoods().getMgooPrice()));
            // Strike-through is added to the paint's flags, so anti-aliasing stays on.
            store_goods_old_price.getPaint().setFlags(store_goods_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!TextUtils.isEmpty(data.getResult().getGoods().getMgooStockNum())) {
            store_goods_num.setText("已售" + data.getResult().getGoods().getMgooStockNum());
        }
        if (!TextUtils.isEmpty(data.getResult().getComment().getCommentTotal())) {
            // For example, a total of "12" is shown as 评价(12).
            comment_total_count.setText("评价(" + data.getResult().getComment().getCommentTotal() + ")");
        }
        // Goods without comments come without the first comment; its views keep their layout text.
        if (data.getResult().getComment().getComment() != null) {
            if (!TextUtils.isEmpty(data.getResult().getComment().getComment().getMuseNickName())) {
                comment_preson_nickname.setText(data.getResult().getComment().getComment().getMuseNickName());
            }
            if (!TextUtils.isEmpty(data.getResult().getComment().getComment().getMuseId())) {
            }
            if (!TextUtils.isEmpty(data.getResult().getComment().getComment().getContent())) {
                comment_content.setText(data.getResult().getComment().getComment().getContent());
            }
            // The avatar is loaded and made visible only when an image path is present.
            if (data.getResult().getComment().getComment().getMuseImage() != null) {
                Glide.with(this).load(TempURIConfig.makeImageUrl(data.getResult().getComment().getComment().getMuseImage())).into(comment_preson_head_img);
                comment_preson_head_img.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getResult().getComment().getComment().getCreatTime())) {
                comment_date.setText(data.getResult().getComment().getComment().getCreatTime());
            }
            // The first comment's image list goes straight to the horizontal row.
            mAdapter.setDataList(data.getResult().getComment().getComment().getImgList());
        }
        // From here on, banner taps stop re-querying.
        mData = data;
        // A new list is made for each response, so a repeated response does not add to the
        // previous banner's URLs.
        imageList = new ArrayList<>();
        // Each image path is turned into a full URL on an IO thread and added on the main thread
        // in order. For example, three images give three URLs and then one onCompleted. An empty
        // image list completes at once and gives a banner with no pages.
        Observable.from(data.getResult().getGoodsImage()).
                map(new Func1<RespQueryMallGoodsDetail.ResultBean.GoodsImageBean, String>() {
                    @Override
                    public String call(RespQueryMallGoodsDetail.ResultBean.GoodsImageBean goodsImageBean) {
                        return TempURIConfig.makeImageUrl(goodsImageBean.getImg());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // This runs only after the last URL is added, so the banner is built once
                        // with the complete list.
                        initAd(convenientBanner, imageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        imageList.add(s);
                    }
                });
    }

    @Override
    public void toConfirmOrderSuccess(RespToConfirmOrder data) {

    }
}
