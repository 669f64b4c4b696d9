/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and hex-formatting
 * the 16-byte digest. try-with-resources closes the stream on both paths.
 */
package com.velnovan.smart.hwdelivery.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtil {

    /**
     * Lower-case hex MD5 of the file's bytes, or null when the file cannot be read.
     */
    public static String getMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Formatter adds 256 to a negative byte, so -1 becomes "ff"; every byte gives two
                // digits, 32 in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
