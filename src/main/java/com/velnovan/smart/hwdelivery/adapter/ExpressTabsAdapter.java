/*
 * Pager adapter for three express tabs: the fragment is chosen by position, and the tab titles and
 * page count both come from the given list.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovan.smart.hwdelivery.ui.fragment.express.DeliveryExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.express.PickExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.express.WaitingExpressFragment;

import java.util.List;

/**
 * 快递模块 ViewPagerAdapter: 待抢单、待取件、已完成
 */
public class ExpressTabsAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public ExpressTabsAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives WaitingExpressFragment and 1 gives PickExpressFragment. Any higher
        // position gives DeliveryExpressFragment, so every extra title gets a delivery page.
        return position == 0 ? new WaitingExpressFragment() : position == 1 ? new PickExpressFragment() : new DeliveryExpressFragment();
    }

    @Override
    public int getCount() {
        // The page count follows titles, so the list needs one entry per tab.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
