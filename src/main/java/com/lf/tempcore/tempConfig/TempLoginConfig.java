/*
 * Static store for login data, coordinates and flags in one private SharedPreferences file. init
 * must run before any other method, since each of them uses sp, which stays null until then.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 登录信息保存(SharedPreferences), App 启动时调用 init。
 */
public class TempLoginConfig {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context keeps the stored preferences from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("temp_login_config", Context.MODE_PRIVATE);
    }

    public static String sf_getSueid() {
        // Getters return an empty string, or false, for a key that was never written.
        return sp.getString("museId", "");
    }

    public static String sf_getPwd() {
        return sp.getString("musePassword", "");
    }

    public static String sf_getOnlineTag() {
        return sp.getString("moexOlineTag", "");
    }

    public static String sf_getlng() {
        return sp.getString("lng", "");
    }

    public static String sf_getlat() {
        return sp.getString("lat", "");
    }

    public static void sf_saveLatLng(String lng, String lat) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString("lng", lng).putString("lat", lat).apply();
    }

    public static boolean sf_getLoginState() {
        return sp.getBoolean("loginState", false);
    }

    public static void sf_saveLoginState(boolean state) {
        sp.edit().putBoolean("loginState", state).apply();
    }

    public static void sf_saveLoginInfo(ResponseLoginInfo info) {
        // info and its result must be non-null, or this throws NullPointerException.
        ResponseLoginInfo.ResultBean r = info.getResult();
        sp.edit().putString("museId", r.getMuseId())
                .putString("musePassword", r.getMusePassword())
                .putString("moexOlineTag", r.getMoexOlineTag())
                .apply();
    }

    public static void sf_savePwd(String pwd) {
        sp.edit().putString("musePassword", pwd).apply();
    }

    public static void sf_clearLoginInfo() {
        // loginState, lat, lng and payState are left as they were.
        sp.edit().remove("museId").remove("musePassword").remove("moexOlineTag").apply();
    }

    public static void sf_savePayState(boolean state) {
        sp.edit().putBoolean("payState", state).apply();
    }
}
