/*
 * Shows the merchant groups of waiting orders that the pdqOrderGroup request returns for the
 * current disGenre. A reload runs on every resume, on pull-to-refresh, on a "refreshMer"
 * broadcast, when the user switches the genre button, and every 30 seconds from a Timer. The Timer
 * reloads only while httpFlag is false, and that happens only after a pdqOrderGroup response. A
 * successful response replaces the list, adds up each row's totalOrder and writes that sum into
 * the parent OrderFragment's notify view. Tapping a row opens WaitingActivity for that merchant,
 * and onDestroy stops the Timer and unregisters the receiver.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.mer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

public class WaitingMerchantFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;
    @BindView(R.id.tv_dining_rider)
    PSTextView tvDiningRider;
    @BindView(R.id.tv_meal_rider)
    PSTextView tvMealRider;
    @BindView(R.id.ll_dining_rider)
    LinearLayout llDiningRider;
    /**
     * Set back to 1 before most reloads and raised by one on load-more.
     */
    private int page = 1;
    /**
     * Created and registered once in initView and unregistered in onDestroy.
     */
    private ReceiveBroadCast receiveBroadCast;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> refundAdapter;
    private DisTributionBean tributionBean;
    /**
     * Filled from the distribution bean on each resume and changed by the genre buttons. It stays
     * as it was when there is no bean and is sent with every request.
     */
    private Integer disGenre;
    /**
     * Set true by every request and cleared by a pdqOrderGroup success or failure, so the poll
     * skips its reload while it stays true.
     */
    boolean httpFlag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bean is read again on each resume, so the buttons and disGenre follow its current
        // genre.
        tributionBean = CommonMoudle.getDisNumber();
        if (tributionBean != null) {
            llDiningRider.setVisibility(View.VISIBLE);
            disGenre = tributionBean.getDisGenre();
            // Genre 1 shows only the dining button, already highlighted; genre 2 shows both; genre
            // 3 hides both.
            if (tributionBean.getDisGenre() == 1) {
                tvDiningRider.setVisibility(View.VISIBLE);
                tvDiningRider.setPsBorderColor(getResources().getColor(R.color.color_FBC841));
                tvDiningRider.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FBC841));
                tvDiningRider.setTextColor(getResources().getColor(R.color.color_333333));
                tvMealRider.setVisibility(View.GONE);
            } else if (tributionBean.getDisGenre() == 2) {
                tvDiningRider.setVisibility(View.VISIBLE);
                tvMealRider.setVisibility(View.VISIBLE);
                // With genre 2, disGenre starts at 2, so the meal button starts highlighted to
                // match.
                ptButterTextBg(tvMealRider, tvDiningRider);
                // These listeners are set again on each resume with genre 2.
                tvDiningRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the button already selected returns without a reload.
                        if (disGenre == 1) {
                            return;
                        }
                        disGenre = 1;
                        ptButterTextBg(tvDiningRider, tvMealRider);
                        page = 1;
                        loadWait();
                    }
                });
                tvMealRider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (disGenre == 2) {
                            return;
                        }
                        disGenre = 2;
                        ptButterTextBg(tvMealRider, tvDiningRider);
                        page = 1;
                        loadWait();
                    }
                });

            } else if (tributionBean.getDisGenre() == 3) {
                tvDiningRider.setVisibility(View.GONE);
                tvMealRider.setVisibility(View.GONE);
            }
        }

        // Runs whether or not a bean was found.
        loadWait();
    }

    /**
     * Highlights the first view with a yellow border and background and dark text, and greys out
     * the second with a grey border and text on white.
     */
    private void ptButterTextBg(PSTextView tvN, PSTextView tvM) {
        tvN.setPsBorderColor(getResources().getColor(R.color.color_FBC841));
        tvN.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FBC841));
        tvN.setTextColor(getResources().getColor(R.color.color_333333));
        tvM.setPsBorderColor(getResources().getColor(R.color.color_999999));
        tvM.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        tvM.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    protected void initView() {
        // The null check keeps one receiver registered even if initView runs again.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BOARD_REFRESH_ORDER_LIST");
            context.registerReceiver(receiveBroadCast, intentFilter);
        }

        refundAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.check_mer_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                ImageView ivHead = helper.getView(R.id.iv_head);
                Glide.with(context).load("")
                        .apply(new RequestOptions().optionalCircleCrop()
                                .error(R.mipmap.default_userface1)
                                .placeholder(R.mipmap.default_userface1))
                        .into(ivHead);
                // Each text is set only when non-empty, so a recycled row can keep text from an
                // earlier item.
                if (!TextUtils.isEmpty(item.getString("merchantName"))) {
                    // Strips a JSON-array wrapper, so [ "Shop A"] is shown as Shop A.
                    helper.setText(R.id.tv_mc_name, item.getString("merchantName").replace("[ \"", "").replace("\"]", ""));
                }
                if (!TextUtils.isEmpty(item.getString("pickingAreaName"))) {
                    helper.setText(R.id.tv_mc_address, item.getString("pickingAreaName").replace("[ \"", "").replace("\"]", ""));
                }
                TextView tvNum = helper.getView(R.id.tv_mc_num);
                // Shows yccCount in green, then "/totalOrder单" in red, so 3 and 10 show as 3/10单;
                // a missing key reads as 0.
                tvNum.setText(Html.fromHtml("<font color=#1AA034>" + item.getIntValue("yccCount") + "</font><font color=#FF2828>/" + item.getIntValue("totalOrder") + "单</font>"));
            }
        };
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);
        // First poll after 30 s and then every 30 s, on the Timer's own thread.
        timer.schedule(timerTask, 30000, 30000);
    }

    /**
     * Recomputed from zero on each successful response.
     */
    private int orderNum = 0;
    private final Timer timer = new Timer();
    /**
     * Reloads page 1 only when no pdqOrderGroup request is still pending.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (!httpFlag){
                page = 1;
                loadWait();
            }
        }
    };

    @Override
    protected void loadData() {

    }
    /**
     * Marks a request as pending, then asks for groups of the current disGenre with the tag
     * "pdqOrderGroup"; the result comes back through onSuccess or onError.
     */
    private void loadWait() {
        httpFlag = true;
        PromotionHomeDataManager.getInstance().pdqOrderGroup("pdqOrderGroup", disGenre, this);
    }
    @Override
    protected void addListener() {
        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadWait();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadWait();
            }
        });
        // With load-more off, only onRefresh is reached from the refresh layout.
        srlOrderWaiting.setEnableLoadMore(false);
        // Passes merchantId, disGenre, the stripped area and merchant names when present, and a
        // fixed status string to WaitingActivity.
        refundAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent=new Intent(context,WaitingActivity.class);
            intent.putExtra("merId",refundAdapter.getItem(i).getString("merchantId"));
            if (!TextUtils.isEmpty(refundAdapter.getItem(i).getString("pickingAreaName"))){
                intent.putExtra("pickingAreaName",refundAdapter.getItem(i).getString("pickingAreaName").replace("[ \"","").replace("\"]",""));
            }
            intent.putExtra("disGenre",disGenre);
            if (!TextUtils.isEmpty(refundAdapter.getItem(i).getString("merchantName"))){
                intent.putExtra("merchantName",refundAdapter.getItem(i).getString("merchantName").replace("[ \"","").replace("\"]",""));
            }
            intent.putExtra("status","待抢单");
            startActivity(intent);
        });
    }

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_merchant;
    }

    @Override
    public void onError(String tag, String error) {
        if ("pdqOrderGroup".equals(error)) {
            httpFlag = false;
        }
        // Once the views are unbound, the method returns before the dialog and toast.
        if (srlOrderWaiting == null) {
            return;
        }
        DialogUtils.cencelLoadingDialog();
        srlOrderWaiting.finishRefresh();
        showToast(tag);
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // The loading dialog is closed before the null check, so it closes even after the views
        // are gone.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }
        srlOrderWaiting.finishRefresh();
        if ("pdqOrderGroup".equals(tag)) {
            JSONObject jsonObject = (JSONObject) o;
            // Cleared on any pdqOrderGroup response, even when flag is false, so the poll starts
            // again.
            httpFlag = false;
            // The list and count are updated only when the response's flag is true; otherwise the
            // old rows stay.
            if (jsonObject != null && jsonObject.getBooleanValue("flag")) {
                orderNum = 0;
                // The "datas" string is parsed into one JSONObject per merchant row.
                List<JSONObject> objects = JSON.parseArray(jsonObject.getString("datas"), JSONObject.class);
                refundAdapter.setNewData(objects);
                if (objects!=null&&objects.size()>0){
                    // Adds up totalOrder over all rows, so totals 4 and 6 give 10.
                    for (JSONObject jo:objects) {
                        orderNum=orderNum+jo.getIntValue("totalOrder");
                    }
                }

                // Relies on this fragment being hosted inside an OrderFragment; any other parent
                // fails the cast.
                OrderFragment orderFragment = (OrderFragment) getParentFragment();
                orderFragment.getNotifyNum().setText(orderNum+"");
            }
        }
    }

    /**
     * Only the arg "refreshMer" triggers a page-1 reload; other args are ignored.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String arg = intent.getStringExtra("arg");
            if ("refreshMer".equals(arg)) {
                page = 1;
                loadWait();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further polls, including one scheduled but not yet run.
        if (timer != null) {
            timer.cancel();
        }
        // Matches the one registration made in initView.
        context.unregisterReceiver(receiveBroadCast);
    }
}
