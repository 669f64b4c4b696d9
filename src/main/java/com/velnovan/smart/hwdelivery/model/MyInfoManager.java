/*
 * Sends the app's profile, courier-order, merchant and SMS requests to backend services and
 * uploads images to an OSS bucket. Each request builds a URL through CommonMoudle or
 * GtHttpUrlUtils and passes it with the caller's token and subscriber to HttpUtils. Most methods
 * first read the logged-in distribution record from CommonMoudle.getDisNumber() and return without
 * sending when it is null, so the subscriber then gets no callback. The shared state is the
 * singleton and its ossClient, which only init creates. Uploads run from upOssFileList, which
 * compresses each photo, through uploadFile, which names the object by date and content MD5, to
 * callbacks that collect the returned addresses.
 */
package com.velnovan.smart.hwdelivery.model;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.inter.ALiCallBack;
import com.velnovan.smart.hwdelivery.utils.HashUtil;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.BitmapUtil;
import lib.goaltall.core.utils.LKToastUtil;

import org.json.JSONObject;

/**
 * 说明： 个人信息相关接口
 */


public class MyInfoManager {
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static MyInfoManager manager;

    /**
     * Stays null until init runs, and uploadFile dereferences it directly, so init must come
     * before any upload.
     */
    private OSSClient ossClient;

    public static MyInfoManager getInstance() {
        if (manager == null) {
            manager = new MyInfoManager();
        }
        return manager;
    }

    /**
     * 上传用户头像文件
     *
     * @param context
     * @param token   空间token
     * @param imgurl  本地图片路径
     */
    public void stuUphead(Context context, String token, String imgurl, OnSubscriber<String> subscriber) {
        // The upload URL comes from the "file_ser" service's "upload" path, resolved with the
        // caller's context.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
        HashMap<String, Object> map = new HashMap<>();
        //用户的图像
        File file = new File(imgurl);
        // The path is wrapped as given and HttpUtils.upFile reads it from the map under the key
        // "file"; nothing here checks that the file exists.
        map.put("file", file);
        HttpUtils.upFile(map, url, token, subscriber);
    }

    /**
     * 修改用户头像
     *
     * @param context
     * @param token
     * @param picUrl
     * @param subscriber
     */
    public void updateUserImg(Context context, String token, String picUrl, OnSubscriber<GtHttpResList> subscriber) {
        // With no logged-in record the method shows a toast and returns, and the subscriber never
        // hears back.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        // picUrl is appended without encoding, so it must already be safe inside a query value.
        String url = CommonMoudle.getHttpReqUrl("o2osso", "api/auth/user/updatePic?uid=" + bean.getId() + "&picUrl=" + picUrl);
        HttpUtils.httpRe(null, url, token, GtHttpResList.class, subscriber);
    }

