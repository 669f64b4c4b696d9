package lib.goaltall.core.utils;

import android.widget.Toast;

import com.support.core.base.common.BaseApplication;

/**
 * 提示
 */
public class LKToastUtil {

    public static void showToastShort(String msg) {
        Toast.makeText(BaseApplication.getBseContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
