/*
 * Adds nothing to ProcDetailTabsAdapter and passes the fragment manager and tab titles straight
 * through.
 */
package lib.goaltall.core.common_moudle.adapter.welcome;

import android.support.v4.app.FragmentManager;

import java.util.List;

import lib.goaltall.core.common_moudle.adapter.ProcDetailTabsAdapter;

/**
 * 绿色通道详情页签：基本详情、流程详情
 */
public class GreenDetailPagerAdapter extends ProcDetailTabsAdapter {

    public GreenDetailPagerAdapter(FragmentManager fm, List<String> tabIndicators) {
        super(fm, tabIndicators);
    }
}
