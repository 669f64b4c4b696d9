/*
 * Lists merchants page by page and lets the user mark one as a slow-serving merchant after a
 * confirmation dialog. List loads go through merchantInfomationList with the tag "uphead". They
 * start on launch, reset to page 1 on pull-to-refresh and move to the next page on load-more. Each
 * row's add button opens a dialog whose confirm builds a JSON body from that row and calls
 * merSlowTipSave with the tag "merSlowTipSave". Both requests report back through the OnSubscriber
 * callbacks, which switch on the tag. A list result replaces or appends rows, a failed list load
 * rolls back the page, and a successful save closes the screen.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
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
import lib.goaltall.core.utils.LKToastUtil;

public class SlowDeliveryMerAddListActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    private String imagePath;
    /**
     * This is the 1-based page shared by the listeners and callbacks: onSuccess replaces the rows
     * when it is 1 and appends them for any higher page.
     */
    private int page = 1;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.courier_order_list_main;
    }

    @Override
    protected void initView() {
        title.setTitle("新增出餐慢商户");
        // Each row shows the merchant name, a time, the merchant icon and a button relabelled as
        // the add action.
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_slow_delivery_mer) {
            @Override
            protected void convert(BaseViewHolder holder, JSONObject item) {
                holder.setText(R.id.tv_swelling_redenvelope_type, item.getString("merchantName"));
                holder.setText(R.id.tv_swelling_redenvelope_time, item.getString("createTime"));
                holder.setText(R.id.tv_fm_pd_delete, "添加");
                // The placeholder and error image mean a missing or failing icon URL still shows
                // the default face image.
                Glide.with(context).load(item.getString("iconUrl")).apply(new RequestOptions().centerCrop().error(R.mipmap.default_userface1).placeholder(R.mipmap.default_userface1)).into((ImageView) holder.getView(R.id.iv_store));
                // The listener is reset on every bind, so a recycled row's button always acts on
                // the item it currently shows.
                holder.setOnClickListener(R.id.tv_fm_pd_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                        dialog.setContent("是否将当前商户添加为出餐慢商户?添加后,用户下单将会看到商户出餐慢提醒。");
                        dialog.setTitle("提示");
                        dialog.buildBtnText("取消", "添加");
                        dialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String data) {
                                super.onConfirm(data);
                                // The request body copies school and location fields from the row;
                                // the row's id is sent twice, as merchantId and as merId.
                                JSONObject object = new JSONObject();
                                object.put("schoolName", item.getString("schoolName"));
                                object.put("schoolCode", item.getString("schoolCode"));
                                object.put("provinceName", item.getString("provinceName"));
                                object.put("locationDetail", item.getString("locationDetail"));
                                object.put("merchantId", item.getString("id"));
                                object.put("merchantName", item.getString("merchantName"));

                                object.put("merId", item.getString("id"));
                                object.put("merchantCode", item.getString("merchantCode"));

                                // This loading dialog is closed by onSuccess or onError when the
                                // "merSlowTipSave" result arrives.
                                DialogUtils.showLoadingDialog(SlowDeliveryMerAddListActivity.this, "加载中...");
                                PromotionHomeDataManager.getInstance().merSlowTipSave("merSlowTipSave", object, SlowDeliveryMerAddListActivity.this);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };

        rvOrderPick.setLayoutManager(new LinearLayoutManager(this));
        rvOrderPick.setAdapter(shopAdapter);
        // This links the adapter to the list so the layout-id form of setEmptyView below has a
        // parent to inflate the empty view into.
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_order_pick);

        DialogUtils.showLoadingDialog(this, "加载中...");
        // The first load uses page 1, so its result replaces the (empty) data.
        PromotionHomeDataManager.getInstance().merchantInfomationList("uphead", page, this);
    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 is shown, load-more requests page 3; if that fails,
                // onError sets page back to 2, so the next load-more asks for page 3 again.
                page++;
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().merchantInfomationList("uphead", page, SlowDeliveryMerAddListActivity.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the rows instead of appending to the old
                // list.
                page = 1;
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().merchantInfomationList("uphead", page, SlowDeliveryMerAddListActivity.this);
            }
        });
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject item = this.shopAdapter.getItem(position);

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(String err, String tag) {
        // The refresh and load-more indicators are both stopped, whichever request was running.
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(err);
        srlOrderDelevery.finishRefreshAndLoadMore();
        // Only list loads roll the page back, and page 1 is never decremented, so a failed first
        // load or refresh keeps page at 1.
        if ("uphead".equals(tag) && page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object datas, String tag) {
        DialogUtils.cencelLoadingDialog();

        srlOrderDelevery.finishRefreshAndLoadMore();
        if (TextUtils.equals("uphead", tag)) {
            // The unchecked cast relies on the data manager delivering a List of JSONObject for
            // the "uphead" tag.
            List<JSONObject> datas1 = (List<JSONObject>) datas;
            // Page 1 covers both the initial load and a pull-to-refresh.
            if (page == 1) {
                shopAdapter.setNewData(datas1);
            } else {
                shopAdapter.addData(datas1);
            }
        } else if ("merSlowTipSave".equals(tag)) {
            showToast("提交成功!");
            // After a successful save the screen closes, returning to whichever screen started it.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields through the generated
        // SlowDeliveryMerAddListActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
