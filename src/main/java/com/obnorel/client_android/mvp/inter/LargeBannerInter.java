/*
 * Declares the two outcomes of a banner load: a LargeBannerBean on success, or a message string on
 * error.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

/**
 * 类描述: 首页飞机图
 * 类名称：com.obnorel.client_android.mvp.inter.LargeBannerInter
 */

public interface LargeBannerInter extends MVPBaseInter{


    void bannerSuccess(LargeBannerBean bean);


    void bannerError(String msg);


}
