/*
 * Shows one approval process as two tabs: a detail fragment built from the BaseDetailModel passed
 * in the intent, and a flow-chart fragment for procId and procTypeName. init reads the extras,
 * adds a top-right action chosen by the model's business type, builds the tabs and then calls the
 * presenter's fetch. The flow fragment reports events through a callback: a rejection shows the
 * refusal reason in a dialog, an approval flag can reveal the detail fragment's submit button, and
 * an approver string is handed to the detail fragment. After every event, setSugg and setCaigou
 * check the flow nodes again to add a rating section or hide the submit button.
 */
package lib.goaltall.core.common_moudle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.indicatorview.IndicatorView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.activity.hr.CaigouHisListActivity;
import lib.goaltall.core.common_moudle.activity.oa.SheTuanHuodongUsers;
import lib.goaltall.core.common_moudle.adapter.ProcDetailTabsAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.HistoryList;
import lib.goaltall.core.common_moudle.entrty.proc.Nodes;
import lib.goaltall.core.common_moudle.fragment.BaseFragmentInfoDetail;
import lib.goaltall.core.common_moudle.fragment.ProcFlowChat;
import lib.goaltall.core.common_moudle.model.ProcDetailTabsImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.model.BaseDetailModel;

/**
 * 审批流程详情
 */

public class ProcDetailTabs extends GTBaseActivity implements ILibView {

