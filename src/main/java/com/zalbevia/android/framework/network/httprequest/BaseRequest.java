/*
 * Base for request descriptions. It holds the URL, media type and retry settings, and leaves
 * building the OkHttp Request to subclasses, in POST and GET forms, with or without a given body.
 * BaseHttpAction reads getMaxRequestTime as the total number of sends and getDelayTime as the wait
 * before each resend.
 */
package com.zalbevia.android.framework.network.httprequest;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求基类
 */
public abstract class BaseRequest {
    public enum RequestType { POST, GET }

    private MediaType mMediaType;
    private String mRequestUrl;
    //请求次数
    private int mMaxRequestTime = 1;
    //两次请求间隔（毫秒）
    private long mDelayTime;

    public RequestType getRequestType() {
        return RequestType.POST;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(String mediaType) {
        // MediaType.parse returns null for a string it cannot parse, which leaves the media type
        // null.
        mMediaType = MediaType.parse(mediaType);
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        mRequestUrl = requestUrl;
    }

    public int getMaxRequestTime() {
        return mMaxRequestTime;
    }

    public void setMaxRequestTime(int maxRequestTime) {
        mMaxRequestTime = maxRequestTime;
    }

    public long getDelayTime() {
        return mDelayTime;
    }

    public void setDelayTime(long delayTime) {
        mDelayTime = delayTime;
    }

    public abstract Request getOKHttpRequest();

    public abstract Request getOKHttpPostRequest();

    public abstract Request getOKHttpGetRequest();

    public abstract Request getOKHttpRequest(RequestBody requestBody);

    public abstract Request getOKHttpPostRequest(RequestBody requestBody);

    public abstract Request getOKHttpGetRequest(RequestBody requestBody);
}
