// Stand-in for ShareSDK (no client app and no sign-in or share service here): the share sheet. With no client app of any
// platform installed, the sheet goes to the first platform it lists that is not hidden; that share fails,
// which is reported to the callback and, unless disabled, by a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.R;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private final List<String> hidden = new ArrayList<>();
    private PlatformActionListener callback;
    private boolean disappearShareToast;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setDisappearShareToast(boolean disappear) {
        disappearShareToast = disappear;
    }

    public void addHiddenPlatform(String name) {
        hidden.add(name);
    }

    public void show(Context context) {
        for (String name : new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, Facebook.NAME}) {
            if (!hidden.contains(name)) {
                Platform platform = ShareSDK.getPlatform(name);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                    }

                    @Override
                    public void onError(Platform p, int action, Throwable throwable) {
                        if (!disappearShareToast && Wechat.NAME.equals(p.getName())) {
                            Toast.makeText(context, R.string.ssdk_wechat_client_inavailable, Toast.LENGTH_SHORT).show();
                        }
                        if (callback != null) {
                            callback.onError(p, action, throwable);
                        }
                    }

                    @Override
                    public void onCancel(Platform p, int action) {
                    }
                });
                platform.share(new Platform.ShareParams());
                return;
            }
        }
    }
}
