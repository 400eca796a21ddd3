package com.obnorel.client_android.request;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request bean (or map) into the JSON body of a call; a String is taken as JSON already.
 */
public class BaseRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static <T> RequestBody getRequestBody(T content) {
        return RequestBody.create(JSON, content instanceof String ? (String) content : new Gson().toJson(content));
    }
}
