/*
 * compressImage reads only the bounds, picks a power-of-two sample size, decodes the smaller
 * bitmap, writes it as a JPEG to a timestamped file in the cache directory, and then recycles it.
 */
package lib.goaltall.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.support.core.base.common.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片处理
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 长边缩到 1280 以内、按质量 80 存成 jpg 放到缓存目录，返回新文件路径；读不出图片时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the long side fits: for 4000x3000, 4000 and 2000 are too large and 1000
        // fits, so sample is 4. An unreadable file leaves outWidth at -1 and the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(BaseApplication.getBseContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }
}
