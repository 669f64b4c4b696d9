// Stand-in for the JMessage (JPush IM) SDK: there is no IM server here, so the event receivers and
// the signed-in user are recorded and every sign-in succeeds, answered on the main thread as the
// SDK does. deliver() plays the server's part: it hands an event to the receivers'
// onEventMainThread(event) on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Object> receivers = new ArrayList<>();
    public static String userName;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        JMessageClient.userName = userName;
        MAIN.post(() -> callback.gotResult(0, "Success"));
    }

    public static void logout() {
        userName = null;
    }

    public static void deliver(final Object event) {
        MAIN.post(() -> {
            for (Object r : new ArrayList<>(receivers)) {
                for (Method m : r.getClass().getMethods()) {
                    if (m.getName().equals("onEventMainThread") && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(r, event);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
