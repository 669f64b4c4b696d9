/*
 * Shows, for a chosen date range, how often riders reported each merchant as slow to serve, with a
 * collapsible per-merchant list of the individual reports. loadData requests the counts under
 * getTjList with startTime and endTime; initView sets those to the last seven days, and the wheel
 * picker switches them to 3, 7 or 15 days and reloads. Expanding a merchant with no cached detail
 * stores its merId and requests getMerTimeOutList. onSuccess writes the reply into the matching
 * row as a JSON string under itemTimeOutList and rebinds, so later binds render that cached detail
 * without a new request.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.slow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.PSTextView;

public class SlowRecordListFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {


    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.tv_assistant_store_status)
    PSTextView tvAssistantStoreStatus;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    /**
     * Reassigned on every row bind, so it refers to the adapter of the most recently bound row;
     * each row's inner RecyclerView keeps the instance it was given.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> itemAdapter;


    private int page = 1;

    /**
     * Date range sent with both the summary and the detail requests, so both cover the same days;
     * empty until initView fills it.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Picker labels; the callback matches the chosen text against these same strings to set the
     * range.
     */
    private List<String> selectLsst = new ArrayList<>();

    private DialogWheelPicker dialogWheelPicker;

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slow_record_list_fragment;
    }

    @Override
    protected void loadData() {

        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().getTjList("getTjList", startTime, endTime, this);

    }

    @Override
    protected void initView() {
        // Default range is getOldDate(7) to today as yyyy-MM-dd, the same values the 近7天 picker
        // option sets.
        startTime = DateUtils.getOldDate(7);
        endTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_slow_record_mer) {
            @Override
            protected void convert(final BaseViewHolder helper, final JSONObject item) {

                // getIntValue yields 0 when tscs is absent, so such a row shows a count of 0; only
                // the count segment is colored red.
                String htmlStr = "<font color=#333333>被骑手反馈出餐慢</font><font color=#FF1B1B>" + item.getIntValue("tscs") + "</font><font color=#333333>次</font>";
                helper.setText(R.id.tv_swelling_redenvelope_type, item.getString("merName"));


                helper.setText(R.id.tv_swelling_redenvelope_time, Html.fromHtml(htmlStr));

                Glide.with(context)
                        .load(item.getString("merFile"))
                        .into((ImageView) helper.getView(R.id.iv_store));

                // Only rows without cached detail are forced collapsed; rows with cached detail
                // skip this, so the rebind after a detail load keeps the list the user just
                // expanded open.
                if (TextUtils.isEmpty(item.getString("itemTimeOutList"))) {
                    helper.setText(R.id.tv_fm_pd_delete, "展开");
                    helper.getView(R.id.rv_item_pick).setVisibility(View.GONE);
                }
                final RecyclerView rvItemPick = helper.getView(R.id.rv_item_pick);
                helper.setOnClickListener(R.id.tv_fm_pd_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the inner list and swaps the label between expand and collapse
                        // text.
                        if (rvItemPick.getVisibility() == View.VISIBLE) {
                            helper.setText(R.id.tv_fm_pd_delete, "展开");
                            rvItemPick.setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.tv_fm_pd_delete, "收起");
                            rvItemPick.setVisibility(View.VISIBLE);
                            // Detail is fetched only on the first expand; once onSuccess has
                            // stored itemTimeOutList, later expands just show the cached rows.
                            if (TextUtils.isEmpty(item.getString("itemTimeOutList"))) {

                                // The reply carries only the list, so the merchant id is kept in
                                // the fragment for onSuccess to find the row to update.
                                merId = item.getString("merId");

                                DialogUtils.showLoadingDialog(context, "加载中...");
                                PromotionHomeDataManager.getInstance().getMerTimeOutList("getMerTimeOutList", item.getString("merId"), startTime, endTime, SlowRecordListFragment.this);
                            }
                        }

                    }
                });

                // A new inner adapter per bind, because the row view may be recycled from a
                // different merchant.
                itemAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_slow_record_delivery) {
                    @Override
                    protected void convert(BaseViewHolder helper, final JSONObject item) {
                        helper.setText(R.id.tv_item_slow_dev_time, item.getString("createTime"));
                        helper.setText(R.id.tv_item_slow_dev_name, item.getString("disName"));
                    }
                };

                rvItemPick.setLayoutManager(new LinearLayoutManager(context));
                rvItemPick.setAdapter(itemAdapter);
                // itemTimeOutList holds a JSON array string written by onSuccess and is parsed
                // back into rows on each bind.
                if (!TextUtils.isEmpty(item.getString("itemTimeOutList"))) {
                    List<JSONObject> jsonObjects = JSONObject.parseArray(item.getString("itemTimeOutList"), JSONObject.class);
                    itemAdapter.setNewData(jsonObjects);
                }


            }
        };
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(shopAdapter);
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_order_pick);

        selectLsst.add("近3天");
        selectLsst.add("近7天");
        selectLsst.add("近半月");
        dialogWheelPicker = new DialogWheelPicker(context);
        dialogWheelPicker.setData(selectLsst, "");
        dialogWheelPicker.setT(new LibBaseCallback() {
            @Override
            public void callback(String code, Object object) {

                // object is the chosen label; it is shown on the status view and matched by text
                // to set the range, e.g. 近半月 gives startTime getOldDate(15) and endTime today. An
                // unmatched label keeps the previous range but still reloads.
                tvAssistantStoreStatus.setText(String.valueOf(object));

                if (TextUtils.equals(String.valueOf(object), "近3天")) {
                    startTime = DateUtils.getOldDate(3);
                    endTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                } else if (TextUtils.equals(String.valueOf(object), "近7天")) {
                    startTime = DateUtils.getOldDate(7);
                    endTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                } else if (TextUtils.equals(String.valueOf(object), "近半月")) {
                    startTime = DateUtils.getOldDate(15);
                    endTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                loadData();
            }
        });

    }

    /**
     * Merchant whose detail request was sent last; set on expand and read in onSuccess.
     */
    private String merId;

    @Override
    protected void addListener() {


        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject item = shopAdapter.getItem(position);

        });

        tvAssistantStoreStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's callback set in initView applies the choice and reloads.
                dialogWheelPicker.show();
            }
        });
    }

    @Override
    public void onError(String error, String msg) {
        DialogUtils.cencelLoadingDialog();
        // This screen has no refresh layout, so a failure only closes the dialog and shows the
        // error text.
        LKToastUtil.showToastShort(error);

    }

    @Override
    public void onSuccess(Object object, String method) {

        DialogUtils.cencelLoadingDialog();
        if (TextUtils.equals("getTjList", method)) {
            List<JSONObject> jsonObjects = (List<JSONObject>) object;
            // New row objects replace the old ones, so detail cached under itemTimeOutList is
            // dropped and is fetched again on the next expand.
            shopAdapter.setNewData(jsonObjects);
        } else if (TextUtils.equals("getMerTimeOutList", method)) {
            List<JSONObject> jsonObjects = (List<JSONObject>) object;

            // Every row whose merId equals the stored id receives the reply; the size check skips
            // the rebind when there are no rows.
            if (shopAdapter.getData() != null && shopAdapter.getData().size() > 0) {
                for (JSONObject jsonObject : shopAdapter.getData()) {
                    if (TextUtils.equals(jsonObject.getString("merId"), merId)) {
                        // Stored as a string because convert detects cached detail by an empty
                        // itemTimeOutList; an empty reply serializes to "[]", which is not empty,
                        // so that merchant is not requested again.
                        jsonObject.put("itemTimeOutList", JSONObject.toJSONString(jsonObjects));
                    }
                }

                shopAdapter.notifyDataSetChanged();
            }
        } else if ("merSlowTipDelete".equals(method)) {
            showToast("提交成功!");
            page = 1;
            DialogUtils.showLoadingDialog(context, "加载中...");
            PromotionHomeDataManager.getInstance().merSlowTipList("uphead", SlowRecordListFragment.this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
