/*
 * Null-safe emptiness test: true for null or for a string of length zero.
 */
package com.pelnera.uc.core.util;

/**
 * 字符串检测
 */
public final class StringCheckUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
