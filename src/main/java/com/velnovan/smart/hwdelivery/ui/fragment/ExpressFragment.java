/*
 * Hosts the three express-order lists (待抢单, 待取件, 已完成) in a ViewPager under a TabLayout, keeping
 * the two in step by hand: swiping moves the tab indicator and choosing a tab moves the pager. The
 * fragment has no presenter. As an OnSubscriber, both callbacks first dismiss the loading dialog,
 * and only an "OrderStatus" error goes on to show a toast.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.ExpressTabsAdapter;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;

/**
 * 快递列表
 */
public class ExpressFragment extends BaseFragment implements OnSubscriber {

    @BindView(R.id.tl_order)
    TabLayout tlOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    private ExpressTabsAdapter orderTabsAdapter;

    private int showSet =3;

    @Override
    protected void loadData() {
        LogUtils.e("ExpressFragment loadData ");
    }

    @Override
    protected void initView() {
        CommonMoudle.getDisNumber();
        List<String> list = new ArrayList<>();
        list.add("待抢单");
        list.add("待取件");
        list.add("已完成");
        // The child fragment manager nests the page fragments in this fragment's lifecycle.
        orderTabsAdapter = new ExpressTabsAdapter(getChildFragmentManager() , list);
        vpOrder.setAdapter(orderTabsAdapter);
        // With three pages and a limit of 3, every page stays alive once created, so switching
        // tabs does not rebuild them.
        vpOrder.setOffscreenPageLimit(3);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the scroll offset slides the indicator along with the finger; true also
                // updates which tab text is shown as selected.
                tlOrder.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpOrder.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab sets the same page again, which leaves the pager where it is
                // if it is already there.
                vpOrder.setCurrentItem(tab.getPosition());
            }
        });

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.express_fragment;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Null leaves the inherited presenter empty; nothing in this fragment calls it.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the returned Unbinder in the inherited field so the tlOrder and vpOrder bindings
        // can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onError(String err, String action) {
        // The dialog is dismissed for every action, known or not.
        DialogUtils.cencelLoadingDialog();
        // Only an "OrderStatus" error is shown to the user; "smqd" and any other action end after
        // the dialog is dismissed.
        if ("OrderStatus".equals(action)) {
            showToast(err);
        } else if ("smqd".equals(action)) {

        }
    }

    @Override
    public void onSuccess(Object result, String action) {
        DialogUtils.cencelLoadingDialog();
        // Neither "area" nor "areaPick" does more than dismiss the dialog.
        if ("area".equals(action)) {

        } else if ("areaPick".equals(action)) {

        }

    }

}
