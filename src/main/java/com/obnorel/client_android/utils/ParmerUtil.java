/*
 * Wraps any request content in an OkHttp RequestBody by delegating to BaseRequest's static
 * getRequestBody.
 */
package com.obnorel.client_android.utils;

import com.obnorel.client_android.request.BaseRequest;

import okhttp3.RequestBody;

/***
 * 请求参数的处理
 */

public class ParmerUtil {
    public static <T> RequestBody getReqest(T content) {
        new BaseRequest<>();
        return BaseRequest.getRequestBody(content);
    }
}
