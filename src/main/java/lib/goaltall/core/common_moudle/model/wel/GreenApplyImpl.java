/*
 * Runs a green-channel application from the student side: it loads a finance-type dictionary,
 * fetches the amounts owed for a school year, uploads the chosen images one after another, and
 * submits the application. The caller sets `flag`, then calls `loadData`, which sends the work to
 * the matching request; each result comes back through `OnLoadListener` as a short code string
 * plus a message. Shared fields carry state between calls: flag 1 fills `listData` and flag 3
 * fills `upMap`, and flag 2 reads both. Flags 1 and 3, or `setListData` and a filled `upMap`, must
 * therefore come before flag 2 for the submission to carry amounts and attachments.
 */
package lib.goaltall.core.common_moudle.model.wel;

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

import lib.goaltall.core.common_moudle.entrty.welcome.DeferChargeInfoChildList;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.service.ServiceUtils;
import lib.goaltall.core.utils.BitmapUtil;

public class GreenApplyImpl implements ILibModel {

    private String TAG = GreenApplyImpl.class.getSimpleName();

    /**
     * Form values read by `subApplyReqData` under the keys paySchoolYear, type, receipts,
     * huankuan, remark, id and deferPaymentType; a missing key sets null on the application.
     */
    public Map<String,String> map = new HashMap<>();
    /**
     * Sent as the chargeYear query parameter of the owed-amount request; left empty, the parameter
     * goes out with no value.
     */
    String schoolYear = "";
    /**
     * Comma-joined file id string handed to `ServiceUtils.getFileList` when flag is 4.
     */
    String fileListIds = "";
    /**
     * Replaced by the file records that flag 4 returns.
     */
    List<SysFile> fList = new ArrayList<>();
    //绿色通道字典List
    List<Dictionary> dicFinList = new ArrayList<>();
    /**
     * Images walked by `upFile` from `upIndex` to the end; an entry whose fileurl is "0" is
     * skipped.
     */
    List<SysFile> imgList = new ArrayList<>();
    /**
     * Maps each image's local fileurl to its server file id, so an image already in the map is not
     * uploaded twice; the values become the application's accessory string.
     */
    public Map<String,String> upMap = new HashMap<>();

    Context context;
    /**
     * Owed items from flag 1 or `setListData`; only items with a positive input amount go into the
     * submission.
     */
    List<ShouldChargeAmount> listData = new ArrayList<>();
    /**
     * -1字典数据
     * 1待缴费数据
     * 2提交申请数据
     * 3上传图片
     * 4附件列表
     * 6上传单个文件
     */
    int flag = 0;
    /**
     * Kept only for callers through its getter and setter; nothing in this class reads it.
     */
    private String fileIds ="";
    /**
     * Local file path that flag 6 uploads as a single file.
     */
    private String path;
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        // Flag -1 loads the "stuFinType" dictionary and reports "findic" when it succeeds.
        if(flag==-1){
            final OnLoadListener finalOnLoadListener = onLoadListener;
            ServiceUtils utils = new ServiceUtils();
            utils.getDicTionList(context, "stuFinType");
            utils.setI(new LibBaseCallback() {
                @Override
                public void callback(String flg, Object data) {
                    if("ok".equals(flg)){
                        dicFinList = (List<Dictionary>) data;
                        finalOnLoadListener.onComplete("findic","");
                    }else {
                        finalOnLoadListener.onComplete("err",(String)data);
                    }
                }
            });
        }else if(flag==1){
            final OnLoadListener finalOnLoadListener1 = onLoadListener;
            // Without a logged-in student the request cannot be built, so it reports "err",
            // broadcasts an "init_stu" request to the main activity and stops.
            if(null == GT_Config.sysStudent){
                onLoadListener.onComplete("err","用户数据异常,请返回重试!");
                Map<String,Object> reMap = new HashMap<>();
                reMap.put("arg","init_stu");
                BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", reMap);
                return;
            }
            SysStudent stu = GT_Config.sysStudent;
            // The year and identity number travel in the query string, while the student id goes
            // in the JSON body.
            String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context,"finance","shouldChargeAmount/shouldAmount?chargeYear="+schoolYear+"&identityNo="+stu.getIdentityNo());
            JSONObject jo = new JSONObject();
            jo.put("studentId",GT_Config.sysStudent.getId());

