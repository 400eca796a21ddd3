/*
 * Declares callbacks for uploading an image and for saving edited user data. The second pair has
 * the same signatures as the pair in AccountTheEditorInter, so one implementation can satisfy
 * both.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.EditorUserData;

public interface AccountUpLoadHeadPortraitInter extends MVPBaseInter {
    void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> response);
    void onUpLoadError(String errorInfo);
    void onThreadEditorSuccess(CommonListResponse<EditorUserData> response);
    void onThreadEditorError(String errorInfo);
}
