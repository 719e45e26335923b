/*
 * Forwards image URL building to BaseUriConfig.makeImageUrl unchanged.
 */
package com.lf.tempcore.tempConfig;

import com.code.clkj.menggong.base.config.BaseUriConfig;

public class TempURIConfig {
    public static String makeImageUrl(String url) {
        return BaseUriConfig.makeImageUrl(url);
    }
}
