/*
 * Uploads local files to the file service and queries stored file records by id. upFileList starts
 * one upFile request per path and joins the returned ids with commas. The caller's success fires
 * only once every path has produced an id. upFile resolves the upload URL, posts the file and
 * takes the id from the response data. The two getFils overloads send the same id query, one
 * resolving the list URL itself and one taking it from the caller.
 */
package lib.goaltall.core.widget.filepicker;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.ui.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.https.LibBaseHttps;
import lib.goaltall.core.utils.log.LogOperate;

public class UploadManager {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static UploadManager manager;

    public static UploadManager getInstance() {
        if (manager == null) {
            manager = new UploadManager();
        }
        return manager;
    }

    public void upFileList(Context context, final List<String> paths, String code, final OnSubscriber<String> subscriber) {
        // This dialog is not dismissed in this class; FilePicker.upload closes it in its
        // callbacks.
        DialogUtils.showLoadingDialog(context, "提交中...");
        // list counts successful uploads and fileId collects their ids; every per-path callback
        // shares both.
        final List<String> list = new ArrayList<>();
        final StringBuilder fileId = new StringBuilder();
        // With an empty path list no request is made and the subscriber is never called.
        if (paths.size() > 0) {
            for (String path : paths) {
                upFile(context, path, code, new OnSubscriber<String>() {
                    @Override
                    public void onError(String msg, String errorCode) {
                        LogOperate.e("返回数据====" + msg);
                        // Each failed path calls onError separately, so several failures give
                        // several error calls.
                        subscriber.onError(msg, errorCode);
                    }

                    @Override
                    public void onSuccess(String s, String code) {
                        list.add(s);
                        // A comma goes in only before the second and later ids, so ids 7 then 9
                        // give "7,9".
                        if (fileId.length()>0){
                            fileId.append(",");
                        }
                        fileId.append(s);
                        // Completion is detected by count, so ids follow the order responses
                        // arrive, not the order of paths. If any upload fails, the count stays
                        // short and success is never reported.
                        if (list.size() == paths.size()) {
                            subscriber.onSuccess(fileId.toString(), code);
                        }
                    }
                });
            }
        }
    }

    public void upFile(Context context, String bean, final String code, final OnSubscriber<String> subscriber) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
        LogOperate.e("请求地址====" + url);
        Map<String, Object> params = new HashMap<>();
        // bean is a path string; the file part is a File built from it.
        params.put("file", new File(bean));
        LogOperate.e("请求内容地址====" + bean);
        LibBaseHttps.uploadFile(params, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList response) {
                LogOperate.e("返回数据====" + response.getShortMessage());
                // Responses whose type is "loading" trigger no callback at all.
                if (!"loading".equals(response.getType())) {
                    if (response.isFlag()) {
                        // When flag is true, the data field is parsed as a JSON object and its id
                        // member becomes the result; otherwise an empty error message is reported.
                        JSONObject jsonObject = JSONObject.parseObject(response.getData());

                        String item = jsonObject.getString("id");
                        subscriber.onSuccess(item, code);
                    } else {
                        subscriber.onError("", code);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Converts the exception into a display message for the subscriber.
                String msg = new ExceptionHandler().handlerByException(e);
                subscriber.onError(msg, code);
                LogOperate.e("返回数据====" + msg);
            }
        });
    }

    public void getFils(Context context, String code, String id, OnSubscriber<List<SysFile>> subscriber) {
        String httpReqUrl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "list");
        GtReqInfo reqInfo = new GtReqInfo();
        // Sends Page(1, 100) with one id-in condition on the given id string, such as the
        // comma-joined ids from upFileList.
        reqInfo.setPage(new Page(1, 100));
        reqInfo.getCondition().add(new Condition("id", "in", id));
        HttpUtils.httpReList(reqInfo, httpReqUrl, code, SysFile.class, subscriber);
    }

    /**
     * Same query, but the caller supplies the full URL instead of resolving the file_ser list
     * endpoint.
     */
    public void getFils(Context context, String code, String id, String url, OnSubscriber<List<SysFile>> subscriber) {
        GtReqInfo reqInfo = new GtReqInfo();
        reqInfo.setPage(new Page(1, 100));
        reqInfo.getCondition().add(new Condition("id", "in", id));
        HttpUtils.httpReList(reqInfo, url, code, SysFile.class, subscriber);
    }
}