    /**
     * Like updateUserImg, this needs the logged-in record; the uid and field name become path
     * segments of the updatemsg call.
     */
    public void updateUserInfo(Context context, String infoName, String info, String token, OnSubscriber<GtHttpResList> subscriber) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        // infoName goes into the path as given; info is encoded into the msg query value.
        String url = CommonMoudle.getHttpReqUrl("o2osso", "api/auth/user/updatemsg/" + bean.getId() + "/" + infoName + "?msg=" + Uri.encode(info));
        HttpUtils.httpRe(null, url, token, GtHttpResList.class, subscriber);
    }

    /**
     * 修改知道骑手认证信息
     *
     * @param context
     * @param token
     * @param picUrl
     * @param subscriber
     */
    public void saveCourier(Context context, String token, String picUrl, OnSubscriber<GtHttpResList> subscriber) {
        // Sends the same uid and picUrl query as updateUserImg, but resolves the URL through
        // GtHttpUrlUtils with the "auth" service and the "user/updatePic" path.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth", "user/updatePic?uid=" + bean.getId() + "&picUrl=" + picUrl);
        HttpUtils.httpRe(null, url, token, GtHttpResList.class, subscriber);
    }

    /**
     * Fetches only page 1 with 100 rows, so a courier with more than 100 matching orders receives
     * the first 100 by orderTime, oldest first.
     */
    public void distributionOrder(Context context, String token, String numbere, OnSubscriber<List<OrderListBean>> subscriber) {
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");
        ReqInfo info = new ReqInfo();
        info.setPage(new Page(1, 100));
        info.getCondition().add(new Condition("distributionNumber", "EQ", numbere));
        // The IN condition carries its two status values as one comma-separated string.
        info.getCondition().add(new Condition("orderStatus", "IN", "配送中,待取货"));
        info.getOrder().add(new Order("orderTime", "asc"));
        HttpUtils.httpReList(info, url, token, OrderListBean.class, subscriber);
    }

    public void init(Context context) {
        // Declared final so the anonymous credential provider below can capture it.
        final String url = GtHttpUrlUtils.getHttpReqUrl(context, "o2o", "oss/getToken");
        // The SDK calls this provider when it needs credentials; it makes a blocking GET to the
        // token URL and expects JSON with AccessKeyId, AccessKeySecret, SecurityToken and
        // Expiration.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    URL url2 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url2
                            .openConnection();// 打开http连接
                    // 流转换成string
                    String jsonString = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                    JSONObject object = new JSONObject(jsonString);
                    final String ak = object.getString("AccessKeyId");
                    final String sk = object.getString("AccessKeySecret");
                    final String token = object.getString("SecurityToken");
                    final String expiration = object.getString("Expiration");
                    LogUtil.i("<><>" + expiration);
                    return new OSSFederationToken(ak, sk, token, expiration);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
        };

        // With an IP endpoint (the server setting) the SDK sends ipWithHeader as the Host: the
        // bucket's own host name.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader("huiwanfile." + GT_Config.ACCESS_ENDPOINT);
        // The endpoint goes through GT_Config.atServer before use; calling init again replaces the
        // client for later uploads.
        ossClient = new OSSClient(context, GT_Config.atServer(GT_Config.ACCESS_ENDPOINT), credentialProvider, conf);
    }

    /**
     * 上传多张图片到OSS，全部成功后回调以逗号拼接的地址
     */
    public void upOssFileList(Context context, final List<String> photos, final String oss_name, final OnSubscriber subscriber) {
        // stringList counts finished uploads, and ids joins their addresses in completion order,
        // not input order: with photos [a, b] where b finishes first, the result is "urlB,urlA".
        final List<String> stringList = new ArrayList<>();
        final StringBuilder ids = new StringBuilder();
        // An empty list uploads nothing and never calls the subscriber.
        if (photos.size() > 0) {
            for (String path : photos) {
                // The compressed copy's path is what gets uploaded, so its MD5, not the original
                // file's, decides the object key.
                path = BitmapUtil.compressImage(path);
                uploadFile(path, new ALiCallBack() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path) {
                        // Upload callbacks can run on different threads, so the lock keeps the
                        // counter and the joined string in step.
                        synchronized (stringList) {
                            stringList.add(path);
                            if (ids.length() > 0) {
                                ids.append(",");
                            }
                            ids.append(path);
                            // Success fires only when every photo has reported success; one failed
                            // upload keeps the count short, so onSuccess never fires and onError
                            // runs once for each failure.
                            if (stringList.size() == photos.size()) {
                                subscriber.onSuccess(ids.toString(), oss_name);
                            }
                        }
                    }

                    @Override
                    public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Prefers the service's raw message, then the client exception's message,
                        // and passes null when both are absent.
                        DialogUtils.cencelLoadingDialog();
                        subscriber.onError(serviceException != null ? serviceException.getRawMessage()
                                : (clientExcepion != null ? clientExcepion.getMessage() : null), oss_name);
                    }

                    @Override
                    public void process(long currentSize, long totalSize) {

                    }
                });
            }
        }
    }

    /**
     * Returns the SDK task so the caller can track it; callBack may be null, in which case only
     * the dialog handling and logging run.
     */
    public OSSAsyncTask uploadFile(final String path, final ALiCallBack callBack) {
        // The key depends on the day and the file content, so uploading the same bytes twice on
        // one day reuses one key and writes the same object.
        String objectKey = getObjectPortraitKey(path);
        PutObjectRequest put = new PutObjectRequest("huiwanfile", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (callBack != null) {
                    callBack.process(currentSize, totalSize);
                }
            }
        });
        final String key = objectKey;
        return ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callBack != null) {
                    ossClient.presignPublicObjectURL("huiwanfile", key);
                    // The reported address is the file host prefix (under the server setting) plus
                    // the object key, e.g. prefix + "yyyy-MM-dd/<md5>.jpg".
                    callBack.onSuccess(request, result, GT_Config.atServer("http://oss.files.example/") + key);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The loading dialog closes on every failure, even when no callback is given.
                DialogUtils.cencelLoadingDialog();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.i("ErrorCode" + serviceException.getErrorCode());
                    LogUtil.i("RequestId" + serviceException.getRequestId());
                    LogUtil.i("HostId" + serviceException.getHostId());
                    LogUtil.i("RawMessage" + serviceException.getRawMessage());
                }
                if (callBack != null) {
                    callBack.onError(request, clientExcepion, serviceException);
                }
            }
        });
    }

    /**
     * 上传文件唯一名称
     */
    private static String getObjectPortraitKey(String path) {
        // Hashes the file's bytes, giving keys of the form "yyyy-MM-dd/<md5>.jpg" whatever the
        // source file's extension.
        String fileMd5 = HashUtil.getMD5String(new File(path));
        return String.format("%s/%s.jpg", getDateString(), fileMd5);
    }

    private static String getDateString() {
        // Uses the device clock in its local time zone, so the folder changes at local midnight.
        return DateFormat.format("yyyy-MM-dd",
                new Date()).toString();
    }


    public void getValidation(String token, String phoneNum, String code, String uuid, OnSubscriber subscriber) {
        // phoneNum and code go into the query as given, while uuid is encoded as the pwd value.
        String url = CommonMoudle.getHttpReqUrl("auth","newuser/o2oapi/phonegetmsg/vfCode?phoneNum=" + phoneNum + "&msg=" + code + "&pwd=" + Uri.encode(uuid));
        HttpUtils.httpGet(url, token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    /**
     * The phone number is sent as the last path segment, not as a query value.
     */
    public void getphonegetmsgMsg(String token, String phoneNum, OnSubscriber subscriber) {
        String url = CommonMoudle.getHttpReqUrl("auth","newuser/o2oapi/phonegetmsg/code/" + phoneNum);
        HttpUtils.httpGet(url, token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    /**
     * Posts the JSON object as the body and asks for the response as a plain String.
     */
    public void save(String token, com.alibaba.fastjson.JSONObject json, OnSubscriber subscriber) {
        String url = CommonMoudle.getHttpReqUrl("o2o", "disEvaluate/save");
        HttpUtils.httpRe(json,url, token, String.class, subscriber);
    }


    /**
     * Unlike most methods here, it returns silently without a toast when no one is logged in; the
     * name filter is limited to the courier's school code.
     */
    public void getShop(String token,String name,OnSubscriber<List<com.alibaba.fastjson.JSONObject>> subscriber){
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if(bean==null){
            return;
        }
        ReqInfo info=new ReqInfo();
        info.getCondition().add(new Condition("merchantName","lIKE",name));
        info.getCondition().add(new Condition("schoolCode","EQ",bean.getSchoolCode()));
        String url =CommonMoudle.getHttpReqUrl("o2o","merchantInfomation/list");
        HttpUtils.httpReList(info, url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    /**
     * 通过商店Id来获取商店的信息详情
     * @param token
     * @param ID
     * @param subscriber
     */
    public void getIDShop(String token,String ID,OnSubscriber<List<com.alibaba.fastjson.JSONObject>> subscriber){
        // Requires a login even though the record is not otherwise used; the lookup uses the same
        // list endpoint as getShop, filtered by id.
        if(CommonMoudle.getDisNumber()==null){
            return;
        }
        ReqInfo info=new ReqInfo();
        info.getCondition().add(new Condition("id","EQ",ID));
        String url =CommonMoudle.getHttpReqUrl("o2o","merchantInfomation/list");
        HttpUtils.httpReList(info, url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    /**
     * 获取商铺分类
     * @param token
     * @param subscriber
     */
    public void getMerGroup(String token, OnSubscriber subscriber){
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if(bean==null){
            return;
        }
        // The school code goes in the query string, so no request body is sent.
        String url =CommonMoudle.getHttpReqUrl("o2o","indexHomePort/o2oapi/getMerGroup?schoolCode="+bean.getSchoolCode());
        HttpUtils.httpReList(null, url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    public void getMerMap(String token,OnSubscriber<List<com.alibaba.fastjson.JSONObject>> subscriber){
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if(bean==null){
            return;
        }
        ReqInfo info=new ReqInfo();
        info.getCondition().add(new Condition("schoolCode","EQ",bean.getSchoolCode()));
        String url =CommonMoudle.getHttpReqUrl("o2o","merMap/list");
        HttpUtils.httpReList(info, url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    public void saveQsss(String token, com.alibaba.fastjson.JSONObject json,OnSubscriber<com.alibaba.fastjson.JSONObject> subscriber){
        if(CommonMoudle.getDisNumber()==null){
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        String url =CommonMoudle.getHttpReqUrl("o2o","distributionOrder/qsss");
        // Logs the whole JSON body before sending it.
        LogUtil.i("添加申诉"+ com.alibaba.fastjson.JSONObject.toJSONString(json));
        HttpUtils.httpRe(json,url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }
    public void saveQssp(String token, String orderId,String state,OnSubscriber<com.alibaba.fastjson.JSONObject> subscriber){
        if(CommonMoudle.getDisNumber()==null){
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        // orderId and state go into the query unencoded.
        String url =CommonMoudle.getHttpReqUrl("o2o","distributionOrder/qssp?id="+orderId+"&state="+state);
        HttpUtils.httpRe(null,url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }
    /**
     * 待完成和待处理未分配订单
     * @param type 订单状态
     */
    public void getDwclList(String token, int type, OnSubscriber subscriber) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if(bean==null){
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        // The int type is sent as the state value, together with the courier's school code.
        String url =CommonMoudle.getHttpReqUrl("o2o","distributionOrder/dwcl?state="+type+"&schoolCode="+bean.getSchoolCode());
        HttpUtils.httpReList(null,url,token, com.alibaba.fastjson.JSONObject.class, subscriber);
    }

    /**
     * 获取当天的超时订单
     */
    public void getListApp1(String token, int page, OnSubscriber subscriber){
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if(bean==null){
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        // The window covers today on the device clock, from 00:00:01 to 23:59:59, with 15 rows per
        // page and timeOut=1; for page 2 the query ends with "&page=2&pageSize=15&timeOut=1".
        String url =CommonMoudle.getHttpReqUrl("o2o","distributionOrder/listApp1?startTime="+ LKDateTimeUtil.formatDateTime(System.currentTimeMillis(),"yyyy-MM-dd")+" 00:00:01&endTime="+LKDateTimeUtil.formatDateTime(System.currentTimeMillis(),"yyyy-MM-dd")+" 23:59:59&distributionNumber="+bean.getDistributionNumber()+"&page="+page+"&pageSize=15&timeOut=1");
        HttpUtils.httpRe(null,url,token, OverTimeBean.class,subscriber);
    }


}
