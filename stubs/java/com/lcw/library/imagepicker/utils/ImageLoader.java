// Stand-in for the ImagePicker library: how the host loads an image into a view (the system picker
// used here draws its own thumbnails, so the picker doesn't use it).
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
