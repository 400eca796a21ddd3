/*
 * Shows the user's bean balance and a list of exchangeable items loaded by the presenter, then
 * drives each exchange through a chain of dialogs. Tapping an item opens a confirmation dialog,
 * and checkBeanSend turns the item's type into an exchange mode for mPresenter.doExchange. On
 * success the screen stores giftId, reloads the data and shows a tips dialog whose button routes
 * by state to coupons, the card list, an address picker, or copying wechat. An address picked in
 * the dialog, or created in AccountNewAddressActivity and returned through onActivityResult, is
 * stored in address_id and bound together with the last giftId.
 */
package com.obnorel.client_android.newshidou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyShidouBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshidou.adapter.ShidouExchangIngAdapter;
import com.obnorel.client_android.newshidou.dialog.AddressDialog;
import com.obnorel.client_android.newshidou.dialog.DuihuanTipsDialog;
import com.obnorel.client_android.newshidou.dialog.ShidouRulesDialog;
import com.obnorel.client_android.newshidou.dialog.SureShidouDuihuanDialog;
import com.obnorel.client_android.newshidou.mvp.inter.ShidouActivityInter;
import com.obnorel.client_android.newshidou.mvp.presenter.ShidouAcitivityPresenter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.AppUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

/**
 * Serves as the presenter's view, as the adapter's item-button listener and as the address
 * dialog's listener, so all three report back into this one instance and share its fields.
 */
