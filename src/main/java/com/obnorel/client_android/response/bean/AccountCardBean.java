/*
 * Declares an empty class with no fields or methods.
 */
package com.obnorel.client_android.response.bean;

public class AccountCardBean {
}
