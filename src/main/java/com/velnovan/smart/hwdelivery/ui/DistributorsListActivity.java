/*
 * Shows a paged list of distributors (name and phone) and, depending on the "sign" intent extra,
 * either lets the user add and delete distributors or pick one and return it to the caller.
 * initView reads sign, requests page 1 and builds the adapter, and addListener wires item taps,
 * delete confirmation, pull-to-refresh and load-more. Every request passes this activity as the
 * OnSubscriber callback, so results come back through onSuccess and onError, keyed by the type
 * string "distriList" or "deleteDistri". The page and loadingMore fields are shared between the
 * request sites and these callbacks. When sign is 2, lists come from distributionInfoList1; all
 * other list loads use distributionInfoList.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.presenter.DistrButorsListPresenter;
import com.velnovan.smart.hwdelivery.view.DistributorsListView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class DistributorsListActivity extends BaseActivity<DistrButorsListPresenter> implements DistributorsListView , OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_delivery_list)
    RecyclerView rv_delivery_list;
    @BindView(R.id.mrl_complain)
    MyRefreshLayout mrl_complain;
    /**
     * 1-based page number of the latest list request. It is reset to 1 on refresh and after a
     * delete, and raised by one on load-more. onSuccess uses page == 1 to choose between replacing
     * and appending rows.
     */
    private int page=1;
    /**
     * True while a load-more request is pending, so a failed load-more can step page back.
     */
    private boolean loadingMore;
    /**
     * Launch mode from the "sign" extra. In mode 1 a tap returns distributionNumber with result
     * 103. In mode 2 lists use distributionInfoList1 and a tap returns uid with result 104. Any
     * other value shows the add button and leaves the delete icons enabled.
     */
    private int sign ;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.distri_butors_list_main;
    }

    @Override
    protected DistrButorsListPresenter createPresenter() {
        return new DistrButorsListPresenter(this);
    }

    @Override
    protected void initView() {
       // A missing extra gives 0, which falls into the add-and-delete mode.
       sign = getIntent().getIntExtra("sign",0);
      // sign 1 and 2 open the list to pick a distributor and return it as a result
      if(sign!=1&&sign!=2) {
          // Opens the add-rider web page, built from the token and the current distributor's
          // school code; nothing happens if getDisNumber returns null.
          title.addRightText("添加", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  DisTributionBean disNumber = CommonMoudle.getDisNumber();
                  if (disNumber != null) {
                      String url = CommonMoudle.getHttpReqUrl("o2osso", "#/pages/addRiders/addRiders?signType=1&token=" + CommonMoudle.getToken() + "&schoolCode=" + disNumber.getSchoolCode());
                      startActivity(new Intent(context, WebViewBecomeARiderActivity.class).putExtra("url", url));
                  }
              }
          });
      }

        if(sign==2){
            DialogUtils.showLoadingDialog(context,"加载中...");

            presenter.distributionInfoList1("distriList",page,this);
        }else {
            DialogUtils.showLoadingDialog(context,"加载中...");

            presenter.distributionInfoList("distriList",page,this);
        }

        // Each row shows name and phone. The delete icon is registered as a child click so the
        // handler in addListener receives it. The icon is hidden in both pick modes, and also when
        // the current distributor's group-leader flag is present and not "1". If the distributor
        // or its flag is null, the icon stays visible outside the pick modes.
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.employee_loging_account_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_fm_purse_item_title, item.getString("distributionName"));
                helper.setText(R.id.tv_fm_purse_item_phone, item.getString("distributionPhone"));
                helper.addOnClickListener(R.id.img_em_loging_item_delete);
                if(sign==1||sign==2){
                    helper.setVisible(R.id.img_em_loging_item_delete,false);
                }
                // only group leaders may delete distributors
                DisTributionBean disNumber = CommonMoudle.getDisNumber();
                if(disNumber!=null&&disNumber.getIsGroupLeader()!=null&&!disNumber.getIsGroupLeader().equals("1")){
                    helper.setVisible(R.id.img_em_loging_item_delete,false);

                }

            }
        };

        rv_delivery_list.setLayoutManager(new LinearLayoutManager(context));
        rv_delivery_list.setAdapter(shopAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter is
        // bound first.
        shopAdapter.bindToRecyclerView(rv_delivery_list);
        shopAdapter.setEmptyView(R.layout.empty_msg);
    }



    @Override
    protected void addListener() {
        // Deleting asks for confirmation, then sends a one-item list to batchGroup with type
        // "deleteDistri"; onSuccess then reloads page 1.
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if(view.getId()==R.id.img_em_loging_item_delete){

                    OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                    orderConfirmDialog.buildTitle("温馨提示", "            确定删除此配送员吗？");
                    orderConfirmDialog.buildBtnText("取消", "确定");
                    orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String param) {
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            List<JSONObject> deletedatejsons = new ArrayList<>();
                            // The row is read by its tap-time position only when the user
                            // confirms.
                            JSONObject item = shopAdapter.getItem(position);
                            deletedatejsons.add(item);
                            presenter.batchGroup("deleteDistri", deletedatejsons, DistributorsListActivity.this);
                        }
                    });
                }

            }
        });
        // Taps act only in pick modes; in any other mode a row tap does nothing.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               JSONObject item = shopAdapter.getItem(position);
                if(sign==1){
                    Intent intent = new Intent();
                    intent.putExtra("name",item.getString("distributionName"));
                    intent.putExtra("id",item.getString("distributionNumber"));
                    setResult(103,intent);
                    finish();
                }else if(sign==2) {
                    Intent intent = new Intent();
                    intent.putExtra("name", item.getString("distributionName"));
                    intent.putExtra("id", item.getString("uid"));
                    setResult(104, intent);
                    finish();
                }

            }
        });

        // Each gesture shows the loading dialog and requests through the same presenter method
        // that initView chose for this sign.
        mrl_complain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before page is raised so that onError can undo the step; for example, a
                // failed request for page 4 returns page to 3, and the next load-more asks for 4
                // again.
                loadingMore=true;
                page++;
                if(sign==2){
                    DialogUtils.showLoadingDialog(context,"加载中...");

                    presenter.distributionInfoList1("distriList",page,DistributorsListActivity.this);
                }else {
                    DialogUtils.showLoadingDialog(context,"加载中...");

                    presenter.distributionInfoList("distriList",page,DistributorsListActivity.this);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore=false;
                // Clearing loadingMore here keeps a failed refresh from decrementing page below 1.
                page=1;
                if(sign==2){
                    DialogUtils.showLoadingDialog(context,"加载中...");

                    presenter.distributionInfoList1("distriList",page,DistributorsListActivity.this);
                }else {
                    DialogUtils.showLoadingDialog(context,"加载中...");

                    presenter.distributionInfoList("distriList",page,DistributorsListActivity.this);
                }
            }
        });
    }

    /**
     * These view callbacks have no body; list and delete results are handled in onSuccess.
     */
    @Override
    public void onDistributors(List<JSONObject> jsonObject) {

    }

    @Override
    public void onDeleteDistributors(JSONObject jsonObject) {

    }

    @Override
    public void saveDistributors(JSONObject areaJson) {

    }

    /**
     * Closes the dialog and stops both refresh and load-more indicators. A failure during
     * load-more also rolls page back by one.
     */
    @Override
    public void onError(String code, String msg) {
        DialogUtils.cencelLoadingDialog();
        mrl_complain.finishRefreshAndLoadMore();
        showToast(code);
        if(loadingMore){
            loadingMore=false;
            page--;
        }
    }

    @Override
    public void onSuccess(Object response, String type) {
        DialogUtils.cencelLoadingDialog();
        mrl_complain.finishRefreshAndLoadMore();
        if("distriList".equals(type)){
            loadingMore=false;
            // A null list leaves the rows unchanged; only page is kept as requested.
            List<JSONObject> list = (List<JSONObject>) response;
            if(list!=null){
                // Example: after a refresh page is 1 and the rows are replaced; after one
                // load-more page is 2 and the new rows are appended.
                if(page==1){
                    shopAdapter.setNewData(list);
                }else {
                    shopAdapter.addData(list);
                }
                shopAdapter.notifyDataSetChanged();
            }
        }else if("deleteDistri".equals(type)){

            // Resetting page to 1 makes the following "distriList" result replace the rows instead
            // of appending them.
            showToast("删除成功");
            page=1;
            presenter.distributionInfoList("distriList",page,DistributorsListActivity.this);
        }


    }
}
