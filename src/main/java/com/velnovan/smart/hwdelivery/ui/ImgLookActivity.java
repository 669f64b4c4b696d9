/*
 * Shows one picture by passing the "mapUrl" string to Glide, which loads it into the ImageView.
 * There is no presenter and no listener.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.widget.TitleView;

/**
 * 查看图片: shows the image at the "mapUrl" extra fitted to the screen.
 */
public class ImgLookActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_img_look;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.title);
        title.setTitle("查看图片");
        ImageView imageView = findViewById(R.id.iv_img);
        // The URL is read once, when the view is built, and is not refreshed if the activity later
        // gets a new intent.
        Glide.with(context).load(getIntent().getStringExtra("mapUrl")).into(imageView);
    }

    @Override
    protected void addListener() {
    }
}
