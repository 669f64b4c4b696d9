/*
 * Static helpers for blank-string checks, the status bar height, the local IPv4 address and the
 * storage permission check.
 */
package com.support.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 通用工具
 */
public class Tools {

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isEmpty(String str) {
        // Strings of only whitespace count as empty, e.g. "  ".
        return str == null || str.trim().length() == 0;
    }

    /**
     * 为空时用 replace 代替
     */
    public static String enptyStrReplace(String str, String replace) {
        // For example, null or " " with replace "-" gives "-"; otherwise str is returned
        // untrimmed.
        return isEmpty(str) ? replace : str;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method then returns 0 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 本机 IPv4 地址，没有时返回 null
     */
    public static String getHostIP() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> ias = nis.nextElement().getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order;
                    // IPv6 and loopback addresses are skipped.
                    if (ia instanceof Inet4Address && !ia.isLoopbackAddress()) {
                        return ia.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no address matches or when enumeration threw.
        return null;
    }

    /**
     * 检查存储权限，没有时向 Activity 申请并返回 false
     */
    public static boolean verifyStoragePermission(Context context) {
        // Only write permission is checked, while both read and write are requested below.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                // Request code 1 is what the activity's onRequestPermissionsResult receives. The
                // answer arrives later, so false here means the permission is not granted yet.
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1);
            }
            // A non-Activity context returns false without any request being made.
            return false;
        }
        return true;
    }
}
