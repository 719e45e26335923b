/*
 * Mutable holder shared between intent creation and the result callback.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.net.Uri;

/**
 * 取图参数: uri 为拍照/选图结果的缓存文件。
 */
public class TempPKParams {
    public boolean compress;
    public Uri uri;
}
