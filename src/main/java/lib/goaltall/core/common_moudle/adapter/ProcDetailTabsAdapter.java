/*
 * Feeds a ViewPager from two lists matched by position. Fragments appended through addFragment
 * supply the pages and the page count, and the title list given to the constructor supplies the
 * tab labels.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProcDetailTabsAdapter extends FragmentPagerAdapter{

    /**
     * Starts at -1 and is only stored and returned by this class.
     */
    int currIndex=-1;
    List<String> tabIndicators = new ArrayList<>();

    private final List<Fragment> mFragmentList = new ArrayList<>();


    public ProcDetailTabsAdapter(FragmentManager fm,List<String> tabIndicators) {
        super(fm);
        this.tabIndicators=tabIndicators;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment){
        mFragmentList.add(fragment);
    }

    public void clearFragment(){
        if(mFragmentList!=null){
            mFragmentList.clear();
        }
    }

    //此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the constructor's list by page position, so it needs at least as many titles as
        // fragments were added, or get throws IndexOutOfBoundsException.
        return tabIndicators.get(position);
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }
}
