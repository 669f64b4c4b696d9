/*
 * Wraps Android runtime permission checks for an Activity and pairs each permission group with its
 * own request code, so the Activity's result callback can tell which request answered. The public
 * request methods pass a fixed permission array and code to requestPermission, which checks every
 * entry and asks the system only when at least one is missing. A true result means all were
 * already granted. False means a request was sent, and the answer arrives later through the
 * Activity's permission result callback. The single shared instance holds no state of its own.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class LKPermissionUtils {

    /**
     * Created lazily by getInstance and never reset.
     */
    private static LKPermissionUtils mInstance;
    /**
     * 调用相机请求码
     */
    public static final int REQUEST_PERMISSION_CAMERA = 501;
    /**
     * sd卡权限请求码
     */
    public static final int REQUEST_PERMISSION_SD = 502;
    /**
     * 录音权限请求码
     */
    public static final int REQUEST_PERMISSION_AUDIO = 503;
    /**
     * 读取定位请求码
     */
    public static final int REQUEST_PERMISSION_LOCATION = 504;
    /**
     * 请求Unmounting or mounting权限
     */
    public static final int REQUEST_PERMISSION_FILESYSTEMS = 505;
    /**
     * 调用联系人请求码
     */
    public static final int REQUEST_PERMISSION_CONTACTS = 506;
    /**
     * 直接拨打电话权限
     */
    public static final int REQUEST_PERMISSION_CALL_PHONE = 507;
    /***
     * 多个申请
     * 相机和读写SD卡
     */
    public static final int EXTERNAL_STORAGE_REQ_CODE = 508;
    /**
     * 应用安装权限
     */
    public static final int REQUEST_INSTALL_PACKAGES = 509;
    /**
     * 应用调用权限代码
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    private LKPermissionUtils() {

    }


    /**
     * The lock on the class, with a second null check inside it, makes concurrent first calls end
     * up with one instance.
     */
    public static LKPermissionUtils getInstance() {
        if (mInstance == null) {
            synchronized (LKPermissionUtils.class) {
                if (mInstance == null) {
                    mInstance = new LKPermissionUtils();
                }
            }
        }

        return mInstance;
    }

    /**
     * Asks for audio, camera and storage together without first checking current grants. It reuses
     * the code of requestCameraExternal, so answers to both arrive under the same code.
     */
    public void requestMorePermission(Activity parent) {
        ActivityCompat.requestPermissions(  parent,
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                EXTERNAL_STORAGE_REQ_CODE);
    }

    /**
     * 验证权限
     *
     * @param parent
     */
    private boolean requestPermission(Activity parent, String[] permission,
                                      int requestCode) {
        // Starting at true means an empty array reports granted and sends nothing. Every entry is
        // checked rather than stopping at the first missing one.
        boolean result = true;
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(parent, p) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        // The whole array goes to the system, including entries already granted, under the
        // caller's request code.
        if (!result) {
            //没有授权，编写申请权限代码
            ActivityCompat.requestPermissions(parent, permission, requestCode);
        }
        return result;
    }

    public boolean requestCamera(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_PERMISSION_CAMERA);
    }

    public boolean requestCameraExternal(Activity parent) {
        return requestPermission(parent,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                EXTERNAL_STORAGE_REQ_CODE);
    }

    /**
     * Asks for the camera and both contacts permissions under REQUEST_CODE_ASK_PERMISSIONS, not
     * under REQUEST_PERMISSION_CONTACTS.
     */
    public boolean requestContentResolver(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS},
                REQUEST_CODE_ASK_PERMISSIONS);
    }

    public boolean requestSD(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_PERMISSION_SD);
    }

    public boolean requestAudio(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_PERMISSION_AUDIO);
    }

    public boolean requestLocation(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSION_LOCATION);
    }

    public boolean requestCallion(
            Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_PERMISSION_CALL_PHONE);
    }

    public boolean requestContacts(Activity parent) {
        return requestPermission(parent,
                new String[]{Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS},
                REQUEST_PERMISSION_CONTACTS);
    }

    public boolean requestFilesystems(Activity parent) {
        return requestPermission(
                parent, new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS},
                REQUEST_PERMISSION_FILESYSTEMS);
    }

    /**
     * The permission string comes from Manifest, and the int code comes from this class's constant
     * of the same name.
     */
    public boolean requestPackag(Activity parent) {
        return requestPermission(
                parent, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                REQUEST_INSTALL_PACKAGES);
    }

    /**
     * Requests one group at a time: a group is asked for only once those before it are granted,
     * as the system takes one pending request at a time. Call again from the result callback to go
     * on to the next group.
     */
    public void requestAll(Activity parent) {
        if (requestCamera(parent) && requestSD(parent) && requestAudio(parent) && requestLocation(parent)) {
            requestFilesystems(parent);
        }
    }
}
