/*
 * Callbacks for a view that loads a TopBean, casts a vote and shares; the sharing methods have the
 * same signatures as in InviteFragmentInter.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.TopBean;
import com.obnorel.client_android.response.bean.ShareBean;

public interface TopFragmentInter extends MVPBaseInter {
    void getTopBeanSucc(TopBean data);

    void getTopBeanError(String mess);

    void setVoteSucc();

    void setVoteError(String message);

    void sharegetBeansSucc();

    void sharegetBeansError(String mess);

    void getShareBeanSucc(ShareBean mData, String plat);

    void inviteShareBeanError(String mess);
}
