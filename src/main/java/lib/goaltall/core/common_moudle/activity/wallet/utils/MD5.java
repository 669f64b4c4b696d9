/*
 * Decodes the bytes with the platform default charset into a String, then returns MD5Util.MD5 of
 * that string.
 */
package lib.goaltall.core.common_moudle.activity.wallet.utils;

import lib.alibaba.core.utils.MD5Util;

public class MD5 {

    /**
     * 微信支付用的MD5摘要，32位小写十六进制
     */
    public final static String getMessageDigest(byte[] buffer) {
        return MD5Util.MD5(new String(buffer));
    }
}
