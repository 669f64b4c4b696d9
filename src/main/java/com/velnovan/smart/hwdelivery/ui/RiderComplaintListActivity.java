/*
 * Shows the rider-complaint screen as two tabbed pages in a ViewPager, each page a separate
 * fragment. One page holds items awaiting the user's handling and the other holds items the user
 * has approved. onCreate binds the views through ButterKnife, and initView then builds the pager
 * adapter, attaches it and links the tab strip to the pager. No presenter is created and the
 * activity itself sends no request.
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
import com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint.RiderComplaintOkListFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint.RiderComplaintTreatListFragment;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.AttachButton;

public class RiderComplaintListActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.three_viewpager)
    ViewPager threeViewpager;
    @BindView(R.id.btn_big_data)
    AttachButton btnBigData;
    /**
     * Tab labels are read by index in initView: index 0 labels fmWait and index 1 labels fmFinish.
     * The array's length also sets the off-screen page limit.
     */
    String[] titles = {"待我处理", "我已审批"};

    /**
     * Both fragments are created with the activity and handed to the adapter once; fmWait becomes
     * page 0.
     */
    private RiderComplaintTreatListFragment fmWait = new RiderComplaintTreatListFragment();
    private RiderComplaintOkListFragment fmFinish = new RiderComplaintOkListFragment();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        title.setTitle("骑手申诉");
        // The button is hidden here, so the click handler set in addListener only matters if
        // something shows it again.
        btnBigData.setVisibility(View.GONE);

        fragments.add(fmWait);
        fragments.add(fmFinish);
        ImgTabFragmentPagerAdapter adapter = new ImgTabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fmWait, titles[0]);
        adapter.addFrag(fmFinish, titles[1]);
        threeViewpager.setAdapter(adapter);
        // With 2 titles the limit is 2, more than the single neighbour a 2-page pager has, so both
        // fragments stay alive while swiping instead of being rebuilt.
        threeViewpager.setOffscreenPageLimit(titles.length);
        // Called after setAdapter, so the tab layout receives a pager that already has its pages.
        tabLayout.setViewPager(threeViewpager);
    }

    @Override
    protected void addListener() {
        btnBigData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SlowDeliveryMerAddListActivity with no extras.
                Intent intent = new Intent(RiderComplaintListActivity.this.context, SlowDeliveryMerAddListActivity.class);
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
    public void onSuccess(Object data, String code) {

    }

    @Override
    public void onError(String error, String code) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the ids title, tabLayout, three_viewpager and btn_big_data,
        // because every one of them is bound as required.
        return R.layout.slow_delivery_mer_list_main;
    }

}
