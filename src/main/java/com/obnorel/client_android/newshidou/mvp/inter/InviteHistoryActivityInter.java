/*
 * Callbacks for the paged invite-history request in InviteHistoryActivityPresenter: the users list
 * on success, or a message string on failure.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.List;

public interface InviteHistoryActivityInter extends MVPBaseInter {
    void inviteHistorySucc(List<InviteUser> mData);

    void inviteHistoryError(String mess);
}
