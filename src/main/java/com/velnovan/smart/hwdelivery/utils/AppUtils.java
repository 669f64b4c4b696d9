package com.velnovan.smart.hwdelivery.utils;

public class AppUtils {

    /**
     * Turns \\uXXXX escapes back into characters so logged server replies are readable; other
     * text, including a malformed escape, is kept as it is.
     */
    public static String unicodeToUTF_8(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < src.length()) {
            if (src.startsWith("\\u", i) && i + 6 <= src.length()) {
                try {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape
                }
            }
            sb.append(src.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
