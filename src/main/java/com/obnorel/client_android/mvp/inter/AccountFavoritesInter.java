/*
 * Declares one callback pair for loading favorites. Success gets the AccountFavoritesData object
 * directly, without a response wrapper, and failure gets a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.AccountFavoritesData;

public interface AccountFavoritesInter extends MVPBaseInter {
    void onThreadFavoritesSuccess(AccountFavoritesData accountFavoritesData);
    void onThreadFavoritesError(String errorInfo);
}
