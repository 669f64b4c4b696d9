/*
 * Drives the steps of an approval screen. The caller sets flg and the request fields
 * (approval_model, approval_url, processId, bean, imgList, returnStep, tastname, inputKey), then
 * calls loadData, which picks one request: flg 1 fetches process detail, 2 uploads images, 3
 * submits the approval, 4 and 44 fetch transfer users, and 5 fetches saved phrases. Each request
 * reports through onComplete with a tag ("activity", "upOk", "subok", "turnuser", "remark", or
 * "err", "upErr", "em_err") and leaves its data in fields that the getters return. Uploading
 * writes the file ids into the nested "bean" object of bean, so an upload run before a submit puts
 * those ids into the submitted body.
 */
package lib.goaltall.core.common_moudle.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.proc.AvtivitiStatusList;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.service.ServiceUtils;

public class ApprovalOptionImpl implements ILibModel {
    private String TAG = "ApprovalOptionImpl";
    Context context;
    /*
     *审批模块
     */
    String approval_model = "";
    /*
     * 审批接口
     */
    String approval_url = "";
    /**
     * Goes into the path of the process-detail lookup and of the getUser transfer-user endpoint.
     */
    String processId = "";
    /**
     * The request body for sub. upFile reads a nested "bean" JSONObject from it and writes
     * "attachment" into that object.
     */
    JSONObject bean = new JSONObject();
    /**
     * Selects the action in loadData. A value other than 1, 2, 3, 4, 44 or 5 makes loadData do
     * nothing and never call the listener.
     */
    int flg = 0;
    ProcDetail procDetail;
    List<AvtivitiStatusList> activityList;
    List<SysUser> turnUserList = new ArrayList<SysUser>();

    List<SysFile> imgList = new ArrayList<>();

    /**
     * Keys are file paths. upFile skips any imgList entry whose path already has a non-null value
     * here. The values are not read in this class.
     */
    public Map<String, String> map = new HashMap<>();

    /**
     * Maps each uploaded file's absolute path to the id the server returned. It fills during one
     * upload run and is cleared when that run completes.
     */
    Map<String, String> upMap = new HashMap<String, String>();
    /**
     * Index in imgList of the file that upFile is handling now.
     */
    int upIndex = 0;
    /**
     * The value "执行部门" sends getTurnUser2 to the user search. Any other value sends it to the
     * same-department teacher lookup.
     */
    String tastname = "";
    /**
     * The realName LIKE filter for the user search in getTurnUser2.
     */
    private String inputKey;
    List<JSONObject> remarkList = new ArrayList<>();
    public void setInputKey(String key){
        inputKey = key;
    }

    @Override
    public void setContext(Context con) {
        this.context = con;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        // Each branch returns at once. Results arrive later through onLoadListener.
        if (this.flg == 1) {
            getProcDetailInfo(onLoadListener);
        } else if (this.flg == 2) {
            upFile(onLoadListener);
        } else if (this.flg == 3) {
            sub(onLoadListener);
        } else if (this.flg == 4) {
            getTurnUser(onLoadListener);
        } else if (this.flg == 44) {
            getTurnUser2(onLoadListener);
        } else if (this.flg == 5) {      //获取常用语
            getRemarkList(onLoadListener);
        }
    }

