/*
 * Base activity that inflates ac_base_page, binds views and connects a ViewPager to a TabLayout
 * through two subclass hooks. onCreate sets the content view, binds, then calls initView. initView
 * reads buildTitles once and creates pages on demand through buildFragment. Titles set with
 * setTitle are forwarded to the TitleView, and the binding is released in onDestroy.
 */
package com.velnovan.smart.hwdelivery.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import java.util.List;

import lib.goaltall.core.utils.LKToastUtil;

/**
 * Title bar over tabs and a pager. Subclasses give the tab titles and build each
 * page's fragment; the activity title (setTitle) is shown in the title bar.
 */
public abstract class BasePageActivity extends AppCompatActivity {

    public Context context;
    TitleView title;
    TabLayout tbBase;
    ViewPager vpBase;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.ac_base_page);
        // Must run before initView, which dereferences vpBase and tbBase, so they have to be set
        // by then.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        // Titles are read only once. The page count and tab labels both come from this list, so
        // buildFragment must handle every index below its size.
        final List<String> titles = buildTitles();
        vpBase.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // yet for this position.
                return buildFragment(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tbBase.setupWithViewPager(vpBase);
    }

    protected abstract Fragment buildFragment(int position);

    protected abstract List<String> buildTitles();

    @Override
    protected void onTitleChanged(CharSequence text, int color) {
        super.onTitleChanged(text, color);
        // Skipped while title is null; a null text is shown as an empty string.
        if (title != null) {
            title.setTitle(text == null ? "" : text.toString());
        }
    }

    public TitleView getTitleView() {
        return title;
    }

    public TabLayout getTbBase() {
        return tbBase;
    }

    public View getViewByRes(@LayoutRes int id) {
        // With a null parent, the layout's root params are not applied, so the caller must set
        // them if needed.
        return LayoutInflater.from(context).inflate(id, null);
    }

    /**
     * A null view gives an empty string; otherwise the text is returned trimmed.
     */
    public String getTV(TextView tv) {
        if (tv == null) {
            return "";
        }
        return tv.getText().toString().trim();
    }

    public void showToast(String message) {
        LKToastUtil.showToastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached bind.
        if (unbinder != null)
            unbinder.unbind();
    }
}
