/*
 * Builds the "mine" menu as a plain list. initEntries fills two parallel lists: the titles an
 * ArrayAdapter shows and the activity classes to open. A tap at position p starts pages.get(p).
 */
package com.code.clkj.menggong.fragment.comMine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.code.clkj.menggong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的: 入口列表, 每项 = 标题 + 页面
 */
public class FragMine extends Fragment {

    /**
     * titles and pages are always filled together through entry, so index i in one matches index i
     * in the other; adding to only one list would open the wrong page.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Class<?>> pages = new ArrayList<>();

    /**
     * 每个模块在这里加一行: entry("标题", ActXxx.class);
     */
    private void initEntries() {
        // Entry order is display order. For example, the eleventh line, at position 10, shows
        // "认证主播" and opens ActCertifiedHost.
        entry("我的主页", com.code.clkj.menggong.activity.comMyHomePage.ActMyHomePage.class);
        entry("发布动态", com.code.clkj.menggong.activity.comDynamics.ActDynamicsActivity.class);
        entry("我的关注", com.code.clkj.menggong.activity.comHomefollow.ActHomefollow.class);
        entry("我的好友", com.code.clkj.menggong.fragment.comNear.comMyFriends.ActMyFriends.class);
        entry("密码管理", com.code.clkj.menggong.activity.comHomepassword.ActPassWord.class);
        entry("我的订单", com.code.clkj.menggong.activity.comLiveMyOrder.ActMyOrderActivity.class);
        entry("我的钱包", com.code.clkj.menggong.activity.comMyWallet.ActMyWalletActivity.class);
        entry("我的礼物", com.code.clkj.menggong.activity.comLiveMyGift.ActMyGiftActivity.class);
        entry("设置", com.code.clkj.menggong.activity.comSetUp.ActSetUpActivity.class);
        entry("消息中心", com.code.clkj.menggong.activity.comMessageCenter.ActMessageCenter.class);
        entry("认证主播", com.code.clkj.menggong.fragment.comHome.comCertifiedAnchor.ActCertifiedHost.class);
        entry("直播历史", com.code.clkj.menggong.activity.comLiveHistory.ActLiveHistory.class);
        entry("个人资料", com.code.clkj.menggong.activity.comPersonalCenter.ActPersonalData.class);
        entry("收货地址", com.code.clkj.menggong.activity.comAddress.comShowAddress.ActAddress.class);
        entry("检测预约", com.code.clkj.menggong.activity.comHomeDetection.ActDetection.class);
        entry("我推荐的用户", com.code.clkj.menggong.activity.comHomepassword.comPayPassWord.ActtuijianUser.class);
    }

    private void entry(String title, Class<?> page) {
        titles.add(title);
        pages.add(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine, container, false);
        // The fragment can outlive its view, so the lists are cleared before refilling; without
        // this, each recreated view would show every entry again.
        titles.clear();
        pages.clear();
        initEntries();
        ListView mine_list = (ListView) view.findViewById(R.id.mine_list);
        // The adapter is given the titles list itself rather than a copy of its values at this
        // point.
        mine_list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.frag_mine_item, R.id.mine_item_title, titles));
        mine_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes pages directly, which relies on both lists having the same
                // order and length.
                startActivity(new Intent(getActivity(), pages.get(position)));
            }
        });
        return view;
    }
}
