// Stand-in for the unserved UMeng social SDK: only the members this app calls (keeps the keys it is given).
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinId, weixinSecret;
    public static String sinaKey, sinaSecret, sinaRedirectUrl;
    public static String qqId, qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
        sinaSecret = secret;
        sinaRedirectUrl = redirectUrl;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
