/*
 * Builds OkHttp requests from a JSON string. getOKHttpRequest dispatches on the request type: POST
 * sends the JSON as a body with a UTF-8 JSON media type, and GET sends only the URL. The overloads
 * that take a RequestBody always throw UnsupportedOperationException, so callers must use the
 * no-argument forms.
 */
package com.zalbevia.android.framework.network.httprequest;

import com.zalbevia.android.framework.tools.Logger;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Json Body Request
 */
public class JsonBodyRequest extends BaseRequest {
    private String TAG = JsonBodyRequest.class.getSimpleName();

    /**
     * Defaults to "", so a POST made without setJsonData sends an empty body.
     */
    private String mJsonData = "";

    /**
     * 构造方法
     */
    public JsonBodyRequest(){
        setMediaType("application/json; charset=utf-8");
    }

    /**
     * 获取需要POST 至 服务器的字符串
     * @return
     */
    private String getJsonData(){
        return mJsonData;
    }

    /**
     *
     * 设置需要POST 至 服务器的字符串
     * @param inputStr
     */
    public void setJsonData(String inputStr){
        mJsonData = inputStr;
    }


    @Override
    public Request getOKHttpRequest(RequestBody requestBody) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public Request getOKHttpPostRequest(RequestBody requestBody) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public Request getOKHttpGetRequest(RequestBody requestBody) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public Request getOKHttpRequest() {
        // A request type other than POST or GET is logged, and the method returns null.
        switch (getRequestType()) {
            case POST:
                return getOKHttpPostRequest();
            case GET:
                return getOKHttpGetRequest();
            default:
                Logger.error(TAG,"无法处理的网络请求:"+getRequestType().toString());
        }

        return null;
    }

    @Override
    public Request getOKHttpPostRequest() {
        Logger.debug(TAG,"Post:");
        Logger.debug(TAG,"getRequestUrl():"+getRequestUrl());
        Logger.debug(TAG,"getMediaType():"+getMediaType().toString());
        Logger.debug(TAG,"getJsonData():"+getJsonData()); //将数据输出到Log
        // The charset in the media type set by the constructor decides how the string is encoded.
        RequestBody body = RequestBody.create(getMediaType(), getJsonData());
        return new Request.Builder()
                .url(getRequestUrl())
                .post(body)
                .build();
    }

    @Override
    public Request getOKHttpGetRequest() {
        Logger.debug(TAG,"Get:");
        Logger.debug(TAG,"getRequestUrl():"+getRequestUrl());
        Logger.debug(TAG,"getMediaType():"+getMediaType().toString());
        Logger.debug(TAG,"getJsonData():"+getJsonData());
        // A GET carries no body. The JSON data is only logged above.
        return new Request.Builder()
                .url(getRequestUrl())
                .build();
    }

}
