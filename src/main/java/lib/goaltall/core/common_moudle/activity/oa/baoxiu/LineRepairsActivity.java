/*
 * A tabbed list screen for online repair requests: it picks tab titles and list fragments by the
 * user's type, then loads each tab's records through iLibPresenter and the LineRepairsImpl model.
 * The model's flag (0, 1 or 2) selects which of its three lists a fetch fills, and its page-number
 * array, indexed by that same flag, tracks paging per tab. The handler and the fragment callbacks
 * always set the flag just before calling fetch, and childHideLoading reads it again to bind and
 * fill the matching adapter. Item clicks open ProcDetailTabs, and returning from that screen or
 * the add screen reloads a list when the global GT_Config refresh flags ask for it.
 */
package lib.goaltall.core.common_moudle.activity.oa.baoxiu;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.BasicListTabs;
import lib.goaltall.core.common_moudle.activity.ProcDetailTabs;
import lib.goaltall.core.common_moudle.adapter.oa.LineRepairAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.LineRepair;
import lib.goaltall.core.common_moudle.model.oa.LineRepairsImpl;
import lib.goaltall.core.conf.GT_Config;

/**
 * 在线报修
 */
public class LineRepairsActivity extends BasicListTabs<LineRepairsImpl> {
    private String TAG = "LineRepairsActivity";
    /**
     * Stored by createModel so the callbacks, handler and loading hooks can read the flag, page
     * numbers and lists directly.
     */
    LineRepairsImpl lineRepairsImpl;	//逻辑处理类

    /**
     * One fragment per list tab; each reports pull-down, pull-up, first show and item clicks
     * through the callback attached in upAdnDownListen.
     */
    BaseListTabsFragment<LineRepair> pendingFragment;
    BaseListTabsFragment<LineRepair> initiatedFragment;
    BaseListTabsFragment<LineRepair> approvalFragment;
    /**
     * Added only for user type 1; upAdnDownListen attaches no callback to it.
     */
    AllFragment fmAll;

    /**
     * Created in buildFragment but bound to a fragment's list view only in childHideLoading, once
     * a successful result for that tab arrives.
     */
    LineRepairAdapter pendingAdapter;
    LineRepairAdapter initiatedAdapter;
    LineRepairAdapter approvalAdapter;

    @Override
    public LineRepairsImpl createModel() {
        lineRepairsImpl=new LineRepairsImpl();
        return lineRepairsImpl;
    }

    @Override
    public void initChildUI() {
        pageTitle = "在线报修";
    }

