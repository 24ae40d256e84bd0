/*
 * Posts a CreateOrderModel as JSON through a CreateOrderRequest, set up for 3 attempts with a
 * delay of 10000 between them. It keeps the sent JSON and the last parsed OrderBean for callers to
 * read after the callbacks. An order counts as created when the reply has no error code and a
 * non-empty payplat_order_id, or when its error code maps to the order-repeat message.
 */
package com.pelnera.uc.core.action;

import com.zalbevia.android.framework.action.BaseHttpAction;
import com.pelnera.uc.core.model.CreateOrderModel;
import com.pelnera.uc.core.model.OrderBean;
import com.pelnera.uc.core.request.CreateOrderRequest;
import com.pelnera.uc.core.service.UserModelService;
import com.pelnera.uc.core.util.MsgCode;
import com.pelnera.uc.core.util.StringCheckUtil;
import com.pelnera.uc.core.util.UtilTools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 创建订单接口
 */

public class CreateOrderAction extends BaseHttpAction {
    private String TAG = getClass().getSimpleName(),requestJson;
    /*
    *创建订单接口request
     */
    private CreateOrderRequest request;
    //订单信息
    private OrderBean mOrderBean;

    private int  mMaxTimes = 3;
    private final long delay = 10000;

    public CreateOrderAction(){
        // Before submit runs, getRequestJson returns "" rather than null.
        requestJson = "";
        if (request == null){
            request = new CreateOrderRequest();
        }
        request.setMaxRequestTime(mMaxTimes);
        request.setDelayTime(delay);
    }

    /**创建订单
     * @param model      请求服务器的参数
     */
    public void submit(CreateOrderModel model) {
        onBegin();
        requestJson = UtilTools.convertToJsonString(model);

        if (request == null) {
            request = new CreateOrderRequest();
        }
        request.setJsonData(requestJson);
        requestHttp(request);
    }

    public OrderBean getOrderBean(){
        return mOrderBean;
    }

    public String getRequestJson() {
        return requestJson;
    }

    @Override
    public boolean onFailure(Call call, IOException e, boolean hasNoRetries) {
        if (hasNoRetries) {
            onError();
        }
        return false;
    }

    @Override
    public boolean onResponse(Call call, Response response, boolean hasNoRetries) {
        // Overwritten on every response, including failing ones, so getOrderBean can return a bean
        // that carries an error code.
        mOrderBean = UserModelService.HandlerBaseResultBean(response, OrderBean.class);
        // For example, an empty error code with payplat_order_id "123" succeeds. An empty error
        // code with an empty id falls through to the retry logic below.
        if (mOrderBean != null && StringCheckUtil.isNullOrEmpty(mOrderBean.getErrorCode())) {
            if (!StringCheckUtil.isNullOrEmpty(mOrderBean.payplat_order_id)) {
                onSuccess();
                return true;
            }
        }
        if (mOrderBean != null && !StringCheckUtil.isNullOrEmpty(mOrderBean.getErrorCode())) {
            // A repeated order means the order already exists on the server, so it is treated as
            // success.
            if (MsgCode.MSG_charge_order_repeat_error == MsgCode.codeToResID(mOrderBean.getErrorCode())) {
                onSuccess();
                return true;
            }
        }
        // An error is reported only on the last attempt. Returning false on the earlier ones does
        // not end the action.
        if (hasNoRetries) {
            onError();
        }
        return false;
    }
}
