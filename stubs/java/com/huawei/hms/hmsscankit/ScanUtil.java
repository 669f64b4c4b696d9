// Stand-in for the HMS Scan Kit: there is no camera scanner here, so the scan screen is asked for
// with an intent (action SCAN_ACTION) for result; whoever answers it returns an HmsScan in RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final String SCAN_ACTION = "com.huawei.hms.scan.SCAN";
    public static final int SUCCESS = 0;

    public static int startScan(Activity activity, int requestCode, Object options) {
        activity.startActivityForResult(new Intent(SCAN_ACTION), requestCode);
        return SUCCESS;
    }
}
