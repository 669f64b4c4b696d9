package com.support.core.utils;

/**
 * 日志工具，同 lib.alibaba.core.utils.LogUtil
 */
public class LogUtil extends lib.alibaba.core.utils.LogUtil {
}
