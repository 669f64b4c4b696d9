// Stand-in for the SmartRefreshLayout library: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    boolean autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);
}
