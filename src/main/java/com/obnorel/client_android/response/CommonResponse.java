/*
 * Envelope that adds a single T as data to the inherited status fields.
 */
package com.obnorel.client_android.response;

public class CommonResponse<T> extends BaseResponse {

    public T data;

    public T getData() {
        return data;
    }
}
