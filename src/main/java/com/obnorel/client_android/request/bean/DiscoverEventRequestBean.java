/*
 * Holds one discover-feed event: its name, event time, stay time, message id and the share channel
 * and time. Every value is a String passed through plain getters and setters, so callers decide
 * the formats, including for times and durations.
 */
package com.obnorel.client_android.request.bean;

public class DiscoverEventRequestBean {

    private String event;
    /**
     * event_time and stay_time are stored as given, with no parsing or check on their format.
     */
    private String event_time;
    private String stay_time;
    private String message_id;
    private String share_channel;//分享的渠道
    private String share_time;//分享的时间

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getShare_channel() {
        return share_channel;
    }

    public void setShare_channel(String share_channel) {
        this.share_channel = share_channel;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }
}
