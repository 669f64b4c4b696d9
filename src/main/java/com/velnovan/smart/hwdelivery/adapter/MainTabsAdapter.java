/*
 * Supplies the five main pages by position: orders, history, school map, express and my page, each
 * created new by getItem. instantiateItem records the pager container. getFragment then uses it to
 * rebuild the FragmentPagerAdapter tag and return the fragment already added under that tag.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.velnovan.smart.hwdelivery.ui.fragment.ExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.HistoryFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.SchoolMapFragment;

public class MainTabsAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private ViewGroup viewGroup;

    public MainTabsAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 to 4 map to the five fragments and any other index gives null; getCount of 5
        // keeps the pager from asking for one.
        return i == 0 ? new OrderFragment() :
                i == 1 ? new HistoryFragment() :
                        i == 2 ? new SchoolMapFragment() :
                                i == 3 ? new ExpressFragment() :
                                        i == 4 ? new MyFragment() :
                                                null;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        viewGroup = container;
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    //按 FragmentPagerAdapter 的 tag 查找已创建的 Fragment
    public Fragment getFragment(int position) {
        // Returns null until instantiateItem has run at least once, so callers must handle null
        // before the pager has laid out a page. If the tag is not found, the new fragment from
        // getItem is not added to the pager.
        Fragment fragment = null;
        if (viewGroup != null) {
            String name = makeFragmentName(viewGroup.getId(), position);
            fragment = fm.findFragmentByTag(name);
            if (fragment == null) {
                return getItem(position);
            }
            return fragment;
        }
        return null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
