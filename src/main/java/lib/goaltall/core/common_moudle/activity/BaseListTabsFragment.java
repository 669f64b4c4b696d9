/*
 * Shows a pull-to-refresh list inside a tab page and reports every user event to one
 * LibBaseCallback as a string tag plus a payload. init binds the views of the shared up/down list
 * layout and hides its header. It then routes item taps ("item_click"), pull-down ("down") and
 * pull-up ("up") to the callback, and last sends "init" once. Each event is dropped when no
 * callback is set, so the owner must call setI before init runs. After a load, the owner passes
 * its result list to noDataUI, which ends both refresh animations and switches between the list
 * and the empty view.
 */
package lib.goaltall.core.common_moudle.activity;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;

/**
 * 上下拉Fragment
 * 泛型T，每个item对应类型的model类
 */
public class BaseListTabsFragment<T> extends GTBaseFragment implements ILibView {

    public RefreshLayout refreshLayout;
    ListView listV;
    LinearLayout nodataLay;
    LinearLayout commonHearLay;
    public TextView chooseDate;//筛选时间

    /**
     * Set to true the first time the fragment becomes visible and never reset in this class, so it
     * means "has been shown at least once".
     */
    public boolean isShow = false;

    LibBaseCallback call;

    /**
     * Registers the single receiver for all events; a later call replaces the earlier receiver.
     */
    public void setI(LibBaseCallback call) {
        this.call = call;
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter<>(new CommonImpl());
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {
        return getLayoutView(inflater, R.layout.common_activity_updown_list);
    }


    public static BaseListTabsFragment newInstance(String param1) {
        BaseListTabsFragment fragment = new BaseListTabsFragment();
        return fragment;
    }


    @Override
    protected void init() {
        commonHearLay = view.findViewById(R.id.common_head_lay);
        commonHearLay.setVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        chooseDate = view.findViewById(R.id.choose_date);
        listV = view.findViewById(R.id.common_list);
        nodataLay = view.findViewById(R.id.nodata_lay);
        // The position is sent as text, so a tap on the fourth row arrives as "3".
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (call != null) {
                    call.callback("item_click", position + "");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (call != null) {
                    call.callback("down", refreshlayout);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (call != null) {
                    call.callback("up", refreshlayout);
                }
            }
        });


        // Sent after all listeners are attached, with the refresh layout as payload, so the
        // receiver can start the first load from here.
        if (call != null) {
            call.callback("init", refreshLayout);
        }
    }

    /**
     * Reuses the "down" tag, so a reload started in code goes down the same path as a pull-down
     * gesture.
     */
    public void refresh() {//设置该方法给子类刷新父类使用
        if (call != null) {
            call.callback("down", refreshLayout);
        }
    }

    public ListView getListV() {
        return listV;
    }

    /**
     * Before init binds the list view, an adapter passed here is ignored, not stored.
     */
    public void setAdapter(ListAdapter adapter) {
        if (listV != null) {
            listV.setAdapter(adapter);
        }
    }

    /**
     * Both finish calls run whichever gesture started the load. A null or empty list hides the
     * list and shows the empty layout, so a result of 0 items shows only the empty view.
     */
    public void noDataUI(List<T> list) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (list != null && list.size() > 0) {
            if (listV != null)
                listV.setVisibility(View.VISIBLE);
            if (nodataLay != null)
                nodataLay.setVisibility(View.GONE);
        } else {
            if (listV != null)
                listV.setVisibility(View.GONE);
            if (nodataLay != null)
                nodataLay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends "show" every time the page becomes visible, not only the first time, while isShow
     * records only that it happened.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isShow = true;
            if (call != null) {
                call.callback("show", "");
            }
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String type, String url, List<?> parseArray) {

    }


}
