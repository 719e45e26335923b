/*
 * Shows received and sent gifts as two pages of a ViewPager. Two buttons act as tabs, and their
 * background images are swapped both when a button is tapped and when the user swipes. The
 * toolbar's right-hand text opens the gift exchange screen. bindValues builds the fragment list
 * before it creates the adapter, because the adapter is given that list.
 */
package com.code.clkj.menggong.activity.comLiveMyGift;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.NearAdapter;
import com.code.clkj.menggong.fragment.comGift.FragReceiveGift;
import com.code.clkj.menggong.fragment.comGift.FragSendGift;
import com.lf.tempcore.tempActivity.TempActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <我的礼物-主页>
 */
public class ActMyGiftActivity extends TempActivity {
    @Bind(R.id.mGiftrViewPager)
    ViewPager mGiftViewPager;
    @Bind(R.id.receive_gift_btn)
    Button receive_gift_btn;
    @Bind(R.id.send_gift_btn)
    Button send_gift_btn;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_menu_tv)
    TextView toolbar_menu_tv;
    /**
     * Page indexes that must match the order initFragment adds fragments: received gifts at 0,
     * sent gifts at 1.
     */
    private final int TAB_01 = 0, TAB_02 = 1;

    /**
     * Filled by initFragment; it stays null until bindValues runs.
     */
    List<Fragment> fragments;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_gift_layout);
    }

    @Override
    protected void findViews() {
        // The listener keeps the button images in step when pages change by swiping, not only when
        // a button is tapped. Positions other than the two tabs are ignored.
        mGiftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case TAB_01:
                        receive_gift_btn.setBackgroundResource(R.drawable.btn_right_01);
                        send_gift_btn.setBackgroundResource(R.drawable.btn_left);
                        break;
                    case TAB_02:
                        receive_gift_btn.setBackgroundResource(R.drawable.btn_right);
                        send_gift_btn.setBackgroundResource(R.drawable.btn_left_01);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        // Must come before setAdapter, or the adapter would receive a null list.
        initFragment();
        initData();
        mGiftViewPager.setAdapter(new NearAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * 通用点击事件
     */
    @Override
    @OnClick({R.id.receive_gift_btn, R.id.send_gift_btn, R.id.toolbar_menu_tv})
    protected void OnViewClicked(View v) {
        // All three clickable views share this handler through the OnClick binding, so each case
        // matches one bound id.
        switch (v.getId()) {
            case R.id.receive_gift_btn: //收到的礼物
                //设置 按钮的背景图
                receive_gift_btn.setBackgroundResource(R.drawable.btn_right_01);
                send_gift_btn.setBackgroundResource(R.drawable.btn_left);
                // Changing the page also fires onPageSelected, which sets the same backgrounds
                // again.
                mGiftViewPager.setCurrentItem(TAB_01);
                break;
            case R.id.send_gift_btn://送出的礼物
                //设置 按钮的背景图
                receive_gift_btn.setBackgroundResource(R.drawable.btn_right);
                send_gift_btn.setBackgroundResource(R.drawable.btn_left_01);
                mGiftViewPager.setCurrentItem(TAB_02);
                break;
            case R.id.toolbar_menu_tv:
                Intent intent_Settlement = new Intent(this, ActMyGiftExchangeActivity.class);
                startActivity(intent_Settlement);
                break;
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //设置返回图标
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("我的礼物");
        toolbar_title.setTextSize(18);
        //显示右边文字
        toolbar_menu_tv.setVisibility(View.VISIBLE);
        toolbar_menu_tv.setText("礼物结算");
        toolbar_menu_tv.setTextSize(16);
        toolbar_menu_tv.setTextColor(Color.parseColor("#f70052"));
        // Only the received button's starting image is set, matching page 0; the sent button keeps
        // its layout default.
        receive_gift_btn.setBackgroundResource(R.drawable.btn_right_01);
    }

    private void initFragment() {
        // The order here decides which fragment sits at TAB_01 and which at TAB_02.
        fragments = new ArrayList<>();
        FragReceiveGift fragReceiveGift = new FragReceiveGift();
        fragments.add(fragReceiveGift);
        FragSendGift fragSendGift = new FragSendGift();
        fragments.add(fragSendGift);
    }

}
