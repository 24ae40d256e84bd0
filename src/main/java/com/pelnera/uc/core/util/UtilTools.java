/*
 * Serializes any object to a JSON string with one shared Gson instance, as UserAgreementService
 * does for its request body.
 */
package com.pelnera.uc.core.util;

import com.google.gson.Gson;

/**
 * 工具方法
 */
public final class UtilTools {
    private static final Gson GSON = new Gson();

    /**
     * 转为 Json 字符串
     */
    public static String convertToJsonString(Object object) {
        return GSON.toJson(object);
    }
}
