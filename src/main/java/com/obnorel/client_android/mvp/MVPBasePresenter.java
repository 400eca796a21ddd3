/*
 * Presenters build their APIs from getRetrofit, so each call those APIs start goes through the
 * wrapping call factory and is recorded in calls. cancelRequest then cancels all of them at once.
 */
package com.obnorel.client_android.mvp;

import com.obnorel.client_android.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Retrofit;

/**
 * Holds the view between attachView and detachView (null outside), and keeps the requests made
 * through getRetrofit so cancelRequest can stop them.
 */
public class MVPBasePresenter<V> {
    private V viewInterface;
    private final List<Call> calls = new ArrayList<>();

    public void attachView(V view) {
        viewInterface = view;
    }

    public void detachView() {
        viewInterface = null;
    }

    public V getViewInterface() {
        return viewInterface;
    }

    /**
     * Each call returns a new Retrofit that shares HttpUtil's settings and call factory but
     * records every Call it creates.
     */
    public Retrofit getRetrofit() {
        Retrofit retrofit = HttpUtil.getInstance().getRetrofit();
        Call.Factory factory = retrofit.callFactory();
        return retrofit.newBuilder().callFactory(request -> {
            Call call = factory.newCall(request);
            // The same lock is held by cancelRequest, so recording and cancelling never
            // interleave.
            synchronized (calls) {
                calls.add(call);
            }
            return call;
        }).build();
    }

    public void cancelRequest() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            // Calls that have already finished stay in the list until this clears it.
            calls.clear();
        }
    }
}
