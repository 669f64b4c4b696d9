package com.velnovan.smart.hwdelivery.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.widget.TitleView;

/**
 * 查看图片: shows the image at the "mapUrl" extra fitted to the screen, built in code.
 */
public class ImgLookActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        TitleView title = new TitleView(context, null);
        title.setTitle("查看图片");
        root.addView(title);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        Glide.with(context).load(getIntent().getStringExtra("mapUrl")).into(imageView);
    }

    @Override
    protected void addListener() {
    }
}
