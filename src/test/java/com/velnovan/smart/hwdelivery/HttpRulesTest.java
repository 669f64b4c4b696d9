/*
 * Tests three HTTP rules under Robolectric: how CommonMoudle builds signed request addresses, how
 * BaseSubscriber turns each kind of failure into a message for its view, and how HttpUtils.httpRe
 * unpacks a reply envelope. Each test gets a fresh AppRunner in setUp, which also sets the school
 * name through GT_Config. tearDown stops the runner. The address test passes every address through
 * unsigned, which checks the trailing signature and returns what comes before it, so the rest can
 * be compared exactly.
 */
package com.velnovan.smart.hwdelivery;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.alibaba.core.utils.MD5Util;
import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.conf.GT_Config;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules every server job rests on: the signed address, the error texts and the reply envelope. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {
    /**
     * Group 1 takes everything before usid, including the "?" or "&" that joins it. The expected
     * addresses therefore end in "?" or "&". Then come an eight-character usid, a 32-character sig
     * and a numeric stamp.
     */
    private static final Pattern SIGNED = Pattern.compile("(.*)usid=(\\w{8})&sig=(\\w{32})&stamp=(\\d+)");
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
        GT_Config.getSchoolName(AppRunner.app(), "云学院");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Checks the signature and gives the address before it. */
    private static String unsigned(String url) {
        Matcher m = SIGNED.matcher(url);
        assertTrue(url, m.matches());
        // The sig must be the MD5 of usid, the salt text and the stamp joined in that order, so
        // changing the salt or the order fails here.
        assertEquals(MD5Util.MD5(m.group(2) + "YOUR_SIGN_SALT" + m.group(4)), m.group(3));
        // The stamp is in seconds and must be within 5 of the current time: a stamp of 1000 passes
        // when the clock reads 1004 but not when it reads 1005.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(m.group(4))) < 5);
        return m.group(1);
    }

    @Test
    public void addressesCarryTokenAndSignature() {
        String server = runner.server.url();
        // A known module goes under /api/<module>/ on the test server. With no token saved,
        // nothing comes between the "?" and the signature.
        assertEquals(server + "/api/mall/distributionArea/list?", unsigned(CommonMoudle.getHttpReqUrl("mall", "distributionArea/list")));
        // An unknown module gets no host at all, only the path and the "?".
        assertEquals("/x?", unsigned(CommonMoudle.getHttpReqUrl("nosuch", "x")));
        CommonMoudle.saveToken("T1");
        // Once a token is saved, it is appended after any existing query as token=T1 followed by
        // "&". The "o2osso" module maps to the server root without /api.
        assertEquals(server + "/api/auth/a?b=1&token=T1&", unsigned(CommonMoudle.getHttpReqUrl("auth", "a?b=1")));
        assertEquals(server + "/a?token=T1&", unsigned(CommonMoudle.getHttpReqUrl("o2osso", "a")));
    }

    @Test
    public void retrofitErrorsBecomeTexts() {
        List<String> shown = new ArrayList<>();
        BaseView view = new BaseView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showLoadingFileDialog() { }
            public void hideLoadingFileDialog() { }
            public void onProgress(long contentLength, long bytesRead) { }
            public void showError(String msg) { shown.add(msg); }
            public void onErrorCode(int errorCode, String msg) { }
        };
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(view) {
            @Override
            public void onSuccess(String s) {
            }
        };
        // Each status is wrapped in Retrofit's HttpException with an empty body, the way a failed
        // call reports it.
        for (int code : new int[]{401, 403, 404, 408, 500, 502}) {
            subscriber.onError(new HttpException(Response.error(code, ResponseBody.create(null, ""))));
        }
        subscriber.onError(new ConnectException());
        subscriber.onError(new SocketTimeoutException());
        subscriber.onError(new JSONException("bad"));
        // The view must get exactly one showError per onError, in call order, so the nine expected
        // texts line up with the six statuses and then the three exceptions. Only some of the
        // statuses carry their number as a prefix.
        assertEquals(Arrays.asList("401:登录已过期,或您的帐号在别处登录,请您重新登录!", "无权限", "404:服务器请求异常,请稍候再试!",
                "408:签名错误!", "500:服务器请求异常,请稍候再试!", "网络问题", "网络连接不可用", "", "解析数据失败"), shown);
    }

    @Test
    public void envelopeGivesDataOrTheServerMessage() throws Exception {
        // A one-element array lets the handler lambda read the reply that the loop sets later,
        // since a captured local can't be reassigned.
        String[] reply = new String[1];
        // Port 0 lets the system choose a free port, which is read back to build the address.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        List<String> got = new ArrayList<>();
        OnSubscriber<JSONObject> into = new OnSubscriber<JSONObject>() {
            public void onSuccess(JSONObject data, String tag) { got.add("data " + data.getString("id")); }
            public void onError(String msg, String tag) { got.add(msg); }
        };
        try {
            // The replies use fastjson's lenient form, with unquoted keys and single quotes.
            for (String r : new String[]{"{flag:true,data:{id:'d1'}}", "{flag:false,shortMessage:'短',message:'长'}",
                    "{flag:false,message:'长'}", "{flag:false}"}) {
                // The wait below ends only when this request's callback has added an entry, so
                // each reply is served before the next one is set.
                int n = got.size();
                reply[0] = r;
                HttpUtils.httpRe(null, url, "t", JSONObject.class, into);
                AppRunner.waitFor(() -> got.size() > n);
            }
        } finally {
            http.stop(0);
        }
        // With flag true, the data object is delivered. With flag false, the message is
        // shortMessage if present, else message, else the whole reply written back out as strict
        // JSON.
        assertEquals(Arrays.asList("data d1", "短", "长", "{\"flag\":false}"), got);
    }
}
