/*
 * Shows a campus map image above a pull-to-refresh list of areas, where each area row expands to
 * show its merchants with a tap-to-call button. loadData sends two requests through MyInfoManager,
 * tagged "getMerMap" and "getMerGroup", with this fragment as the callback. onSuccess routes each
 * reply by tag: it loads the first map entry's URL into the image and hands the area list to
 * historyAdapter. The loading dialog opened in loadData is dismissed when the "getMerGroup" reply
 * or an error arrives. Pull-to-refresh reruns loadData.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.ImgLookActivity;
import com.velnovan.smart.hwdelivery.ui.MapMerListActivity;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;

public class SchoolMapFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields,
     * including mrlHistory.
     */
    Unbinder unbinder;

    @BindView(R.id.constra_layout_oto_home1)
    ConstraintLayout constraLayoutOtoHome1;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * Reassigned every time an area row is bound, so it holds the inner adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> merAdapter;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.mrl_history)
    MyRefreshLayout mrlHistory;
    /**
     * Outer list of areas; each item supplies "locationDetail" for its title and a "merInDetails"
     * array of merchants.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> historyAdapter;
    private int page = 1;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_school_map)
    ImageView ivSchoolMap;
    /**
     * Filled from the first "getMerMap" entry and null until that reply arrives; it is handed to
     * the image viewer when the map is tapped.
     */
    private String mapUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_school_map;
    }

    @Override
    protected void loadData() {
        // Only the "getMerGroup" reply dismisses the dialog, so the map request can still be
        // pending after the dialog closes.
        MyInfoManager.getInstance().getMerMap("getMerMap", this);
        DialogUtils.showLoadingDialog(context, "加载中...");
        MyInfoManager.getInstance().getMerGroup("getMerGroup", this);
    }

    @Override
    protected void initView() {
        historyAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.map_mer_area_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_fm_purse_item_title, item.getString("locationDetail"));
                TextView textView = helper.getView(R.id.tv_withdrawalType);
                RecyclerView rvMapMer = helper.getView(R.id.rv_map_mer);
                LinearLayout llExpansion = helper.getView(R.id.ll_expansion);
                // Toggle the merchant list of this area and the expand/collapse label
                llExpansion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label text itself serves as the expanded state, so no separate flag
                        // is kept for each row.
                        if (TextUtils.equals(textView.getText().toString(), "展开")) {
                            textView.setText("收起");
                            rvMapMer.setVisibility(View.VISIBLE);
                        } else {
                            textView.setText("展开");
                            rvMapMer.setVisibility(View.GONE);
                        }
                    }
                });
                // A fresh merchant adapter is built on every bind, so a recycled row never keeps
                // the previous area's merchants.
                merAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.map_mer_item1) {
                    @Override
                    protected void convert(BaseViewHolder helper, JSONObject item) {
                        helper.setText(R.id.tv_map_mer_name, item.getString("merchantName"));
                        helper.setText(R.id.tv_map_mer_tel, item.getString("merchantPhone"));
                        helper.setOnClickListener(R.id.iv_map_mer_tel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog shows the merchant's number, and its confirm callback
                                // passes a string on to callPhone.
                                OrderDialog dialog = new OrderDialog(SchoolMapFragment.this.context);
                                dialog.setDes(item.getString("merchantPhone"));
                                dialog.setState(OrderDialog.CALL_TEL);
                                dialog.showDialog(new BaseDialog.OnBack() {
                                    @Override
                                    public void onConfirm(String s) {
                                        callPhone(s);
                                    }
                                });
                            }
                        });
                    }
                };
                rvMapMer.setLayoutManager(new LinearLayoutManager(context));
                rvMapMer.setAdapter(merAdapter);
                // Every element of "merInDetails" is cast to JSONObject, and a new list is built
                // for each bind.
                JSONArray jsonArray = item.getJSONArray("merInDetails");
                List<JSONObject> list = new ArrayList<>();
                for (Object jsonObject : jsonArray) {
                    list.add((JSONObject) jsonObject);
                }
                merAdapter.setNewData(list);
            }
        };
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(historyAdapter);
        // setEmptyView with a layout id inflates that layout against the adapter's RecyclerView,
        // so the adapter must be bound first.
        historyAdapter.bindToRecyclerView(rvHistory);
        historyAdapter.setEmptyView(R.layout.empty_msg);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }

    @Override
    protected void addListener() {
        // A refresh reruns both requests, and the dialog appears again each time.
        mrlHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Each reply replaces the whole list, so there are no extra pages to load.
        mrlHistory.setEnableLoadMore(false);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * A single handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.et_search, R.id.iv_school_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getActivity(), MapMerListActivity.class));
                break;
            case R.id.iv_school_map:
                startActivity(new Intent(getActivity(), ImgLookActivity.class).putExtra("mapUrl", mapUrl));
                break;
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        com.support.core.ui.dialog.DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void callPhone(String phone) {
        // An empty or null number shows a toast and opens nothing.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles every tag the same way. The null check covers replies that arrive after
     * onDestroyView has cleared the bound views.
     */
    @Override
    public void onError(String tag, String errMsg) {
        DialogUtils.cencelLoadingDialog();
        if (mrlHistory != null) {
            mrlHistory.finishRefresh();
        }
    }

    @Override
    public void onSuccess(Object resultObj, String tag) {
        // Once the views are unbound, the data is dropped, but the dialog is still dismissed for
        // the group reply so it is not left on screen.
        if (mrlHistory == null) {
            if (TextUtils.equals(tag, "getMerGroup")) {
                DialogUtils.cencelLoadingDialog();
            }
            return;
        }
        // Runs for either tag, so whichever reply arrives first ends the refresh animation.
        mrlHistory.finishRefresh();
        if (TextUtils.equals(tag, "getMerGroup")) {
            DialogUtils.cencelLoadingDialog();
            // The cast is unchecked and relies on the manager delivering a List of JSONObject for
            // this tag.
            List<JSONObject> list = (List<JSONObject>) resultObj;
            historyAdapter.setNewData(list);
        } else if (TextUtils.equals(tag, "getMerMap")) {
            List<JSONObject> list = (List<JSONObject>) resultObj;
            if (list != null && list.size() > 0) {
                ivSchoolMap.setVisibility(View.VISIBLE);
                // Only the first entry is used. For example, with two map entries, only the first
                // one's "mapUrl" is shown.
                JSONObject object = list.get(0);
                if (object != null) {
                    mapUrl = object.getString("mapUrl");
                    // An empty URL leaves the image visible but with nothing loaded into it.
                    if (!TextUtils.isEmpty(mapUrl)) {
                        Glide.with(context).load(mapUrl).into(ivSchoolMap);
                    }
                }
            }

        }
    }
}
