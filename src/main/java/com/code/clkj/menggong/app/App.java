/*
 * Sets up shared libraries at application start, before any screen runs: login storage, the
 * sharing context, Fresco, the Universal Image Loader singleton with default settings, and the
 * share configuration.
 */
package com.code.clkj.menggong.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lf.PayAndShare.TempShareConfiger;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 应用入口: 初始化登录存储、图片库和分享配置
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TempLoginConfig.init(this);
        ContextUtil.setContext(this);
        Fresco.initialize(this);
        // Must run before any adapter calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        new TempShareConfiger().initConfig();
    }
}
