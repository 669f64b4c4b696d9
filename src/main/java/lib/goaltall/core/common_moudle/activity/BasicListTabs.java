/*
 * The same one-fragment-per-tab pattern as the plain tab base, plus optional views: a schedule
 * bar, notice and date texts, a report button, a news banner and an expandable filter bar.
 * createPresenter gets the typed model from createModel and builds the presenter on it. init
 * passes that same model to initData once the pager is set up. The tab strip is shown only when
 * there is more than one tab. Loading callbacks go on to childShowLoading and childHideLoading.
 */
package lib.goaltall.core.common_moudle.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.indicatorview.IndicatorView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.search_bar.ExpandTabView;
import lib.goaltall.core.common_moudle.adapter.ProcDetailTabsAdapter;
import lib.goaltall.core.common_moudle.model.BaseicListImple;

/**
 * 统一入口Fragement
 */
public abstract class BasicListTabs<T extends BaseicListImple> extends GTBaseActivity implements ILibView {

    protected ProcDetailTabsAdapter adapter;

    protected LinearLayout ly_date_state;//日程信息栏
    protected ImageView btnBigData;//大数据专属分析报告按钮
    protected TextView tvNotice, chooseDate;//日程信息提醒，筛选时间
    protected ExpandTabView expandTabView;

    private Banner vp_fhl_banner;//新闻广播
    public String pageTitle = "";
    public List<String> inList = new ArrayList<>();
    IndicatorView tabLayout;
    public ViewPager viewpager;

    /**
     * Set in createPresenter and handed to initData in init, so the presenter and the subclass
     * work on one model.
     */
    T model;



    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public Banner getVp_fhl_banner() {
        return vp_fhl_banner;
    }

    public void setVp_fhl_banner(Banner vp_fhl_banner) {
        this.vp_fhl_banner = vp_fhl_banner;
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        model = createModel();
        return new ILibPresenter<ILibView>(model);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_list_tabs);
    }

    @Override
    protected void init() {
        tabLayout = findViewById(R.id.g_tab);
        viewpager = findViewById(R.id.g_viewpager);
        chooseDate = findViewById(R.id.choose_date);
        tvNotice = findViewById(R.id.tv_notice);
        ly_date_state = findViewById(R.id.ly_date_state);
        btnBigData = findViewById(R.id.btn_big_data);
        vp_fhl_banner = findViewById(R.id.banner);
        initChildUI();
        initHead(pageTitle, 1, 0);
        buildTabs();
        // Looked up only after buildTabs, so this field is still null inside initChildUI and
        // buildTabs.
        expandTabView = findViewById(R.id.expandtab_view);
        // With one label or none, the strip is hidden, though it is still bound to the pager
        // below.
        if (inList.size() > 1) {
            tabLayout.setIndicatorTextArray(inList);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        adapter = new ProcDetailTabsAdapter(getSupportFragmentManager(), inList);
        buildFragment();
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // Keeps four pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild them.
        viewpager.setOffscreenPageLimit(4);
        // Runs before the page-change listener is added, so a page switch made inside initData is
        // not passed to adapter.setCurrIndex.
        initData(model);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                adapter.setCurrIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoading() {
        childShowLoading();
    }

    @Override
    public void hideLoading(String url, String method, List<?> list) {
        childHideLoading(url, method, list);

    }

    @Override
    public Context getContext() {
        return this;
    }


    public abstract T createModel();

    protected abstract void initData(T model);

    public abstract void childShowLoading();

    public abstract void childHideLoading(String url, String method, List<?> list);

    public abstract void initChildUI();


    public abstract void buildFragment();

    public abstract void buildTabs();
}
