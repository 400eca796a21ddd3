package studio.sytator.obnorel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obnorel.client_android.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat callback screen. A mini program that opens the app hands over its extra info (JSON of
 * WxData); it is posted sticky for MainActivity, which opens the banner page. A failed WeChat
 * authorisation is posted as an "error" WxLoginBean.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (req instanceof ShowMessageFromWX.Req) {
            String ext = ((ShowMessageFromWX.Req) req).message.messageExt;
            if (!TextUtils.isEmpty(ext)) {
                WxData wxData = new Gson().fromJson(ext, WxData.class);
                EventBus.getDefault().postSticky(wxData);
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginBean(0, "", "error", "", "", ""));
        }
        finish();
    }

    /**
     * Extra info of a mini program launch: which banner list to open and how.
     */
    public static class WxData {
        private String channel_type;
        private String smb_id;
        private boolean needshare;
        private int type;

        public String getChannel_type() {
            return channel_type;
        }

        public String getSmb_id() {
            return smb_id;
        }

        public boolean isNeedshare() {
            return needshare;
        }

        public int getType() {
            return type;
        }
    }
}
