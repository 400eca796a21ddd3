/*
 * Envelope that adds an ArrayList of T as data to the inherited status fields.
 */
package com.obnorel.client_android.response;

import java.util.ArrayList;

public class CommonListResponse<T> extends BaseResponse {

    public ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
