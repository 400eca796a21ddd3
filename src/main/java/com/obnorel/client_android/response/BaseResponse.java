package com.obnorel.client_android.response;

/**
 * Outcome of a call: error_code 10000 means success, message is the server's text.
 */
public class BaseResponse {

    public int error_code;
    public String message;

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }
}
