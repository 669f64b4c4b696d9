package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.db.SharePreferenceTools;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;

import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.conf.GT_Config;
import stubserver.Store;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the program as the host does: the server stand-in on this machine, the manifest's launcher,
 * the screens it starts, and what a rider sees on them.
 */
public class AppRunner {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRunner() {
        server = StubServer.start();
        System.setProperty(GT_Config.SERVER_SETTING, server.url());
        GT_Config.serConf = null;
        GT_Config.sysUser = null;
        GT_Config.sysStudent = null;
        // The stores are held in static fields that outlive the previous test's application.
        SharedPreferencesUtils.clear();
        SharedPreferencesUtils.clear("_libli_sharecore");
    }

    /**
     * Ends inside the test what it left running: the replies still on their way once the stand-in
     * is gone, then the screens it started (their polling, timers and receivers).
     */
    public void stop() {
        server.stop();
        settle(300);
        for (ActivityController<? extends Activity> c : started) c.close();
        // The waiting list's polling thread would post once more when its sleep ends: wake it now.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().endsWith("WaitingFragment$ThreadShow")) t.interrupt();
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the session a login leaves for the account: token, user and the rider's record. */
    public void signIn(String account) {
        Store st = server.state();
        JSONObject user = st.user(account);
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, user.getString("id"));
        UserBean bean = new UserBean();
        bean.setId(user.getString("id"));
        bean.setToken(token);
        CommonMoudle.saveUser(bean);
        CommonMoudle.saveToken(token);
        SharePreferenceTools.editStringValue("SERVER_TOKEN", app(), token);
        GT_Config.getSchoolName(app(), st.school.getString("schoolName"));
        CommonMoudle.saveDisNumber(Store.find(st.riders, "uid", user.getString("id")).toJavaObject(DisTributionBean.class));
    }

    /** Signs the account in, starts the program and lets the splash hand over to the main screen. */
    public MainActivity main(String account) {
        signIn(account);
        launch();
        idle(1500);
        return (MainActivity) next();
    }

    /** Starts the launcher activity named by the manifest. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /**
     * Starts the activity an intent names, as the system would: the intent reaches it through a Parcel,
     * so a Map extra arrives as a HashMap and a Serializable bean as a copy.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent handed = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, handed).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity of the program it asked to start, started; null when there is none (a system screen, such as a permission request, is left to the system). */
    public Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            pump();
        }
    }

    /** Runs what the main looper holds, then gives other threads a moment. */
    private static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The dialog of the type shown now; null when there is none. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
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

    /** The view of the main screen's page (a tab's fragment, or a page inside one) of the given kind; null when there is none. */
    public static View page(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return c.getView();
            }
        }
        return null;
    }

    /** The texts shown in one part of a screen. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The visible view showing the text, in the dialogs shown over the activity first; null when none does. */
    public static View find(Activity activity, String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that shows the text. */
    public static View row(Activity activity, String text) {
        return rowOf(find(activity, text));
    }

    public static View row(View root, String text) {
        return rowOf(find(root, text));
    }

    private static View rowOf(View v) {
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view (the tap goes to it or the nearest parent that takes taps) and lets the main looper run. */
    public static void click(View v) {
        if (v == null) throw new AssertionError("nothing to tap");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(0);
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

    /**
     * Signs in as a library host app does (LibHostLogin: the school, then the library's login model)
     * with the seed account; returns when the host is done (signed in), or the login screen with its message.
     */
    public Activity libSignIn(String account) {
        JSONObject user = server.state().user(account);
        Intent intent = new Intent(app(), LibHostLogin.class)
                .putExtra("school", server.state().school.getString("schoolName"))
                .putExtra("account", account)
                .putExtra("password", user == null ? "" : user.getString("password"))
                .putExtra("type", user == null ? 1 : Integer.parseInt(user.getString("userType")));
        // A toast left by an earlier screen would end the wait before this sign-in is done.
        ShadowToast.reset();
        Activity login = start(intent);
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        // The login asks for the phone-state permission through the system's (implicit) request.
        shadowOf(app()).clearNextStartedActivities();
        return login;
    }

    /**
     * The intent that starts the activity class with the extras "key=value,..." (a String; key:int,
     * key:bool, or key:the.Bean.Class={json} for a Serializable bean).
     */
    public static Intent intent(String className, String extras) {
        Intent intent = new Intent().setClassName(app(), className);
        int depth = 0, from = 0;
        for (int k = 0; extras != null && !extras.isEmpty() && k <= extras.length(); k++) {
            char c = k < extras.length() ? extras.charAt(k) : ',';
            if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') depth--;
            else if (c == ',' && depth == 0) {
                String key = extras.substring(from, extras.indexOf('=', from)), value = extras.substring(from + key.length() + 1, k);
                String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
                key = key.replaceFirst(":.*", "");
                try {
                    if (type.isEmpty()) intent.putExtra(key, value);
                    else if (type.equals("int")) intent.putExtra(key, Integer.parseInt(value));
                    else if (type.equals("bool")) intent.putExtra(key, Boolean.parseBoolean(value));
                    else intent.putExtra(key, (Serializable) JSON.parseObject(value, Class.forName(type)));
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                from = k + 1;
            }
        }
        return intent;
    }

    /** Lets the replies on their way arrive for the given real time, running the main looper. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) pump();
    }

    /** Scrolls the list to its end and pushes it up there, as a rider loads the next page. */
    public static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.idle(0);
        pushUp((View) list.getParent());
    }

    /** Drags a finger up over the refresh layout, from its bottom to its top. */
    public static void pushUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, low = layout.getHeight() - 5, high = 5;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], x, i == 0 ? low : high, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Brings the started screen back to the front, as going back to it does: it pauses and resumes. */
    public void resume(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == activity) c.pause().resume();
        }
    }

    /** Turns the wheel of the picker shown now to the item, as a finger drags it, and confirms it. */
    public static void pick(String item) {
        DialogWheelPicker<?> d = dialog(DialogWheelPicker.class);
        int index = d.getListData().indexOf(item);
        View wheel = d.findViewById(R.id.l_wheel);
        float step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.4f;
        long t = SystemClock.uptimeMillis();
        float y = 2000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 2; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, 10, y - index * step * i / 2, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, y - index * step, 0));
        click(d.findViewById(R.id.d_ok));
    }

    /** Taps the ListView row showing the text, as a finger on the row does. */
    public static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    public static void tapRow(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        android.widget.ListView list = (android.widget.ListView) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        idle(0);
    }
}
