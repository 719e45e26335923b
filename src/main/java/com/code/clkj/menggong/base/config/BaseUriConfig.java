/*
 * Server address constants plus helpers that turn stored file names into download URLs. The
 * detail-page addresses are built by concatenation with BASE_URL, so they follow the system
 * property too.
 */
package com.code.clkj.menggong.base.config;

import android.text.TextUtils;

public class BaseUriConfig {

    //基础地址(系统属性 menggong.baseUrl 指定时用它, 同 TempRemoteApiFactory)
    public static final String BASE_URL = System.getProperty("menggong.baseUrl", "http://app-server.example:8080/");
    public static final String BASE_URLWEB = "ws://app-server.example:8080/websocket";
    /**
     * Ends with the query key, so callers append only a stored file name.
     */
    public static final String BASE_IMG_URL = BASE_URL + "common/file/download.do?storeFileName=";
    public static final String BASE_BOVIDEO_URL = "http://media-cdn.example/";
    //详情页地址
    public static final String HONGBAO_DETAIL =BASE_URL + "app/private/advertise/getActiveDetail.do?";//优惠券跳转详情页
    public static final String GOODS_DETAIL =BASE_URL + "app/public/room/getMgooDetail.do?";//商品跳转详情页
    public static final String ADVER_DETAIL =BASE_URL + "app/public/advertise/getAdverDetail.do?";//广告跳转详情页
    public static final String message =BASE_URL + "app/private/message/getMessageDetail.do";//消息中心跳转详情页
    public static final String commonproblem =BASE_URL + "app/public/system/getHelpDetail.do?";//常见问题帮助中心

    /**
     * Null or empty gives ""; absolute http/https URLs pass through unchanged; "a.jpg" becomes
     * BASE_IMG_URL + "a.jpg".
     */
    public static String makeImageUrl(String url) {
        return TextUtils.isEmpty(url) ? "" : url.startsWith("http://") || url.startsWith("https://") ? url : BASE_IMG_URL + url;
    }
    /**
     * Unlike the one-argument form, absolute URLs are not passed through and are still prefixed.
     */
    public static String makeImageUrl(String url,int imgwidth ,int imgheight) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // Size parameters are added only when both are positive, so (200, 0) yields the plain
        // download URL.
        if(imgwidth <= 0 || imgheight <= 0){
            return BASE_IMG_URL + url;
        }else{
            return  BASE_IMG_URL + url + "&imgwidth=" +imgwidth +"&imgheight=" +  imgheight;
        }
    }

}
