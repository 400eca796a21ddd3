/*
 * Declares no methods of its own and adds nothing beyond MVPBaseInter.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;

public interface DiscoverWebInter extends MVPBaseInter {
}