            LogUtil.i(TAG,"待缴请求>>>>>>"+JSON.toJSONString(reqUrl));
            LibBaseHttp.sendJsonRequest(jo, reqUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
                @Override
                public void onSuccess(GtHttpResList gtHttpResList) {
                    LogUtil.i(TAG,"待缴请求结果>>>>>>"+JSON.toJSONString(gtHttpResList));
                    if(gtHttpResList.isFlag()){
                        String varStr = gtHttpResList.getData();
                        // Empty data keeps the previous `listData` and still reports "charge".
                        if(!TextUtils.isEmpty(varStr)){
                            listData = JSONArray.parseArray(gtHttpResList.getData()).toJavaList(ShouldChargeAmount.class);
                        }
                        finalOnLoadListener1.onComplete("charge",gtHttpResList.getShortMessage());
                    }else{
                        finalOnLoadListener1.onComplete("err",gtHttpResList.getShortMessage());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    String result = new ExceptionHandler().handlerByException(e);
                    LogUtil.i(TAG,"绿色通道待缴：失败结果>>>>>>"+result);
                    finalOnLoadListener1.onComplete("err",result);
                }
            });
        }else if(flag==2){
            final OnLoadListener finalOnLoadListener2 = onLoadListener;
            subApply(finalOnLoadListener2);
        }else if(flag==3){
            final OnLoadListener finalOnLoadListener3 = onLoadListener;
            upFile(finalOnLoadListener3);
        }else if(flag==4){
            OnLoadListener finalOnLoadListener = onLoadListener;
            getFilesList(finalOnLoadListener);
        }else if(flag==6){
            OnLoadListener finalOnLoadListener = onLoadListener;
            upFileid(finalOnLoadListener);
        }
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getFileIds() {
        return fileIds;
    }

    public JSONObject subApplyReqData(){
        SysStudent stu = GT_Config.sysStudent;
        JSONObject jsobj = new JSONObject();
        GreenApply apply = new GreenApply(stu);
        apply.setPaySchoolYear(map.get("paySchoolYear"));
        apply.setType(map.get("type"));
        apply.setReceipts(map.get("receipts"));
        apply.setRefundTime(map.get("huankuan"));
        apply.setCauseDescription(map.get("remark"));
        apply.setTransactType("线上申请");
        apply.setOldId(map.get("id"));
        apply.setDeferPaymentType(map.get("deferPaymentType"));
        apply.setEnrollmentYear(GT_Config.sysStudent.getEnrollmentYear());
        //拼接附件id
        String tempId = "";
        // Joins the upMap ids with commas, for example {a→11, b→22} gives "11,22," and then
        // "11,22"; the order follows HashMap iteration, not the order of imgList.
        Map<String,String> uMap = upMap;
        Iterator itr = uMap.entrySet().iterator();

        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            tempId += entry.getValue() +",";
        }
        // Drops the trailing comma; an empty map leaves tempId as an empty string.
        if(!Tools.isEmpty(tempId) && tempId.length()>0){
            tempId = tempId.substring(0, tempId.length()-1);
        }
        LogUtil.i(TAG,"上传图片id>>"+tempId);
        apply.setAccessory(tempId);
