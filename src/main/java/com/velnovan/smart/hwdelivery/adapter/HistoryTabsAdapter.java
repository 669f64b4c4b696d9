/*
 * Supplies four history pages, each a HistoryInfoFragment built from its page index, with titles
 * taken from the list passed in. instantiateItem remembers the pager container, so getFragment can
 * rebuild the tag FragmentPagerAdapter gives each added fragment and fetch the live instance.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.velnovan.smart.hwdelivery.ui.fragment.HistoryInfoFragment;

import java.util.List;

public class HistoryTabsAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private FragmentManager fm;
    private ViewGroup viewGroup;

    public HistoryTabsAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fm = fm;
    }
    
    public HistoryTabsAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = HistoryInfoFragment.newInstance(i);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Only the two-argument constructor sets titles, so getPageTitle needs that constructor and a
     * list with an entry for each of the four positions.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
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
        // A page must have been instantiated first, because viewGroup is only set in
        // instantiateItem. When no fragment carries the tag, this returns a new one from getItem
        // that is not attached to the pager.
        Fragment fragment = null;
        String name = makeFragmentName(viewGroup.getId(), position);
        fragment = fm.findFragmentByTag(name);
        if (fragment == null) {
            return getItem(position);
        }
        return fragment;
    }

    /**
     * Uses the same tag format as for the default item id, which is the position: container id 7
     * and position 2 give "android:switcher:7:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
