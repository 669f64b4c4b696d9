/*
 * Shows the merchants currently flagged as slow to serve and lets the user clear a merchant's
 * flag. loadData, pull-to-refresh and load-more each show a loading dialog and request the list
 * under the tag "uphead", with this fragment as the callback. onSuccess dispatches on that tag and
 * replaces the adapter's rows. Tapping a row's action view opens a confirm dialog whose confirm
 * button sends merSlowTipDelete with that row's id; a successful delete fetches the list again.
 * Both onSuccess and onError close the loading dialog and stop the refresh layout's spinners.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.slow;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;

public class SlowDeliveryListFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {


    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    /**
     * Merchant rows as fastjson objects, built in initView; addListener and onSuccess dereference
     * it, so they must run after initView.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    /**
     * Chooses between replacing and appending in onSuccess; every assignment shown sets it to 1,
     * so results always replace the list.
     */
    private int page = 1;

    @Override
    protected OrderPresenter createPresenter() {
        // No presenter is used; requests go straight to PromotionHomeDataManager with this
        // fragment as the OnSubscriber.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.courier_order_list_fragment;
    }

    @Override
    protected void loadData() {

        DialogUtils.showLoadingDialog(context, "加载中...");
        // The first argument is the tag handed back as method in onSuccess, which routes the
        // result to the list branch.
        PromotionHomeDataManager.getInstance().merSlowTipList("uphead", this);

    }

    @Override
    protected void initView() {
        // Binds one merchant row: name and createTime into the two text views, and a click handler
        // that captures this row's item, so the delete targets the row that was tapped.
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_slow_delivery_mer) {
            @Override
            protected void convert(BaseViewHolder helper, final JSONObject item) {

                helper.setText(R.id.tv_swelling_redenvelope_type, item.getString("merchantName"));
                helper.setText(R.id.tv_swelling_redenvelope_time, item.getString("createTime"));
                helper.setOnClickListener(R.id.tv_fm_pd_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                        dialog.setContent("是否将当前商户恢复为正常出餐商户?恢复正常后,用户下单将不会看到商户出餐慢提醒。");
                        dialog.setTitle("提示");
                        dialog.buildBtnText("取消", "恢复");
                        dialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String s) {
                                // Only the confirm path sends a request; cancelling the dialog
                                // leaves the merchant flagged.
                                super.onConfirm(s);

                                DialogUtils.showLoadingDialog(context, "加载中...");
                                // The captured row's id keys the delete, and the reply comes back
                                // to onSuccess under merSlowTipDelete.
                                PromotionHomeDataManager.getInstance().merSlowTipDelete("merSlowTipDelete", item.getString("id"), SlowDeliveryListFragment.this);

                            }
                        });
                        dialog.show();
                    }
                });

            }
        };
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(shopAdapter);
        // setEmptyView(int) inflates its layout into the bound RecyclerView, so this binding must
        // come first; the empty layout shows whenever the data list is empty.
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_order_pick);
    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list request takes no page and returns the full list, so page is set to 1
                // before the request and onSuccess replaces the list rather than appending to it.
                page = 1;
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().merSlowTipList("uphead", SlowDeliveryListFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().merSlowTipList("uphead", SlowDeliveryListFragment.this);
            }
        });

        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject item = shopAdapter.getItem(position);

        });
    }

    @Override
    public void onError(String error, String msg) {
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(error);
        // Finishing both refresh and load-more here, as onSuccess does, keeps a failed request
        // from leaving the spinner running.
        srlOrderDelevery.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object object, String method) {

        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        // The tag passed with each request decides which branch handles the reply.
        if (TextUtils.equals("uphead", method)) {

            // The cast relies on the manager returning a List of JSONObject for this tag; any
            // other type fails here with ClassCastException.
            List<JSONObject> jsonObjects = (List<JSONObject>) object;

            if (page == 1) {
                shopAdapter.setNewData(jsonObjects);
            } else {
                shopAdapter.addData(jsonObjects);
            }

        } else if ("merSlowTipDelete".equals(method)) {
            showToast("提交成功!");
            // Resetting page makes the reload replace the rows with the server's current list.
            page = 1;
            DialogUtils.showLoadingDialog(context, "加载中...");
            PromotionHomeDataManager.getInstance().merSlowTipList("uphead", SlowDeliveryListFragment.this);
        }

    }
}
