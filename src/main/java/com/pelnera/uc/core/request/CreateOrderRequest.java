/*
 * JSON-body request to the create_order path. Its URL is built from UserModelService.serverUrl
 * when constructed, so that must be set beforehand.
 */
package com.pelnera.uc.core.request;

import com.pelnera.uc.core.service.UserModelService;
import com.zalbevia.android.framework.network.httprequest.JsonBodyRequest;

/**
 * 创建订单请求
 */
public class CreateOrderRequest extends JsonBodyRequest {
    public CreateOrderRequest() {
        setRequestUrl(UserModelService.serverUrl + "/charge/create_order");
    }
}
