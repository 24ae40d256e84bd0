/*
 * Sends the stored mark model as JSON through a CheckMarkRequest, set up for 3 attempts with a
 * delay of 1000 between them. It reports through BaseHttpAction's onBegin, onSuccess and onError.
 * Call setMarkModel before checkMark, because checkMark serializes whatever model is stored at
 * that moment.
 */
package com.pelnera.uc.core.action;

import com.zalbevia.android.framework.action.BaseHttpAction;
import com.pelnera.uc.core.model.CheckMarkBean;
import com.pelnera.uc.core.model.MarkModel;
import com.pelnera.uc.core.request.CheckMarkRequest;
import com.pelnera.uc.core.service.UserModelService;
import com.pelnera.uc.core.util.MsgCode;
import com.pelnera.uc.core.util.UtilTools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 检测做标结果
 */

public class CheckMarkAction extends BaseHttpAction {
    private CheckMarkRequest mCheckMarkRequest;
    //做标信息
    private MarkModel mMarkModel;

    public CheckMarkAction(){
        if (mCheckMarkRequest == null){
            mCheckMarkRequest = new CheckMarkRequest();
        }
        mCheckMarkRequest.setMaxRequestTime(3);
        mCheckMarkRequest.setDelayTime(1000);
    }

    /**
     * 设置做标参数
     * @param markModel
     */
    public void setMarkModel(MarkModel markModel){
        mMarkModel = markModel;
    }

    /**
     * 检测做标结果
     */
    public void checkMark(){
        onBegin();
        if (mCheckMarkRequest == null) {
            mCheckMarkRequest = new CheckMarkRequest();
        }
        mCheckMarkRequest.setJsonData(UtilTools.convertToJsonString(mMarkModel));
        requestHttp(mCheckMarkRequest);
    }

    @Override
    public boolean onFailure(Call call, IOException e, boolean hasNoRetries) {
        // Earlier failed attempts stay silent, and only the last one reports an error.
        if (hasNoRetries) {
            onError();
        }
        return false;
    }

    @Override
    public boolean onResponse(Call call, Response response, boolean hasNoRetries) {
        CheckMarkBean checkMarkBean = UserModelService.HandlerBaseResultBean(response, CheckMarkBean.class);
        String error = checkMarkBean.getErrorCode();
        // An empty error code means the check succeeded.
        if (error.isEmpty()){
            onSuccess();
            return true;
        }else if(MsgCode.MSG_charge_check_mark_repeat_error == MsgCode.codeToResID(error) || hasNoRetries){
            onError();
            return true;
        }

        return false;
    }

}
