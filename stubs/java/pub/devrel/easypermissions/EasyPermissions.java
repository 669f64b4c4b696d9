// Stand-in for the EasyPermissions library: checks and asks for runtime permissions and sorts the
// answer into granted and denied lists for the PermissionCallbacks receivers.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    // host is an Activity or a support Fragment, which gets the answer in onRequestPermissionsResult
    // (the rationale is not shown first).
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        if (host instanceof Fragment) ((Fragment) host).requestPermissions(perms, requestCode);
        else ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        for (Object r : receivers) {
            if (!(r instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) r).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) r).onPermissionsDenied(requestCode, denied);
        }
    }
}
