/*
 * Runs the approval screen for one workflow task: it reads the task's parameters from intent
 * extras, loads the process detail through ApprovalOptionImpl, lets the user pick an approval
 * option, an optional transfer step and approvers, and then submits. Every server call goes
 * through iLibPresenter.fetch(), and the model's numeric flg chooses which call runs: 1 loads the
 * task, 2 uploads attachments, 3 submits, 4 and 44 load transfer candidates, and 5 is issued right
 * after the task has loaded. Results come back through hideLoading as state strings, and each
 * state moves the screen to its next step. A submit goes btnSub, then buildQuery, then an optional
 * upload, then subApply, and it ends when "subok" sets the result and finishes. The selection
 * fields (pn, tureUser, realName/realNameId, selectUser, bookBeanList, currActivity) are filled by
 * picker callbacks and activity results, and buildQuery reads them all at submit time.
 */
package lib.goaltall.core.common_moudle.activity.proc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableDatePicker;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.activity.oa.SelectUserActivity;
import lib.goaltall.core.common_moudle.activity.oa.car.SelectCarActivity;
import lib.goaltall.core.common_moudle.adapter.proc.ProcApprovarlCarAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.AvtivitiStatusList;
import lib.goaltall.core.common_moudle.entrty.proc.Nodes;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.common_moudle.entrty.proc.ProcessNodes;
import lib.goaltall.core.common_moudle.entrty.proc.SelCar;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.common_moudle.entrty.proc.SysUserList;
import lib.goaltall.core.common_moudle.entrty.proc.TaskUserDoList;
import lib.goaltall.core.common_moudle.entrty.welcome.AddBookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.common_moudle.model.ApprovalOptionImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.log.LogOperate;
import lib.goaltall.core.widget.AlertCancelOrderDialog;

public class ApprovalOption extends GTBaseActivity implements ILibView {
    /**
     * rovaleActivity holds the chosen approval option, and its text "转办" switches on the transfer
     * path. returnStep holds the target step of a transfer, returnUser picks users for some
     * transfer steps, and rovaleSms is the yes/no SMS switch.
     */
    LableWheelPicker rovaleActivity, rovaleSms, returnStep, returnUser;
    TextView approvalInstructions;
    ImageGridSelPicker fileList;
    EditText remark;
    Button btnSub;
    /**
     * Holds the two SMS choices "否" and "是". On submit, sendPhone is "true" only when rovaleSms's
     * text ends with "是".
     */
    List<String> smsList = new ArrayList<>();
    /**
     * The step picked in returnStep. It stays null until the transfer step callback sets it, and
     * the "turnuser" handler and the transfer branches of buildQuery read its task name and id.
     */
    ProcessNodes pn;

