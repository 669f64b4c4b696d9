// Stand-in for the JMessage (JPush IM) SDK: there is no IM server here, so the client state
// (initialised, event receiver, signed-in user) is recorded and every sign-in succeeds, answered
// on the main thread as the SDK does.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static Context context;
    public static boolean debug;
    public static Object eventReceiver;
    public static String userName;

    public static void setDebugMode(boolean debug) {
        JMessageClient.debug = debug;
    }

    public static void init(Context context) {
        JMessageClient.context = context;
    }

    public static void registerEventReceiver(Object receiver) {
        eventReceiver = receiver;
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        JMessageClient.userName = userName;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }

    public static void logout() {
        userName = null;
    }
}
