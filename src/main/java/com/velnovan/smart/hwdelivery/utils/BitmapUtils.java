/*
 * Declares an empty class with no fields or methods.
 */
package com.velnovan.smart.hwdelivery.utils;

public class BitmapUtils {
}
