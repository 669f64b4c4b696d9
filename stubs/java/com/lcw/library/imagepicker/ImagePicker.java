// Stand-in for the ImagePicker library: picks images/videos through the system picker
// (ACTION_GET_CONTENT) and returns their file paths, the earlier selection first, to the caller's
// onActivityResult as the string list "selectItems", as the library does. The system picker has
// its own camera button and thumbnails, so showCamera and the image loader are taken and not used.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private String title;
    private boolean showImage = true, showVideo = true;
    private int maxCount = 1;
    private ArrayList<String> imagePaths = new ArrayList<>();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<String>() : imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1).putExtra(Intent.EXTRA_TITLE, title);
        if (showImage && showVideo) pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        else pick.setType(showVideo ? "video/*" : "image/*");
        PickFragment fragment = new PickFragment();
        fragment.selected = new ArrayList<>(imagePaths);
        fragment.max = maxCount;
        activity.getFragmentManager().beginTransaction().add(fragment, "ImagePicker").commitNow();
        fragment.startActivityForResult(pick, requestCode);
    }

    // Receives the system picker's answer, copies the picked content to files and hands the paths
    // on to the activity's onActivityResult.
    public static class PickFragment extends Fragment {
        ArrayList<String> selected = new ArrayList<>();
        int max = 1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            Intent result = new Intent();
            try {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) add(clip.getItemAt(i).getUri());
                    else if (data.getData() != null) add(data.getData());
                    while (selected.size() > max) selected.remove(0);
                    result.putStringArrayListExtra(EXTRA_SELECT_IMAGES, selected);
                }
                getFragmentManager().beginTransaction().remove(this).commit();
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private void add(Uri uri) throws Exception {
            if ("file".equals(uri.getScheme())) {
                selected.add(uri.getPath());
                return;
            }
            // Content URIs are copied into the app's cache directory. The returned paths therefore
            // name copies called pick_<time>_<index>, with .mp4 or .jpg chosen only from the MIME
            // type. The library's picker reports the original files' paths instead.
            String type = getActivity().getContentResolver().getType(uri);
            File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + selected.size()
                    + (type != null && type.startsWith("video") ? ".mp4" : ".jpg"));
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            selected.add(file.getPath());
        }
    }
}
