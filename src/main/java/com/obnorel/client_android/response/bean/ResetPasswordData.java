/*
 * Declares no fields or methods, making it an empty response type.
 */
package com.obnorel.client_android.response.bean;

public class ResetPasswordData {
}
