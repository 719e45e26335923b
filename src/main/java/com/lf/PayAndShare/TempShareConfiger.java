/*
 * Registers credentials for three share platforms in the Umeng social library's PlatformConfig.
 */
package com.lf.PayAndShare;

import com.umeng.socialize.PlatformConfig;

public class TempShareConfiger {

    /**
     * Each call sets one platform's keys, and the Sina Weibo entry also takes a callback address.
     */
    public void initConfig() {
        // 微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 新浪微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback"); // 回调地址
        // QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

}
