/*
 * Holds sname and captcha as public strings from a response.
 */
package com.obnorel.client_android.response.bean;

public class ImageCodeData {
    public String sname;
    public String captcha;
}
