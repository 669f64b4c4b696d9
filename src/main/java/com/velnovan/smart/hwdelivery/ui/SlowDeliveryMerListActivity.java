/*
 * Shows two fragment tabs in a ViewPager driven by an image tab layout: the current slow-serving
 * merchants and the slow-merchant records. A floating button opens SlowDeliveryMerAddListActivity
 * to add a merchant. initView registers the fragments in the same order as titles, so tab 0 is
 * SlowDeliveryListFragment and tab 1 is SlowRecordListFragment. No presenter is created, and both
 * OnSubscriber callbacks are empty.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.slow.SlowDeliveryListFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.slow.SlowRecordListFragment;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.AttachButton;

public class SlowDeliveryMerListActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.three_viewpager)
    ViewPager threeViewpager;
    /**
     * The tab labels are indexed in the same order that initView adds the fragments to the pager
     * adapter.
     */
    String[] titles = new String[]{"当前出餐慢商户", "出餐慢商户记录"};
    @BindView(R.id.btn_big_data)
    AttachButton btnBigData;
    /**
     * Each tab fragment is created once, when the activity is constructed, and reused for the
     * activity's lifetime.
     */
    private SlowDeliveryListFragment fmWait = new SlowDeliveryListFragment();
    private SlowRecordListFragment fmFinish = new SlowRecordListFragment();

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.slow_delivery_mer_list_main;
    }

    @Override
    protected void initView() {
        fragments.add(fmWait);
        fragments.add(fmFinish);
        ImgTabFragmentPagerAdapter adapter = new ImgTabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fmWait, titles[0]);
        adapter.addFrag(fmFinish, titles[1]);
        threeViewpager.setAdapter(adapter);
        // With two tabs the limit is 2, which covers the one neighbouring page either tab has, so
        // both fragments stay created when switching tabs.
        threeViewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setViewPager(threeViewpager);
    }

    @Override
    protected void addListener() {
        btnBigData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, because the add screen loads its own merchant list.
                Intent intent = new Intent(context, SlowDeliveryMerAddListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(String e, String tag) {

    }

    @Override
    public void onSuccess(Object data, String tag) {

    }
}
