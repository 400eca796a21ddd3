/*
 * Collects a merchant's city, name, contact, phone, email and address and submits them through
 * MerchantEntryPresenter. initData requests the city list, and onGetCitySuccess stores it in
 * mData, which the city chooser needs. Tapping the city row before that list arrives only requests
 * it again. The chooser's pick fills editCity and the city fields, commit checks the required
 * inputs and sends the request, and onMerchantEntrySuccess shows a toast and closes the screen.
 * MerchantEntryActivity_ViewBinding fills in the annotated view fields and hooks up onViewClicked.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MerchantEntryInter;
import com.obnorel.client_android.mvp.presenter.MerchantEntryPresenter;
import com.obnorel.client_android.request.bean.AccountGetCityRequestBean;
import com.obnorel.client_android.request.bean.MerchantEntryRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.GetCityListData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class MerchantEntryActivity extends MVPBaseActivity<MerchantEntryInter, MerchantEntryPresenter> implements MerchantEntryInter {
    @BindView(R.id.iv_order_item_normal_close)
    ImageView ivOrderItemNormalClose;
    @BindView(R.id.edit_city)
    CTextView editCity;
    @BindView(R.id.line_countries_and_regions)
    LinearLayout lineCountriesAndRegions;
    @BindView(R.id.lin_city)
    LinearLayout linCity;
    @BindView(R.id.et_merchant_name)
    CEditText etMerchantName;
    @BindView(R.id.et_contact)
    CEditText etContact;
    @BindView(R.id.et_phone)
    CEditText etPhone;
    @BindView(R.id.et_email)
    CEditText etEmail;
    @BindView(R.id.tv_jss_call)
    TextView tvJssCall;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_order_item_normal_status)
    CTextView tvOrderItemNormalStatus;
    @BindView(R.id.et_address_detail)
    CEditText etAddressDetail;
    @BindView(R.id.tv_order_item_normal_time)
    CTextView tvOrderItemNormalTime;
    /**
     * City list from the last successful getCity call; null until then.
     */
    private ArrayList<GetCityListData> mData;
    /**
     * Set from the city entry whose Chinese name matches the picked text; it and city_name keep
     * their previous values if nothing matches.
     */
    private String city_id;
    private String city_name;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.getCity(new AccountGetCityRequestBean());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setisImmersionBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_order_item_normal_close, R.id.lin_city, R.id.tv_jss_call, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_item_normal_close:
                finish();
                break;
            case R.id.lin_city:
                // Shows the chooser only once the list is loaded; otherwise it requests the list
                // again, and the user has to tap once more after it arrives.
                if (!ListUtils.isEmpty(mData)) {
                    new DialogUtils().showCityChoose(MerchantEntryActivity.this, mData, new DialogUtils.OnTextListener() {
                        @Override
                        public void onTextClick(String textMessage) {
                            editCity.setText(textMessage);
                            // Compares the picked text with each entry's name_zh_cn, and if two
                            // entries share a name the last one wins. city_name takes the entry's
                            // English name, which is what commit sends.
                            for (GetCityListData data : mData
                            ) {
                                if (textMessage.equals(data.getName_zh_cn())) {
                                    city_id = data.getId();
                                    city_name = data.getName_en();
                                }
                            }

                        }
                    });
                } else {
                    mPresenter.getCity(new AccountGetCityRequestBean());
                }
                break;
            case R.id.tv_jss_call:

                // ACTION_DIAL opens the dialer with the shown text as the number but does not
                // place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvJssCall.getText().toString())));
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * City, merchant name, contact and phone must be non-empty, checked in that order and all with
     * the same toast; email and address may be empty. The request carries city_name, the English
     * name of the picked entry, as the merchant city.
     */
    private void commit() {
        if (TextUtils.isEmpty(editCity.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.merchant_entry_nomal));
            return;
        }
        if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.merchant_entry_nomal));
            return;
        }
        if (TextUtils.isEmpty(etContact.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.merchant_entry_nomal));
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.merchant_entry_nomal));
            return;
        }
        MerchantEntryRequestBean merchantEntryRequestBean = new MerchantEntryRequestBean();
        merchantEntryRequestBean.setMerchant_address(etAddressDetail.getText().toString());
        merchantEntryRequestBean.setMerchant_name(etMerchantName.getText().toString());
        merchantEntryRequestBean.setContact(etContact.getText().toString());
        merchantEntryRequestBean.setEmail(etEmail.getText().toString());
        merchantEntryRequestBean.setMerchant_city(city_name);
        merchantEntryRequestBean.setMobile(etPhone.getText().toString());
        mPresenter.merchantEntry(merchantEntryRequestBean);
    }

    @Override
    protected MerchantEntryPresenter createPresenter() {
        return new MerchantEntryPresenter();
    }

    @Override
    public void onGetCitySuccess(CommonListResponse<GetCityListData> response) {
        // Replaces any previous list, so the next tap on the city row opens the chooser.
        mData = response.getData();
    }

    @Override
    public void onGetCityError(String msg) {

    }

    @Override
    public void onMerchantEntrySuccess(Object response) {
        // Success is the only path that closes the screen; on error the form stays filled for
        // another try.
        ToastUtils.showShort(getResources().getString(R.string.merchant_entry_commit_success));
        finish();
    }

    @Override
    public void onMerchantEntryError(String msg) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_merchant_entry;
    }


}
