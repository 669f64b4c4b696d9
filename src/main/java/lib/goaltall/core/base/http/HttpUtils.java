/*
 * Wraps this app's JSON network calls so that callers get parsed results through an OnSubscriber,
 * and each callback hands back the caller's tag so one subscriber can tell its requests apart.
 * Most methods give a listener to LibBaseHttp, either sendJsonRequest with a request object or
 * sendJsonRequestMethod with "GET" and no body. In onSuccess, ten of the fifteen methods read the
 * envelope's boolean "flag": when it is true they parse "data", "datas" or "message" into one
 * object or a list, and when it is false they report "shortMessage", falling back to "message".
 * Transport failures go through ExceptionHandler.handlerByException into onError. One GET uses
 * MyOkHttp over the shared OkHttpClientUtil.client instead, and two upload methods parse a
 * GtHttpResList. Several list methods also close the loading dialog on both outcomes. The class
 * holds no state beyond its log tag.
 */
package lib.goaltall.core.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.utils.log.LogOperate;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * (网络请求的封装)
 */
public class HttpUtils {

    /**
     * Tag for every LogOperate entry. The raw Log.i calls below use the literal "TAG" or tags
     * starting with "msg", so filtering logcat on this value does not show those lines.
     */
    private static final String TAG = "HttpRequest";

    /**
     * http网络请求
     *
     * @param requestParam
     * @param url
     * @param into
     */
    public static void http(final Object requestParam, final String url, final String tag, final OnSubscriber<JSONObject> into) {

        // Hands requestParam and url to the support library's sendJsonRequest and asks for a
        // fastjson JSONObject back. The whole reply reaches into.onSuccess without any flag check,
        // so the caller must read the envelope itself.
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, new IDataListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                // Each listener in this class writes a Start/End framed block with the url, the
                // parameters and the outcome. The parameters are serialized with JSON.toJSONString
                // only for this log.
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果>>>>>>" + response.toJSONString());
                LogOperate.e(TAG, "----------Request End:----------");
                // The caller's tag is passed back unchanged, so one subscriber can serve several
                // requests and branch on it.
                into.onSuccess(response, tag);

            }

