package com.obnorel.client_android.response;

import java.util.List;

public class CommonListResponse<T> extends BaseResponse {

    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
