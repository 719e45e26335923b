/*
 * Plain holder that keeps one TextView and one ImageView reference; the getters return exactly
 * what the setters stored, and nothing here finds, binds or clears views.
 */
package com.code.clkj.menggong.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuAllOrderHolder {
    private TextView mName;
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getmName() {
        return mName;
    }

    public void setmName(TextView mName) {
        this.mName = mName;
    }
}
