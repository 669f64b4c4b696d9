/*
 * Fetches a process's approval detail and turns its nodes into a linear progress list for a flow
 * chart. It also builds detail view models for single history entries. The caller sets model and
 * processId, then calls loadData. On success the detail is stored, and when it carries process
 * message data, handRes drops the start and end nodes and gives each remaining node a display
 * status. Callers read nodesList and procDetail through the getters after the listener reports
 * "ok". buildDetailData does not depend on loading; it converts one History record into grouped
 * label rows plus an optional attachment group.
 */
package lib.goaltall.core.common_moudle.model.proc;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.proc.History;
import lib.goaltall.core.common_moudle.entrty.proc.Nodes;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.service.ServiceUtils;

/**
 * 流程图处理逻辑
 */
public class ProcFlowChatImpl implements ILibModel {
    private String TAG = "ProcFlowChatImpl";
    Context context;
    /**
     * These are the module name and process id passed to the detail lookup. Both start empty and
     * are expected to be set before loadData.
     */
    String model = "";
    String processId = "";
    ProcDetail procDetail;//流程全部信息
    List<Nodes> nodesList;//节点信息

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        ServiceUtils serviceUtils = new ServiceUtils();
        serviceUtils.getProcDetailInfo(context,model,processId);
        serviceUtils.setI(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                // On "ok" the payload is the ProcDetail; otherwise it is the error message string.
                if ("ok".equals(s)) {
                    procDetail = (ProcDetail) o;
                    // Without process message data, nodesList keeps its previous value, yet the
                    // listener still gets "ok" with an empty message.
                    if(procDetail.getActivitiProcessMessage()!=null){
                        nodesList = procDetail.getActivitiProcessMessage().getNodes();
                        handRes();
                    }
                    onLoadListener.onComplete("ok","");
                } else {
                    onLoadListener.onComplete("err", (String) o);
                }
            }
        });
    }

    /**
     * 结果处理
     */
    public void handRes(){
        // Collects the nodes between the boundaries. Start and end nodes are skipped by name, in
        // English or Chinese.
        List<Nodes> noSet = new ArrayList<Nodes> ();
        for (Nodes n :nodesList){
            if("Start".equals(n.getNodeName()) || "End".equals(n.getNodeName())
                    || "开始".equals(n.getNodeName()) || "结束".equals(n.getNodeName())){
                continue;
            }else{
                // The first status is 1 when the node's boolean status flag is true, else 0. It
                // serves only as input to the pass below, which overwrites it.
                n.setStatus(n.getNodeStstus() ? 1 : 0);
                if(n.getHistory()!=null && n.getHistory().size()>0){
                    // The start time of the first history entry is shown as the node's application
                    // time.
                    n.setApplyDatetime(n.getHistory().get(0).getStartTime());
                }
                noSet.add(n);
            }
        }
        // If every node was a start or end node, nodesList is left unchanged and still includes
        // them.
        if(noSet.size()>0){
            // The first node whose flag gave status 1 becomes the pivot of the pass below.
            int startIndex = -1;
            for(int i =0;i<noSet.size();i++){
                if(noSet.get(i).getStatus() == 1){
                    startIndex = i;
                    break;
                }
            }
            List<Nodes> setedustNoList = new ArrayList<Nodes> ();
            // Nodes before the pivot get 1, the pivot gets 2 and later nodes get 0. For example,
            // first statuses [0,1,1,0] give startIndex 1 and final statuses [1,2,0,0].
            if(startIndex!=-1){
                for(int i =0;i<noSet.size();i++){
                    Nodes n = noSet.get(i);
                    if(i<startIndex){
                        n.setStatus(1);
                    }else if(i==startIndex){
                            n.setStatus(2);
                    }else{
                        n.setStatus(0);
                    }
                    setedustNoList.add(n);
                }
            }else{
                // When no node was flagged, every node gets 1, so [0,0,0] becomes [1,1,1].
                for(int i =0;i<noSet.size();i++){
                    Nodes n = noSet.get(i);
                    n.setStatus(1);
                    setedustNoList.add(n);
                }
            }
            // Callers now see only the filtered, re-statused nodes.
            this.nodesList=setedustNoList;
        }
    }

    /**
     * 构建详情数据
     * @param history 流程走向
     */
    public BaseDetailModel buildDetailData(History history,int msgType){
        /**
         * 展示详情
         */
        BaseDetailModel detailModel = new BaseDetailModel();
        // msgType is passed straight through as the model's approval flag.
        detailModel.setIsApproval(msgType);
        BaseDetailViewItem detailViewItem = new BaseDetailViewItem();
        BaseDetailViewItem viewGroup = new BaseDetailViewItem();
        // One group holds five read-only label rows in this order: node name, comment type, note,
        // assignee and end time.
        BaseDetailViewItem item = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "节点名称", history.getActName(), false);
        viewGroup.getViewList().add(item);
        item = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "审批意见", history.getCommentType(), false);
        // The comment type colours its row: "通过" is blue, "发起申请" is grey and any other value is
        // red.
        if (history.getCommentType().equals("通过")) {
            item.setColor("#1C86EE");
        } else if(history.getCommentType().equals("发起申请")){
            item.setColor("#ADADAD");
        }
        else {
            item.setColor("#ff0000");
        }
        viewGroup.getViewList().add(item);

        String message = history.getMessage();
        // A null or empty message is shown as a placeholder text.
        if (TextUtils.isEmpty(history.getMessage())){
           message = "暂无说明" ;
        }
        item = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "备注说明", message, false);
        viewGroup.getViewList().add(item);
        item = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "审批人", history.getAssignee(), false);
        viewGroup.getViewList().add(item);
        item = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "审批时间", history.getEndTime(), false);
        // The last row of the group draws no divider line.
        item.setShowLine(false);
        viewGroup.getViewList().add(item);
        detailModel.getGroupList().add(viewGroup);
        // The attachment group is added only when the history has at least one file entry.
        if(history.getFiles() !=null && history.getFiles().size()>0) {
            String fileIdStr = "";
            for (String s : history.getFiles()) {
                try {

                    // Each file entry is a JSON string, and its fileId is appended with a trailing
                    // comma. An entry that fails to parse is skipped after its stack trace is
                    // printed.
                    JSONObject jo = JSONObject.parseObject(s);
                    fileIdStr = fileIdStr + jo.getString("fileId")+",";
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The trailing comma is trimmed, so entries with fileId a and b give "a,b".
            if(!Tools.isEmpty(fileIdStr)){
                fileIdStr =  fileIdStr.substring(0,fileIdStr.length()-1);
            }


            BaseDetailViewItem detailViewItem1 = new BaseDetailViewItem();
            detailViewItem1.setGroupTitle("附件");
            detailViewItem1.setValStr(fileIdStr);
            // The joined ids feed an image grid group. The group is added even when no entry
            // parsed and the id string stays empty.
            detailViewItem1.setModule(CommonModuleEnum.ImageGridSelPicker);

            detailModel.getGroupList().add(detailViewItem1);
        }
        return detailModel;
    }
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Before a successful load this returns whatever was last set, which is null at first.
     */
    public List<Nodes> getNodesList() {
        return nodesList;
    }

    public ProcDetail getProcDetail() {
        return procDetail;
    }

    public void setProcDetail(ProcDetail procDetail) {
        this.procDetail = procDetail;
    }

    public void setNodesList(List<Nodes> nodesList) {
        this.nodesList = nodesList;
    }






}
