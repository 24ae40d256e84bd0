/*
 * Common base for parsed server results; Gson fills error_code from the JSON field of the same
 * name.
 */
package com.pelnera.uc.core.model;

/**
 * 服务器结果
 */
public class BaseResultBean {
    public String error_code;

    /**
     * 错误码，空字符串表示成功
     */
    public String getErrorCode() {
        return error_code == null ? "" : error_code;
    }
}
