/*
 * Singleton that keeps the user's agreed agreement version, builds the JSON body sent with the
 * agreement check, and stores the server's need_confirm answer. The version goes out as a one-key
 * object under agreed_version, for example {"agreed_version":"2"}. isNeedConfirm returns false
 * until HandleUserAgreementResult has read a successful response, and a failed read keeps the
 * previous answer.
 */
package com.pelnera.uc.core.service;

import com.google.gson.JsonParser;
import com.pelnera.uc.core.util.UtilTools;
import com.zalbevia.android.framework.tools.Logger;

import java.util.Collections;

import okhttp3.Response;

/**
 * 用户协议
 */
public class UserAgreementService {
    private static final UserAgreementService INSTANCE = new UserAgreementService();

    //是否开启用户协议检测，由调用方设置
    public static boolean isOpen;

    //用户已同意的协议版本
    private String mAgreedVersion = "";
    private boolean mNeedConfirm;

    public static UserAgreementService getInstance() {
        return INSTANCE;
    }

    public void setAgreedVersion(String agreedVersion) {
        mAgreedVersion = agreedVersion;
    }

    public String getUserAgreementRequestJsonData() {
        return UtilTools.convertToJsonString(Collections.singletonMap("agreed_version", mAgreedVersion));
    }

    /**
     * 处理检测结果，结果无法使用时返回 false
     */
    public boolean HandleUserAgreementResult(Response response) {
        try {
            if (response.isSuccessful()) {
                // A missing or non-boolean need_confirm, or a body that is not a JSON object,
                // throws and lands in the catch, leaving mNeedConfirm unchanged.
                mNeedConfirm = JsonParser.parseString(response.body().string())
                        .getAsJsonObject().get("need_confirm").getAsBoolean();
                return true;
            }
        } catch (Exception e) {
            Logger.error("UserAgreementService", "HandleUserAgreementResult:" + e);
        }
        return false;
    }

    //上次检测结果：是否需要用户确认协议
    public boolean isNeedConfirm() {
        return mNeedConfirm;
    }
}
