/*
 * Pairs an Android TextView with a long cur_time given at construction; both can be replaced later
 * through the setters, and nothing else in this class uses them.
 */
package com.obnorel.client_android.bean;

import android.widget.TextView;

public class MarqueeTextviewBean {
    TextView textView;
    long cur_time;

    public MarqueeTextviewBean(TextView textView, long cur_time) {
        this.textView = textView;
        this.cur_time = cur_time;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public long getCur_time() {
        return cur_time;
    }

    public void setCur_time(long cur_time) {
        this.cur_time = cur_time;
    }
}
