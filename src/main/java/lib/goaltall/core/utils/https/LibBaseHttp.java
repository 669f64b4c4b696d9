package lib.goaltall.core.utils.https;

/**
 * 网络请求，同 com.support.core.http.LibBaseHttp
 */
public class LibBaseHttp extends com.support.core.http.LibBaseHttp {
}
