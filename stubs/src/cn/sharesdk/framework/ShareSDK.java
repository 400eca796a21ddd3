// Stand-in for ShareSDK (no client app and no sign-in or share service here): the platforms by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    static {
        for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new Facebook()}) {
            PLATFORMS.put(p.getName(), p);
        }
    }

    /** Null for an unknown name. */
    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }
}
