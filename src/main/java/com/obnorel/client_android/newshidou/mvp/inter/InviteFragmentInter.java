/*
 * Callbacks a view implements to receive invite-screen results from InviteFragmentPresenter: each
 * request has a success method and an error method that takes a message string.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.ShareBean;

import java.util.List;

public interface InviteFragmentInter extends MVPBaseInter {


    void sharegetBeansSucc();

    void sharegetBeansError(String mess);

    void inviteSendSucc(InviteSendBean bean);


    void inviteSendUsersSucc(List<InviteUser> inviteUser);


    void inviteSendError(String mess);

    void inviteSendUsersError(String mess);

    /**
     * plat is the string the caller passed to getShareBean, returned unchanged.
     */
    void getShareBeanSucc(ShareBean mData, String plat);

    void inviteShareBeanError(String mess);
}
