/*
 * Activity base that shows one fragment per tab in a ViewPager under an IndicatorView. init runs a
 * fixed order: bind the views, run initChildUI so the subclass can set pageTitle, call initHead
 * with that title, and run buildTabs to fill inList. It then creates the adapter from inList and
 * lets buildFragment fill it before the adapter is attached to the pager. Each page change is
 * passed to the adapter through setCurrIndex.
 */
package lib.goaltall.core.common_moudle.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.indicatorview.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.ProcDetailTabsAdapter;

/**
 * 多table的Fragement，每个tab对应一个Fragment
 */
public abstract class BasicFragmentTabs extends GTBaseActivity implements ILibView {


    /**
     * initHead reads this right after initChildUI, so a subclass must assign it there.
     */
    public String pageTitle = "";
    /**
     * One label per tab. buildTabs must fill it, because the indicator and the adapter read it
     * right after that call.
     */
    public List<String> inList = new ArrayList<>();
    IndicatorView tabLayout;
    public ViewPager viewpager;
    protected ProcDetailTabsAdapter adapter;

    public abstract void initChildUI();


    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter<>(new CommonImpl());
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_list_tabs);
    }

    @Override
    protected void init() {
        tabLayout = findViewById(R.id.g_tab);
        viewpager = findViewById(R.id.g_viewpager);
        initChildUI();
        initHead(pageTitle, 1, 0);

        buildTabs();

        tabLayout.setIndicatorTextArray(inList);

        // The adapter exists before buildFragment, so subclasses add their fragments to it, and it
        // is attached to the pager only afterwards.
        adapter = new ProcDetailTabsAdapter(getSupportFragmentManager(), inList);
        buildFragment();


        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter's current index in step with the selected page.
                adapter.setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading(String url, String date, List<?> list) {

    }


    public abstract void buildFragment();

    public abstract void buildTabs();
}
