/*
 * Adapts the image picker library's loader interface to Glide, loading each path into the target
 * view center-cropped so that it fills the grid cell.
 */
package lib.goaltall.core.base.ui.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 图片选择器使用的 Glide 加载器
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
