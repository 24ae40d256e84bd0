/*
 * Thin wrappers that send a tagged message to Android's Log at debug, warning or error level.
 */
package com.zalbevia.android.framework.tools;

import android.util.Log;

/**
 * 日志工具
 */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
