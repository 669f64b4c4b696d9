/*
 * Holds one public static request code, set to 10000 and not final.
 */
package lib.goaltall.core.conf;

public class HandlerCode {
    public static int REQUEST_CODE_SCAN = 10000;
}
