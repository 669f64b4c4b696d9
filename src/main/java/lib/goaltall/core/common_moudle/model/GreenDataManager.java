/*
 * Uploads local images one at a time to the file service and reports the returned server ids as
 * one comma-separated string, and separately requests a list of GreenTypeBean records from the
 * finance service. The single shared instance holds upIndex and upMap between network callbacks,
 * so each upload begins only from the previous one's success callback. Results and errors both go
 * to the OnSubscriber together with the caller's flge.
 */
package lib.goaltall.core.common_moudle.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.utils.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenTypeBean;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.utils.BitmapUtil;

public class GreenDataManager {
    private static GreenDataManager manager;
    public Map<String,String> map=new HashMap<>();
    /**
     * Maps the absolute path of each compressed upload to the id the server returned; its values
     * make up the reported id string.
     */
    Map<String,String> upMap=new HashMap<>();
    int upIndex=0;

    private String imageIds;
    public static GreenDataManager getInstance(){
        if(manager==null){
            manager=new GreenDataManager();
        }
        return manager;
    }

    public void getGreenWay(Context context,String thing,OnSubscriber subscriber){
        String token = GtHttpUrlUtils.getHttpReqUrl(context, "finance", "greenWayInfo/list");
        GtReqInfo param=new GtReqInfo();

        HttpUtils.httpReList(param, token,thing,GreenTypeBean.class,subscriber);

    }

    /**
     * imgList must have an element at upIndex, or get throws. The path returned by
     * BitmapUtil.compressImage, not the original URL, is what gets uploaded and used as the key in
     * upMap.
     */
    public void upFile(Context context,List<SysFile> imgList,OnSubscriber subscriber,String flge){
        SysFile sysFile=imgList.get(upIndex);
     final    File f=new File(BitmapUtil.compressImage(sysFile.getFileurl()));


        // placeholder or already known file: skip to the next one without uploading
        if("0".equals(sysFile.getFileurl())||map.get(sysFile.getFileurl())!=null){
            if(upIndex==imgList.size()-1){
                subscriber.onSuccess(TextUtils.join(",", upMap.values()), flge);
            }else {
                upIndex++;
                upFile(context,imgList,subscriber,flge);
            }

            return;
        }


        String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");

        HashMap<String,File> map=new HashMap<>();
        map.put("file",f);
        LibBaseHttp.uploadFile(   map , url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList res) {
                String alertType = res.getType();
                // A "loading" response is ignored: no subscriber callback fires and upIndex does
                // not move.
                if(!"loading".equals(alertType)){
                    if (res.isFlag()) {
                        JSONObject object = JSONObject.parseObject(res.getData());
                        upMap.put(f.getAbsolutePath(), object.get("id").toString());

                        // On the last index the ids are joined: upMap values 12 and 34 build
                        // "12,34," and the trailing comma is cut to give "12,34", in HashMap
                        // iteration order rather than imgList order.
                        if(upIndex==imgList.size()-1){
                            String ids="";
                            Iterator iter = upMap.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String val = (String) entry.getValue();
                                ids += val + ",";
                            }
                            if (!Tools.isEmpty(ids) && ids.length() > 0){
                                ids = ids.substring(0, ids.length() - 1);
                            }

                            subscriber.onSuccess(ids, flge);


                        }else {
                            upIndex++;
                            // Recursing from the success callback keeps the uploads strictly
                            // sequential.
                            upFile(context,imgList,subscriber,flge);
                        }

                    } else {
                        // A rejected upload ends the batch here; later images in imgList are not
                        // sent.
                        subscriber.onError("上传失败",flge);
                    }
                }

            }
            @Override
            public void onFailure(Exception e) {
                String errorText = new ExceptionHandler().handlerByException(e);
                subscriber.onError(errorText,flge);
            }
        });
    }
}
