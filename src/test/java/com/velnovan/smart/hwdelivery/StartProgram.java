/*
 * Boots the app under Robolectric, follows each screen it starts and saves a picture of each to
 * target/screens, printing the screen's texts to standard output. The account and screen system
 * properties choose the path. A screen whose class name starts with lib.goaltall.core. is reached
 * after a library sign-in. Otherwise the app is launched first, signed in as account when one is
 * given, and the screen's intent is then started with the extras property. showAll renders a
 * screen, then takes runner.next() until it returns null; show draws the window and any showing
 * dialogs over a dimmed backdrop and writes a PNG.
 */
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.goaltall.core.conf.GT_Config;

/**
 * The start command (see README): boots the manifest's application and launcher against the server
 * stand-in, lets the splash hand over, and saves each screen it shows to target/screens/ with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Numbers the saved pictures across all showAll calls, so file names keep the order in which
     * screens appeared.
     */
    private int count;

    @Test
    public void start() throws IOException {
        AppRunner runner = new AppRunner();
        String account = System.getProperty("account"), screen = System.getProperty("screen");
        try {
            if (screen != null && screen.startsWith("lib.goaltall.core.")) {
                // Library screens need the library's own sign-in, defaulting to teacher1; the
                // printed line shows the signed-in name, or the latest toast when no user was set.
                runner.libSignIn(account == null ? "teacher1" : account);
                System.out.println("== signed in to the library: " + (GT_Config.sysUser == null ? ShadowToast.getTextOfLatestToast() : GT_Config.sysUser.getRealName()));
            } else {
                if (account != null) runner.signIn(account);
                showAll(runner, runner.launch());
            }
            // Runs after either path, so a requested screen is shown after the launch sequence or
            // the library sign-in.
            if (screen != null) showAll(runner, runner.start(AppRunner.intent(screen, System.getProperty("extras"))));
        } finally {
            // Stopping the runner in finally also happens when a screen fails to render or save.
            runner.stop();
        }
    }

    /** Shows the screen, then each screen the program asks to start after it. */
    private void showAll(AppRunner runner, Activity screen) throws IOException {
        // Each screen is given time before drawing and again after it, so it can load its data and
        // start any next screen before runner.next() is asked.
        do {
            AppRunner.settle(1000);
            AppRunner.idle(600);
            show(screen);
            AppRunner.idle(1500);
        } while ((screen = runner.next()) != null);
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The picture has the decor view's size, and dialogs are centred within it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = d.getWindow().getDecorView();
            // Each showing dialog first dims the whole picture with half-transparent black and is
            // then drawn centred: a 400-wide dialog on a 1080-wide window is shifted right by
            // (1080 - 400) / 2 = 340.
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((root.getWidth() - v.getWidth()) / 2f, (root.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names run like 1-SplashActivity.png, 2-LoginActivity.png.
        File file = new File(dir, (++count) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + file);
        for (String t : AppRunner.texts(activity)) System.out.println("   " + t);
    }
}
