/*
 * Serializable so lists of these can ride in intent extras.
 */
package com.lf.tempcore.tempModule.previewComponments.model;

import java.io.Serializable;

/**
 * 预览图片信息
 */
public class ImageInfo implements Serializable {
    public String url;
    public int width;
    public int height;
}
