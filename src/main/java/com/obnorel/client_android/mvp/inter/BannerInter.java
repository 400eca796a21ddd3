/*
 * Declares one callback pair for banner data. Success gets a SmallBannerBean, and failure gets a
 * message string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

public interface BannerInter extends MVPBaseInter {
    void bannerSuccess(SmallBannerBean response);
    void bannerError(String errorInfo);
}
