/*
 * Declares callbacks for a feedback flow: a thanks list of ThanksIdeaBean items, an upload result,
 * and the outcome of submitting ideas. Each failure passes a message string, while a successful
 * submission passes nothing.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.account.bean.ThanksIdeaBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;

import java.util.List;

public interface SuggestionsInter extends MVPBaseInter{
    /**
     *
     * 获取感谢列表成功
     * @param data
     */
    void getThanksListSucc(List<ThanksIdeaBean> data);
    /**
     *
     * 获取感谢列表失败
     * @param errorMsg
     */
    void getThanksListFailed(String errorMsg);
    /**
     * The upload result arrives as CommonListResponse of AccountHeadPortraitData, the list-shaped
     * wrapper.
     */
    void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> data);
    void onUpLoadError(String msg);


    /**
     * 提交反馈意见成功
     */
   void sendIdeasSuccess();
    void sendIdeasError(String msg);
}