    /**
     * carVp is created only in approvalData when businews is "usecar". btnSub reads it only when
     * isSelCarDriver is true, and isSelCarDriver is only ever set to true inside that same block.
     */
    ProcApprovarlCarAdapter carVp;
    NoScrollListView carListV;
    LinearLayout lay_car_sellist;
    /**
     * Set in the approval picker callback together with rovaleActivity's text. buildQuery sends
     * its status, so btnSub's check for a non-empty option is what keeps it from running without a
     * selection.
     */
    AvtivitiStatusList currActivity;
    ApprovalOptionImpl approvalOptionImpl;
    LableDatePicker sTime;
    private TextView tvApplyTime;
    /**
     * Built as the raw "dateFrom=expiryDate" pair from the bean extra and passed to
     * SelectCarActivity, so that screen receives the requested time window.
     */
    private String orderTime;
    /**
     * Business type from the intent. "usecar" turns on the car assignment UI, and a fixed set of
     * values turns on the approvedPersonnel bookkeeping in buildQuery.
     */
    String businews = "";
    TextView item_add_car;
    RelativeLayout rl;
    RelativeLayout telative;
    /**
     * The single user picked from the returnUser wheel on the single-person askApply steps.
     * buildQuery replaces it with an empty SysUser on askApply when nothing was picked, and it
     * feeds uids and approver fields.
     */
    SysUser tureUser;
    TextView tv_approval_editText;
    /**
     * realName and realNameId are parallel comma-joined lists of names and ids. They come either
     * from the address book screen (request 10) or from the candidate dialog, and they are reset
     * to "" whenever a new transfer step is picked.
     */
    private String realName = "";
    private String realNameId = "";
    private List<SysUser> listUser = new ArrayList<>();
    /**
     * Compared with .equals in several places, so the "approval_url" extra must be present. Its
     * value chooses the branches in buildQuery and in turnUserList.
     */
    String approval_url = "";
    /**
     * True when the process needs a car and a driver assigned. btnSub then requires at least one
     * car row and a departure date before an approval of "通过" can be sent.
     */
    boolean isSelCarDriver = false;
    private AlertCancelOrderDialog dialog;
    private List<SysUser> list;
    /**
     * The users returned by ApprovalReturnActivity (request 90) for the "执行部门" step. It is cleared
     * when another step type is picked, so stale picks are not submitted.
     */
    private ArrayList<SysUser> selectUser;
    private String sel_name;
    private String sel_number;
    /**
     * approver and approverUid are the name and id from the single-user wheel. buildQuery uses
     * them as a fallback only when the bean has neither "approver" nor "approverUid".
     */
    private String approver;
    private String approverUid;
    /**
     * Passed to SelectUserActivity and read back from it, so earlier address-book selections are
     * shown again. It is set to null when the transfer step changes.
     */
    private List<BookBean> bookBeanList;
    /**
     * Id of the process node whose name equals the current returnStep text. Its "goToAddressBook"
     * marker decides whether the approver picker opens the address book.
     */
    private String processTaskId;
    String applyStatus;//判断审批是否完成

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept as a field so the activity can set flg, URLs and other parameters on
        // it before each iLibPresenter.fetch().
        approvalOptionImpl = new ApprovalOptionImpl();
        return new ILibPresenter<ILibView>(approvalOptionImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_approval_option);
    }

    @Override
    protected void init() {
        businews = getIntent().getStringExtra("businews");
        initHead("流程审批", 1, 0);
        rovaleActivity = (LableWheelPicker) findViewById(R.id.s_roval);
        returnStep = (LableWheelPicker) findViewById(R.id.s_return_step);
        approvalInstructions = (TextView) findViewById(R.id.approval_instructions);
        returnUser = (LableWheelPicker) findViewById(R.id.s_return_user);
        // Keeps a long comma-joined list of user names on one line, with an ellipsis at the end.
        returnUser.leditText.setSingleLine();
        returnUser.leditText.setEllipsize(TextUtils.TruncateAt.END);
        rovaleSms = (LableWheelPicker) findViewById(R.id.s_sms);
        tv_approval_editText = (TextView) findViewById(R.id.tv_approval_editText);
        // The SMS option starts at "否", which matches the first entry later put in smsList.
        rovaleSms.setText("否");
        remark = (EditText) findViewById(R.id.s_remark);
        fileList = (ImageGridSelPicker) findViewById(R.id.lay_imgpack);
        btnSub = (Button) findViewById(R.id.btn_sub);
        telative = (RelativeLayout) findViewById(R.id.telative);

        applyStatus = getIntent().getStringExtra("applyStatus");
        // For a task that is already finished, the submit button is hidden and the rest of the
        // form stays viewable.
        if("审批完成".equals(applyStatus)){
            btnSub.setVisibility(View.GONE);
        }
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }
        });

        returnStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnStep.dialog.show();
            }
        });
        // The model needs these intent values before the first fetch. flg 1 makes showLoading
        // display "加载中...", and the result arrives in hideLoading as the "activity" state.
        approvalOptionImpl.setApproval_model(getIntent().getStringExtra("approval_model"));
        approvalOptionImpl.setProcessId(getIntent().getStringExtra("processId"));
        approval_url = getIntent().getStringExtra("approval_url");
        approvalOptionImpl.setApproval_url(approval_url);
        approvalOptionImpl.setFlg(1);
        iLibPresenter.fetch();

        smsList.add("否");
        smsList.add("是");
        rovaleSms.dialog.setData(smsList, "");
        // The wheel dialogs report a confirmed pick with state "1", and only then is the chosen
        // text copied into the label.
        rovaleSms.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String state, Object data) {
                if ("1".equals(state))
                    rovaleSms.setText((String) data);
            }
        });

        // A single dialog instance is reused for choosing several users at once. The "turnuser"
        // handler fills it with candidates through setMeg.
        dialog = new AlertCancelOrderDialog(context).builder();
        tv_approval_editText.setOnClickListener(new View.OnClickListener() {

            // A field of the listener rather than a local variable, so the actId read on one click
            // is kept for later clicks.
            private String actId;

            @Override
            public void onClick(View v) {
                ProcDetail procDetail = approvalOptionImpl.getProcDetail();
                if (procDetail != null) {

                    // Reads the actId of the first entry in the pending task list.
                    actId = procDetail.getTaskUserDoList().get(0).getActId();
                    // Scans the nodes of the first status entry for the one whose name equals the
                    // chosen step text. If several names match, the last match sets processTaskId.
                    if (procDetail.getAvtivitiStatusList() != null && procDetail.getAvtivitiStatusList().get(0).getProcessNodes() != null) {
                        for (int i = 0; i < procDetail.getAvtivitiStatusList().get(0).getProcessNodes().size(); i++) {
                            if (procDetail.getAvtivitiStatusList().get(0).getProcessNodes().get(i).getProcessTaskName().equals(returnStep.getText())) {
                                processTaskId = procDetail.getAvtivitiStatusList().get(0).getProcessNodes().get(i).getProcessTaskId();
                            }
                        }
                    }
                }

                // A "selectAddressBook" marker in the actId, or a "goToAddressBook" marker in the
                // step id, opens the address book screen (request 10). Any other case opens the
                // candidate dialog. For example, an actId containing "selectAddressBook" starts
                // SelectUserActivity with the current bookBeanList.
                if ((actId != null && actId.indexOf("selectAddressBook") >= 0) || (processTaskId != null && processTaskId.indexOf("goToAddressBook") >= 0)) {

                    Intent intent = new Intent(context, SelectUserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bookBeans", (Serializable) bookBeanList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10);

                } else {
                    // Both lists are emptied before the dialog opens, so the confirm handler
                    // rebuilds them from this pick only.
                    realName = "";
                    realNameId = "";
                    // The positive button does nothing. The negative button's handler is the one
                    // that collects the picked users and closes the dialog.
                    dialog.setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The names array and the ids array are walked in parallel, and null
                            // slots are skipped. For example, names ["A", null, "C"] give realName
                            // "A,C".
                            String[] sysUser = dialog.getSysUser();
                            String[] sysUserId = dialog.getSysUserId();
                            for (int i = 0; i < sysUser.length; i++) {
                                if (sysUser[i] != null) {
                                    if (realName == null || realName.equals("")) {
                                        realName = sysUser[i];
                                    } else {
                                        realName = realName + "," + sysUser[i];
                                    }
                                }
                                if (sysUserId[i] != null) {
                                    if (realNameId == null || realNameId.equals("")) {
                                        realNameId = sysUserId[i];
                                    } else {
                                        realNameId = realNameId + "," + sysUserId[i];
                                    }
                                }
                            }
                            tv_approval_editText.setText(realName);
                            dialog.dissmiss();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Only flg 1, 2 and 3 show a progress dialog (loading, uploading, submitting). The
        // candidate and follow-up fetches (4, 44, 5) run without one.
        if (approvalOptionImpl.getFlg() == 1)
            DialogUtils.showLoadingDialog(context, "加载中...");
        else if (approvalOptionImpl.getFlg() == 3)
            DialogUtils.showLoadingDialog(this, "提交数据...");
        if (approvalOptionImpl.getFlg() == 2)
            DialogUtils.showLoadingDialog(this, "上传附件...");
    }

    @Override
    public void hideLoading(String state, String msg, List<?> list) {
        // The progress dialog is dismissed for every state before the state is handled.
        DialogUtils.cencelLoadingDialog();
        if ("em_err".equals(state)) {

        } else if ("err".equals(state)) {
            toast(msg);
        } else if ("activity".equals(state)) {
            // The task detail has loaded. approvalData builds the option pickers from it, and then
            // the flg 5 fetch is issued.
            approvalData();
            approvalOptionImpl.setFlg(5);
            iLibPresenter.fetch();
        } else if ("upOk".equals(state)) {
            // The attachments have uploaded, so the submission itself (flg 3) runs next.
            subApply();
        } else if ("upErr".equals(state)) {
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        } else if ("subok".equals(state)) {
            DialogUtils.cencelLoadingDialog();
            // Falls back to a fixed success text when the server message is empty.
            if (TextUtils.isEmpty(msg))
                LKToastUtil.showToastShort("提交成功！");
            toast(msg);
            // The success result code and the original intent go back to the caller, and the global
            // refresh flags are set before finish().
            setResult(GT_Config.APPROVAL_OPTION_SUCCESS, getIntent());
            GT_Config.IS_REFSH = true;
            GT_Config.IS_REFSH_FLG = 1;
            finish();

        } else if ("turnuser".equals(state)) {
            // Transfer candidates arrived for the chosen step.
            if (approvalOptionImpl.getTurnUserList() != null && approvalOptionImpl.getTurnUserList().size() > 0) {
                // On askApply single-person steps the candidates go into the returnUser wheel, and
                // a pick fills tureUser, approver and approverUid. All other steps send the
                // candidates to the dialog for choosing several users.
                if (approval_url.equals("askApply/complete")) {
                    if ("执行人".equals(pn.getProcessTaskName()) || "学校部门内部审核".equals(pn.getProcessTaskName()) || "集团部门内部审核".equals(pn.getProcessTaskName()) ||
                            "部门内职工确认".equals(pn.getProcessTaskName())) {
                        List<SysUser> turnUserList = approvalOptionImpl.getTurnUserList();
                        returnUser.dialog.setData(turnUserList, "userName");
                        returnUser.dialog.setT(new LibBaseCallback() {
                            @Override
                            public void callback(String state, Object data) {
                                if ("1".equals(state)) {
                                    SysUser sysUser = (SysUser) data;
                                    tureUser = sysUser;
                                    approver = sysUser.getUserName();
                                    approverUid = sysUser.getId();
                                    returnUser.setText(approver);
                                }
                            }
                        });
                    } else {
                        List<SysUser> turnUserList = approvalOptionImpl.getTurnUserList();
                        dialog.setMeg(turnUserList);
                    }
                } else {
                    list = approvalOptionImpl.getTurnUserList();
                    dialog.setMeg((List<SysUser>) list);
                }
            } else {
                // No candidates were returned, so the user picker is hidden. The approver row
                // (telative) is also hidden for the "最后一步" step, or when the matching node has no
                // loop characteristics.
                returnUser.setVisibility(View.GONE);
                if ("最后一步".equals(pn.getProcessTaskName())) {
                    telative.setVisibility(View.GONE);
                }

                // Walks the same first-status node list as the approver click handler and matches
                // nodes by the chosen step name.
                for (int i = 0; i < approvalOptionImpl.getProcDetail().getAvtivitiStatusList().get(0).getProcessNodes().size(); i++) {
                    if (approvalOptionImpl.getProcDetail().getAvtivitiStatusList().get(0).getProcessNodes().get(i).getProcessTaskName().equals(returnStep.getText())) {
                        if (approvalOptionImpl.getProcDetail().getAvtivitiStatusList().get(0).getProcessNodes().get(i).getLoopCharacteristics() == null) {
                            telative.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if ("remark".equals(state)) {
            // The common-phrase list is bound to returnUser's wheel dialog, and picking an entry
            // copies its "remark" text into the remark field.
            returnUser.dialog.setData(approvalOptionImpl.getRemarkList(), "remark");
            returnUser.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String state, Object data) {
                    if ("1".equals(state)) {
                        JSONObject jsonObject = (JSONObject) data;
                        remark.setText(jsonObject.getString("remark"));
                    }
                }
            });
        }
    }

    /**
     * Checks run in this order: the car rows and date (only for an approval of "通过" on car
     * processes), a chosen approval option, then a transfer step and an approver. After that it
     * builds the query and stops if there is no bean. When the image grid holds more than one
     * entry it uploads first (flg 2), otherwise it submits at once.
     */
    private void btnSub() {
        if (isSelCarDriver && rovaleActivity.getText().equals("通过")) {
            if (carVp.getLi() == null || carVp.getLi().size() <= 0) {
                toast("请先分配车辆、司机.");
                return;
            } else if (TextUtils.isEmpty(sTime.getText().toLowerCase())) {
                toast("请选择出车日期");
                return;
            }
        }
        if (TextUtils.isEmpty(rovaleActivity.getText())) {
            toast("审批意见必须选择");
            return;
        }
        if (rovaleActivity.getText().equals("转办")) {
            if (TextUtils.isEmpty(returnStep.getText())) {
                toast("转办必须选择转办步骤");
                return;
            } else {
                // A transfer approver is required only when the chosen step returned candidates.
                if (!Tools.isEmpty(returnStep.getText()) && approvalOptionImpl.getTurnUserList() != null
                        && approvalOptionImpl.getTurnUserList().size() > 0 && Tools.isEmpty(tv_approval_editText.getText().toString())) {
                    toast("必须选择转办审批人");
                    return;
                }
            }
        }
        buildQuery();
        // buildQuery has already shown a toast in this case, so this only stops the submit.
        if (getIntent().getSerializableExtra("bean") == null) {
            return;
        }
        if (fileList.getListdata() != null && fileList.getListdata().size() > 1) {
            approvalOptionImpl.setImgList(fileList.getListdata());
            approvalOptionImpl.setFlg(2);
            iLibPresenter.fetch();
        } else {
            subApply();
        }
    }

    /**
     * Turns the "bean" extra into a JSONObject and adds maintainer, approver, transfer, car and
     * approvedPersonnel fields to it. It then wraps it with status, remark, sendPhone and, for
     * transfers, destTask, and stores the result in the model through setBean for the submit
     * fetch.
     */
    private void buildQuery() {
        if (getIntent().getSerializableExtra("bean") != null) {
            // The fastjson round trip turns any Serializable bean into a new mutable JSONObject,
            // so fields can be added without touching the intent extra.
            String json = JSON.toJSONString(getIntent().getSerializableExtra("bean"));
            LogOperate.e("ben====" + json);
            JSONObject ben = JSON.parseObject(json);
            // Maintenance steps record the current user as maintainer. The two review node names
            // must match exactly, while the two repair names only need to be contained in
            // nextNode.
            if (!TextUtils.isEmpty(ben.getString("nextNode"))) {
                if (ben.getString("nextNode").equals("信息部审核") || ben.getString("nextNode").equals("后勤部审核")) {
                    ben.put("maintainId", GT_Config.sysUser.getId());
                    ben.put("maintainName", GT_Config.sysUser.getRealName());
                }
                if (ben.getString("nextNode").contains("日常报修（信息部）") || ben.getString("nextNode").contains("日常报修（后勤部）")) {
                    ben.put("maintainIds", GT_Config.sysUser.getId());
                    ben.put("maintainNames", GT_Config.sysUser.getRealName());
                }
            }

            JSONObject map = new JSONObject();

            // askApply/complete chooses its approver fields by the name of the transfer step.
            if (approval_url.equals("askApply/complete")) {

                // An empty SysUser stands in when nothing was picked, so the getters below can be
                // called without a null check.
                if (tureUser == null) {
                    tureUser = new SysUser();
                }
                if (rovaleActivity.getText().equals("转办")) {
                    if ("执行部门".equals(pn.getProcessTaskName())) {
                        // Ids and user names of the chosen department users are joined with
                        // commas, and the last comma is cut off. For example, ids 3 and 7 give
                        // "3,7".
                        if (selectUser != null && selectUser.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            StringBuilder userName = new StringBuilder();
                            for (SysUser selectUser : selectUser) {
                                builder.append(selectUser.getId());
                                builder.append(",");

                                userName.append(selectUser.getUserName());
                                userName.append(",");
                            }

                            ben.put("approver", userName.substring(0, userName.length() - 1));
                            ben.put("approverUid", builder.substring(0, builder.length() - 1));
                        }
                    } else if ("执行人".equals(pn.getProcessTaskName()) || "学校部门内部审核".equals(pn.getProcessTaskName()) || "集团部门内部审核".equals(pn.getProcessTaskName()) ||
                            "部门内职工确认".equals(pn.getProcessTaskName())) {
                        ben.put("approver3", tureUser.getUserName());
                        ben.put("approver4", tureUser.getUserName());
                        ben.put("approver5", tureUser.getUserName());
                        ben.put("approver6", tureUser.getUserName());
                        ben.put("approver7", tureUser.getUserName());
                        ben.put("approver8", tureUser.getUserName());
                        ben.put("approverUid3", tureUser.getId());
                        ben.put("approverUid4", tureUser.getId());
                        ben.put("approverUid5", tureUser.getId());
                        ben.put("approverUid6", tureUser.getId());
                        ben.put("approverUid7", tureUser.getId());
                        ben.put("approverUid8", tureUser.getId());
                    } else {
                        // "协办部门" sends only the id list. Other steps copy realName and realNameId
                        // into approver, approver3..8 and the matching uid keys.
                        if (pn.getProcessTaskName().equals("协办部门")) {
                            ben.put("approverUid", realNameId);
                        } else {
                            ben.put("approver", realName);
                            ben.put("approver3", realName);
                            ben.put("approver4", realName);
                            ben.put("approver5", realName);
                            ben.put("approver6", realName);
                            ben.put("approver7", realName);
                            ben.put("approver8", realName);
                            ben.put("approverUid", realNameId);
                            ben.put("approverUid3", realNameId);
                            ben.put("approverUid4", realNameId);
                            ben.put("approverUid5", realNameId);
                            ben.put("approverUid6", realNameId);
                            ben.put("approverUid7", realNameId);
                            ben.put("approverUid8", realNameId);
                        }
                    }
                }
            } else {
                // receiptApply/complete sends the picked user's id as uids whenever a user was
                // picked.
                if ("receiptApply/complete".equals(approval_url) && tureUser != null) {
                    ben.put("uids", tureUser.getId());
                } else if ("receiptApply/complete".equals(approval_url)) {
                    if (tureUser != null) {

                        ben.put("uids", tureUser.getId());
                    }
                }
            }
            // For a transfer, uids always ends up as realNameId on both branches, and destTask is
            // the id of the chosen step.
            if (rovaleActivity.getText().equals("转办")) {
                if (tureUser != null) {
                    if ("inchapter".equals(businews)) {
                        ben.put("uids", tureUser.getId());
                        ben.put("approverUid1", tureUser.getId());
                    } else if (!approval_url.equals("receiptApply/complete")) {
                        // The picked user's number and id fill approver and approverUid only when
                        // the bean has neither of them.
                        if (TextUtils.isEmpty(ben.getString("approver")) && TextUtils.isEmpty(ben.getString("approverUid"))) {
                            ben.put("approver", tureUser.getUserNumber());
                            ben.put("approverUid", tureUser.getId());
                        }
                    }
                    ben.put("uids", realNameId);
                } else {
                    ben.put("uids", realNameId);
                }
                map.put("destTask", pn.getProcessTaskId());
            }

            // Each assigned car and driver pair becomes one JSON row in "list". outOfTime is the
            // picked date text followed by " 00:00:00".
            if (carVp != null && carVp.getLi() != null) {
                JSONArray ls = new JSONArray();
                for (SelCar sc : carVp.getLi()) {
                    JSONObject js = new JSONObject();
                    js.put("plateNumbers", sc.getCar().getPlateNumbers());
                    js.put("carId", sc.getCar().getId());
                    js.put("vehicleType", sc.getCar().getVehicleType());
                    js.put("driverId", sc.getDriver().getId());
                    js.put("driverName", sc.getDriver().getDriverName());
                    js.put("driverTel", sc.getDriver().getTel());
                    js.put("drivingYears", sc.getDriver().getDrivingYears());
                    ls.add(js);
                }
                ben.put("list", ls);
                ben.put("outOfTime", sTime.getText() + " 00:00:00");
            }
            // Falls back to the single-wheel pick, which may still be null when nothing was
            // picked.
            if (TextUtils.isEmpty(ben.getString("approver")) && TextUtils.isEmpty(ben.getString("approverUid"))) {
                ben.put("approver", approver);
                ben.put("approverUid", approverUid);
            }

            // For overtime requests, approver is overwritten with the approverUid value whenever
            // that value is non-empty.
            if ("requestOvertime/complete".equals(approval_url)) {
                if (approval_url.equals("requestOvertime/complete")){
                    if (!TextUtils.isEmpty(ben.getString("approverUid"))){
                        ben.put("approver",ben.getString("approverUid"));
                    }
                }
            }
            map.put("bean", ben);
            // status comes from the option chosen in rovaleActivity.
            map.put("status", currActivity.getStatus());
            map.put("remark", remark.getText());
            map.put("sendPhone", rovaleSms.getText().endsWith("是") ? "true" : "false");

            // Because && binds tighter than ||, the isEmpty test only guards "inchapter", so in
            // effect the block runs when businews is any of the listed values.
            if (!TextUtils.isEmpty(businews) && "inchapter".equals(businews) || "doc_rece".equals(businews) || "askfor".equals(businews)
                    || "doc_send".equals(businews) || "buyBooks".equals(businews) || "contractApply".equals(businews)
                    || "contractAlter".equals(businews) || "contractAbolish".equals(businews)) {
                if (ben != null) {
                    ProcDetail procDetail = approvalOptionImpl.getProcDetail();
                    String actId = "";
                    if (procDetail != null) {
                        if (procDetail.getTaskUserDoList() != null && procDetail.getTaskUserDoList().size() > 0) {
                            if (procDetail.getTaskUserDoList().get(0) != null) {
                                actId = procDetail.getTaskUserDoList().get(0).getActId();
                            }
                        }
                    }
                    // When currentNode already equals the task's actId, the current user is
                    // appended to approvedPersonnel (for example, "5" becomes "5,9"). Otherwise
                    // the node is new: allApprovers gets the detail's user ids, currentNode
                    // becomes actId, and approvedPersonnel restarts with the current user alone.
                    String businew = ben.getString("currentNode");
                    String approvedPersonnel = ben.getString("approvedPersonnel");
                    if (actId.equals(businew)) {
                        if (TextUtils.isEmpty(approvedPersonnel)) {
                            ben.put("approvedPersonnel", GT_Config.sysUser.getId());
                        } else {
                            ben.put("approvedPersonnel", approvedPersonnel + "," + GT_Config.sysUser.getId());
                        }
                    } else {
                        if (procDetail != null) {
                            if (procDetail.getSysUserList() != null && procDetail.getSysUserList().size() > 0) {
                                StringBuffer buffer1 = new StringBuffer();
                                for (SysUserList sysUserList : procDetail.getSysUserList()) {
                                    buffer1.append(sysUserList.getId());
                                    buffer1.append(",");
                                }
                                // The id list keeps its trailing comma, so users 3 and 7 give
                                // "3,7,".
                                ben.put("allApprovers", buffer1.toString());
                            }
                        }
                        ben.put("currentNode", actId);
                        ben.put("approvedPersonnel", GT_Config.sysUser.getId());
                    }
                }
            }
            // The stored map is what the flg 3 submission sends.
            approvalOptionImpl.setBean(map);
        } else {
            toast("业务数据为空,请稍候再试!");
        }

    }

    public void subApply() {
        // The grid's current list is handed to the model again right before the flg 3 submission.
        approvalOptionImpl.setImgList(fileList.getListdata());
        approvalOptionImpl.setFlg(3);
        iLibPresenter.fetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int flg = 0;
        // Picked images replace the grid's contents, and deleting is enabled on the grid.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("selectItems");
            fileList.setData(paths);
            fileList.setDel(true);
        } else if (requestCode == 80) {
            if (data != null) {
                SelCarList car0 = (SelCarList) data.getSerializableExtra("car");
                SelDriverList driver0 = (SelDriverList) data.getSerializableExtra("driver");
                if (car0 == null || driver0 == null) return;
                if (carVp.getLi() != null) {
                    for (SelCar sc : carVp.getLi()) {
                        if (sc.getCar() != null && car0.getPlateNumbers().equals(sc.getCar().getPlateNumbers()))
                            flg = 1;
                    }
                }
                if (flg == 0) {
                    List<SelCar> li = new ArrayList<>();
                    if (carVp.getLi() != null) {
                        // The adapter's own list is extended when it exists, and setData refreshes
                        // the rows.
                        li = carVp.getLi();
                    }
                    li.add(new SelCar(car0, driver0));
                    carVp.setData(li);
                }
            }
        } else if (requestCode == 90) {
            if (data != null) {
                // Shows the real names of the users chosen for "执行部门". buildQuery later takes
                // their ids and user names from selectUser.
                selectUser = (ArrayList<SysUser>) data.getSerializableExtra("info");
                if (selectUser != null && selectUser.size() > 0) {
                    StringBuilder buffer = new StringBuilder();
                    for (SysUser s : selectUser) {
                        buffer.append(s.getRealName());
                        buffer.append(",");
                    }
                    returnUser.setText(buffer.substring(0, buffer.length() - 1));
                }
            }
        } else if (requestCode == 10) {
            // Walks books, then departments, then address entries. For each selected entry it
            // appends the staff name and uid to two lists kept in the same order. A comma is added
            // only before a non-first item, so two picks A/1 and B/2 give "A,B" and "1,2".
            if (data != null) {
                StringBuilder buffer = new StringBuilder();
                StringBuilder buffer1 = new StringBuilder();
                bookBeanList = (List<BookBean>) data.getSerializableExtra("bookBeans");
                for (BookBean bookBean : bookBeanList) {

                    if (bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                        for (AddBookBean selUser : bookBean.getDeptSorts()) {

                            if (selUser.getAddressBookList() != null && selUser.getAddressBookList().size() > 0) {
                                for (BookUserBean userBean : selUser.getAddressBookList()) {
                                    if (userBean.isSelect()) {
                                        if (buffer.length() > 0) {
                                            buffer.append(",");
                                        }
                                        if (buffer1.length() > 0) {
                                            buffer1.append(",");
                                        }

                                        buffer.append(userBean.getStaffName());
                                        buffer1.append(userBean.getUid());
                                    }
                                }
                            }
                        }
                    }
                }

                realName = buffer.toString();
                realNameId = buffer1.toString();
                tv_approval_editText.setText(realName);
            }
        }
    }

    /**
     * Runs after the task detail loads. Only for "usecar" does it set up the car assignment UI.
     * For every business type it then relabels the screen for a "用户评价" node and binds the approval
     * option picker.
     */
    public void approvalData() {
        if ("usecar".equals(businews)) {
            sTime = (LableDatePicker) findViewById(R.id.tv_select_order_time);
            rl = (RelativeLayout) findViewById(R.id.rl);
            item_add_car = (TextView) findViewById(R.id.item_add_car);
            lay_car_sellist = (LinearLayout) findViewById(R.id.lay_car_sellist);
            lay_car_sellist.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            carListV = (NoScrollListView) findViewById(R.id.lay_list);
            carListV.setVisibility(View.VISIBLE);
            tvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
            @SuppressWarnings("unchecked")
            HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("bean");
            if (map != null) {
                String timeStart = map.get("dateFrom");
                String timeEnd = map.get("expiryDate");

                orderTime = timeStart + "=" + timeEnd;

                // The length check guards substring(5), and the first five characters are dropped
                // from both ends of the range.
                if (timeStart != null && timeEnd != null && timeStart.length() > 5 && timeEnd.length() > 5)
                    tvApplyTime.setText(String.format("%s 至 %s", timeStart.substring(5), timeEnd.substring(5)));

                sTime.setText(timeStart);
            }

            carVp = new ProcApprovarlCarAdapter(context);
            carListV.setAdapter(carVp);


            if (approvalOptionImpl.getProcDetail() != null && approvalOptionImpl.getProcDetail().getActivitiProcessMessage() != null
                    && approvalOptionImpl.getProcDetail().getActivitiProcessMessage().getNodes() != null
                    && approvalOptionImpl.getProcDetail().getActivitiProcessMessage().getNodes().size() > 0) {
                for (Nodes nodes : approvalOptionImpl.getProcDetail().getActivitiProcessMessage().getNodes()) {
                    // A node whose id is "cars", "carAdmin" or "departCar" and whose status is
                    // true means car assignment is needed.
                    boolean nodeExists = ("cars".equals(nodes.getNodeId()) || "carAdmin".equals(nodes.getNodeId())
                            || "departCar".equals(nodes.getNodeId())) && nodes.getNodeStstus();

                    if (nodeExists) {
                        isSelCarDriver = true;
                        lay_car_sellist.setVisibility(View.VISIBLE);


                    }
                    if (nodes.getNodeName().equals("用户评价")) {
                        initHead("用户评价", 1, 0);
                        rovaleActivity.setLable_text("评价意见");
                        approvalInstructions.setText("用户反馈");
                    }
                }
            }

            // When the task list exists, it alone decides car assignment: a "车辆管理员分配车辆" activity
            // turns it on, and its absence turns it off, overriding the node check above.
            if (approvalOptionImpl.getProcDetail() != null && approvalOptionImpl.getProcDetail().getTaskUserDoList() != null
                    && approvalOptionImpl.getProcDetail().getTaskUserDoList().size() > 0) {
                boolean censExist = false;
                for (TaskUserDoList tudl : approvalOptionImpl.getProcDetail().getTaskUserDoList()) {
                    if ("车辆管理员分配车辆".equals(tudl.getActName())) {
                        censExist = true;
                    }
                }

                if (censExist) {
                    isSelCarDriver = true;
                    lay_car_sellist.setVisibility(View.VISIBLE);
                } else {
                    isSelCarDriver = false;
                    lay_car_sellist.setVisibility(View.GONE);
                }
            }

            // Sends the car ids and driver ids already chosen as comma-joined lists (each with a
            // trailing comma), plus the order window, so the selection screen knows them. The pick
            // returns as request 80.
            item_add_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SelectCarActivity.class);
                    List<SelCar> li = carVp.getLi();
                    if (li != null && li.size() > 0) {
                        StringBuilder buffer = new StringBuilder();
                        StringBuilder buffer1 = new StringBuilder();
                        for (SelCar b : li) {
                            if (b != null) {
                                if (b.getCar() != null) {
                                    buffer.append(b.getCar().getId());
                                    buffer.append(",");
                                }
                                if (b.getDriver() != null) {
                                    buffer1.append(b.getDriver().getId());
                                    buffer1.append(",");
                                }
                            }
                        }
                        intent.putExtra("carId", buffer.toString());
                        intent.putExtra("driverId", buffer1.toString());
                    }
                    intent.putExtra("orderTime", orderTime);
                    startActivityForResult(intent, 80);
                }
            });
        }

        // Runs for every business type and assumes the loaded detail has a node list. A "用户评价"
        // node retitles the screen as an evaluation.
        for (Nodes nodes : approvalOptionImpl.getProcDetail().getActivitiProcessMessage().getNodes()) {
            if (nodes.getNodeName().equals("用户评价")) {
                initHead("用户评价", 1, 0);
                rovaleActivity.setLable_text("评价意见");
                approvalInstructions.setText("用户反馈");
            }
        }


        // The options are shown by their "explain" text. Picking "转办" loads the option's steps
        // into returnStep and shows it, and any other option hides both the step picker and the
        // user picker.
        rovaleActivity.dialog.setData(approvalOptionImpl.getActivityList(), "explain");
        rovaleActivity.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String state, Object data) {
                if ("1".equals(state)) {
                    AvtivitiStatusList asl = (AvtivitiStatusList) data;
                    currActivity = asl;
                    rovaleActivity.setText(asl.getExplain());

                    if (asl.getExplain().equals("转办")) {
                        turnApproval(asl);
                        returnStep.setVisibility(View.VISIBLE);
                        returnUser.setVisibility(View.GONE);
                    } else {
                        returnStep.setVisibility(View.GONE);
                        returnUser.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Binds the transfer step list. Picking a step stores it in pn, loads that step's candidates
     * and clears the earlier address-book picks, so approvers chosen for the previous step are not
     * sent.
     */
    public void turnApproval(AvtivitiStatusList activity) {
        returnStep.dialog.setData(activity.getProcessNodes(), "processTaskName");
        returnStep.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String state, Object data) {
                if ("1".equals(state)) {
                    pn = (ProcessNodes) data;
                    returnStep.setText(pn.getProcessTaskName());
                    turnUserList(pn);
                    realName = "";
                    realNameId = "";
                    bookBeanList = null;
                }
            }
        });

    }

    /**
     * For askApply/complete: "执行部门" makes a tap on returnUser open ApprovalReturnActivity (request
     * 90) with the current picks. The single-person steps clear earlier picks and fetch candidates
     * with flg 44. Every other step, and every other approval_url, shows the approver row, clears
     * the picks and fetches with flg 4.
     */
    public void turnUserList(ProcessNodes pn) {
        if (approval_url.equals("askApply/complete")) {
            returnUser.setVisibility(View.VISIBLE);
            // Removes the callback left by a previous step, so switching away from "执行部门" no
            // longer opens the user screen.
            returnUser.setT(null);
            if ("执行部门".equals(pn.getProcessTaskName())) {  //可以选多人
                returnUser.setT(new LibBaseCallback() {
                    @Override
                    public void callback(String state, Object data) {
                        Intent intent = new Intent(context, ApprovalReturnActivity.class);
                        intent.putExtra("tastname", pn.getProcessTaskName());
                        intent.putExtra("returnStep", pn.getProcessTaskId());
                        intent.putExtra("info", selectUser);
                        startActivityForResult(intent, 90);
                    }
                });

            } else if ("执行人".equals(pn.getProcessTaskName()) || "学校部门内部审核".equals(pn.getProcessTaskName()) || "集团部门内部审核".equals(pn.getProcessTaskName()) ||
                    "部门内职工确认".equals(pn.getProcessTaskName())) {
                if (selectUser != null) {
                    selectUser.clear();
                }
                returnUser.setText("");
                approvalOptionImpl.setTastname(pn.getProcessTaskName());
                approvalOptionImpl.setReturnStep(pn.getProcessTaskId());
                approvalOptionImpl.setFlg(44);
                iLibPresenter.fetch();
            } else {

                returnUser.setVisibility(View.GONE);
                telative.setVisibility(View.VISIBLE);
                tv_approval_editText.setText("");
                if (selectUser != null) {
                    selectUser.clear();
                }
                returnUser.setText("");
                approvalOptionImpl.setReturnStep(pn.getProcessTaskId());
                approvalOptionImpl.setFlg(4);
                iLibPresenter.fetch();
            }
        } else {
            telative.setVisibility(View.VISIBLE);
            tv_approval_editText.setText("");
            if (selectUser != null) {
                selectUser.clear();
            }
            returnUser.setText("");
            approvalOptionImpl.setReturnStep(pn.getProcessTaskId());
            approvalOptionImpl.setFlg(4);
            iLibPresenter.fetch();
        }
    }

    /**
     * Opens a fresh wheel dialog of common phrases and copies the picked phrase into the remark
     * field. With no phrases loaded, it only shows a toast.
     */
    public void remark(View v) {
        if (approvalOptionImpl.getRemarkList() != null && approvalOptionImpl.getRemarkList().size() > 0) {
            DialogWheelPicker dialog = new DialogWheelPicker(getContext());
            dialog.setTitleText("常用语");
            dialog.setData(approvalOptionImpl.getRemarkList(), "remark");
            dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String state, Object data) {
                    if ("1".equals(state)) {
                        JSONObject jsonObject = (JSONObject) data;
                        remark.setText(jsonObject.getString("remark"));
                    }
                }
            });
            dialog.show();
        } else {
            toast("暂无常用语");
        }

    }

    @Override
    public Context getContext() {
        // The activity itself is the context for the dialogs and for the presenter's view calls.
        return this;
    }
}
