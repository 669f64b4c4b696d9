package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): boots the manifest's application and launcher against the server
 * stand-in, lets the splash hand over, and saves each screen it shows to target/screens/ with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private int count;

    @Test
    public void start() throws IOException {
        AppRunner runner = new AppRunner();
        try {
            Activity screen = runner.launch();
            show(screen);
            AppRunner.idle(1500);
            while ((screen = runner.next()) != null) {
                AppRunner.idle(100);
                show(screen);
            }
        } finally {
            runner.stop();
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = d.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((root.getWidth() - v.getWidth()) / 2f, (root.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++count) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + file);
        for (String t : AppRunner.texts(activity)) System.out.println("   " + t);
    }
}
