/*
 * Loads images from the file service into ImageViews with Glide. It builds each URL with
 * CommonMoudle.getHttpReqUrl from the file_ser key and a download path, and uses the same resource
 * as both placeholder and error image. loadRound crops to a circle. loadRadiusImg applies
 * CenterCrop and then GlideRoundTransform, which redraws the bitmap with rounded corners whose
 * radius is given in dp.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;

import java.security.MessageDigest;

public class GlideUtils {

    public static void loadRound(Context context, String imgUrl, ImageView imageView, int errorResId) {
        String url = CommonMoudle.getHttpReqUrl("file_ser", "download/" + imgUrl);
        RequestOptions options = new RequestOptions()
                .optionalCircleCrop()
                .error(errorResId)
                .placeholder(errorResId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRadiusImg(Context context, String imgUrl, ImageView imageView, int errorResId) {
        // Default corner radius is 5 dp.
        loadRadiusImg(context, imgUrl, imageView, errorResId, 5);
    }

    public static void loadRadiusImg(Context context, String imgUrl, ImageView imageView, int errorResId, int radius) {
        if (context == null || imageView == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("file_ser", "download/" + imgUrl);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new GlideRoundTransform(radius)))
                .error(errorResId)
                .placeholder(errorResId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static class GlideRoundTransform extends BitmapTransformation {

        private float radius = 0f;

        public GlideRoundTransform() {
            this(4);
        }

        public GlideRoundTransform(int dp) {
            // Converts dp to pixels with the system display density, e.g. 5 dp at density 3.0
            // gives a radius of 15 px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the result keeps the size of the incoming
            // bitmap.
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // BitmapPool.get returns a cleared bitmap, so pixels outside the rounded rectangle
            // stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source pixels, so drawing the rounded rectangle copies the
            // image clipped to rounded corners. CLAMP only matters outside the source bounds,
            // which the rectangle never reaches.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        }
    }
}
