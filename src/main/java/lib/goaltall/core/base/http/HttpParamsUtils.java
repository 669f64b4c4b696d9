/*
 * Converts between a Bundle of string parameters and text made of key=value pairs joined by "&",
 * without escaping keys or values.
 */
package lib.goaltall.core.base.http;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Bundle转字符
 *
 */
public class HttpParamsUtils {
    private static final String TAG = "HttpParamsUtils";

    /**
     * 将Bundle中的参数转字符
     */
    public static String toString(Bundle params) {
        StringBuilder sBuild = new StringBuilder();
        int i = 0;
        for (String key : params.keySet()) {
            // The first pair gets no leading "&", so a Bundle holding a="1" and b="x" becomes
            // "a=1&b=x", in the key set's order. A value that is not a String is written as null.
            sBuild.append((i++ == 0 ? "" : "&") + key + "="
                    + params.getString(key));
        }
        return sBuild.toString();
    }

    /**
     * 收字符转Bundle
     */
    public static Bundle toBundle(String src) {
        if(TextUtils.isEmpty(src))
            return null;

        String[] pairsArr = src.split("&");
        if(pairsArr == null)
            return null;

        Bundle bundle = new Bundle();
        for (String pairs : pairsArr) {
            String[] pairArr = pairs.split("=");
            // Pairs that do not split into exactly two parts are dropped, so "a=1&b&c=x=y&d="
            // keeps only a. For "d=", split discards the empty trailing part. A repeated key keeps
            // its last value.
            if(pairArr != null && pairArr.length == 2)
                bundle.putString(pairArr[0], pairArr[1]);
        }
        return bundle;
    }
}
