/*
 * Holds a public list of file strings, which starts out null.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class AccountUserHeadPortraitRequestBean {
    public ArrayList<String> files;
}
