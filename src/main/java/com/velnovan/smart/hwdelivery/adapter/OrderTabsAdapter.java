/*
 * Supplies the three tabs of the order pager. Titles come from the given list, and showSet chooses
 * the fragments: either the ordinary waiting and pick pages or the merchant waiting and pick
 * pages, each followed by the same delivery page. getFragment looks up an attached page by the tag
 * FragmentPagerAdapter gives it, using the container remembered in instantiateItem. It can
 * therefore find existing pages only after the pager has instantiated at least one item.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.velnovan.smart.hwdelivery.ui.fragment.mer.PickMerchantFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.mer.WaitingMerchantFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.DeliveryFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.PickFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingFragment;

import java.util.List;

/**
 * 订单模块 ViewPagerAdapter
 */
public class OrderTabsAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private FragmentManager fm;
    private ViewGroup viewGroup;
    //1使用普通订单页面，其他值使用商家接单页面
    private int showSet = 0;

    public OrderTabsAdapter(FragmentManager fm, List<String> titles, int showSet) {
        super(fm);
        this.titles = titles;
        this.fm = fm;
        this.showSet = showSet;
    }

    /**
     * Leaves titles and fm null, so getPageTitle and getFragment need the three-argument
     * constructor.
     */
    public OrderTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        viewGroup = container;
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        if (showSet == 1) {
            return position == 0 ? new WaitingFragment() : position == 1 ? new PickFragment() : new DeliveryFragment();
        } else {
            return position == 0 ? new WaitingMerchantFragment() : position == 1 ? new PickMerchantFragment() : new DeliveryFragment();
        }

    }

    public Fragment getFragment(int position) {
        String name = makeFragmentName(viewGroup.getId(), position);
        Fragment fragment = fm.findFragmentByTag(name);
        // If the page is not attached yet, a new fragment is returned that is separate from the
        // one the pager will create.
        if (fragment == null) {
            return getItem(position);
        }
        return fragment;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


    @Override
    public int getCount() {
        return 3;
    }
}
