/*
 * Shows a paged list of past purchase records held by CaigouImpl, with pull-to-refresh, load-more
 * and a search dialog. The first load and each new search go through handler message 1, which sets
 * the model's flag to 7 before calling fetch. Refresh and load-more only change the page number at
 * index 1 of getPageNum before fetching. hideLoading ends the refresh gesture, rolls back a failed
 * page step, and on success replaces the adapter data with the model's full list and toggles the
 * empty-state view.
 */
package lib.goaltall.core.common_moudle.activity.hr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.oa.CaigouHisListAdapter;
import lib.goaltall.core.common_moudle.model.oa.CaigouImpl;

/**
 * 历史采购
 */
public class CaigouHisListActivity extends GTBaseActivity implements ILibView {

    RefreshLayout refreshLayout;
    ListView listV;
    LinearLayout nodataLay;
    CaigouHisListAdapter adapter;
    CaigouImpl caigouImpl;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                caigouImpl.setFlg(7);
                iLibPresenter.fetch();
            }
        }
    };

    /**
     * The last applied search criteria; it stays null until a search is confirmed and is used to
     * prefill the next dialog.
     */
    JSONObject searchObj = null;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        caigouImpl = new CaigouImpl();
        return new ILibPresenter<ILibView>(caigouImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    @Override
    protected void init() {

        initHead("历史采购明细", 1, 0);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        listV = (ListView) findViewById(R.id.common_list);
        nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);

        adapter = new CaigouHisListAdapter(context);
        listV.setAdapter(adapter);
        // Posting the message instead of fetching directly runs the first load after init returns
        // on the main looper, once the listeners below are in place.
        handler.sendEmptyMessage(1);

        topRightText.setText("");
        topRight.setVisibility(View.VISIBLE);
        topRightText.setBackgroundResource(R.drawable.icon_search);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serachDialog();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CaigouHisListActivity.this.refreshLay = refreshLayout;
                CaigouHisListActivity.this.upAndDown = DOWN;
                // Index 1 of the page array holds the current page, so a pull-down always restarts
                // from page 1.
                caigouImpl.getPageNum()[1] = 1;
                iLibPresenter.fetch();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                CaigouHisListActivity.this.refreshLay = refreshLayout;
                CaigouHisListActivity.this.upAndDown = UP;
                // Moves to the next page, for example from 2 to 3. hideLoading undoes this step if
                // the fetch fails.
                caigouImpl.getPageNum()[1] = caigouImpl.getPageNum()[1] + 1;
                iLibPresenter.fetch();
            }
        });
    }

    @Override
    public void showLoading() {
        // The blocking dialog appears only while upAndDown is 0; once refresh or load-more has set
        // it, the gesture's own indicator is used instead.
        if (CaigouHisListActivity.this.upAndDown == 0) {
            DialogUtils.showLoadingDialog(CaigouHisListActivity.this.context, "加载中...");
        }
    }

    @Override
    public void hideLoading(String status, String msg, List<?> beans) {
        DialogUtils.cencelLoadingDialog();
        // refreshLay stays null until the first gesture, so loads started by the handler before
        // any gesture skip this step. Otherwise the matching animation ends with a 500 ms delay.
        if (CaigouHisListActivity.this.refreshLay != null) {
            if (CaigouHisListActivity.this.upAndDown == DOWN) {
                refreshLay.finishRefresh(500);
            } else if (CaigouHisListActivity.this.upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(status)) {
            // A failed load-more rolls the page back, for example from 3 to 2, so the next pull
            // retries page 3. The check on values above 1 keeps the page from dropping below 1.
            if (CaigouHisListActivity.this.upAndDown == UP && caigouImpl.getPageNum()[1] > 1) {
                caigouImpl.getPageNum()[1] = caigouImpl.getPageNum()[1] - 1;
            }
            toast(msg);
        } else if ("ok".equals(status)) {
            // The adapter receives the whole list kept by the model, not just the newly fetched
            // page.
            adapter.setData(caigouImpl.getHistLIst());
            noDataUI(caigouImpl.getHistLIst());
        }
    }

    /**
     * A null or empty list hides the ListView and shows the no-data layout; any other list does
     * the opposite.
     */
    public void noDataUI(List<?> list) {
        if (list != null && list.size() > 0) {
            listV.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        } else {
            listV.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void serachDialog() {
        // A new dialog is built on each tap and prefilled with the previous criteria when there
        // are any.
        DialogCaigouHisSearch dialog = new DialogCaigouHisSearch(this.context);
        if (this.searchObj != null) {
            dialog.setItemObj(this.searchObj);
        }
        dialog.show();
        dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String notic, Object model) {
                if ("ok".equals(notic)) {
                    if (model == null) {
                        searchObj = null;
                    }
                    // A null model from the dialog's cancel button clears the stored criteria, so
                    // the model receives null and the next dialog opens empty.
                    searchObj = (JSONObject) model;
                    // A new search always restarts at page 1 and then reloads through the flag-7
                    // handler path.
                    caigouImpl.getPageNum()[1] = 1;
                    caigouImpl.setSearchObj(searchObj);
                    handler.sendEmptyMessage(1);

                }
            }
        });
    }
}
