/*
 * Declares no fields, so an instance carries no request data.
 */
package com.obnorel.client_android.request.bean;

public class SendImageVerificationCodeRequestBean {

}
