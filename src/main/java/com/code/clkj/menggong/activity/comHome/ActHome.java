/*
 * Entry screen: a logged-out user is sent to LoginActivity, and a logged-in user gets three pages
 * (home, nearby and mine) in a ViewPager with three text tabs. setContentView reads the login
 * state into mLogin and starts the finish when logged out. bindValues and setListeners then return
 * at once, so nothing else is built. When logged in, bindValues also uploads the last known
 * location through PreSaveLatLngImpl and fetches a token through PreRongTokenImpl, and the token
 * callback connects RongIM. A successful location upload refreshes the nearby page if its view
 * exists.
 */
package com.code.clkj.menggong.activity.comHome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comHome.comSaveLatLng.PreSaveLatLngI;
import com.code.clkj.menggong.activity.comHome.comSaveLatLng.PreSaveLatLngImpl;
import com.code.clkj.menggong.activity.comHome.comSaveLatLng.ViewSaveLatLngI;
import com.code.clkj.menggong.activity.comNear.comRongToken.PreRongTokenI;
import com.code.clkj.menggong.activity.comNear.comRongToken.PreRongTokenImpl;
import com.code.clkj.menggong.activity.comNear.comRongToken.ViewRongTokenI;
import com.code.clkj.menggong.activity.comUserLogin.LoginActivity;
import com.code.clkj.menggong.adapter.NearAdapter;
import com.code.clkj.menggong.fragment.comHome.FragHome;
import com.code.clkj.menggong.fragment.comMine.FragMine;
import com.code.clkj.menggong.fragment.comNear.FragNear;
import com.code.clkj.menggong.response.RespGetMuseToken;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 启动页/主页: 未登录 → 登录页; 已登录 → 保存位置, 连接融云, 首页/附近/我的 三页
 */
public class ActHome extends TempActivity implements ViewSaveLatLngI, ViewRongTokenI, View.OnClickListener {

    private ViewPager home_pager;
    private TextView[] tabs;
    /**
     * Read once in setContentView and tested by bindValues and setListeners, which skip all setup
     * when it is false.
     */
    private boolean mLogin;
    /**
     * Kept so that saveLatLngSuccess can refresh the nearby page after the location upload.
     */
    private FragNear mNear;

    private PreSaveLatLngI mSaveLatLngI;
    private PreRongTokenI mRongTokenI;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home);
        mLogin = TempLoginConfig.sf_getLoginState();
        if (!mLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() does not stop the current call, and the lifecycle methods that follow still
            // run. That is why they test mLogin.
            finish();
        }
    }

    @Override
    protected void findViews() {
        home_pager = (ViewPager) findViewById(R.id.home_pager);
        tabs = new TextView[]{(TextView) findViewById(R.id.home_tab_home),
                (TextView) findViewById(R.id.home_tab_near), (TextView) findViewById(R.id.home_tab_mine)};
    }

    @Override
    protected void bindValues() {
        if (!mLogin) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragHome());
        fragments.add(mNear = new FragNear());
        fragments.add(new FragMine());
        // A limit of 2 with three pages keeps every page alive from any position, so the nearby
        // fragment is kept while the user is on home.
        home_pager.setOffscreenPageLimit(2);
        home_pager.setAdapter(new NearAdapter(getSupportFragmentManager(), fragments));
        // Colors the first tab to match the pager's starting page.
        selectTab(0);

        mSaveLatLngI = new PreSaveLatLngImpl(this);
        // mSaveLatLngI is created on the line before because saveLocation calls it.
        saveLocation();
        mRongTokenI = new PreRongTokenImpl(this);
        mRongTokenI.getMuseToken();
    }

    @Override
    protected void setListeners() {
        if (!mLogin) {
            return;
        }
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        home_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colors in step when the user swipes between pages.
                selectTab(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // The clicked tab is found by reference, and its array index is used as the page
            // index. The order of tabs must therefore match the order of the fragments.
            if (tabs[i] == v) {
                home_pager.setCurrentItem(i);
                selectTab(i);
            }
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets #f70052 and the others get #8c8c8c.
            tabs[i].setTextColor(i == position ? Color.parseColor("#f70052") : Color.parseColor("#8c8c8c"));
        }
    }

    /**
     * 取任一可用定位源的最后位置并上传
     */
    private void saveLocation() {
        // Returns without uploading unless fine or coarse location permission has been granted. No
        // permission is requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. The first one with a cached location is
        // used, and nothing is sent if none has one.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                // Longitude is passed before latitude, in the order saveLatLng is called with
                // here.
                mSaveLatLngI.saveLatLng(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                return;
            }
        }
    }

    @Override
    public void saveLatLngSuccess(TempResponse data) {
        // getView() is null until the fragment has created its view, and refresh is skipped in
        // that case.
        if (mNear.getView() != null) {
            mNear.refresh();
        }
    }

    @Override
    public void getMuseTokenSuccess(RespGetMuseToken data) {
        // The token in getResult() is passed to RongIM.connect.
        RongIM.getInstance().connect(data.getResult());
    }

    @Override
    public void showPro() {

    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        toast(e.message);
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
