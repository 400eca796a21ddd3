/*
 * Withdrawal view presenter with no members of its own; everything comes from the base presenter.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.WithdrawalActivityInter;

public class WithdrawalActivityPresenter extends MVPBasePresenter<WithdrawalActivityInter> {
}
