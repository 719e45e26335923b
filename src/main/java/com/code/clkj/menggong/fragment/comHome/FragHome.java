/*
 * Builds the home screen: a banner of ad images, two three-column grids of rooms, a search box,
 * and buttons that open the more-rooms screen. Creating the view starts two presenter requests,
 * one for ads and one for the room index, and their success callbacks fill the banner and both
 * grids. The loading and error callbacks do nothing here, and every click is routed through
 * onClick.
 */
package com.code.clkj.menggong.fragment.comHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comSearch.ActSearch;
import com.code.clkj.menggong.adapter.FragHomeListNewAdapter;
import com.code.clkj.menggong.adapter.MoreLiveAdapter;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.fragment.comHome.MoreLive.ActMoreHotLive;
import com.code.clkj.menggong.fragment.comHome.homeLive.PrehomeLiveI;
import com.code.clkj.menggong.fragment.comHome.homeLive.PrehomeLiveImpl;
import com.code.clkj.menggong.fragment.comHome.homeLive.ViewhomeLiveI;
import com.code.clkj.menggong.holder.NetworkImageHolderView;
import com.code.clkj.menggong.response.RespGetAverPage;
import com.code.clkj.menggong.response.RespQueryRoomIndex;
import com.code.clkj.menggong.throwable.ExceptionEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 广告轮播, 热门直播, 直播新星, 更多, 搜索
 */
public class FragHome extends Fragment implements ViewhomeLiveI, View.OnClickListener {
    private ConvenientBanner<String> home_banner;
    private EditText home_search_ed;
    private MoreLiveAdapter mHotAdapter;
    private FragHomeListNewAdapter mNewAdapter;
    private PrehomeLiveI mPreI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        // Unchecked cast to the String-typed banner, matching the URL list built in
        // getAverPageSuccess.
        home_banner = (ConvenientBanner<String>) view.findViewById(R.id.home_banner);
        home_search_ed = (EditText) view.findViewById(R.id.home_search_ed);
        RecyclerView home_hot_rcy = (RecyclerView) view.findViewById(R.id.home_hot_rcy);
        RecyclerView home_new_rcy = (RecyclerView) view.findViewById(R.id.home_new_rcy);
        mHotAdapter = new MoreLiveAdapter(getActivity(), "1");
        home_hot_rcy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        home_hot_rcy.setAdapter(mHotAdapter);
        mNewAdapter = new FragHomeListNewAdapter(getActivity());
        home_new_rcy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        home_new_rcy.setAdapter(mNewAdapter);
        view.findViewById(R.id.home_search_tx).setOnClickListener(this);
        view.findViewById(R.id.home_hot_more).setOnClickListener(this);
        view.findViewById(R.id.home_new_more).setOnClickListener(this);
        view.findViewById(R.id.home_recommend_more).setOnClickListener(this);
        mPreI = new PrehomeLiveImpl(this);
        mPreI.getAverPage();
        mPreI.queryRoomIndex();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_tx:
                String key = home_search_ed.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty and shows a
                // toast instead of searching.
                if (key.equals("")) {
                    toast("请输入搜索内容");
                } else {
                    Intent search = new Intent(getActivity(), ActSearch.class);
                    // The trimmed text is passed on as "searchKey".
                    search.putExtra("searchKey", key);
                    startActivity(search);
                }
                break;
            case R.id.home_hot_more:
                // Each more button opens the same screen, told apart by the LiveType extra: "1"
                // here, "2" for the new button and "3" for the recommend button.
                more("1");
                break;
            case R.id.home_new_more:
                more("2");
                break;
            case R.id.home_recommend_more:
                more("3");
                break;
        }
    }

    private void more(String type) {
        Intent i = new Intent(getActivity(), ActMoreHotLive.class);
        i.putExtra("LiveType", type);
        startActivity(i);
    }

    @Override
    public void queryRoomIndexSuccess(RespQueryRoomIndex data) {
        // A null reply or result leaves both grids unchanged; otherwise both lists are replaced in
        // full.
        if (data != null && data.getResult() != null) {
            mHotAdapter.setDataList(data.getResult().getListHot());
            mNewAdapter.setDataList(data.getResult().getListNew());
        }
    }

    @Override
    public void getAverPageSuccess(RespGetAverPage data) {
        // A missing result leaves the banner as it was.
        if (data == null || data.getResult() == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        // Keeps the ad order and turns each image path into a full URL through makeImageUrl.
        for (RespGetAverPage.ResultBean ad : data.getResult()) {
            images.add(BaseUriConfig.makeImageUrl(ad.getAdvImage()));
        }
        // setPages returns the banner, so the page indicator call is chained; the two mipmap
        // resources are the indicator images.
        home_banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, images).setPageIndicator(new int[]{R.mipmap.zye_3, R.mipmap.zye_2});
    }

    /**
     * No paging happens here, so there is no loading state to release.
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
        // Skips the toast when the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
