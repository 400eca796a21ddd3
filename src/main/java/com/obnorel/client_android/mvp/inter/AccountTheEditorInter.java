/*
 * Declares one callback pair for saving edited user data. Success receives a CommonListResponse of
 * EditorUserData, and failure receives a message string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.EditorUserData;

public interface AccountTheEditorInter extends MVPBaseInter {
    void onThreadEditorSuccess(CommonListResponse<EditorUserData> response);
    void onThreadEditorError(String errorInfo);
}