public class ShidouActivity extends MVPBaseActivity<ShidouActivityInter, ShidouAcitivityPresenter> implements ShidouActivityInter, ShidouExchangIngAdapter.OnClickNextBtListener, AddressDialog.OnCheckedAddressListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.shidou_exchange_rules)
    TextView shidou_exchange_rules;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.shidou_rv)
    RecyclerView shidou_rv;
    @BindView(R.id.shidou_num)
    TextView shidou_num;
    @BindView(R.id.withdrawal_bt)
    TextView withdrawal_bt;
    @BindView(R.id.cul_shidou)
    TextView cul_shidou;
    @BindView(R.id.shidou_icon)
    ImageView shidou_icon;
    @BindView(R.id.shidounum_title)
    TextView shidounum_title;

    /**
     * Starts with no data. Items arrive only through setNewData in usershidouSucc.
     */
    ShidouExchangIngAdapter shidouExchangIngAdapter = new ShidouExchangIngAdapter(R.layout.item_exchanging_shidou, null);
    /**
     * Refreshed on every successful load. It is passed to the tips dialog and copied in state 3,
     * and stays null until the first load succeeds.
     */
    private String wechat;
    /**
     * Handed to the rules dialog, so a tap before the first load finishes passes null.
     */
    private String rules;
    /**
     * Set by onCheckAddress or onActivityResult immediately before doAddAddress reads it.
     */
    private String address_id;
    /**
     * Set only in exchangeSucc, so an address binding always refers to the most recent successful
     * exchange on this screen.
     */
    private String giftId;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shidou;
    }

    @Override
    public void initView() {
        title_name.setText(R.string.shidou);
        right_title.setText(R.string.myexchange);
        right_title.setVisibility(View.VISIBLE);
        shidou_rv.setLayoutManager(new LinearLayoutManager(this));
        shidou_rv.setAdapter(shidouExchangIngAdapter);
        // The listener is registered before the first load, so item buttons work as soon as rows
        // appear.
        shidouExchangIngAdapter.setOnClickNextBtListener(this);
        // Starts the load whose result arrives in usershidouSucc or usershidouError. exchangeSucc
        // repeats the same call.
        mPresenter.userShidou();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back, R.id.shidou_icon, R.id.shidou_num, R.id.shidounum_title,
            R.id.withdrawal_bt, R.id.shidou_exchange_rules, R.id.explain_tv, R.id.right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Icon, number and title all open the same history screen.
            case R.id.shidou_icon:
            case R.id.shidou_num:
            case R.id.shidounum_title:
                Intent intent = new Intent(this, ShidouHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.withdrawal_bt:
                Intent intent1 = new Intent(this, WithDrawalActivity.class);
                startActivity(intent1);
                break;
            case R.id.shidou_exchange_rules:
            case R.id.explain_tv:
                // The tag check keeps repeated taps from stacking a second rules dialog while one
                // is already showing.
                if (getSupportFragmentManager().findFragmentByTag("rulesdialog") == null) {
                    ShidouRulesDialog shidouRulesDialog = new ShidouRulesDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("rules", rules);
                    shidouRulesDialog.setArguments(bundle);
                    shidouRulesDialog.show(getSupportFragmentManager(), "rulesdialog");
                }

                break;
            case R.id.right_title:
                Intent intent2 = new Intent(this, MyExchangeActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected ShidouAcitivityPresenter createPresenter() {
        return new ShidouAcitivityPresenter();
    }

    @Override
    public void usershidouSucc(MyShidouBean data) {
        try {
            explain_tv.setText(data.getTitleByLanguage());
            wechat = data.getWechat();
            rules = data.getRule();
            // An empty bean count from the server is shown as "0" rather than a blank field.
            shidou_num.setText(TextUtils.isEmpty(data.getUser().getBeans()) ? "0" : data.getUser().getBeans());
            shidouExchangIngAdapter.setNewData(data.getBeans_send());
            // Fills the beans2money resource template with the configured bean amount and price.
            cul_shidou.setText(StringUtils.format(StringUtils.getResString(R.string.beans2money), data.getConfig().getBeans(), data.getConfig().getPrice()));
        } catch (Exception e) {
        }
    }

    @Override
    public void usershidouError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void exchangeSucc(String giftId, MyShidouBean.BeansSendDTO item, int state) {
        // Closes the loading dialog that checkBeanSend opened before the request.
        LoadingDialog.stopLoading();
        this.giftId = giftId;
        // Reloads so the balance and item list reflect the exchange just made.
        mPresenter.userShidou();
        // The state from the presenter goes into the tips dialog's arguments. The dialog later
        // reports a state back to doClickNextDialogbt.
        onShowNextTipsDialog(item.getNameByLanguage(), state);
    }


    @Override
    public void exchangeError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void addAddressSucc(ExchangeBindAddressBean bean) {
        //绑定地址成功
    }

    @Override
    public void addAddressError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onclickBt(MyShidouBean.BeansSendDTO item) {
        // Item taps always go through the confirmation dialog first. No exchange starts directly
        // from the list.
        onClickSure(item);
    }

    /**
     * "1" -> 3，其他 -> 2
     */
    private int checkType(String s) {
        // Used only for type "3" items, and the result is the mode passed to doExchange. For
        // example, "1" gives 3, while "0" or null gives 2.
        int a = 2;
        if ("1".equals(s)) {
            a = 3;
        } else {
            a = 2;
        }
        return a;
    }

    /**
     * 点击兑换确认弹窗提示
     */
    private void onClickSure(MyShidouBean.BeansSendDTO item) {
        // A new dialog is built on each tap but shown only if none tagged "baseinvitedialog"
        // exists. The listener captures item, so confirming exchanges exactly the tapped row.
        SureShidouDuihuanDialog sureShidouDuihuanDialog = new SureShidouDuihuanDialog();
        sureShidouDuihuanDialog.setOnclickSureBtListener(new SureShidouDuihuanDialog.OnclickSureBtListener() {
            @Override
            public void onclick() {
                checkBeanSend(item);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("name", item.getNameByLanguage());
        sureShidouDuihuanDialog.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentByTag("baseinvitedialog") == null) {
            sureShidouDuihuanDialog.show(getSupportFragmentManager(), "baseinvitedialog");
        }
    }

    public void checkBeanSend(MyShidouBean.BeansSendDTO item) {
        // Type "1" maps to mode 0, "2" to mode 1, and "3" to 2 or 3 via checkType. An empty type
        // or "0" gives a failure toast with no request.
        String type = item.getType();
        if (TextUtils.isEmpty(type) || "0".equals(type)) {
            ToastUtils.showShort(getString(R.string.faild));
            return;
        }
        switch (type) {
            case "1":
                // Each request branch opens the loading dialog first. exchangeSucc or
                // exchangeError closes it.
                LoadingDialog.showLoading(this);
                mPresenter.doExchange(item, 0);
                break;
            case "2":
                LoadingDialog.showLoading(this);
                mPresenter.doExchange(item, 1);
                break;
            case "3":
                int i = checkType(item.getIs_enchange_money());
                LoadingDialog.showLoading(this);
                mPresenter.doExchange(item, i);
                break;
            // Any other type does nothing: no loading dialog, no request and no message.
            default:
                break;
        }
    }


    /**
     * 下一步弹窗tips
     *
     * @param giftName
     * @param state    0 优惠券  1 卡包  2 选择地址  3 复制微信
     */
    private void onShowNextTipsDialog(String giftName, int state) {
        DuihuanTipsDialog duihuanTipsDialog = new DuihuanTipsDialog();
        duihuanTipsDialog.setOnClickFinishListener(new DuihuanTipsDialog.OnClickFinishListener() {
            @Override
            public void onClick(int state) {
                doClickNextDialogbt(state);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("giftname", giftName);
        // wechat is read at the moment the dialog is built, so it holds the value from the last
        // completed load.
        bundle.putString("wechat", wechat);
        bundle.putInt("state", state);
        duihuanTipsDialog.setArguments(bundle);
        // The guard prevents a second tips dialog if an earlier one is still showing.
        if (getSupportFragmentManager().findFragmentByTag("duihuantips") == null) {
            duihuanTipsDialog.show(getSupportFragmentManager(), "duihuantips");
        }
    }

    /**
     * 点击确认弹窗tips  跳转
     *
     * @param state 0 优惠券  1 卡包  2 选择地址  3 复制微信
     */
    private void doClickNextDialogbt(int state) {
        // States outside 0 to 3 do nothing. State 2 leads to address selection, which then binds
        // the chosen address with giftId.
        switch (state) {
            case 0://跳转到优惠券
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case 1://跳转到我的卡包
                startActivity(new Intent(this, MyCardListActivity.class));
                break;
            case 2:
                showAddressDialog();
                break;
            case 3:
                AppUtils.copy(wechat);
                ToastUtils.showShort(getResources().getString(R.string.copy_success));
                break;
        }
    }

    /**
     * 显示选择地址弹窗
     */
    public void showAddressDialog() {
        // The dialog is created only when none tagged "newaddress" is showing. It gets an empty
        // arguments bundle.
        if (getSupportFragmentManager().findFragmentByTag("newaddress") == null) {
            AddressDialog addressDialog = new AddressDialog();
            addressDialog.setOnCheckedAddressListener(this);
            Bundle bundle = new Bundle();
            addressDialog.setArguments(bundle);
            addressDialog.show(getSupportFragmentManager(), "newaddress");
        }
    }

    @Override
    public void onCheckAddress(String id) {
        address_id = id;
        // Choosing an existing address triggers the binding request immediately, with no further
        // confirmation.
        doAddAddress();
    }

    @Override
    public void onClickCreanteAddress() {
        //新建地址  跳转
        Intent intent = new Intent(this, AccountNewAddressActivity.class);
        intent.putExtra("tite_name", "1");
        intent.putExtra("new_create", true);
        // Request code 300 is the only one onActivityResult acts on.
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 300 is handled. The "new_address" extra is JSON parsed
        // by Gson into UserAddressData, and its id becomes address_id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) { //地址绑定
                try {
                    String new_address = data.getStringExtra("new_address");
                    UserAddressData addressData = new Gson().fromJson(new_address, UserAddressData.class);
                    address_id = String.valueOf(addressData.getId());
                    doAddAddress();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 添加地址接口请求
     */
    private void doAddAddress() {
        // Sends the last successful exchange's giftId with the chosen address. giftId is null if
        // no exchange has succeeded on this screen. The reply arrives in addAddressSucc or
        // addAddressError.
        mPresenter.addExchangeAddress(giftId, address_id);
    }
}
