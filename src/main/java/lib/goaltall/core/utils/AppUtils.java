/*
 * Holds small app helpers: a short random id built from a UUID, and the installed version name and
 * code, which fall back to "" and 0 when the package is not found.
 */
package lib.goaltall.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * 应用信息
 */
public class AppUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 8 位随机串，由 UUID 每 4 个十六进制位取一个字母或数字
     */
    public static String generateShortUuid() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Each 4-hex chunk is 0 to 65535 and is taken modulo 62 to index CHARS, e.g. ffff =
            // 65535 gives 65535 % 62 = 1, the letter b.
            int x = Integer.parseInt(uuid.substring(i * 4, i * 4 + 4), 16);
            sb.append(CHARS.charAt(x % CHARS.length()));
        }
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
