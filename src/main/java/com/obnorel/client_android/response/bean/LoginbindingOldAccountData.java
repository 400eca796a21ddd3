/*
 * Holds a private wildcard list that has no getter or setter.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class LoginbindingOldAccountData {

    private List<?> data;

}
