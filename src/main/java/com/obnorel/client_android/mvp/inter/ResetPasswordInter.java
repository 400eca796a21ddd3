/*
 * Declares the outcome of a password reset: a message string on success and another on error.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.ResetPasswordInter
 */

public interface ResetPasswordInter extends MVPBaseInter {

    void onResetPasswordSuccess(String msg);
    void onResetPasswordError(String m);
}
