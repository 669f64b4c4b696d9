// Stand-in for the JMessage (JPush IM) SDK: the result callback of an IM call (0 means success).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
