package com.support.core.db;

/**
 * 配置基类
 */
public class LibConfig {
}
