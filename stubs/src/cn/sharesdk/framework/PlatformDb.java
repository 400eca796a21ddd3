// Stand-in for ShareSDK (no client app and no sign-in or share service here): the stored sign-in of a platform, always empty
// since no sign-in can complete.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getToken() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }
}
