// Stand-in for ShareSDK (no client app and no sign-in or share service here): an answer callback.
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T result);
}
