/*
 * Searches merchants by the typed text and lets the user dial a merchant from its row. The search
 * button sends the query through MyInfoManager with the tag "getShop". This activity, as the
 * OnSubscriber, gets the list back in onSuccess and replaces the adapter's data, and both
 * callbacks close the loading dialog the button opened. A tap on a row's phone icon opens an
 * OrderDialog in CALL_TEL state, whose confirm callback passes a number to callPhone, which opens
 * the dialer.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.PSTextView;

public class MapMerListActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_checking_order)
    PSTextView tvCheckingOrder;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;
    private int page = 1;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    private String imagePath;
    private String distributionPhone;
    private String pageSign;

    @Override
    protected int getLayoutId() {
        return R.layout.map_mer_list_main;
    }

    @Override
    protected void initView() {
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.map_mer_item) {

            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // Each line is a fixed label, a run of spaces, then the field value; a missing key
                // gives null from getString, which the concatenation prints as "null".
                helper.setText(R.id.tv_fm_purse_item_title, "商户名称" + "       " + item.getString("merchantName"));
                helper.setText(R.id.tv_withdrawalType, "所在区域" + "       " + item.getString("locationDetail"));
                helper.setText(R.id.tv_fm_purse_item_money, "联系电话" + "       " + item.getString("merchantPhone"));

                // Registering the icon here routes its taps to the item-child listener set in
                // addListener; it is the only child view registered.
                helper.addOnClickListener(R.id.imageView4);
            }
        };
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(shopAdapter);
        // bindToRecyclerView comes before setEmptyView because the layout-id form of setEmptyView
        // inflates the empty view against the bound RecyclerView; empty_msg then shows whenever
        // the list has no rows.
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_msg);
    }

    @Override
    protected void addListener() {

        tvCheckingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text sends no request and only shows a toast, so the loading dialog opens
                // only when a callback will follow to close it.
                if(!TextUtils.isEmpty(etSearch.getText().toString())){
                    DialogUtils.showLoadingDialog(context,"加载中...");
                    // The tag comes back as the method argument of onSuccess and selects the
                    // branch that fills the list.
                    MyInfoManager.getInstance().getShop("getShop",etSearch.getText().toString(),MapMerListActivity.this);
                }else{
                    showToast("请输入搜索内容");
                }
            }
        });

        srlOrderDelevery.setEnableLoadMore(false);
        srlOrderDelevery.setEnableRefresh(false);

        // Held in a local so the anonymous OnBack below can reach the activity, where this would
        // mean the callback object.
        MapMerListActivity activity = this;

        shopAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            JSONObject device = shopAdapter.getItem(position);
            OrderDialog dialog  = new OrderDialog(activity.context);
            // The dialog is given the row's merchantPhone; callPhone dials whatever string the
            // dialog passes to onConfirm.
            if(view.getId() == R.id.imageView4){
                dialog.setDes( device.getString("merchantPhone"));
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String des) {
                            activity.callPhone(des);
                        }
                    });
            }
        });

        shopAdapter.setOnItemClickListener((adapter1, view, position) -> {

        });
    }

    @Override
    public void onError(String api, String msg) {
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(api);
        srlOrderDelevery.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object var, String method) {
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        if (TextUtils.equals("getShop", method)) {
            List<JSONObject> list = (List<JSONObject>) var;
            // setNewData replaces the whole list, so each search shows only its own results and
            // none from an earlier query.
            shopAdapter.setNewData(list);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenter 除非用到，否则可以置空
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MapMerListActivity_ViewBinding, which looks the views
        // up in the window's decor view.
        ButterKnife.bind(this);
    }



    protected void callPhone(String phoneNum) { // 根据电话号码实现拨号操作
        // A null or empty number stops here with a toast, so the dialer never opens with a bare
        // "tel:" URI.
        if(TextUtils.isEmpty(phoneNum)){
            showToast("手机号码为空");
        }else{
            Intent intent = new Intent();    //创建Intent对象
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user; for example, phoneNum "12345" becomes the URI tel:12345.
            intent.setAction(Intent.ACTION_DIAL);    //设置Action
            intent.setData(Uri.parse("tel:" + phoneNum));    //设置Uri
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }



    // 隐藏键盘方法
    public  static void hideSoftKeyboard(Activity activity) {
        // The activity must have a focused view, since the window token comes from
        // getCurrentFocus; flag 0 hides the keyboard however it was shown.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                0);
    }

    // 隐藏软键盘
    public static void hideSystemSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Same lookup as hideSoftKeyboard, but HIDE_NOT_ALWAYS leaves the keyboard up when it was
        // shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
