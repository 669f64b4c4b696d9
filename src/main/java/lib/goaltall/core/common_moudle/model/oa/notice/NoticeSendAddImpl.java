/*
 * Uploads a notice's attachment files one at a time and then submits the notice, either directly
 * as a sent notice or as the start of an approval flow. loadData dispatches on flg: 1 runs upFile,
 * 2 runs sub, and any other value does nothing. Both steps write into the shared bean JSONObject:
 * upFile stores the comma-joined uploaded file ids as accessory, and sub adds resourceId before
 * posting. Uploads must therefore finish before the submit for the ids to be sent. isApproval
 * decides whether these keys go into the nested bean object or onto bean itself.
 */
package lib.goaltall.core.common_moudle.model.oa.notice;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;

/**
 * 通知模块发送，通知添加实现类
 * **/
public class NoticeSendAddImpl implements ILibModel {

    /**
     * Set through setContext and used for every request URL.
     */
    Context context;

    private String TAG = "NoticeSendAddImpl";

    /**
     * 1 uploads files and 2 submits; the default 0 matches no case.
     */
    int flg=0;

    /**
     * When true, bean must already hold a nested bean object, because sub and upFile read it with
     * getJSONObject and write into it.
     */
    boolean isApproval =false;

    /**
     * Request body built by the caller and completed here with resourceId and accessory.
     */
    JSONObject bean =new JSONObject();

    //附件及图片
    List<SysFile> imgList =new ArrayList<>();
    /**
     * Public map keyed by file path; any path that already has a non-null entry here is skipped by
     * upFile and not uploaded again.
     */
    public Map<String, String> map = new HashMap<String, String>();
    /**
     * Ids uploaded in the current run, keyed by absolute path, so two entries with the same path
     * leave only one id; cleared when the run ends.
     */
    Map<String, String> upMap = new HashMap<String, String>();
    /**
     * Position in imgList of the file being handled; reset to 0 after the last file.
     */
    int upIndex=0;
    @Override
    public void setContext(Context context) {
        this.context=context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        switch (flg){

            case 1:
                //文件上传
                upFile(onLoadListener);
                break;
            case 2:
                //通知提交
                sub(onLoadListener);
                break;
        }
    }

    /**
     * 提交通知
     */
    private void sub(OnLoadListener onLoadListener) {
        String url="";
        String resourceId =GT_Config.procResourceIdMap.get("informManage");
        // Approval posts to informSend/start with resourceId inside the nested bean; otherwise the
        // request goes to informSend/sendInform with resourceId at the top level.
        if(isApproval){
            url=GtHttpUrlUtils.getHttpReqUrl(context, "oa", "informSend/start");
            JSONObject beanitem =bean.getJSONObject("bean");
            beanitem.put("resourceId",resourceId);
            bean.put("bean",beanitem);

        }else{
            url=GtHttpUrlUtils.getHttpReqUrl(context, "oa", "informSend/sendInform");
            bean.put("resourceId",resourceId);
        }

        LogUtil.i(TAG, "通知发送添加>>>>>>"+JSON.toJSONString(bean));
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "通知发送添加结果>>>>>>"+ JSON.toJSONString(data));
                if(data.isFlag()){
                    // Both branches report subok, and only the message differs: save for approval,
                    // send otherwise.
                    if(isApproval){
                        onLoadListener.onComplete("subok","保存成功");
                    }else{
                        onLoadListener.onComplete("subok","发送成功");
                    }

                }else{
                    onLoadListener.onComplete("err",data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "通知发送:失败结果>>>>>>"+err);
                onLoadListener.onComplete("err",err);
            }
        });



    }

    /**
     * 上传附件
     */
    public void upFile(OnLoadListener onLoadListener) {
        // Reads the entry at upIndex, so imgList must not be empty when flg is 1.
        SysFile file =imgList.get(upIndex);
        final File f = new File(file.getFileurl());
        // An entry whose url is the string 0, or whose path already has a value in map, is not
        // uploaded; it goes to the else branch, which only moves the index on.
        if(!"0".equals(file.getFileurl())&&map.get(file.getFileurl())==null) {
            String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
            Map<String, Object> params = new HashMap();
            params.put("file", f);

            LibBaseHttp.uploadFile((HashMap) params, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
                @Override
                public void onSuccess(GtHttpResList resList) {
                    // Responses typed loading are ignored, and only a non-loading response
                    // advances the run.
                    if(!"loading".equals(resList.getType())){
                        if (resList.isFlag()){
                            // The id field of the returned data is recorded against this file's
                            // absolute path.
                            JSONObject ojson= JSONObject.parseObject(resList.getData());
                            upMap.put(f.getAbsolutePath(), ojson.get("id").toString());
                            // On the last file, every recorded id is collected. Otherwise the
                            // method recurses for the next index, so each upload starts only from
                            // the previous upload's success and uploads run strictly one after
                            // another.
                            if(upIndex==imgList.size()-1){
                                String oid ="";
                                // Iteration follows HashMap order, not upload order, so the ids
                                // may be joined in any order.
                                Iterator iter = upMap.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iter.next();
                                    oid += (String) entry.getValue() + ",";
                                }

                                // Drops the trailing comma, so for example a,b, becomes a,b.
                                oid = !Tools.isEmpty(oid) && oid.length() > 0 ? oid.substring(0, oid.length() - 1) : oid;
                                LogUtil.i(TAG, "上传图片id>>"+oid);
                                if(!TextUtils.isEmpty(oid)){
                                    String str[]=oid.split(",");
                                    if(isApproval){
                                        JSONObject beanitem =bean.getJSONObject("bean");
                                        beanitem.put("accessory",oid);
                                        bean.put("bean",beanitem);
                                    }else{
                                        bean.put("accessory",oid);
                                    }

                                }

                                // Reset so that the next upload run starts from the first file
                                // with no leftover ids.
                                upIndex=0;
                                upMap.clear();
                                onLoadListener.onComplete("upOk","图片上传成功");
                            }else{
                                upIndex=upIndex + 1;
                                upFile(onLoadListener);
                            }
                        }else {
                            // A failed upload stops the run, and upIndex and upMap keep their
                            // current values.
                            onLoadListener.onComplete("upErr","上传失败");
                            LogUtil.i(TAG, "文件上传：失败结果>>>>>>"+ f.getAbsolutePath());
                        }
                    }

                }

                @Override
                public void onFailure(Exception e) {
                    String err = new ExceptionHandler().handlerByException(e);
                    LogUtil.i(TAG, "文件上传：失败结果>>>>>>"+err);
                    onLoadListener.onComplete("upErr",err);
                }
            });
        }else{
            // Same end-of-list handling as the upload branch, reached when the last entry needs no
            // upload.
            if(upIndex==imgList.size()-1){
                // Ids uploaded earlier in this run still go into accessory.
                if(!upMap.isEmpty()){
                    String oid =TextUtils.join(",", upMap.values());
                    if(isApproval){
                        JSONObject beanitem =bean.getJSONObject("bean");
                        beanitem.put("accessory",oid);
                        bean.put("bean",beanitem);
                    }else{
                        bean.put("accessory",oid);
                    }
                }
                upIndex=0;
                upMap.clear();
                onLoadListener.onComplete("upOk","图片上传成功");
            }else{
                upIndex=upIndex + 1;
                upFile(onLoadListener);
            }

        }
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public List<SysFile> getImgList() {
        return imgList;
    }

    public void setImgList(List<SysFile> imgList) {
        this.imgList = imgList;
    }

    public boolean isApproval() {
        return isApproval;
    }

    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    public JSONObject getBean() {
        return bean;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }
}
