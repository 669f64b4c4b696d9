/*
 * Lists repair requests with filters, pull-to-refresh and paging. Each filter is a TextView whose
 * placeholder text means "not set", so the view text is the only filter state. getList turns the
 * filters and the page into a RepairDataManager request. Results return through OnSubscriber with
 * the tag "type" for the repair-type options or "list" for a page of rows. The page field is
 * shared by refresh, load-more, search and error rollback. Tapping a row opens its process detail.
 */
package lib.goaltall.core.common_moudle.activity.oa.baoxiu;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.activity.ProcDetailTabs;
import lib.goaltall.core.common_moudle.entrty.oa.LineRepair;
import lib.goaltall.core.common_moudle.model.oa.LineRepairsImpl;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.utils.PickDialogUtils;
import lib.goaltall.core.widget.MyRefreshLayout;

public class AllFragment extends GTBaseFragment implements View.OnClickListener,OnSubscriber {
    private TextView tvType,tvState,tvDegree,tvStartTime,tvEndTime;
    private LinearLayout llSearch;
    private MyRefreshLayout mrlAll;
    private RecyclerView rvAll;
    private BaseQuickAdapter<LineRepair,BaseViewHolder> repairAdapter;
    /**
     * Stays null until the "type" response arrives. After that its first entry is "全部".
     */
    private List<Dictionary> typeList;
    /**
     * Fixed local options for the state and satisfaction pickers, each beginning with "全部".
     */
    private List<String> stateList;
    private List<String> stateDegree;
    /**
     * 1-based page number. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter<>(new CommonImpl());
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {
        return getLayoutView(inflater,R.layout.fm_repair_all);
    }

    @Override
    protected void init() {
        tvType = view.findViewById(R.id.tv_type);
        tvState = view.findViewById(R.id.tv_state);
        tvDegree = view.findViewById(R.id.tv_degree);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        llSearch = view.findViewById(R.id.ll_search);
        mrlAll = view.findViewById(R.id.mrl_all);
        rvAll = view.findViewById(R.id.rv_all);

        tvType.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvDegree.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        stateList = new ArrayList<>();
        stateList.add("全部");
        stateList.add("审批中");
        stateList.add("待审批");
        stateList.add("审批完成");
        stateDegree = new ArrayList<>();
        stateDegree.add("全部");
        stateDegree.add("满意");
        stateDegree.add("不满意");
        repairAdapter = new BaseQuickAdapter<LineRepair, BaseViewHolder>(R.layout.item_repair_all) {
            @Override
            protected void convert(BaseViewHolder helper, LineRepair item) {
                helper.setText(R.id.item_name,"报修类型：" + item.getGuaranteeType());
                helper.setText(R.id.item_local,"故障位置：" + item.getGuaranteePosition());
                String desp = item.getFaultContent();
                // Only non-empty descriptions longer than 50 characters are cut. An 80-character
                // text shows its first 50 characters with no ellipsis.
                if(!Tools.isEmpty(desp) && desp.length() > 50){
                    desp = desp.substring(0,50);
                }
                helper.setText(R.id.item_desp,"故障描述：" + desp);
                helper.setText(R.id.item_user,"联系人：" + item.getRealName());
                helper.setText(R.id.item_time,"联系电话：" + item.getTelephone());
                // Rewrites the item itself, so the adapter's data keeps "审批完成" in place of "End"
                // after binding.
                if("End".equals(item.getNextNode())){
                    item.setNextNode("审批完成");
                }
                helper.setText(R.id.step,item.getNextNode());
            }
        };
        rvAll.setLayoutManager(new LinearLayoutManager(context));
        rvAll.setAdapter(repairAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so binding
        // must come first.
        repairAdapter.bindToRecyclerView(rvAll);
        repairAdapter.setEmptyView(R.layout.empty_list);

        // Loads the type options asynchronously under the tag "type". A type picker opened before
        // the response gets a null list.
        RepairDataManager.getInstance().getTypeList(context,"type","guaranteeType",this);

        // At first every filter still shows its placeholder, so the first page is requested
        // without filters.
        getList();

        mrlAll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. onSuccess then replaces the rows instead of
                // appending them.
                page = 1;
                getList();
            }
        });

        repairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LineRepair item = repairAdapter.getItem(i);
                Intent intent = new Intent(context,ProcDetailTabs.class);
                intent.putExtra("pageTitle","申请详情");
                intent.putExtra("procId",item.getProceessId());
                intent.putExtra("procTypeName","在线报修申请");
                // The detail screen receives a model built from the tapped row, plus its process
                // id.
                intent.putExtra("detailModel",new LineRepairsImpl().buildDetailData(item,1));
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_type) {// 报修类型
            // The chosen dataValue is written into the TextView, and getList reads it back from
            // there. Picking "全部" therefore sends "全部" as guaranteeType, because only the
            // placeholder text is skipped.
            PickDialogUtils.showSelectDialog(context, tvType, typeList, "dataValue", new PickDialogUtils.OnCallBack() {
                @Override
                public void onBack(Object obj) {
                    Dictionary d = (Dictionary) obj;
                    if(d != null){
                        tvType.setText(d.getDataValue());
                    }
                }
            });
        } else if (id == R.id.tv_state) {// 处理状态
            PickDialogUtils.showSelectDialog(context, tvState, stateList, "", new PickDialogUtils.OnCallBack() {
                @Override
                public void onBack(Object obj) {
                    String s = (String) obj;
                    if(s != null){
                        tvState.setText(s);
                    }
                }
            });
        } else if (id == R.id.tv_degree) {// 报修满意度
            PickDialogUtils.showSelectDialog(context, tvDegree, stateDegree, "", new PickDialogUtils.OnCallBack() {
                @Override
                public void onBack(Object obj) {
                    String s = (String) obj;
                    if(s != null){
                        tvDegree.setText(s);
                    }
                }
            });
        } else if (id == R.id.tv_start_time) {// 开始时间
            PickDialogUtils.showYYMMDDDialog(context, tvStartTime);
        } else if (id == R.id.tv_end_time) {// 结束时间
            // An end date needs a start date first. The start text is passed to the end-date
            // picker.
            if("开始时间".equals(tvStartTime.getText().toString())){
                toast("请先选择开始时间");
                return;
            }
            PickDialogUtils.showYYMMDDDialog(context, tvEndTime, tvStartTime.getText().toString());
        } else if (id == R.id.ll_search) {
            // A new search always starts again from the first page.
            page = 1;
            getList();
        }
    }

    /**
     * Each filter is sent only when its text differs from its placeholder. If only a start date
     * was picked, data is {"startTime": <picked text>}.
     */
    private void getList(){
        JSONObject data = new JSONObject();
        if(!"开始时间".equals(tvStartTime.getText().toString())){
            data.put("startTime",tvStartTime.getText().toString());
        }
        if(!"结束时间".equals(tvEndTime.getText().toString())){
            data.put("endTime",tvEndTime.getText().toString());
        }
        if(!"报修类型".equals(tvType.getText().toString())){
            data.put("guaranteeType",tvType.getText().toString());
        }
        if(!"处理状态".equals(tvState.getText().toString())){
            data.put("applyStatus",tvState.getText().toString());
        }
        if(!"报修满意度".equals(tvDegree.getText().toString())){
            data.put("repairsResult",tvDegree.getText().toString());
        }
        RepairDataManager.getInstance().getGuaranteeList(context,"list",data,page,this);
    }

    @Override
    public void onError(String error, String s) {
        toast(error);
        // Only a failed "list" request after the first page rolls the page back. A failed "type"
        // request leaves typeList unchanged.
        if("list".equals(s) && page > 1){
            page--;
        }
        // Stops both refresh and load-more indicators for any error tag.
        mrlAll.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object o, String s) {
        if("type".equals(s)){
            typeList = (List<Dictionary>) o;
            // A null type result becomes an empty list, so the "全部" entry can still be inserted at
            // index 0.
            if(typeList == null){
                typeList = new ArrayList<>();
            }
            Dictionary d = new Dictionary();
            d.setDataValue("全部");
            typeList.add(0,d);
        }else if("list".equals(s)){
            List<LineRepair> list = (List<LineRepair>) o;
            // Page 1 replaces the adapter data, and later pages append to it.
            if(page == 1){
                repairAdapter.setNewData(list);
            }else {
                repairAdapter.addData(list);
            }
            mrlAll.finishRefreshAndLoadMore();
        }
    }
}
