/*
 * Returns true for null or zero-length strings; whitespace counts as content.
 */
package com.mirero.ffeducation.module.personal.utils;

/**
 * 字符串工具
 */
public class FFStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
