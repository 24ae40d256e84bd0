/*
 * Turns an HTTP response into a result bean of the requested type. It also holds the server base
 * URL that the request classes build their URLs from.
 */
package com.pelnera.uc.core.service;

import com.google.gson.Gson;
import com.pelnera.uc.core.model.BaseResultBean;
import com.zalbevia.android.framework.tools.Logger;

import okhttp3.Response;

/**
 * 用户中心服务器结果处理
 */
public class UserModelService {
    private static final Gson GSON = new Gson();

    //用户中心服务器地址，由调用方设置
    public static String serverUrl;

    /**
     * 读取服务器结果；无法读取时返回错误码为 "bad_result" 的结果，不返回 null
     */
    public static <T extends BaseResultBean> T HandlerBaseResultBean(Response response, Class<T> cls) {
        T bean = null;
        try {
            bean = response.isSuccessful() ? GSON.fromJson(response.body().string(), cls) : null;
        } catch (Exception e) {
            Logger.error("UserModelService", "HandlerBaseResultBean:" + e);
        }
        if (bean == null) {
            // Gson builds an empty instance of cls from "{}", so the caller gets a bean even for
            // an HTTP error, an unreadable body, or a body that parses to null.
            bean = GSON.fromJson("{}", cls);
            bean.error_code = "bad_result";
        }
        return bean;
    }
}