            @Override
            public void onFailure(Exception e) {
                // handlerByException turns the transport exception into a message string. The same
                // text is logged and then forwarded, so the subscriber sees exactly what was
                // logged.
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        });
    }


    /**
     * httpBookGet网络请求  图书
     *
     * @param url
     * @param into
     */
    public static <T> void httpBookGet(final String url, final String tag, final Class<T> clazz, final OnSubscriber<T> into) {

        // Plain GET with a null body. This endpoint does not use the flag envelope: the payload
        // sits in the first element of the "result" array, under "fields".
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET", JSONObject.class, new IDataListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "成功结果>>>>>>" + response.toJSONString());
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    // Worked case: {"result":[{"fields":{"name":"a"}}]} gives jsonArray of size 1,
                    // jobj = {"fields":{...}}, and data = "{\"name\":\"a\"}", which is parsed into
                    // clazz.
                    JSONArray jsonArray = response.getJSONArray("result");
                    if (jsonArray.size() > 0) {
                        JSONObject jobj = jsonArray.getJSONObject(0);
                        if (jobj != null){
                            // "fields" is read twice: as an object, so its "shortMessage" can
                            // serve as the error text, and as raw text, so fastjson can bind it to
                            // clazz.
                            JSONObject jfields = jobj.getJSONObject("fields");
                            String data = jobj.getString("fields");
                            T result = JSONObject.parseObject(data, clazz);
                            // A null parse result is treated as failure rather than delivered.
                            // This differs from httpGet, which does pass null results to
                            // onSuccess.
                            if (result != null) {
                                into.onSuccess(result, tag);
                            } else {
                                // If the fields object exists, its "shortMessage" becomes the
                                // error text, even when that key is absent and the text is null.
                                // Otherwise the fixed fallback message is used.
                                if (jfields != null){
                                    into.onError(jfields.getString("shortMessage"), tag);
                                }else {
                                    into.onError("请求失败", tag);
                                }
                            }
                        }else {
                            into.onError("请求失败", tag);
                        }
                    } else {
                        // An empty "result" array counts as failure, so the subscriber gets
                        // onError and never an empty success.
                        into.onError("请求失败", tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }

            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        });
    }


    /**
     * httpGet网络请求
     *
     * @param url
     * @param into
     */
    public static <T> void httpGet(final String url, final String tag, final Class<T> clazz, final OnSubscriber<T> into) {

        // GET with the flag envelope: a true "flag" means "data" holds one object to bind to
        // clazz.
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET", JSONObject.class, new IDataListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "成功结果>>>>>>" + response.toJSONString());
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    // fastjson's getBooleanValue yields false for a missing or null "flag", so a
                    // reply without that key takes the error branch.
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        T result = null;
                        // When "data" is missing or empty, result stays null and onSuccess is
                        // still called. Subscribers of this method must accept a null result.
                        if (!TextUtils.isEmpty(response.getString("data"))) {
                            result = JSONObject.parseObject(response.getString("data"), clazz);
                        }
                        into.onSuccess(result, tag);
                    } else {
                        // The server's "shortMessage" is preferred. An empty one falls back to
                        // "message", and if both are absent the subscriber receives null as the
                        // message.
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }

            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                // Transport failures are reported for every tag except "delete". For that tag the
                // subscriber gets no callback at all, so a caller using "delete" must not wait on
                // onError.
                if (!"delete".equals(tag)){
                    into.onError(msg, tag);
                }
            }
        });
    }

    /**
     * httpGet网络请求
     *
     * @param url
     * @param into
     */
    public static <T> void httpGetOK(final String url, final String tag, final Class<T> clazz, final OnSubscriber<T> into) {

        // A new MyOkHttp wrapper is built on each call around the shared OkHttpClientUtil.client,
        // so connection settings come from that client. The reply here is an org.json JSONObject,
        // not fastjson.
        MyOkHttp okHttp = new MyOkHttp(OkHttpClientUtil.client);
        okHttp.get().url(url).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.json.JSONObject response) {
                // Runs the library handler's own onSuccess first, before this envelope handling.
                super.onSuccess(statusCode, response);

                if (response != null) {
                    // org.json getters throw JSONException for missing keys, hence each read is
                    // wrapped. flag starts false, so a missing or non-boolean "flag" leads to the
                    // error branch.
                    boolean flag = false;
                    try {
                        flag = response.getBoolean("flag");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (flag) {
                        T result = null;
                        try {
                            // The org.json "data" text is handed to fastjson for binding. If
                            // "data" is missing, the exception is caught, result stays null, and
                            // onSuccess still runs with null.
                            result = JSONObject.parseObject(response.getString("data"), clazz);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        into.onSuccess(result, tag);
                    } else {
                        // Same fallback order as the fastjson methods: "shortMessage" first, then
                        // "message" when the first is empty. Missing keys leave msg null and only
                        // print a stack trace.
                        String msg = null;
                        try {
                            msg = response.getString("shortMessage");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(msg)) {
                            try {
                                msg = response.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                new ExceptionHandler();
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "失败结果>>>>>>" + error_msg);
                LogOperate.e(TAG, "----------Request End:----------");
                // The library's error_msg is forwarded as is, without going through
                // handlerByException like the other methods.
                into.onError(error_msg, tag);
            }
        });

    }


    /**
     * httpGetWx网络请求
     *
     * @param url
     * @param into
     */
    public static void httpGetWx(final String url, final String tag, final OnSubscriber<JSONObject> into) {

        // GET whose non-null reply is passed whole to the subscriber, with no flag or data
        // unwrapping.
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET", JSONObject.class, new IDataListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "成功结果>>>>>>" + response.toJSONString());
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    into.onSuccess(response, tag);
                } else {
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        });
    }

    /**
     * httpGetList网络请求
     *
     * @param url
     * @param into
     */
    public static <T> void httpGetList(final String url, final String tag, final Class<T> clazz, final OnSubscriber<List<T>> into) {

        // GET with the flag envelope, where a true flag means "datas" holds an array to bind to a
        // List of clazz.
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET", JSONObject.class, new IDataListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                // The loading dialog is closed first, on success as well as in onFailure, so it
                // closes whichever way the request ends.
                DialogUtils.cencelLoadingDialog();
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "成功结果>>>>>>" + response.toJSONString());
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        // Here the list comes from "datas". httpReL reads its list from "data", so
                        // the two are not interchangeable for a given endpoint.
                        List<T> result = JSON.parseArray(response.getString("datas"), clazz);
                        into.onSuccess(result, tag);
                    } else {
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }

            }

            @Override
            public void onFailure(Exception e) {
                DialogUtils.cencelLoadingDialog();
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        });
    }

    /**
     * http网络请求
     *
     * @param requestParam
     * @param url
     * @param into
     */
    public static <T> void httpReList(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<List<T>> into) {
        // These raw Log.i lines use the literal tag "TAG", not the TAG constant. The second prints
        // requestParam through its toString, not as JSON.
        Log.i("TAG", "url ==" + url);
        Log.i("TAG", "url ==" + requestParam);
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                DialogUtils.cencelLoadingDialog();
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                // WriteMapNullValue keeps null-valued keys in the logged reply, so fields the
                // server sent as null still show up in the log.
                LogOperate.e(TAG, "成功结果>>>>>>" + JSON.toJSONString(response, SerializerFeature.WriteMapNullValue));
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        // The "datas" array is bound element by element to clazz. The raw text is
                        // logged again just below for comparison with the parsed list.
                        List<T> result = JSON.parseArray(response.getString("datas"), clazz);
                        Log.i("TAG", "result ==" + response.getString("datas"));
                        into.onSuccess(result, tag);
                    } else {
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    // The same fixed fallback message is used across the class when the listener
                    // gets a null reply.
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Closes the loading dialog on transport failure too, matching the success path.
                DialogUtils.cencelLoadingDialog();
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        // This overload sends through lib.goaltall.core.utils.https.LibBaseHttp, written in full
        // because the simple name LibBaseHttp already refers to the imported support-library
        // class. Its sibling methods use that imported class.
        lib.goaltall.core.utils.https.LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);

    }

    /**
     * http网络请求 字符串list 错误
     * @param requestParam
     * @param url
     * @param into
     */
    public static <T> void httpReListMessage(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<List<T>> into) {
        // Only the url is logged here. The parameters and the reply are logged inside the listener
        // with "message"-suffixed labels, so these entries can be told apart in the log.
        Log.i("TAG", "url ==" + url);
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                DialogUtils.cencelLoadingDialog();
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接message>>>>>>" + url);
                LogOperate.e(TAG, "请求参数message>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果message>>>>>>" + JSON.toJSONString(response, SerializerFeature.WriteMapNullValue));
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        List<T> result ;
                        // In this envelope the list travels in "message", not "datas". A null
                        // "message", or the one fixed literal value checked here, yields onSuccess
                        // with a null list rather than an error.
                        if (response.getString("message") == null || response.getString("message").equals("未领用")) {
                            result = null;
                        } else {
                            // Any other non-null "message" must be a JSON array that fastjson can
                            // bind to clazz.
                            result = JSON.parseArray(response.getString("message"), clazz);
                        }
                            Log.i("TAG", "result ==" + response.getString("message"));
                        into.onSuccess(result, tag);
                    } else {
                        // On a false flag the error text again prefers "shortMessage". The
                        // fallback reads "message", the same field that carries the list on
                        // success.
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                DialogUtils.cencelLoadingDialog();
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接message>>>>>>" + url);
                LogOperate.e(TAG, "请求参数message>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果message>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        // Uses the imported support-library LibBaseHttp, unlike the clazz overload of httpReList
        // above.
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);

    }




    /**
     * http网络请求
     *
     * @param requestParam
     * @param url
     * @param tag
     * @param into
     */
    public static <T> void httpReList(final Object requestParam, final String url, final String tag, final OnSubscriber<List<T>> into) {
        Log.i("TAG", "url ==" + url);
        // This overload takes no element class, so nothing here parses "datas" into typed items.
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The loading dialog is closed before logging, as in the other list methods.
                DialogUtils.cencelLoadingDialog();
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果>>>>>>" + JSON.toJSONString(response, SerializerFeature.WriteMapNullValue));
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        String result = response.getString("datas");;
                        Log.i("TAG", "result ==" + result);
                        into.onError(result, tag);
                    } else {
                        // Error text follows the usual order, "shortMessage" and then "message".
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On transport failure the dialog is closed and the handled message is forwarded
                // with the caller's tag.
                DialogUtils.cencelLoadingDialog();
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        // Request goes through the imported support-library LibBaseHttp.
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);
    }

    /**
     * http网络请求 字符串list
     *
     * @param requestParam
     * @param url
     * @param tag
     * @param into
     */
    public static <T> void httpReStringList(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<List<T>> into) {
        // Same envelope and "datas" parsing as httpGetList, but sent with requestParam through
        // sendJsonRequest, and it leaves the loading dialog untouched.
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果>>>>>>" + JSON.toJSONString(response, SerializerFeature.WriteMapNullValue));
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        // Each array element is bound to clazz. For an array of plain strings,
                        // clazz would be String.class.
                        List<T> result = JSON.parseArray(response.getString("datas"), clazz);
                        into.onSuccess(result, tag);
                    } else {
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    // A null reply reaches the subscriber as the fixed fallback message.
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failure path logs url, parameters and the handled message, then forwards that
                // message.
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);
    }

    /**
     * http网络请求
     * @param requestParam
     * @param url
     * @param tag
     * @param clazz
     * @param into
     * @param <T>
     */
    public static <T> void httpRe(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<T> into) {

        // Sends requestParam and, when the flag is true, binds "data" to a single clazz instance.
        // The full reply is also dumped to logcat in chunks.
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果>>>>>>" + JSON.toJSONString(response));
                // Logcat truncates long lines, so print the response in 4000-character chunks
                if (JSON.toJSONString(response).length() > 4000) {
                    // Worked case: a 9500-character reply is logged as three entries, msg0 for
                    // 0..4000, msg4000 for 4000..8000, and msg8000 for 8000..9500, where 8000+4000
                    // is not below 9500 and the final slice runs to the end.
                    for (int i = 0; i < JSON.toJSONString(response).length(); i += 4000) {
                        if (i + 4000 < JSON.toJSONString(response).length())
                            Log.i("msg" + i, JSON.toJSONString(response).substring(i, i + 4000));
                        else
                            Log.i("msg" + i, JSON.toJSONString(response).substring(i, JSON.toJSONString(response).length()));
                    }
                } else {
                    // Replies of 4000 characters or fewer are logged in one entry under "msg".
                    Log.i("msg", JSON.toJSONString(response));
                }
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        // "data" is bound as one object. Use httpReL when the same field holds an
                        // array.
                        T result = JSONObject.parseObject(response.getString("data"), clazz);
                        into.onSuccess(result, tag);
                    } else {
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        LogOperate.e("提交失败==============");
                        // When neither "shortMessage" nor "message" has text, the entire reply
                        // JSON becomes the error text, so the subscriber always receives something
                        // non-empty on a false flag.
                        if (TextUtils.isEmpty(msg)){
                            into.onError(JSON.toJSONString(response), tag);
                        }else {
                            into.onError(msg, tag);
                        }

                    }
                } else {
                    // A null reply falls back to the fixed message.
                    into.onError("请求失败", tag);
                }
            }


            @Override
            public void onFailure(Exception e) {
                // Transport failure path, the same as in the other POST-style methods.
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);
    }

    /**
     * http网络请求
     * @param requestParam
     * @param url
     * @param tag
     * @param clazz
     * @param into
     * @param <T>
     */
    public static <T> void httpRe1(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<T> into) {

        // Same envelope as httpRe, plus reshaping of "plateDetails" values before binding, steered
        // by the tag.
        IDataListener listener = new IDataListener<JSONObject>() {
            // Holds the text to bind. It is a field of this one listener instance and is set only
            // on a true flag, just before the parse.
            private String newValue;

            @Override
            public void onSuccess(JSONObject response) {

                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));

                LogOperate.e(TAG, "成功结果>>>>>>" + StringEscapeUtils.unescapeJava(JSON.toJSONString(response)));

                LogOperate.e(TAG, "----------Request End:----------");

                if (response != null) {
                    LogOperate.e(TAG, "----------Request End:----------");
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {

                        // plateDetails arrives as a JSON string; replace it with the parsed array
                        if (tag.equals("plateSet")) {
                            // For tag "plateSet", "data" is treated as an object whose every value
                            // is itself an object that may carry a "plateDetails" string.
                            JSONObject data = response.getJSONObject("data");
                            Set<String> keys = data.keySet();
                            for (String key : keys) {
                                JSONObject item = data.getJSONObject(key);
                                if (item != null) {
                                    String plateDetails = item.getString("plateDetails");
                                    // Blank or missing plateDetails are left as they are. Only
                                    // non-blank text is parsed into a JSONArray and written back
                                    // over the string, mutating the response object in place.
                                    if (StringUtils.isNotBlank(plateDetails)){
                                        JSONArray detail =  JSONObject.parseArray(plateDetails);
                                        item.put("plateDetails",detail);
                                    }
                                }
                            }
                            // The reshaped data object is serialized again, so it is bound with
                            // plateDetails as real arrays.
                            newValue = JSONObject.toJSONString(data);
                        } else {
                            newValue = response.getString("data");
                        }

                        if (newValue != null) {
                            // For other tags the raw "data" text is unescaped and quoted arrays
                            // are unwrapped by text replacement. For example,
                            // "plateDetails":"[{\"a\":1}]" becomes "plateDetails":"[{"a":1}]"
                            // after unescaping, and then "plateDetails":[{"a":1}]. Every }]"
                            // sequence in the text is replaced, not only the one inside
                            // plateDetails.
                            if (!tag.equals("plateSet")) {
                                newValue = StringEscapeUtils.unescapeJava(newValue);
                                newValue = newValue.replace("\"plateDetails\":\"", "\"plateDetails\":").replace("}]\"", "}]");
                            }

                            // Chunked logging uses the same 4000-character scheme as httpRe, here
                            // applied to the reshaped text rather than the whole reply.
                            if (newValue.length() > 4000) {

                                for (int i = 0; i < newValue.length(); i += 4000) {
                                    if (i + 4000 < newValue.length())
                                        Log.i("msg" + i, newValue.substring(i, i + 4000));
                                    else
                                        Log.i("msg" + i, newValue.substring(i, newValue.length()));
                                }
                            } else {
                                Log.i("msg", newValue);
                            }
                        }

                        // Binds the reshaped text to clazz. When "data" was absent outside the
                        // "plateSet" branch, newValue is null and the logging block is skipped
                        // before this parse.
                        T result = JSONObject.parseObject(newValue, clazz);
                        into.onSuccess(result, tag);
                    } else {
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        LogOperate.e("提交失败==============");
                        // As in httpRe, an empty server message makes the whole reply JSON the
                        // error text.
                        if (TextUtils.isEmpty(msg)) {
                            into.onError(JSON.toJSONString(response), tag);
                        } else {
                            into.onError(msg, tag);
                        }

                    }
                } else {
                    // A null reply falls back to the fixed message.
                    into.onError("请求失败", tag);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failure path, the same as in httpRe.
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);
    }


    /**
     * http网络请求
     * @param requestParam
     * @param url
     * @param tag
     * @param clazz
     * @param into
     * @param <T>
     */
    public static <T> void httpReL(final Object requestParam, final String url, final String tag, final Class<T> clazz, final OnSubscriber<List<T>> into) {

        // Sends requestParam and, on a true flag, binds the "data" array to a List of clazz. This
        // is the list counterpart of httpRe, not of the "datas"-based methods.
        IDataListener listener = new IDataListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "成功结果>>>>>>" + JSON.toJSONString(response));
                LogOperate.e(TAG, "----------Request End:----------");
                if (response != null) {
                    boolean flag = response.getBooleanValue("flag");
                    if (flag) {
                        // Example: "data":[{"id":1},{"id":2}] gives a two-element list of clazz
                        // instances.
                        List<T> result = JSON.parseArray(response.getString("data"), clazz);
                        into.onSuccess(result, tag);
                    } else {
                        // Error text prefers "shortMessage", then "message".
                        String msg = response.getString("shortMessage");
                        msg = TextUtils.isEmpty(msg) ? response.getString("message") : msg;
                        into.onError(msg, tag);
                    }
                } else {
                    into.onError("请求失败", tag);
                }
            }


            @Override
            public void onFailure(Exception e) {
                // Transport failure path, the same as in the other POST-style methods.
                String msg = new ExceptionHandler().handlerByException(e);
                LogOperate.e(TAG, "----------Request Start:----------");
                LogOperate.e(TAG, "请求链接>>>>>>" + url);
                LogOperate.e(TAG, "请求参数>>>>>>" + JSON.toJSONString(requestParam));
                LogOperate.e(TAG, "失败结果>>>>>>" + msg);
                LogOperate.e(TAG, "----------Request End:----------");
                into.onError(msg, tag);
            }
        };
        LibBaseHttp.sendJsonRequest(requestParam, url, JSONObject.class, listener);
    }

    /**
     * 文件上传
     *
     * @param requestParam
     * @param url
     * @param into
     */
    public static void upFile(HashMap<String, Object> requestParam, final String url, final String tag, final OnSubscriber<String> into) {
        // Uploads through LibBaseHttp.uploadFile with the given parameter map and maps each reply
        // into GtHttpResList. On success it delivers the "fileurl" value taken from the data JSON.
        LibBaseHttp.uploadFile(requestParam, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList response) {
                // Callbacks whose type is "loading" produce no subscriber call, so the subscriber
                // is told only about the final outcome.
                if (!"loading".equals(response.getType())) {
                    if (response.isFlag()) {
                        // getData is JSON text that is parsed only to extract its "fileurl"
                        // string, which is then handed to the subscriber.
                        JSONObject jsonObject = JSONObject.parseObject(response.getData());
                        String fileurl = jsonObject.getString("fileurl");
                        into.onSuccess(fileurl, tag);
                    } else {
                        // Here the preference is reversed from the JSON methods: "message" comes
                        // first, with the short message as fallback.
                        String msg = response.getMessage();
                        msg = TextUtils.isEmpty(msg) ? response.getShortMessage() : msg;
                        into.onError(msg, tag);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                // Failures here are logged with LogUtil.i in a single line, not in the LogOperate
                // Start/End block.
                LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + msg);
                into.onError(msg, tag);
            }
        });
    }


    /**
     * 文件上传
     *
     * @param requestParam
     * @param url
     * @param into
     */
    public static void upFileId(HashMap<String, Object> requestParam, final String url, final String tag, final OnSubscriber<String> into) {
        // Same upload flow as upFile, except that the subscriber receives the "id" value from the
        // data JSON instead of "fileurl".
        LibBaseHttp.uploadFile(requestParam, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList response) {
                // "loading" callbacks are ignored, so only the final reply reaches the subscriber.
                if (!"loading".equals(response.getType())) {
                    if (response.isFlag()) {
                        JSONObject jsonObject = JSONObject.parseObject(response.getData());
                        String id = jsonObject.getString("id");
                        into.onSuccess(id, tag);
                    } else {
                        // Error text prefers "message" over the short message, the same as in
                        // upFile.
                        String msg = response.getMessage();
                        msg = TextUtils.isEmpty(msg) ? response.getShortMessage() : msg;
                        into.onError(msg, tag);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Transport failure is converted by handlerByException, logged, and forwarded with
                // the caller's tag.
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + msg);
                into.onError(msg, tag);
            }
        });
    }



}
