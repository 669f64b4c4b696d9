package lib.goaltall.core.utils;

/**
 * 文件路径
 */
public class Utils {

    /**
     * 带后缀的文件名，如 /a/b/c.pdf 得 c.pdf
     */
    public static String extractFileNameWithSuffix(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
