/*
 * Declares one callback pair for loading comments. Success gets a CommonResponse of
 * RestaurantCommentData, and failure gets an error string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantCommentData;

public interface BrowseDetailsCommentInter extends MVPBaseInter {
    void onGetBrowseDetailsCommentSuccess(CommonResponse<RestaurantCommentData> response);

    void onGetBrowseDetailsCommentError(String errorinfo);
}
