package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;

import lib.goaltall.core.conf.GT_Config;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the program as the host does: the server stand-in on this machine, the manifest's launcher,
 * the screens it starts, and what a rider sees on them.
 */
public class AppRunner {
    public final StubServer server;

    public AppRunner() {
        server = StubServer.start();
        System.setProperty(GT_Config.SERVER_SETTING, server.url());
        GT_Config.serConf = null;
        // The stores are held in static fields that outlive the previous test's application.
        SharedPreferencesUtils.clear();
        SharedPreferencesUtils.clear("_libli_sharecore");
    }

    public void stop() {
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named by the manifest. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the program asked to start, started; null when there is none. */
    public Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts a rider sees: the activity's views, then those of the dialogs shown over it. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
