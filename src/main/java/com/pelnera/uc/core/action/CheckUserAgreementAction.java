/*
 * Asks the server whether the user still has to confirm the user agreements. UserAgreementService
 * supplies the request JSON and parses the reply. onSuccess means confirmation is needed. onError
 * covers three cases: the feature is off, no confirmation is needed, or the request or its result
 * failed on the last attempt. hasAgreeAllAgreements tells that last case apart, because it returns
 * false only then.
 */
package com.pelnera.uc.core.action;

import com.zalbevia.android.framework.action.BaseHttpAction;
import com.pelnera.uc.core.intenal.AndroidReference;
import com.pelnera.uc.core.request.pelnera.PelneraUserAgreementRequest;
import com.pelnera.uc.core.service.UserAgreementService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 处理是否同意了用户协议
 */

public class CheckUserAgreementAction extends BaseHttpAction implements AndroidReference{
    private boolean isNetworkError = false;
    private PelneraUserAgreementRequest mPelneraUserAgreementRequest;
    public CheckUserAgreementAction(){
        if (mPelneraUserAgreementRequest == null){
            mPelneraUserAgreementRequest = new PelneraUserAgreementRequest();
        }
        mPelneraUserAgreementRequest.setDelayTime(1000);
        mPelneraUserAgreementRequest.setMaxRequestTime(3);
    }

    /**
     * 检测是否同意了用户协议
     */
    public void check(){
        onBegin();
        // Reset on every check, so a failure from an earlier check does not carry over.
        isNetworkError = false;

        // With the service closed, no request is sent and isNetworkError stays false, so
        // hasAgreeAllAgreements then returns true.
        if (!UserAgreementService.isOpen) {
            onError();
            return;
        }

        mPelneraUserAgreementRequest.setJsonData(UserAgreementService.getInstance().getUserAgreementRequestJsonData());
        requestHttp(mPelneraUserAgreementRequest);
    }


    /**
     * 检测是否同意全部协议
     * @return
     */
    public boolean hasAgreeAllAgreements(){
        return !isNetworkError;
    }

    @Override
    public void onRelease() {
        release();
    }


    @Override
    public boolean onFailure(Call call, IOException e, boolean hasNoRetries) {
        if (hasNoRetries) {
            isNetworkError = true;
            onError();
        }
        return false;
    }

    @Override
    public boolean onResponse(Call call, Response response, boolean hasNoRetries) {

        // A result the service cannot handle counts like a network failure, but only on the last
        // attempt. Before that, returning false leaves room for a retry.
        if (!UserAgreementService.getInstance().HandleUserAgreementResult(response)) {
            if (hasNoRetries) {
                isNetworkError = true;
                onError();
                return true;
            }
            return false;
        }

        // Needing confirmation is reported as success, so the caller can show the agreements.
        if(UserAgreementService.getInstance().isNeedConfirm()){
            onSuccess();
        }else {
            onError();
        }
        return true;
    }
}
