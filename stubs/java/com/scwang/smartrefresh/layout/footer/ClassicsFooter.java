// Stand-in for the SmartRefreshLayout library: the footer shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader {
    public ClassicsFooter(Context context) {
        super(context);
        title.setText("正在加载...");
    }
}
