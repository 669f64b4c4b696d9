package lib.goaltall.core.utils.https;

import com.support.core.http.IDataListener;

/**
 * 网络请求，交给 com.support.core.http.LibBaseHttp
 */
public class LibBaseHttp {

    /**
     * POST 参数对象的 JSON，返回内容按 clazz 解析后在主线程回调
     */
    public static <T> void sendJsonRequest(Object param, String url, Class<T> clazz, IDataListener<T> listener) {
        com.support.core.http.LibBaseHttp.sendJsonRequest(param, url, clazz, listener);
    }
}
