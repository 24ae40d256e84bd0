/*
 * Runs an OkHttp request asynchronously and resends it after a delay while the subclass's
 * onFailure or onResponse returns false and attempts remain. The attempt count comes from the
 * request's max request time. Each resend is posted to a main-thread Handler and creates a fresh
 * Call, which replaces mCall so that release cancels the latest one. Subclasses report outcomes
 * through onBegin, onSuccess and onError, which reach the listener only until release clears it.
 */
package com.zalbevia.android.framework.action;

import android.os.Handler;
import android.os.Looper;

import com.zalbevia.android.framework.network.httprequest.BaseRequest;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Http 动作基类：未处理的结果按请求的次数和间隔重发
 */
public abstract class BaseHttpAction {
    //动作结果监听
    public interface ActionListener {
        void onBegin();

        void onSuccess();

        void onError();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Both fields are volatile because OkHttp runs callbacks on its own threads, while release and
     * setActionListener can run on another thread.
     */
    private volatile ActionListener mListener;
    private volatile Call mCall;

    public void setActionListener(ActionListener listener) {
        mListener = listener;
    }

    protected void requestHttp(BaseRequest request) {
        send(request, request.getMaxRequestTime());
    }

    private void send(BaseRequest request, int remaining) {
        mCall = CLIENT.newCall(request.getOKHttpRequest());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    // hasNoRetries is true only on the last attempt: with a max of 3, attempts run
                    // with remaining 3, 2 and 1, and only the third gets true. A canceled call is
                    // dropped, so a released action neither handles the failure nor resends.
                    retry(request, remaining, BaseHttpAction.this.onFailure(call, e, remaining <= 1));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response once the subclass returns, so onResponse
                // must read the body before returning.
                try (response) {
                    retry(request, remaining, BaseHttpAction.this.onResponse(call, response, remaining <= 1));
                }
            }
        });
    }

    private void retry(BaseRequest request, int remaining, boolean handled) {
        // A max request time of 1 or less sends only once; a max of 3 gives at most two resends,
        // each after getDelayTime milliseconds.
        if (!handled && remaining > 1) {
            mHandler.postDelayed(() -> send(request, remaining - 1), request.getDelayTime());
        }
    }

    /**
     * 释放：不再通知监听，取消进行中的请求
     */
    protected void release() {
        mListener = null;
        // Removing the posted callbacks stops resends still waiting out their delay; cancel covers
        // the call in flight.
        mHandler.removeCallbacksAndMessages(null);
        if (mCall != null) {
            mCall.cancel();
        }
    }

    protected void onBegin() {
        report(ActionListener::onBegin);
    }

    protected void onSuccess() {
        report(ActionListener::onSuccess);
    }

    protected void onError() {
        report(ActionListener::onError);
    }

    private void report(Consumer<ActionListener> event) {
        // Read once into a local so that a concurrent release cannot null the listener between the
        // check and the call.
        ActionListener listener = mListener;
        if (listener != null) {
            event.accept(listener);
        }
    }

    /**
     * 以下两个方法返回 true 表示已处理，不再重发
     */
    public abstract boolean onFailure(Call call, IOException e, boolean hasNoRetries);

    public abstract boolean onResponse(Call call, Response response, boolean hasNoRetries);
}
