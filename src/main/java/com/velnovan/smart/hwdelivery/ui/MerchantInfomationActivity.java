/*
 * Shows a paged, searchable list of merchants, each with a number field that can be edited in
 * place and saved. initData requests the current page for the current search text through
 * PromotionHomeDataManager with the tag "merchantInfomationlistNow". This activity, as the
 * OnSubscriber, gets results in onSuccess, where page 1 replaces the list and later pages are
 * appended. The fields page and mer hold the request state: typing, pull-to-refresh and a
 * successful save reset page to 1, load-more increments it, and a failed request rolls it back.
 * Saving a row sends the tag "uploadmerNum" and reloads from page 1 on success.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

import org.jetbrains.annotations.NotNull;

public class MerchantInfomationActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_checking_order)
    PSTextView tvCheckingOrder;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.mrl_history)
    MyRefreshLayout mrlHistory;

    /**
     * Page sent with the next list request, starting at 1; onError steps it back after a failed
     * load-more so it stays in step with what the adapter holds.
     */
    private int page = 1;
    /**
     * Search filter sent with each list request; null until the search text first changes.
     */
    private String mer;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    @Override
    protected void initView() {
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.merchant_infomation_item) {

            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_item_mer_name, item.getString("merchantName"));
                // getIntValue gives 0 when cyNum is absent, so the field always shows a number.
                helper.setText(R.id.tv_item_mer_num, String.valueOf(item.getIntValue("cyNum")));

                PSTextView tvIn = helper.getView(R.id.tv_checking_order_in);
                EditText tv_item_mer_num = helper.getView(R.id.tv_item_mer_num);
                // Rows are recycled, so each bind resets the field to read-only and the button to
                // "编辑"; otherwise a reused row could keep another merchant's edit state.
                tv_item_mer_num.setEnabled(false);
                tvIn.setText("编辑");

                helper.setOnClickListener(R.id.tv_checking_order_in, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's text holds the row's mode: "编辑" means read-only, so a tap
                        // starts editing; any other text means editing, so a tap saves.
                        if(TextUtils.equals("编辑",tvIn.getText())){
                            tv_item_mer_num.setEnabled(true);
                            tvIn.setText("保存");
                            tv_item_mer_num.requestFocus();

                            // Puts the cursor after the current value, then shows the keyboard for
                            // the newly focused field.
                            tv_item_mer_num.setSelection(tv_item_mer_num.length());
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

                        }else{
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden and the field locked before the request, so
                            // the row is back in read mode while the save runs.
                            imm.hideSoftInputFromWindow(tv_item_mer_num.getWindowToken(), 0);
                            tv_item_mer_num.setEnabled(false);
                            tvIn.setText("编辑");
                            tv_item_mer_num.clearFocus();

                            DialogUtils.showLoadingDialog(context,"加载中...");
                            // Sends the row's id with the typed text; the page-1 reload after
                            // success is what shows the stored value.
                            PromotionHomeDataManager.getInstance().uploadmerNum(item.getString("id"),tv_item_mer_num.getText().toString(),"uploadmerNum",MerchantInfomationActivity.this);
                        }
                    }
                });
            }
        };
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(shopAdapter);
        shopAdapter.bindToRecyclerView(rvHistory);
        shopAdapter.setEmptyView(R.layout.empty_msg);

        // First load asks for page 1 with whatever mer holds, null until the search text changes.
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_infomation_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenter 除非用到，否则可以置空
        return null;
    }

    @Override
    protected void addListener() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the text starts a fresh search from page 1, so results from an
                // old and a new filter are not mixed.
                mer = s.toString();
                page = 1;
                initData();
            }
        });

        mrlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Incremented before the request; with pages 1 and 2 shown, this asks for page 3,
                // and onSuccess appends it.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        PromotionHomeDataManager.getInstance().merchantInfomationlistNow(page,"merchantInfomationlistNow",mer,this);
    }

    @Override
    public void onError(String api, String msg) {
        showToast(api);
        DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
        // When msg equals "uploadmerNum", the list is reloaded from page 1. Otherwise a failed
        // page is undone: a failed request for page 3 sets page back to 2, so the next load-more
        // asks for 3 again. A failure on page 1 leaves page at 1.
        if(TextUtils.equals("uploadmerNum",msg)){
            page = 1;
            initData();
        }else if(page > 1){
            page--;
        }
    }

    @Override
    public void onSuccess(Object var, String method) {
        DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
        if(TextUtils.equals("merchantInfomationlistNow",method)){
            List<JSONObject> list = (List<JSONObject>) var;
            // Page 1 replaces the data, which covers first load, refresh and a new search; any
            // higher page is appended.
            if(page == 1){
                shopAdapter.setNewData(list);
            }else{
                shopAdapter.addData(list);
            }
        }else if(TextUtils.equals("uploadmerNum",method)){
            showToast("保存成功!");
            // Reloading from page 1 replaces the list instead of appending to it, so the saved
            // number appears in place.
            page = 1;
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MerchantInfomationActivity_ViewBinding, which looks
        // the views up in the window's decor view.
        ButterKnife.bind(this);
    }
}