//      子表数据
        List<DeferChargeInfoChildList> datList = new ArrayList<>();
        // Example: input amounts 300, 0 and 200 give two child rows, and sumAmount is the double
        // text "500.0".
        double sumMoneys = 0;
        for(ShouldChargeAmount temp :listData){
            DeferChargeInfoChildList child = new DeferChargeInfoChildList();
            child.setMoney(temp.getInputMon()+"");
            child.setProject(temp.getFinType());
            child.setPayableId(temp.getShouldId());
            // Items with zero or negative input are left out of both the child list and the total.
            if(temp.getInputMon()>0){
                datList.add(child);
                sumMoneys += temp.getInputMon();
            }

        }
        apply.setSumAmount(sumMoneys+"");
        apply.setDeferChargeInfoChildList(datList);

        jsobj.put("bean",apply);
        return jsobj;
    }

    /**
     * Submits the application built by `subApplyReqData`; a server success reports "subok" with
     * the server message.
     */
    public void subApply(final OnLoadListener onLoadListener){
        if(null == GT_Config.sysStudent){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map<String,Object> reMap = new HashMap<>();
            reMap.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", reMap);
            return;
        }
        String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context,"finance","deferChargeInfo/appStart");
        JSONObject jo = subApplyReqData();
        LogUtil.i(TAG,"绿色通道提交请求>>>>>>"+JSON.toJSONString(jo));
        LibBaseHttp.sendJsonRequest(jo, reqUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList gtHttpResList) {
                LogUtil.i(TAG,"绿色通道提交请求结果>>>>>>"+JSON.toJSONString(gtHttpResList));
                if(gtHttpResList.isFlag()){
                    onLoadListener.onComplete("subok",gtHttpResList.getMessage());
                }else{
                    onLoadListener.onComplete("err",gtHttpResList.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String result = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"绿色通道提交：失败结果>>>>>>"+result);
                onLoadListener.onComplete("err",result);
            }
        });
    }
    /**
     * Position in imgList of the image `upFile` handles next; `upFile` never resets it, so a new
     * run starts wherever the caller last set it.
     */
    private int upIndex = 0;

    public int getUpIndex() {
        return upIndex;
    }

    public void setUpIndex(int upIndex) {
        this.upIndex = upIndex;
    }

    /**
     * Walks imgList one image at a time, recursing only after the current image is done, so the
     * uploads run strictly in sequence. imgList must be non-empty and upIndex in range, or `get`
     * throws. Completion is reported once, as "upOk", when the last index is done.
     */
    public void upFile(final OnLoadListener onLoadListener){
        SysFile file = imgList.get(upIndex);
        File f = new File(BitmapUtil.compressImage(file.getFileurl()));
        // A placeholder ("0") or an already-uploaded path needs no request; the walk ends at the
        // last index or otherwise moves on.
        if("0".equals(file.getFileurl()) || upMap.get(file.getFileurl()) != null){
            if(upIndex==imgList.size()-1) {
                onLoadListener.onComplete("upOk", "图片上传成功");
            }else if(upIndex==imgList.size()-1) {
                onLoadListener.onComplete("upOk", "图片上传成功");
            }else{
                upIndex++;
                upFile(onLoadListener);
            }
        }else {
            // An image that already carries a server id is recorded without uploading.
            if (!TextUtils.isEmpty(file.getId())) {
                upMap.put(file.getFileurl(), file.getId());
                if (upIndex == imgList.size() - 1) {
                    onLoadListener.onComplete("upOk", "图片上传成功");
                } else {
                    upIndex++;
                    upFile(onLoadListener);
                }
            } else {
               // Otherwise the compressed copy of the image is sent to the file service.
               String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
               Map<String, Object> filmap = new HashMap<>();
               filmap.put("file", f);
               LibBaseHttp.uploadFile((HashMap<String, Object>) filmap, reqUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
                   @Override
                   public void onSuccess(GtHttpResList gtHttpResList) {
                       // Responses typed "loading" are ignored; only the final response moves the
                       // walk forward.
                       if (!"loading".equals(gtHttpResList.getType())) {
                           if (gtHttpResList.isFlag()) {
                               JSONObject js = JSONObject.parseObject(gtHttpResList.getData());
                               // The new id is stored before moving on. If an upload fails, the
                               // walk stops with "upErr" and upIndex still points at the failed
                               // image, so a retry resumes there and keeps the ids already in
                               // upMap.
                               upMap.put(file.getFileurl(), js.get("id").toString());
                               if (upIndex == imgList.size() - 1) {
                                   onLoadListener.onComplete("upOk", "图片上传成功");
                               } else {
                                   upIndex++;
                                   upFile(onLoadListener);
                               }
                           } else {
                               onLoadListener.onComplete("upErr", "上传失败");
                               LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + f.getAbsolutePath());
                           }
                       }
                   }

                   @Override
                   public void onFailure(Exception e) {
                       String result = new ExceptionHandler().handlerByException(e);
                       LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + result);
                       onLoadListener.onComplete("upErr", result);
                   }
               });
           }
       }
    }
    /**
     * Fetches the file records for fileListIds and reports "fileList" on the "ok" outcome; any
     * other outcome reports "err".
     */
    private void getFilesList(final OnLoadListener onLoadListener){
        final OnLoadListener finalOnLoadListener1 = onLoadListener;
        ServiceUtils utils = new ServiceUtils();
        utils.getFileList(context,fileListIds);
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String flg, Object data) {
                if("ok".equals(flg)){
                    fList = (List<SysFile>)data;
                    finalOnLoadListener1.onComplete("fileList","");
                }else {
                    finalOnLoadListener1.onComplete("err",String.valueOf(data));
                }
            }
        });
    }

    /**
     * Uploads the file at `path` on its own and reports its new id as "upSucc"; upMap is not
     * touched. A server refusal reports "upErr" and a transport failure reports "err".
     */
    private void upFileid(final OnLoadListener onLoadListener){
        String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context,"file_ser","upload");

        HashMap<String, Object> mapMsg = new HashMap<>();

        String newUrl = path;
        mapMsg.put("file", new File(newUrl));
        LibBaseHttp.uploadFile(mapMsg,reqUrl,GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList gtHttpResList) {
                if(!"loading".equals(gtHttpResList.getType())){
                    if(gtHttpResList.isFlag()){
                        LogUtil.i(TAG,"文件上传："+">>>>>>"+JSON.toJSONString(gtHttpResList));
                        JSONObject js = JSONObject.parseObject(gtHttpResList.getData());
                        String idUrl = js.getString("id");
                        onLoadListener.onComplete("upSucc",idUrl);
                    }else{
                        onLoadListener.onComplete("upErr","上传失败");
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                String result = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"文件上传：失败结果>>>>>>"+result);
                onLoadListener.onComplete("err",result);
            }
        });
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setListData(List<ShouldChargeAmount> listData) {
        this.listData = listData;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public List<ShouldChargeAmount> getListData() {
        return listData;
    }

    public List<SysFile> getImgList() {
        return imgList;
    }

    public void setImgList(List<SysFile> imgList) {
        this.imgList = imgList;
    }

    public String getFileListIds() {
        return fileListIds;
    }

    public void setFileListIds(String fileListIds) {
        this.fileListIds = fileListIds;
    }

    public List<SysFile> getfList() {
        return fList;
    }

    public void setfList(List<SysFile> fList) {
        this.fList = fList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
