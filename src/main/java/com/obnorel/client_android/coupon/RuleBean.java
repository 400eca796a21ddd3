/*
 * Holds activity rule text, as one string for iOS and as a list of strings for Android, through
 * plain getters and setters.
 */
package com.obnorel.client_android.coupon;

import java.util.List;

public class RuleBean {

    private String active_rule_ios;
    private List<String> active_rule_android;

    public List<String> getActive_rule_android() {
        return active_rule_android;
    }

    public void setActive_rule_android(List<String> active_rule_android) {
        this.active_rule_android = active_rule_android;
    }

    public String getActive_rule_ios() {
        return active_rule_ios;
    }

    public void setActive_rule_ios(String active_rule_ios) {
        this.active_rule_ios = active_rule_ios;
    }


}