    @Override
    public void buildTabs(){//list的tabs
        // User type "2" gets two titles and type "1" gets four. The order must line up with the
        // fragments added in buildFragment.
        if ("2".equals(GT_Config.sysUser.getUserType())) {
            inList.add("处理中");
            inList.add("已完成");
        } else if ("1".equals(GT_Config.sysUser.getUserType())) {
            inList.add("我的待办");
            inList.add("我的发起");
            inList.add("我的审批");
            inList.add("全部");
        }

        // The text is cleared so only the add icon, drawn as the background at 15 by 15 dp, shows
        // in the top-right slot.
        topRightText.setText("");
        topRight.setVisibility(View.VISIBLE);//可见
        topRightText.setBackgroundResource(R.drawable.icon_right_add);
        topRightText.setLayoutParams(new LinearLayout.LayoutParams(dip2px(context, 15),dip2px(context, 15)));
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, LineRepairsAddActivity.class);
                // Request code 1; onActivityResult ignores the code and decides on a reload only
                // from GT_Config.IS_REFSH.
                startActivityForResult(intent,1);
            } });
    }

    @Override
    public void buildFragment(){
        pendingFragment = BaseListTabsFragment.newInstance("1");//待办
        approvalFragment = BaseListTabsFragment.newInstance("3");//审批
        initiatedFragment = BaseListTabsFragment.newInstance("2");//发起
        fmAll =new AllFragment();
        // The order of addFragment calls gives the tab order. Type 1 gets pending, initiated,
        // approval, all, matching its four titles. Type 2 gets pending and approval, shown under
        // 处理中 and 已完成.
        adapter.addFragment(pendingFragment);
        if ("1".equals(GT_Config.sysUser.getUserType())) {
            adapter.addFragment(initiatedFragment);//仅用户类型1有发起页
        }
        adapter.addFragment(approvalFragment);
        if ("1".equals(GT_Config.sysUser.getUserType())) {
            adapter.addFragment(fmAll);//仅用户类型1有全部页
        }

        pendingAdapter = new LineRepairAdapter(context);
        initiatedAdapter = new LineRepairAdapter(context);
        approvalAdapter = new LineRepairAdapter(context);
    }

    @Override
    protected void initData(LineRepairsImpl model) { //初始页面
        // Dereferences the three fragments, so buildFragment must have run first or this throws
        // NullPointerException.
        upAdnDownListen(); //上下拉事件
    }

    @Override
    public void childShowLoading() {
        // For the pending list (flag 0) the dialog shows only when upAndDown is 0, meaning no
        // swipe is in progress. For flags 1 and 2 it shows only while that list is still empty, so
        // paging a filled list shows no dialog.
        if(lineRepairsImpl.getFlg()==0&&upAndDown==0) {//第一页
            DialogUtils.showLoadingDialog(context, "加载中...");
        } else if (lineRepairsImpl.getFlg()==1&&lineRepairsImpl.getnList2().size()<=0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        } else if (lineRepairsImpl.getFlg()==2&&lineRepairsImpl.getnList3().size()<=0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void childHideLoading(String code, String msg, List result) {
        // The dialog is cancelled on every result. A stored refresh layout is then finished with a
        // 500 ms delay, as refresh or load-more depending on the swipe direction.
        DialogUtils.cencelLoadingDialog();
        if(refreshLay !=null){
            if(upAndDown==DOWN) {
                refreshLay.finishRefresh(500);
            }else if (upAndDown==UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if("err".equals(code)){
            // After a failed load-more, the current tab's page counter is stepped back. For
            // example, page 3 fails and goes back to 2, so the next pull-up asks for 3 again. A
            // counter at 1 is left as is.
            if(upAndDown==UP&&lineRepairsImpl.getPageNum()[lineRepairsImpl.getFlg()]>1){
                lineRepairsImpl.getPageNum()[lineRepairsImpl.getFlg()]=lineRepairsImpl.getPageNum()[lineRepairsImpl.getFlg()]-1;
            }
            toast(msg);
        }else if ("ok".equals(code)){
            // Flag 0 fills pending, 1 fills initiated, and any other value falls to approval.
            if (lineRepairsImpl.getFlg()==0) {
                // The adapter is attached once, only if the fragment's list view exists and has
                // none yet. After that, setData just replaces the contents.
                if (pendingFragment.getListV()!=null&&pendingFragment.getListV().getAdapter()==null) {
                    pendingFragment.getListV().setAdapter(pendingAdapter);
                }
                pendingAdapter.setData(lineRepairsImpl.getnList1());
                // The same list goes to the fragment's noDataUI after the adapter is refreshed.
                pendingFragment.noDataUI(lineRepairsImpl.getnList1());
            } else if (lineRepairsImpl.getFlg()==1) {
                if (initiatedFragment.getListV()!=null&&initiatedFragment.getListV().getAdapter()==null) {
                    initiatedFragment.getListV().setAdapter(initiatedAdapter);
                }
                initiatedAdapter.setData(lineRepairsImpl.getnList2());
                initiatedFragment.noDataUI(lineRepairsImpl.getnList2());
            } else {
                if (approvalFragment.getListV()!=null&&approvalFragment.getListV().getAdapter()==null) {
                    approvalFragment.getListV().setAdapter(approvalAdapter);
                }
                approvalAdapter.setData(lineRepairsImpl.getnList3());
                approvalFragment.noDataUI(lineRepairsImpl.getnList3());
            }
        }
    }

    /**
     * 处理页面请求
     */
    public Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message what 1, 2 and 3 map to flags 0, 1 and 2 before the fetch; any other value
            // does nothing.
            switch (msg.what){
                case 1://自动去加载数据（待办）
                    lineRepairsImpl.setFlg(0);
                    iLibPresenter.fetch();
                    break;
                case 2:
                    lineRepairsImpl.setFlg(1);
                    iLibPresenter.fetch();
                    break;
                case 3:
                    lineRepairsImpl.setFlg(2);
                    iLibPresenter.fetch();
                    break;
            }
        }
    };

    public void upAdnDownListen(){
        // The pending tab works on page slot 0 and handler message 1.
        pendingFragment.setI(new LibBaseCallback() {
            @Override
            public void callback(String code, Object data) {
                //下拉刷新
                if ("down".equals(code)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) data;
                    // The page reset and the flag are set inside the delayed runnable, so they
                    // match the fetch that follows, even if another tab changed the flag during
                    // the 500 ms wait.
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lineRepairsImpl.getPageNum()[0] = 1;
                            lineRepairsImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //上拉加载
                else if ("up".equals(code)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load-more goes to the next page, for example 1 to 2.
                            // childHideLoading undoes this if the request fails.
                            lineRepairsImpl.getPageNum()[0] = lineRepairsImpl.getPageNum()[0]+1;
                            lineRepairsImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //初次进来加载数据
                else if ("show".equals(code)) {
                    // An auto-load happens only while the list is empty, so showing an already
                    // filled tab again does not refetch.
                    if (lineRepairsImpl.getnList1().size()<=0) {
                        handler.sendEmptyMessage(1);
                    }
                }
                //列表子项点击
                else if ("item_click".equals(code)) {
                    // The position arrives as a String; a non-numeric value makes parseInt throw,
                    // and an out-of-range one makes get throw.
                    int pos = Integer.parseInt((String) data);

                    LineRepair lineRepair = pendingAdapter.getLi().get(pos);
                        Intent intent = new Intent(context, ProcDetailTabs.class);
                        intent.putExtra("pageTitle","申请详情");
                        intent.putExtra("procId",lineRepair.getProceessId());
                        intent.putExtra("procTypeName","在线报修申请");
                        // The pending tab passes 1 to buildDetailData, while the initiated and
                        // approval tabs pass 0.
                        intent.putExtra("detailModel",lineRepairsImpl.buildDetailData(lineRepair,1));
                        startActivityForResult(intent,1);
                }

            }
        });

        // Same pattern as the pending tab, using page slot 1 and handler message 2.
        initiatedFragment.setI(new LibBaseCallback() {
            @Override
            public void callback(String code, Object data) {
                //下拉刷新
                if ("down".equals(code)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lineRepairsImpl.getPageNum()[1] = 1;
                            lineRepairsImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //上拉加载
                else if ("up".equals(code)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lineRepairsImpl.getPageNum()[1] = lineRepairsImpl.getPageNum()[1]+1;
                            lineRepairsImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //初次进来加载数据
                else if ("show".equals(code)) {
                    if (lineRepairsImpl.getnList2().size()<=0) {
                        handler.sendEmptyMessage(2);
                    }
                }
                //列表子项点击
                else if ("item_click".equals(code)) {
                    int pos = Integer.parseInt((String) data);

                    LineRepair lineRepair = initiatedAdapter.getLi().get(pos);
                        Intent intent = new Intent(context, ProcDetailTabs.class);
                        intent.putExtra("pageTitle","申请详情");
                        intent.putExtra("procId",lineRepair.getProceessId());
                        intent.putExtra("procTypeName","在线报修申请");
                    intent.putExtra("detailModel",lineRepairsImpl.buildDetailData(lineRepair,0));
                        startActivityForResult(intent,1);
                }
            }
        });

        // Same pattern again, using page slot 2 and handler message 3.
        approvalFragment.setI(new LibBaseCallback() {
            @Override
            public void callback(String code, Object data) {
                //下拉刷新
                if ("down".equals(code)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lineRepairsImpl.getPageNum()[2] = 1;
                            lineRepairsImpl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //上拉加载
                else if ("up".equals(code)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lineRepairsImpl.getPageNum()[2] = lineRepairsImpl.getPageNum()[2]+1;
                            lineRepairsImpl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    },500);
                }
                //初次进来加载数据
                else if ("show".equals(code)) {
                    if (lineRepairsImpl.getnList3().size()<=0) {
                        handler.sendEmptyMessage(3);
                    }
                }
                //列表子项点击
                else if ("item_click".equals(code)) {//项目点击
                    int pos = Integer.parseInt((String) data);

                    LineRepair lineRepair = approvalAdapter.getLi().get(pos);

                        Intent intent = new Intent(context, ProcDetailTabs.class);
                        intent.putExtra("pageTitle","申请详情");
                        intent.putExtra("procId",lineRepair.getProceessId());
                        intent.putExtra("procTypeName","在线报修申请");
                        intent.putExtra("detailModel",lineRepairsImpl.buildDetailData(lineRepair,0));
                        startActivityForResult(intent,1);
                }
            }
        });
    }


    /**
     * 接收请求
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IS_REFSH is read and cleared here, so one request triggers a single reload. An
        // IS_REFSH_FLG of 1 reloads pending (message 1). Any other value reloads initiated, for
        // example 0 sends message 2 and sets flag 1.
        if (GT_Config.IS_REFSH) {//是否刷新
            GT_Config.IS_REFSH = false;
            if (GT_Config.IS_REFSH_FLG == 1) {//自动走加载数据（待办）
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
            // Reset to 0 so a later refresh request that does not set it falls to the initiated
            // reload.
            GT_Config.IS_REFSH_FLG = 0;
        }
    }
}
