/*
 * Turns text into a barcode or QR code Bitmap. Both public methods pass a format to one encoder,
 * which asks ZXing for a bit matrix and paints each set module black and each clear one white.
 */
package lib.goaltall.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成条形码、二维码图片，内容为空或生成失败时返回 null
 */
public class QrcodeUtils {

    /**
     * CODE_128 条形码
     */
    public static Bitmap creatBarcode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return encode(content, BarcodeFormat.QR_CODE, width, height);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        // Empty or null content returns null before any encoding work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps the quiet zone around the
        // code narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // Sizes come from the matrix rather than from the requested width and height, so the
            // pixel array always matches what ZXing produced.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row, so with w = 200 the module at x = 3, y = 2
                    // lands at index 403.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