    /**
     * 审批提交
     */
    private void sub(OnLoadListener onLoadListener) {
        // approval_model and approval_url must be set first. They choose the service and the
        // endpoint for the submit.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, approval_model, approval_url);
        LogUtil.i(TAG, "审批路径>>>>>>" + url);
        LogUtil.i(TAG, "提交审批请求>>>>>>" + JSON.toJSONString(bean));
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList c) {
                LogUtil.i(TAG, "提交审批结果>>>>>>" + JSON.toJSONString(c));
                // On success both branches pass the short message. On failure the full message is
                // preferred, and the short one is used only when the full one is empty.
                if (c.isFlag()) {
                    if (!TextUtils.isEmpty(c.getMessage())) {
                        onLoadListener.onComplete("subok", c.getShortMessage());
                    } else {
                        onLoadListener.onComplete("subok", c.getShortMessage());
                    }
                } else {
                    if (!TextUtils.isEmpty(c.getMessage())) {
                        onLoadListener.onComplete("err", c.getMessage());
                    } else {
                        onLoadListener.onComplete("err", c.getShortMessage());
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "提交审批:失败结果>>>>>>" + msg);
                onLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * 上传流程图片
     */
    public void upFile(OnLoadListener onLoadListener) {
        // Requires imgList to hold at least one entry and upIndex to point into it. upIndex and
        // upMap are reset once the last entry is done, so the next run starts afresh.
        final SysFile sf = imgList.get(upIndex);
        // An entry whose fileurl is "0", or whose path already has a value in map, is not
        // uploaded. The else branch just moves on to the next entry.
        final File f = new File(sf.getFileurl());
        if (!"0".equals(sf.getFileurl()) && this.map.get(sf.getFileurl()) == null) {
            String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("file", f);
            LibBaseHttp.uploadFile((HashMap<String, Object>) map, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
                @Override
                public void onSuccess(GtHttpResList c) {
                    // Progress callbacks arrive typed "loading" and are ignored, so the chain
                    // advances once per finished upload.
                    if (!"loading".equals(c.getType())) {//排除上传进度
                        if (c.isFlag()) {
                            JSONObject o = JSONObject.parseObject(c.getData());
                            // The id is keyed by absolute path. Two entries with the same path
                            // therefore keep only the later id.
                            upMap.put(f.getAbsolutePath(), o.get("id").toString());
                            // On the last entry the ids are joined. For example, upMap {a→"11",
                            // b→"12"} gives "11,12,", which is trimmed to "11,12" and split into
                            // ["11","12"]. The order follows HashMap iteration, not imgList order.
                            if (upIndex == imgList.size() - 1) {
                                String ids = "";
                                Iterator i = upMap.entrySet().iterator();
                                while (i.hasNext()) {
                                    Map.Entry<String, String> entry = (Map.Entry<String, String>) i.next();
                                    ids += entry.getValue() + ",";
                                }
                                LogUtil.i(TAG, "上传图片id>>" + ids);
                                JSONObject d = bean.getJSONObject("bean");
                                if (!Tools.isEmpty(ids) && ids.length() > 0) {
                                    ids = ids.substring(0, ids.length() - 1);
                                }
                                if (!TextUtils.isEmpty(ids)) {
                                    d.put("attachment", ids.split(","));
                                    bean.put("bean", d);
                                }
                                // Resetting here lets a later flg 2 call start again from the
                                // first image.
                                upIndex = 0;
                                upMap.clear();
                                onLoadListener.onComplete("upOk", "图片上传成功");
                            } else {
                                // The next upload starts only from this callback, so files go up
                                // one at a time and in imgList order.
                                upIndex++;
                                upFile(onLoadListener);
                            }
                        } else {
                            // A failed upload ends the chain without resetting upIndex or upMap. A
                            // later call resumes at the file that failed.
                            onLoadListener.onComplete("upErr", "上传失败");
                            LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + f.getAbsolutePath());
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    String msg = new ExceptionHandler().handlerByException(e);
                    LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + msg);
                    onLoadListener.onComplete("upErr", msg);
                }
            });
        } else {
            // When the last entry is skipped, the chain completes here and writes any ids
            // collected so far into bean's attachment.
            if (upIndex == imgList.size() - 1) {
                // If nothing was uploaded in this run, any existing attachment in bean is left
                // unchanged.
                if (!upMap.isEmpty()) {
                    JSONObject d = bean.getJSONObject("bean");
                    d.put("attachment", upMap.values().toArray(new String[0]));
                    bean.put("bean", d);
                }
                upIndex = 0;
                upMap.clear();
                onLoadListener.onComplete("upOk", "图片上传成功");
            } else {
                upIndex++;
                upFile(onLoadListener);
            }
        }
    }


    /**
     * 获取转办人列表
     */
    private void getTurnUser(OnLoadListener onLoadListener) {
        // processId and returnStep form the last two path segments. No body is sent.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "procDetail/getUser/" + processId + "/" + this.returnStep);
        LogUtil.i(TAG, "转办人请求接口>>>>>>" + url);
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList c) {
                LogUtil.i(TAG, "转办人列表请求结果>>>>>>" + JSON.toJSONString(c));
                if (c.isFlag()) {
                    String doc = JSONArray.toJSONString(c.getDatas());
                    // The list is replaced wholesale with the users parsed from getDatas.
                    turnUserList = JSONArray.parseArray(doc).toJavaList(SysUser.class);
                    onLoadListener.onComplete("turnuser", c.getMessage());
                } else {
                    onLoadListener.onComplete("err", c.getShortMessage());
                }

            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "转办人列表请求:失败结果>>>>>>" + msg);
                onLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * 获取转办人列表(执行部门用户或本部门教师)
     */
    private void getTurnUser2(OnLoadListener onLoadListener) {
        GtReqInfo rf = new GtReqInfo();

        String url;
        // The search branch filters on userType 1 and a name match on inputKey. The other branch
        // builds the lookup from the signed-in user's department and id.
        if("执行部门".equals(tastname)){
            url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/users/from/mongo");
            rf.getCondition().add(new Condition("userType", "EQ","1"));
            rf.getCondition().add(new Condition("realName", "LIKE",inputKey));
        }else{
            // Without a signed-in user, the listener gets "err" and a broadcast with arg
            // "init_stu" goes to the main activity. No request is sent.
            if(GT_Config.sysUser == null){
                onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("arg","init_stu");
                BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
                return;
            }
            url = GtHttpUrlUtils.getHttpReqUrl(context,"oa","askApply/selectTeachInfo?deptNumber="+GT_Config.sysUser.getDept().getDeptNumber()+"&id="+GT_Config.sysUser.getId());
        }
        // rf is sent in both branches. Conditions are added to it only in the search branch.
        LibBaseHttp.sendJsonRequest(rf,url,GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList c) {
                LogUtil.i(TAG,"转办人22列表请求结果>>>>>>"+JSON.toJSONString(c));
                if (c.isFlag()) {
                    // The search result comes from getDatas, while the teacher lookup parses the
                    // getData string as a JSON array.
                    turnUserList.clear();
                    if(tastname.equals("执行部门")){
                        String doc = JSONArray.toJSONString(c.getDatas());
                        turnUserList = JSONArray.parseArray(doc).toJavaList(SysUser.class);
                    }else{
                        turnUserList = JSONArray.parseArray(c.getData()).toJavaList(SysUser.class);
                    }
                    onLoadListener.onComplete("turnuser", c.getMessage());
                }else{
                    onLoadListener.onComplete("err", c.getShortMessage());
                }

            }
            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"转办人列表请求:失败结果>>>>>>"+msg);
                onLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * 获取常用语列表
     */
    private void getRemarkList(OnLoadListener onLoadListener) {
        // This is the same missing-user handling as getTurnUser2, but it reports "em_err", so the
        // caller can tell phrase failures apart from other errors.
        if(GT_Config.sysUser == null){
            onLoadListener.onComplete("em_err", "用户数据异常,请返回重试!");
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"oa","bxsysUserRemark/findRemarkList?uid="+GT_Config.sysUser.getId());
        LibBaseHttp.sendJsonRequest(null,url,GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList c) {
                LogUtil.i(TAG,"常用语请求结果>>>>>>"+ JSON.toJSONString(c));
                if (c.isFlag()) {
                    String doc = JSONArray.toJSONString(c.getDatas());
                    // Phrases are kept as raw JSONObjects. Their fields are not read here.
                    remarkList = JSONArray.parseArray(doc).toJavaList(JSONObject.class);
                    onLoadListener.onComplete("remark", c.getMessage());
                }else{
                    onLoadListener.onComplete("em_err", c.getShortMessage());
                }

            }
            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"常用语:失败结果>>>>>>"+msg);
                onLoadListener.onComplete("em_err", msg);

            }
        });
    }

    /**
     * 获取流程详细信息
     */
    private void getProcDetailInfo(final OnLoadListener onLoadListener) {
        // The result comes back through the callback set on ServiceUtils. An "ok" flag carries a
        // ProcDetail, and any other flag carries an error message string.
        ServiceUtils su = new ServiceUtils();
        su.getProcDetailInfo(context, approval_model, processId);
        su.setI(new LibBaseCallback() {
            @Override
            public void callback(String flag, Object obj) {
                if ("ok".equals(flag)) {
                    procDetail = (ProcDetail) obj;
                    // When the new detail has no status list, activityList keeps its earlier
                    // value.
                    if (procDetail.getAvtivitiStatusList() != null) {
                        activityList = procDetail.getAvtivitiStatusList();
                    }
                    onLoadListener.onComplete("activity", "");
                } else {
                    onLoadListener.onComplete("err", (String) obj);
                }
            }
        });
    }


    public String getApproval_model() {
        return approval_model;
    }

    public String getTastname() {
        return tastname;
    }

    public void setTastname(String tastname) {
        this.tastname = tastname;
    }

    public void setApproval_model(String approval_model) {
        this.approval_model = approval_model;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public ProcDetail getProcDetail() {
        return procDetail;
    }

    public void setProcDetail(ProcDetail procDetail) {
        this.procDetail = procDetail;
    }

    public List<AvtivitiStatusList> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<AvtivitiStatusList> activityList) {
        this.activityList = activityList;
    }

    public JSONObject getBean() {
        return bean;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }

    public List<SysFile> getImgList() {
        return imgList;
    }

    public void setImgList(List<SysFile> imgList) {
        this.imgList = imgList;
    }

    /**
     * The step segment of the getTurnUser path.
     */
    String returnStep = "";

    public String getReturnStep() {
        return returnStep;
    }

    public void setReturnStep(String returnStep) {
        this.returnStep = returnStep;
    }

    public String getApproval_url() {
        return approval_url;
    }

    public void setApproval_url(String approval_url) {
        this.approval_url = approval_url;
    }

    public List<SysUser> getTurnUserList() {
        return turnUserList;
    }

    public void setTurnUserList(List<SysUser> turnUserList) {
        this.turnUserList = turnUserList;
    }

    public List<JSONObject> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<JSONObject> remarkList) {
        this.remarkList = remarkList;
    }
}
