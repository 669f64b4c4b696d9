/*
 * Single-method callback; the implementer receives the full password as one string.
 */
package lib.goaltall.core.base.ui.pay;

/**
 * 支付密码输满六位后的回调
 */
public interface OnPasswordFinishedListener {
    void onFinish(String password);
}
