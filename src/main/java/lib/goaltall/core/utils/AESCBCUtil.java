/*
 * encrypt turns a string's UTF-8 bytes into AES ciphertext with a key and IV built from constant
 * strings, then Base64-encodes the result. Both MD5 methods delegate to MD5Util.MD5 and give equal
 * results.
 */
package lib.goaltall.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lib.alibaba.core.utils.MD5Util;

/**
 * 登录参数加密：AES/CBC/PKCS5Padding，结果为 URL 安全的 Base64（不换行）；以及 32 位小写 MD5
 */
public class AESCBCUtil {

    private static final String KEY = "hwdeliveryAESKey";
    private static final String IV = "hwdeliveryAES_IV";

    /**
     * 加密失败时返回 null
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Each constant is 16 ASCII characters, giving the 16-byte key of AES-128 and the
            // one-block IV that CBC needs.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // A null content throws here and is caught, so it also yields null.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String MD5Encode(String content) {
        return MD5Util.MD5(content);
    }

    public static String stringToMD5(String content) {
        return MD5Util.MD5(content);
    }
}
