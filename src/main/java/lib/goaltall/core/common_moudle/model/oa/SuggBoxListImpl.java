/*
 * A model that runs one of four operations per loadData call, picked by the flg value set
 * beforehand: fetch the process resource id for the idea module, load one page of suggestion
 * boxes, submit sugginfo to start an idea flow, or upload the images in imgList. Each operation
 * reports back through the OnLoadListener as a type string ("resourceId", "ok", "subok", "upOk",
 * "err" or "upErr") plus a message. Fetched data stays in fields that callers read through
 * getters. The submit step copies resourceId into sugginfo only if an earlier flg 10 call stored
 * one, and the upload step leaves its comma-joined id string in fileIds.
 */
package lib.goaltall.core.common_moudle.model.oa;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;
import lib.goaltall.core.common_moudle.entrty.oa.SuggInfo;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.db.service.ServiceUtils;

public class SuggBoxListImpl implements ILibModel {
    private String TAG = "SuggBoxListImpl";
    Context context;
    /**
     * Replaced as a whole, not appended to, on each successful list load.
     */
    List<SuggBox> sList = new ArrayList<SuggBox>();
    SuggInfo sugginfo = new SuggInfo();
    /**
     * Empty until getResourceId succeeds; subSuggestion copies it into sugginfo only when it is
     * non-empty.
     */
    String resourceId = "";
    int pageSize = 15;
    int pageNum = 1;
    /**
     * Selects the operation: 10, 1, 2 or 3. Any other value makes loadData do nothing, so the
     * listener is never called.
     */
    int flg = 0;
    List<SysFile> imgList = new ArrayList<>();
    //图片上传id
    private String fileIds;
    /**
     * Keyed by file url. An entry with a non-null value makes upFile skip uploading that image.
     * Nothing in this class writes to it.
     */
    public Map<String, String> map = new HashMap<>();
    /**
     * Absolute path mapped to the server file id, collected during one upload pass and cleared
     * when the pass ends. It is a HashMap, so the id order in fileIds follows map iteration, not
     * imgList order.
     */
    Map<String, String> upMap = new HashMap<>();
    /**
     * Index in imgList of the image being handled. It goes back to 0 only when a pass finishes;
     * after "upErr" it keeps its value, so the next flg 3 call starts from that image.
     */
    int upIndex = 0;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener listener) {
        // Dispatches on flg with no default branch. Each operation answers asynchronously through
        // the listener.
        if (flg == 10) {
            getResourceId(listener);
        } else if (flg == 1) {
            getSuggBoxList(listener);
        } else if (flg == 2) {
            subSuggestion(listener);
        } else if (flg == 3) {
            upFile(listener);
        }
    }

    private void getResourceId(OnLoadListener listener) {
        ServiceUtils utils = new ServiceUtils();
        // On "ok" the callback value is cast to String and stored; any other type forwards the
        // value as the error message.
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String type, Object val) {
                if ("ok".equals(type)) {
                    resourceId = (String) val;
                    // The message is empty because the id itself is left in resourceId for later
                    // use.
                    listener.onComplete("resourceId", "");
                } else {
                    listener.onComplete("err", (String) val);
                }
            }
        });
        utils.getProcResourceIds(context, "ideaManage");//意见模块流程Id
    }

    private void subSuggestion(OnLoadListener listener) {
        //开启流程
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "IdeaFlow/start");
        JSONObject obj = new JSONObject();
        if (!TextUtils.isEmpty(resourceId)) {
            sugginfo.setResourceId(resourceId);//流程新建以后返回ID
        }
        // The request body is {"bean": sugginfo}, so everything set on sugginfo before this call
        // is sent.
        obj.put("bean", sugginfo);
        LogUtil.i(TAG, "提交意见请求>>>>>>" + JSON.toJSONString(obj));
        LibBaseHttp.sendJsonRequest(obj, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList bean) {
                        LogUtil.i(TAG, "提交意见内容结果>>>>>>" + JSON.toJSONString(bean));
                        // The server flag decides between "subok" and "err"; both pass on the
                        // server's message unchanged.
                        if (bean.isFlag()) {
                            listener.onComplete("subok", bean.getMessage());
                        } else {
                            listener.onComplete("err", bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String errMessage = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "提交意见内容:失败结果>>>>>>" + errMessage);
                        listener.onComplete("err", errMessage);
                    }
                });
    }

    private void getSuggBoxList(OnLoadListener listener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "IdeaBoxInfo/list");
        GtReqInfo reqInfo = new GtReqInfo();
        // Requests page pageNum of pageSize rows (defaults 1 and 15), newest createTime first.
        Page page = new Page(pageNum, pageSize);
        reqInfo.setPage(page);
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        LibBaseHttp.sendJsonRequest(reqInfo, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList bean) {
                        LogUtil.i(TAG, "意见箱请求结果>>>>>>" + JSON.toJSONString(bean));
                        if (bean.isFlag()) {
                            // The generic datas payload is serialised and parsed again so it can
                            // be turned into typed SuggBox objects.
                            String arr = JSONArray.toJSONString(bean.getDatas());
                            sList = JSONArray.parseArray(arr).toJavaList(SuggBox.class);
                            listener.onComplete("ok", bean.getMessage());
                        } else {
                            // A server-side failure reports the short message, while success
                            // reports the full one.
                            listener.onComplete("err", bean.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String errMessage = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "意见箱请求:失败结果>>>>>>" + errMessage);
                        listener.onComplete("err", errMessage);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void upFile(OnLoadListener listener) {
        // Handles one image per call and then moves on by calling itself. For real uploads the
        // next call runs inside the network callback. imgList must be non-empty and upIndex in
        // range, or get throws. Example with three images whose middle url is "0": image 0
        // uploads, its callback moves to index 1, which is skipped, then image 2 uploads and its
        // callback builds fileIds from the two ids.
        SysFile file = imgList.get(upIndex);
        final File f = new File(file.getFileurl());
        // Entries whose url is "0" are skipped without any request.
        if (!"0".equals(file.getFileurl())) {
            // Images already present in map are skipped, and their ids are not added to upMap, so
            // fileIds holds only ids uploaded in this pass.
            if (map.get(file.getFileurl()) == null) {
                String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
                Map<String, Object> fileMap = new HashMap<String, Object>();
                fileMap.put("file", f);
                LibBaseHttp.uploadFile((HashMap<String, Object>) fileMap, url, GtHttpResList.class,
                        new IDataListener<GtHttpResList>() {

                            @Override
                            public void onSuccess(GtHttpResList bean) {
                                String type = bean.getType();
                                // Callbacks of type "loading" are ignored; only the final response
                                // moves the pass forward.
                                if (!"loading".equals(type)) {
                                    if (bean.isFlag()) {
                                        JSONObject object1 = JSONObject.parseObject(bean.getData());
                                        // The id field of the returned data is stored under the
                                        // file's absolute path, so two entries with the same path
                                        // keep only one id.
                                        upMap.put(f.getAbsolutePath(), object1.get("id").toString());

                                        // fileIds is rebuilt here when the last entry is uploaded
                                        // over the network, and in finishUpload otherwise.
                                        if (upIndex == (imgList.size() - 1)) {
                                            fileIds = "";
                                            for (Map.Entry<String, String> entrys : upMap.entrySet()) {
                                                fileIds += entrys.getValue() + ",";
                                            }
                                            // Strips the trailing comma, e.g. "a,b," becomes
                                            // "a,b".
                                            if (!Tools.isEmpty(fileIds) && fileIds.length() > 0) {
                                                fileIds = fileIds.substring(0, fileIds.length() - 1);
                                            }
                                            LogUtil.i(TAG, "上传图片id>>" + fileIds);
                                            upIndex = 0;
                                            upMap.clear();
                                            listener.onComplete("upOk", "图片上传成功");
                                        } else {
                                            upIndex = upIndex + 1;
                                            upFile(listener);
                                        }
                                    } else {
                                        // Stops the pass here; upIndex and upMap keep their
                                        // current values.
                                        listener.onComplete("upErr", "上传失败");
                                        LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + f.getAbsolutePath());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                String errMessage = new ExceptionHandler().handlerByException(e);
                                LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + errMessage);
                                listener.onComplete("upErr", errMessage);
                            }
                        });
            } else {
                // A skipped last entry ends the pass through finishUpload, which joins whatever
                // upMap already holds.
                if (upIndex == (imgList.size() - 1)) {
                    finishUpload(listener);
                } else {
                    upIndex = upIndex + 1;
                    upFile(listener);
                }
            }
        } else {
            if (upIndex == (imgList.size() - 1)) {
                finishUpload(listener);
            } else {
                upIndex = upIndex + 1;
                upFile(listener);
            }
        }
    }

    /**
     * Joins the upMap ids with commas, resets the pass state and reports "upOk". If every entry
     * was skipped, upMap is empty and fileIds becomes "" but "upOk" is still sent.
     */
    private void finishUpload(OnLoadListener listener) {
        fileIds = "";
        for (String id : upMap.values()) {
            fileIds += id + ",";
        }
        if (fileIds.length() > 0) {
            fileIds = fileIds.substring(0, fileIds.length() - 1);
        }
        LogUtil.i(TAG, "上传图片id>>" + fileIds);
        upIndex = 0;
        upMap.clear();
        listener.onComplete("upOk", "图片上传成功");
    }

    public List<SuggBox> getsList() {
        return sList;
    }

    public void setsList(List<SuggBox> sList) {
        this.sList = sList;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public SuggInfo getSugginfo() {
        return sugginfo;
    }

    public void setSugginfo(SuggInfo sugginfo) {
        this.sugginfo = sugginfo;
    }

    public List<SysFile> getImgList() {
        return imgList;
    }

    public void setImgList(List<SysFile> imgList) {
        this.imgList = imgList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Null until an upload pass finishes, unless it was set through setFileIds.
     */
    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }
}
