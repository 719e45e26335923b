/*
 * Full-screen image pager built in code: it reads an image list from its intent, wraps it in a
 * ViewPager whose adapter creates one ImageView per page and loads it with Glide, and closes on
 * any tap.
 */
package com.lf.tempcore.tempModule.previewComponments.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: extra "data" 为 List<ImageInfo>, "index" 为起始位置。点击图片关闭。
 */
public class ActImagePreview extends Activity {
    private List<ImageInfo> images;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a Serializable list of ImageInfo, such as an ArrayList; a missing
        // extra gives an empty pager.
        images = (List<ImageInfo>) getIntent().getSerializableExtra("data");
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ActImagePreview.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide is tied to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(ActImagePreview.this).load(images.get(position).url).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed, so only nearby ImageViews stay in the
                // container.
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter; ViewPager clamps the index, so 5 with three images opens the
        // last page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
