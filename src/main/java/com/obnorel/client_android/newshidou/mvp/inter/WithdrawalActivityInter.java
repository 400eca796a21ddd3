/*
 * Marker interface that adds no callbacks beyond MVPBaseInter.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;

public interface WithdrawalActivityInter extends MVPBaseInter {
}
