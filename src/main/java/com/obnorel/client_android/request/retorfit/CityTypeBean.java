/*
 * Wraps one string flag. getType and setType read and write is_e_commerce despite their names.
 */
package com.obnorel.client_android.request.retorfit;

public class CityTypeBean {
    public String is_e_commerce;   //商城是否开通标志

    public String getType() {
        return is_e_commerce;
    }

    public void setType(String type) {
        this.is_e_commerce = type;
    }
}
