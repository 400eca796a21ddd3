/*
 * The WeChat API parses each incoming intent, from onCreate or onNewIntent, and calls back onResp;
 * onReq does nothing.
 */
package studio.sytator.obnorel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnorel.client_android.utils.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay result screen: hands the result to the screen that started the payment through
 * PayUtils.pay_inter (0 paid, -2 cancelled, anything else failed) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent returns false for an intent that is not a WeChat callback, and the screen
        // then closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than payments, or those arriving with no listener registered, are
        // skipped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PayUtils.pay_inter != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PayUtils.pay_inter.onPaySuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PayUtils.pay_inter.onPayCancel();
            } else {
                PayUtils.pay_inter.onPayError();
            }
        }
        // The screen shows nothing and closes after every response.
        finish();
    }
}