    LinearLayout actionBarLay;
    String pageTitle = "";
    String procTypeName = "";
    String procId = "";
    ProcFlowChat procFlowChat;
    IndicatorView tabLayout;
    ViewPager viewpager;
    /**
     * Comes from the "detailModel" intent extra and drives both the top-right action and the
     * detail fragment.
     */
    BaseDetailModel procDetailModel;
    BaseFragmentInfoDetail detailInfo;
    ProcDetailTabsImpl procDetailTabsImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        procDetailTabsImpl = new ProcDetailTabsImpl();
        return new ILibPresenter<ILibView>(procDetailTabsImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_proc_detailtabs);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init() {
        pageTitle = getIntent().getStringExtra("pageTitle");
        procId = getIntent().getStringExtra("procId");
        procTypeName = getIntent().getStringExtra("procTypeName");
        // The caller must supply this extra, because the business check below dereferences it
        // without a null check.
        procDetailModel = (BaseDetailModel) getIntent().getSerializableExtra("detailModel");

        initHead(pageTitle, 1, 0);

        tabLayout = (IndicatorView) findViewById(R.id.g_tab);
        viewpager = (ViewPager) findViewById(R.id.g_viewpager);

        // The business string picks the top-right action. "shetuanhuodong" opens the sign-up list
        // for the model's url with request code 1, "caigou" opens the purchase history, and any
        // other value leaves the button in its default state.
        if ("shetuanhuodong".equals(procDetailModel.getBusiness())) {
            topRightText.setText("报名情况");
            topRight.setVisibility(View.VISIBLE);
            topRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shuttle = new Intent(ProcDetailTabs.this.context, SheTuanHuodongUsers.class);
                    shuttle.putExtra("hid", procDetailModel.getUrl());
                    startActivityForResult(shuttle, 1);
                }
            });
        } else if ("caigou".equals(procDetailModel.getBusiness())) {
            topRightText.setText("历史采购");
            topRight.setVisibility(View.VISIBLE);
            topRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProcDetailTabs.this.context, CaigouHisListActivity.class);
                    startActivity(intent);
                }
            });
        }

        // Must run after procDetailModel, tabLayout and viewpager are assigned, because it builds
        // the fragments and the pager from them.
        initContent();

        actionBarLay = (LinearLayout) findViewById(R.id.lay_top);
        if (actionBarLay != null) {
            actionBarLay.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

        // The fetch starts only after the tabs exist, so results can reach both fragments.
        iLibPresenter.fetch();
    }

    //隐藏提示框
    @Override
    public void hideLoading(String status, String msg, List<?> beans) {
        // Only closes the loading dialog; status, message and beans are ignored here because the
        // fragments handle their own data.
        DialogUtils.cencelLoadingDialog();
    }

    private void initContent() {
        // The order of the titles must match the order in which fragments are added: index 0 is
        // the basic detail and index 1 is the flow.
        List<String> pageTitleArray = new ArrayList<String>();
        pageTitleArray.add("基本详情");
        pageTitleArray.add("流程详情");

        //tab设置
        tabLayout.setIndicatorTextArray(pageTitleArray);
        //viewpage适配器
        ProcDetailTabsAdapter adapter = new ProcDetailTabsAdapter(getSupportFragmentManager(), pageTitleArray);
        //fragment
        LogUtil.i("书籍=====================" + procDetailModel.getModel());
        detailInfo = BaseFragmentInfoDetail.newInstance(pageTitleArray.get(0), procDetailModel);
        procFlowChat = ProcFlowChat.newInstance("oa", procId, procTypeName);

        // Adding order sets the tab positions, so swapping these two lines would put each fragment
        // under the wrong title.
        adapter.addFragment(detailInfo);
        adapter.addFragment(procFlowChat);

        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);

        // Events arrive as a notice string plus a model whose type depends on the notice:
        // HistoryList for "nopass", a string flag for "is_roval" and a JSON string for
        // "rovalUser".
        procFlowChat.setI(new LibBaseCallback() {
            @Override
            public void callback(String notic, Object model) {
                if ("nopass".equals(notic)) {
                    HistoryList hl = (HistoryList) model;
                    Bitmap bm = BitmapFactory.decodeResource(getResources(),
                            R.drawable.wel_icon_msg);
                    String msg = "拒绝理由：\n        " + hl.getMessage();
                    final DialogConfrim dialog = new DialogConfrim(context, msg, bm);
                    dialog.setVisibale(0, 1);
                    dialog.setOkText("我知道了");
                    dialog.buildShow();
                    dialog.setI(new LibBaseCallback() {
                        @Override
                        public void callback(String notic, Object model) {
                            dialog.dismiss();
                        }
                    });

                } else if ("is_roval".equals(notic)) {//判断登录用户是否显示提交按钮
                    // Both conditions are needed: the flow must report "1" for the current user
                    // and the detail model must have isApproval 1. For a "caigou" process,
                    // setCaigou below can hide the button again in the same pass.
                    if ("1".equals(model) && procDetailModel.getIsApproval() == 1) {
                        detailInfo.getBtnSub().setVisibility(View.VISIBLE);
                    }
                } else if ("rovalUser".equals(notic)) {
                    String json = (String) model;
                    detailInfo.setApprovalUser(json);
                }

                // Runs after every notice, including unknown ones, so the process detail may still
                // be null here; both methods check for that before reading nodes.
                setSugg();//反馈评价
                setCaigou();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 50 triggers a reload, and requestCode is not checked, so any child
        // activity returning 50 refreshes the flow and the detail data.
        if (resultCode == 50) {
            procFlowChat.setProcId(procId);
            detailInfo.initData();
        }
    }

    //判断反馈节点是否已完成，完成则添加评议
    public void setSugg() {
        // Applies only to "sugginfo" processes. If reading createUser throws, cruser stays empty
        // and the check below fails, so no rating section is added.
        if ("sugginfo".equals(procDetailModel.getBusiness())) {
            String cruser = "";
            try {
                cruser = procDetailModel.getBean().getString("createUser");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //仅当是登录用户自己提交的建议时才添加评议
            if (GT_Config.sysUser != null
                    && !Tools.isEmpty(cruser)
                    && GT_Config.sysUser.getUserNumber().equals(cruser)
                    && procFlowChat.getProcDetail() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes().size() > 0) {

                // The first completed node whose name contains "反馈" triggers the rating section,
                // and the break limits this to one call per pass. Because setSugg runs after each
                // flow callback, later passes can call addSuggPingjia again.
                for (Nodes node : procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes()) {
                    if (node.isNodeStstus() && node.getNodeName().contains("反馈")) {
                        detailInfo.addSuggPingjia();
                        break;
                    }
                }
            }
        }
    }

    /**
     * For "caigou" processes, hides the submit button when the last flow node is the
     * purchase-order step. For example, nodes [A, B, 生成采购单] hide it, while [A, 生成采购单, C] leave it
     * alone.
     */
    public void setCaigou() {
        if ("caigou".equals(procDetailModel.getBusiness())) {
            if (procFlowChat.getProcDetail() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes() != null
                    && procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes().size() > 0) {

                List<Nodes> nodes = procFlowChat.getProcDetail().getActivitiProcessMessage().getNodes();
                if (nodes != null && nodes.size() > 0) {
                    Nodes nodes1 = nodes.get(nodes.size() - 1);

                    if (nodes1 != null && "生成采购单".equals(nodes1.getNodeName())) {
                        detailInfo.getBtnSub().setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Left empty, so no loading dialog is shown while the detail fetch runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
