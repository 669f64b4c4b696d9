package com.support.core.utils;

/**
 * MD5 工具，同 lib.alibaba.core.utils.MD5Util（32 位小写）
 */
public class MD5Util extends lib.alibaba.core.utils.MD5Util {
}
