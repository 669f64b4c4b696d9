/*
 * Loads an approval process and shows its nodes in a list along with the current approvers. It
 * also tells the host about the latest decision and whether approval is allowed. newInstance
 * stores the model, process id and type name in the arguments; init restores them, wires up the
 * list, and starts a fetch through the presenter when a process id is present. When the presenter
 * reports "ok", hideLoading fills the list from ProcFlowChatImpl, then runs handAppRovalUser and
 * handHistory, which report to the callback given to setI. Tapping a node that has history opens
 * BaseActivityInfoDetail for its first history entry.
 */
package lib.goaltall.core.common_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.adapter.ProcFlowChatAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.HistoryList;
import lib.goaltall.core.common_moudle.entrty.proc.Nodes;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.common_moudle.entrty.proc.SysUserList;
import lib.goaltall.core.common_moudle.model.proc.ProcFlowChatImpl;
import lib.goaltall.core.utils.LKToastUtil;

public class ProcFlowChat extends GTBaseFragment implements ILibView {

    NoScrollListView listv;
    ProcFlowChatAdapter vp;
    List<Nodes> listData = new ArrayList<Nodes>();
    /**
     * Set per instance from the arguments given to newInstance. The empty default means
     * init skips fetching until a process id is supplied.
     */
    String processId ="";
    String mod;
    String typeNameStr;
    TextView rovalUser;
    LableEditText typeName;
    ProcFlowChatImpl procFlowChatImpl;
    LibBaseCallback call;
    /**
     * The callback is optional: every use below checks it for null, so without it the results are
     * shown but not reported to the host.
     */
    public void setI(LibBaseCallback call){
        this.call =call;
    }

    public static ProcFlowChat newInstance(String model, String procId,String typeNameStr) {
        ProcFlowChat fragment = new ProcFlowChat();
        fragment.processId = procId;
        fragment.mod = model ;
        fragment.typeNameStr=typeNameStr;
        Bundle args = new Bundle();
        args.putString("procId", procId);
        args.putString("model", model);
        args.putString("typeNameStr", typeNameStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        procFlowChatImpl=new ProcFlowChatImpl();
        return new ILibPresenter(procFlowChatImpl);
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {
        return getLayoutView(inflater, R.layout.common_proc_flow_chat);
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        if (args != null) {
            // Defaults to an empty string, so the isEmpty check below skips the fetch when no id
            // was stored; model and typeNameStr may come back null.
            processId = args.getString("procId", "");
            mod = args.getString("model");
            typeNameStr = args.getString("typeNameStr");
        }
        typeName=(LableEditText) view.findViewById(R.id.type_name);
        listv=(NoScrollListView) view.findViewById(R.id.lay_list);
        rovalUser=(TextView)view.findViewById(R.id.approval_user);
        vp=new ProcFlowChatAdapter(getContext());
        listv.setAdapter(vp);
        // The tapped position is looked up in the impl's node list, which is the same list handed
        // to the adapter on "ok".
        listv.setOnItemClickListener((parent, view, position, id) -> {
            Nodes nodeObj =procFlowChatImpl.getNodesList().get(position);
            // A node with a null or empty history does nothing on tap and returns here before any
            // screen opens.
            if (nodeObj.getHistory()==null ||nodeObj.getHistory().size()<=0){
                return;
            }
            Intent intent=new Intent(context,BaseActivityInfoDetail.class);
            intent.putExtra("pageTitle","审批记录");
            // Only the first history entry is shown, built by buildDetailData with 0 as its second
            // argument.
            intent.putExtra("detailModel", procFlowChatImpl.buildDetailData(nodeObj.getHistory().get(0),0));
            startActivity(intent);

        });
        // A fetch starts only when the process id is non-empty; otherwise the list stays empty
        // until setProcId is called.
        if (!TextUtils.isEmpty(processId)){
            setProcId(processId);
        }
        if (!TextUtils.isEmpty(typeNameStr)){
            typeName.setText(typeNameStr);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String key, String message, List<?> data) {
        // Only the "ok" and "err" keys are handled, and any other key is ignored.
        if ("ok".equals(key)){
            vp.setData(procFlowChatImpl.getNodesList());
            // The approver and history steps read the ProcDetail that the fetch filled, so they
            // run only after a successful load.
            handAppRovalUser();
            handHistory();
        }else if ("err".equals(key)){
            LKToastUtil.showToastShort(message);
        }
    }



    /**
     * 设置 流程ID
     * @param procId
     */
    public void setProcId(String procId){
        // This needs createPresenter to have run, since procFlowChatImpl is created there. The
        // model comes from mod, set from the arguments given to newInstance.
        procFlowChatImpl.setModel(mod);
        procFlowChatImpl.setProcessId(procId);
        iLibPresenter.fetch();
    }

    /**
     * Before init the label view is null and the text is dropped; typeNameStr is not updated, so
     * init does not apply this value later.
     */
    public void setTypeName(String typeName){
        if (this.typeName!=null){
            this.typeName.setText(typeName);
        }
    }

    /**
     * 处理审批人
     */
    public void handAppRovalUser(){
        List<SysUserList> rovals =procFlowChatImpl.getProcDetail().getSysUserList();
        if(rovals!=null && rovals.size()>0){
            // Joins the approvers' real names with commas. For example, approvers A and B build
            // "A,B,", and the trailing comma is then cut off to give "A,B".
            String approvalName = "";
            for(SysUserList r :rovals){
                approvalName=approvalName+r.getRealName()+",";
            }
            // The loop ran at least once and every pass adds a comma, so the last character
            // removed here is always that comma.
            if(!Tools.isEmpty(approvalName)){
                approvalName=approvalName.substring(0,approvalName.length()-1);
            }
            // The label shows the names in the given colour through an HTML font tag rendered by
            // Html.fromHtml, while the callback gets the plain names.
            String str = "当前审批人："+"<font color=\"#FF8E20\">"+approvalName+"</font>";
            if(call!=null){
                call.callback("rovalUser",approvalName);
            }
            rovalUser.setText(Html.fromHtml(str));
            rovalUser.setVisibility(View.VISIBLE);
        }else{
            // With no approvers the label is hidden and the callback is not called with
            // "rovalUser".
            rovalUser.setVisibility(View.GONE);
        }

    }
    public void handHistory(){
        List<HistoryList> history =procFlowChatImpl.getProcDetail().getHistoryList();
        if(history!=null && history.size()>0){
            // Only the last history entry counts: if its comment type is "不通过", the host gets that
            // entry under "nopass".
            HistoryList hisobj =history.get(history.size()-1);
            if("不通过".equals(hisobj.getCommentType())){
                if(call!=null){
                    call.callback("nopass",hisobj);
                }
            }
        }
        // Under "is_roval" the host gets "1" when the status list has entries and "0" when it is
        // null or empty, so a set callback always hears exactly one of the two.
        if(procFlowChatImpl.getProcDetail().getAvtivitiStatusList()!=null &&
                procFlowChatImpl.getProcDetail().getAvtivitiStatusList().size()>0){
            if(call!=null){
                call.callback("is_roval","1");//允许审批
            }
        }else{
            if(call!=null){
                call.callback("is_roval","0");
            }
        }


    }

    /**
     * Reads through to the impl, so it reflects the latest fetch; it needs createPresenter to have
     * run first.
     */
    public ProcDetail getProcDetail(){
        return procFlowChatImpl.getProcDetail();
    }
}
