package com.obnorel.client_android.utils;

import android.os.Handler;
import android.os.Looper;

import com.obnorel.client_android.okhttp.base.BaseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server address is the setting obnorel.baseUrl
 * (a system property), by default the server stand-in on this machine.
 */
public class HttpUtil {

    public static final String BASE_URL = System.getProperty("obnorel.baseUrl", "http://127.0.0.1:8765/");

    private static HttpUtil httpUtil;

    private final Retrofit retrofit;

    private HttpUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(BaseInterceptor.getBaseInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                // Android's Retrofit answers calls on the main thread
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpUtil getInstance() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
