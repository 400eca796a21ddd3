// Stand-in for the Hyphenate (Easemob) helpdesk SDK (no chat server here): builds message contents.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }
}
