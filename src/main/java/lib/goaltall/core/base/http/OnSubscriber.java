/*
 * Result callback that carries typed data and a message on success, or a string code and message
 * on error.
 */
package lib.goaltall.core.base.http;

public interface OnSubscriber<T> {
    void onSuccess(T data, String message);
    void onError(String code, String message);
}
