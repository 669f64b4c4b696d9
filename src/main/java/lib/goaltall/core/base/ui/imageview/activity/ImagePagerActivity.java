/*
 * Full-screen image browser: onCreate reads the URL list from the intent and pages through it with
 * a ViewPager whose pages are plain ImageViews filled by Glide. A page listener keeps a
 * "current/total" counter in step, and tapping any image finishes the activity.
 */
package lib.goaltall.core.base.ui.imageview.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lib.goaltall.core.R;

/**
 * 图片浏览：extra "image_urls" 为图片地址列表，"image_index" 为先显示的位置，点击图片关闭
 */
public class ImagePagerActivity extends Activity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must supply this list extra, because both the adapter and the counter read its
        // size.
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        setContentView(R.layout.activity_image_pager);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_pager);
        indicator = (TextView) findViewById(R.id.tv_image_indicator);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because instantiateItem returns the view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                // The pager keeps only nearby pages; destroyItem removes views that scroll away,
                // and they are rebuilt and reloaded when the user returns to them.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // With three URLs and index 5 the pager clamps to 2, so the counter reads getCurrentItem
        // and shows "3/3"; index 0 selects no new page and fires no listener, hence the direct
        // call.
        pager.setCurrentItem(index);
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are zero-based, so the first page reads "1/n".
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
