/*
 * Generic callback that carries a string type tag and one typed data value.
 */
package com.support.core.base.common;

/**
 * 通用回调
 */
public interface LibBaseCallback<T> {

    void callback(String type, T data);
}
