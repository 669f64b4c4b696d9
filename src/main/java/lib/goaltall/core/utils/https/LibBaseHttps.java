/*
 * Forwards form uploads to the support library's LibBaseHttp.
 */
package lib.goaltall.core.utils.https;

import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传，交给 com.support.core.http.LibBaseHttp
 */
public class LibBaseHttps {

    /**
     * 表单上传，File 类型的值作为文件，其余作为字段
     */
    public static <T> void uploadFile(Map<String, Object> params, String url, Class<T> clazz, IDataListener<T> listener) {
        // A new HashMap is passed, so changes the delegate makes to its map never reach the
        // caller's map.
        LibBaseHttp.uploadFile(new HashMap<>(params), url, clazz, listener);
    }
}
