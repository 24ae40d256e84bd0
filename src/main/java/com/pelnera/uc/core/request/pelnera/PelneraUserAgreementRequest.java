/*
 * JSON-body request to the user agreement path. The URL is joined to UserModelService.serverUrl
 * once, in the constructor, so set that first.
 */
package com.pelnera.uc.core.request.pelnera;

import com.pelnera.uc.core.service.UserModelService;
import com.zalbevia.android.framework.network.httprequest.JsonBodyRequest;

/**
 * 用户协议检测请求
 */
public class PelneraUserAgreementRequest extends JsonBodyRequest {
    public PelneraUserAgreementRequest() {
        setRequestUrl(UserModelService.serverUrl + "/user/agreement");
    }
}
