/*
 * Declares callbacks for uploading an image and submitting comments. Apart from upload success,
 * which receives a CommonListResponse, none of them carries data or an error message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;

public interface CommentsInter extends MVPBaseInter {
    void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> response);
    void onUpLoadError();


    void commentsSuccess();

    void commentsError();
}
