// Stand-in for the JPush client SDK (no push service here): a notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
