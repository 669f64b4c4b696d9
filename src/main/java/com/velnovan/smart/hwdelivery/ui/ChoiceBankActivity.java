/*
 * Lets the user search bank names and pick one, returning it to the caller. Each edit to the
 * search box calls getData, which asks PromotionHomeDataManager for the list under the tag
 * "bankName" with this activity as the OnSubscriber. onSuccess fills the adapter and onError shows
 * the message. Tapping a row puts its dataValue into the result intent under "data" with result
 * code 101 and finishes.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

/**
 * @description: 选择银行名称
 */
public class ChoiceBankActivity extends BaseActivity implements OnSubscriber{

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.ll_zskt_fhl_search)
    LinearLayout llZsktFhlSearch;
    @BindView(R.id.rv_bank_name_query)
    RecyclerView rvBankNameQuery;
    @BindView(R.id.lv_alq_sign_into_nodata)
    LinearLayout lvAlqSignIntoNodata;

    /**
     * Holds the current search results as JSON objects; each row shows only the dataValue string.
     */
    private BaseQuickAdapter<JSONObject,BaseViewHolder> refundAdapter;
    private int sign;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; data requests go straight through PromotionHomeDataManager.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choice_bank_main;
    }

    @Override
    protected void initView() {
        refundAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.bank_name_item_main) {

            @Override
            protected void convert(BaseViewHolder helper, final JSONObject item) {
                helper.setText(R.id.tv_hclass_name,item.getString("dataValue"));


            }
        };
        rvBankNameQuery.setLayoutManager(new LinearLayoutManager(this));
        rvBankNameQuery.setAdapter(refundAdapter);
        // setEmptyView with a layout id inflates into the adapter's RecyclerView, so the adapter
        // has to be bound here before that call.
        refundAdapter.bindToRecyclerView(rvBankNameQuery);
        refundAdapter.setEmptyView(R.layout.empty_msg);
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Queries after every change, even when the box is cleared, so an empty keyword is
                // sent too. When typing is fast, several requests can be pending, and whichever
                // response arrives last is the one shown.
                getData(s.toString());
            }
        });

        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                // position indexes the adapter's current data, so the item is the one shown in the
                // tapped row.
                JSONObject jsonObject = refundAdapter.getItem(position);
                intent.putExtra("data", jsonObject.getString("dataValue"));
                // The caller must check for result code 101 rather than RESULT_OK (which is -1)
                // and then read the bank name from "data".
                setResult(101,intent);
                finish();
            }
        });
    }

    private void getData(String keyWord){
        // The tag comes back to onSuccess, which handles only results carrying "bankName".
        PromotionHomeDataManager.getInstance().getBankNameList("bankName",keyWord,this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onError(String msg, String tag) {
        showToast(msg);
        // The loading dialog is dismissed on both the error and the success path.
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        if("bankName".equals(tag)){
            // Unchecked cast: for this tag the manager must deliver a List. If its elements are
            // not JSONObject, the failure only surfaces when an item is read, in convert or in the
            // click handler.
            List<JSONObject> branch = (List<JSONObject>)data ;
            // A null or empty result clears the list so that the empty view is shown.
            if(branch != null && branch.size() > 0){
                refundAdapter.setNewData(branch);
            }else{
                refundAdapter.setNewData(new ArrayList<JSONObject>());
            }
        }
    }
}
