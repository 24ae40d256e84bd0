/*
 * JSON-body request to the check_mark path. The URL is fixed at construction, so
 * UserModelService.serverUrl must be set first.
 */
package com.pelnera.uc.core.request;

import com.pelnera.uc.core.service.UserModelService;
import com.zalbevia.android.framework.network.httprequest.JsonBodyRequest;

/**
 * 检测做标请求
 */
public class CheckMarkRequest extends JsonBodyRequest {
    public CheckMarkRequest() {
        setRequestUrl(UserModelService.serverUrl + "/charge/check_mark");
    }
}
