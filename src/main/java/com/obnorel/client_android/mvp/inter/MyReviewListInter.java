/*
 * Declares the outcomes of loading a user's reviews and deleting one; neither error method carries
 * a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.RestaurantCommentData;

import java.util.ArrayList;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MyReviewListInter
 */

public interface MyReviewListInter extends MVPBaseInter{

    void getUserReviewsSuccess(ArrayList<RestaurantCommentData.ListBean> data);

    void getUserReviewsError();

    /**
     * Deletion success receives only an int id, not a response body.
     */
    void getDeleteReviewsSuccess(int id);

    void getDeleteReviewsError();
}
