/*
 * Lets the user change the account's phone number or email on one screen. The mode comes from a
 * sticky UpdateThePhoneOrEmail event that sets mType: "1" means phone, and any other value means
 * email. initView sets the title, hints and text watchers for that mode. The watchers enable the
 * send button once the input is valid, and the next-step button once six code characters are
 * typed. Sending builds a SendSmsCodeRequestBean for the presenter; the next step builds an update
 * request from the input, the chosen area code and the launching intent's token extra. Presenter
 * results return through the AccountChangePhoneInter callbacks, which show toasts, and a
 * successful change posts an account event and closes the screen.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.UpdateThePhoneOrEmail;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountChangePhoneInter;
import com.obnorel.client_android.mvp.presenter.AccountChangePresenter;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.request.bean.UpdateThePhoneNumbeRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangeMobileData;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.AccountValidatorUtil;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Serves both as the presenter's view callback target and as the click listener for the close
 * image that initView finds after inflating the title stub.
 */
public class AccountModifyActivity extends MVPBaseActivity<AccountChangePhoneInter, AccountChangePresenter> implements View.OnClickListener, AccountChangePhoneInter {


    @BindView(R.id.edit_mobile_authentication)
    EditText editMobileAuthentication;
    @BindView(R.id.edit_mobile_verification_code)
    CEditText editMobileVerificationCode;
    @BindView(R.id.btn_continue_send)
    CountTextView btnContinueSend;
    @BindView(R.id.btn_continue_to_update)
    Button btnContinueToNextStep;
    @BindView(R.id.tv_prompt_authentication)
    CTextView tvPromptAuthentication;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.vs_title_close)
    ViewStub mViewStubRight;
    @BindView(R.id.area_code_tv)
    TextView area_code_tv;
    @BindView(R.id.more_tv)
    TextView more_tv;
    boolean flag = false;
    private DialogUtils mDialogUtils;
    private SendSmsCodeRequestBean mBean;
    private SendSmsCodeRequestBean mBean1;
    /**
     * Set only in onMessageEvent, and stays null if no event with a non-null type arrives.
     */
    private String mType;
    /**
     * Area code sent with both requests and checked by the phone watcher. It defaults to "0086"
     * until a code is picked in CountriesCodeActivity, and it is stored without the plus sign that
     * area_code_tv shows.
     */
    private String code_type = "0086";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AccountChangePresenter createPresenter() {
        return new AccountChangePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_modify;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        try {
            // Phone mode only for "1". If mType is still null this call throws, and the catch
            // below then skips the rest of the view setup.
            if (mType.equals("1")) {//修改手机号
                area_code_tv.setVisibility(View.VISIBLE);
                more_tv.setVisibility(View.VISIBLE);
                mTvTitleName.setText(getString(R.string.user_change_phone));
                editMobileAuthentication.addTextChangedListener(mTextWatcherMobile);
                // The countdown callbacks swap the prompt. While counting, the label is not bold
                // and the prompt asks for the sent code; when the timer ends, the bold label and
                // the first prompt return.
                btnContinueSend.setOnTimerStart(new CountTextView.onTimerStart() {
                    @Override
                    public void onTimerStart() {
                        btnContinueSend.getPaint().setFakeBoldText(false);
                        tvPromptAuthentication.setText(R.string.verification_phone_code_input_NOTE);
                    }
                });
                btnContinueSend.setOnTimeFinish(new CountTextView.onTimerFinish() {
                    @Override
                    public void onTimerFinish() {
                        btnContinueSend.getPaint().setFakeBoldText(true);//加粗
                        tvPromptAuthentication.setText(R.string.signup_mobile_code_input_NOTE);
                    }
                });
            } else {//修改邮箱
                area_code_tv.setVisibility(View.GONE);
                more_tv.setVisibility(View.GONE);
                tvPromptAuthentication.setText(R.string.verification_TABS_email);
                mTvTitleName.setText(getString(R.string.user_change_email));
                editMobileAuthentication.setHint(R.string.user_email);
                // Both watchers run on each change in the order they were added, so the email
                // check runs last and decides the send button's state. For example, with the
                // default "0086", an 11-character input that is not an email is first enabled by
                // the phone watcher and then disabled by the email check.
                editMobileAuthentication.addTextChangedListener(mTextWatcherMobile);
                editMobileAuthentication.addTextChangedListener(mTextWatcherEmail);
                btnContinueSend.setOnTimerStart(new CountTextView.onTimerStart() {
                    @Override
                    public void onTimerStart() {
                        btnContinueSend.getPaint().setFakeBoldText(false);
                        tvPromptAuthentication.setText(R.string.user_change_email_NOTE);
                    }
                });
                btnContinueSend.setOnTimeFinish(new CountTextView.onTimerFinish() {
                    @Override
                    public void onTimerFinish() {
                        btnContinueSend.getPaint().setFakeBoldText(true);//加粗
                        tvPromptAuthentication.setText(R.string.verification_TABS_email);
                    }
                });

            }
            // The stub is inflated before the close image is looked up, and clicks on that image
            // go to onClick.
            mViewStubRight.inflate();
            ((ImageView) findViewById(R.id.image_view_close)).setOnClickListener(this);
            editMobileVerificationCode.addTextChangedListener(watcher);
            // Phone input type gives the code field a phone keypad.
            editMobileVerificationCode.setInputType(InputType.TYPE_CLASS_PHONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the close image is given this listener, so any call ends the screen.
     */
    public void onClick(View v) {
        finish();
    }


    @OnClick({R.id.btn_continue_send, R.id.btn_continue_to_update, R.id.area_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_send:   //点击发送验证码
                sendSMS();
                break;
            case R.id.area_code_tv:   //选择区号
                // The chosen code is read in onActivityResult, which matches this same request
                // code 1000.
                startActivityForResult(new Intent(this, CountriesCodeActivity.class), 1000);
                break;
            case R.id.btn_continue_to_update: //下一步
                // Returns quietly if either field is empty. The button is normally enabled only
                // once the code has six characters.
                if (TextUtils.isEmpty(editMobileVerificationCode.getText().toString()))
                    return;
                if (TextUtils.isEmpty(editMobileAuthentication.getText().toString()))
                    return;
                UpdateThePhoneNumbeRequestBean bean = new UpdateThePhoneNumbeRequestBean();
                // Phone and email both get the same input text whatever the mode, with verify_type
                // carrying mType beside them.
                bean.phone = editMobileAuthentication.getText().toString();
                bean.email = editMobileAuthentication.getText().toString();
                bean.verify_type =mType;
                bean.country_code = code_type;
                // Taken from the launching intent's "token" extra, which gives null if that extra
                // is absent.
                bean.token = getIntent().getStringExtra("token");
                bean.verify_code = editMobileVerificationCode.getText().toString();
                mPresenter.UpdateThePhoneNumberToSave(bean);
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendSMS() {
        // Empty input sends nothing and does not start the countdown.
        if (TextUtils.isEmpty(editMobileAuthentication.getText().toString()))
            return;
        // The countdown starts before the request is made, so it keeps running even when sending
        // fails and onSendError shows the message.
        btnContinueSend.start();
        String time = TimeUtil.getTime();
        String phoen = editMobileAuthentication.getText().toString();
        mBean = new SendSmsCodeRequestBean();

        mBean.code_type = "5";
        mBean.send_type = mType;
        mBean.phone = phoen;
        mBean.email = phoen;
        // The token is an MD5 string over the date formed from the timestamp, the timestamp
        // itself, the input and a fixed suffix. The same timestamp goes into mBean.time below.
        mBean.token = CheckMD5Util.getMD5String(TimeUtil.timestampToDate(time) + time + phoen + "JSS");//产生token
        mBean.time = time;
        mBean.country_code = code_type;
        mPresenter.sendCode(mBean);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's result code must be 1000. Any other result, such
        // as backing out, keeps the previous area code.
        if (requestCode == 1000 && resultCode == 1000) {
            code_type = data.getStringExtra("code");
            // For example, a returned code "44" shows "+44" and is later sent as "44".
            area_code_tv.setText("+" + code_type);
        }
    }

    @Override
    public void onChangeSuccess(CommonListResponse<ChangeMobileData> baseRes) {
        ToastUtils.showShort(baseRes.message);
        // The event is posted before finish so its subscribers learn of the change.
        EventBus.getDefault().post(new AccountUseInformationData());
        finish();
    }

    @Override
    public void onChangeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onSendSuccess(CommonResponse<String> commonResponse) {
        ToastUtils.showShort(commonResponse.message);
    }

    @Override
    public void onSendError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> image) {

    }

    @Override
    public void onSendImageCodeError(String errorMsg) {

    }

    /**
     * 监听当前手机号
     */
    TextWatcher mTextWatcherMobile = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int phoneLength = editMobileAuthentication.getText().toString().length();
            // With area code "0086", exactly 11 characters enable sending, so 10 or 12 keep it
            // disabled; any other area code accepts any non-empty input. Changing the area code
            // does not rerun this check, so the button keeps its state until the next edit.
            if ("0086".equals(code_type) ? phoneLength == 11 : phoneLength > 0) {
                Drawable delImage = getResources().getDrawable(R.mipmap.icon_check_no_bg);
                // Bounds must be set because setCompoundDrawables draws with the drawable's own
                // bounds, unlike the WithIntrinsicBounds variant.
                delImage.setBounds(0, 0, delImage.getMinimumWidth(), delImage.getMinimumHeight());
                editMobileAuthentication.setCompoundDrawables(null, null, delImage, null);
                btnContinueSend.setEnabled(true);
                btnContinueSend.setBackground(getResources().getDrawable(R.drawable.shape_not_click_04gray_background));
                btnContinueSend.setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                editMobileAuthentication.setCompoundDrawables(null, null, null, null);
                btnContinueSend.setEnabled(false);
                btnContinueSend.setBackground(getResources().getDrawable(R.drawable.shape_register_login_normal));
                btnContinueSend.setTextColor(getResources().getColor(R.color.color36Black));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * 监听邮箱
     */
    TextWatcher mTextWatcherEmail = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                new AccountValidatorUtil();
                // Enabled only when AccountValidatorUtil accepts the whole text as an email. The
                // icon and button style follow the same result.
                if (AccountValidatorUtil.isEmail(editMobileAuthentication.getText().toString())) {
                    Drawable delImage = getResources().getDrawable(R.mipmap.icon_check_no_bg);
                    delImage.setBounds(0, 0, delImage.getMinimumWidth(), delImage.getMinimumHeight());
                    editMobileAuthentication.setCompoundDrawables(null, null, delImage, null);
                    btnContinueSend.setEnabled(true);
                    btnContinueSend.setBackground(getResources().getDrawable(R.drawable.shape_not_click_04gray_background));
                    btnContinueSend.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    editMobileAuthentication.setCompoundDrawables(null, null, null, null);
                    btnContinueSend.setEnabled(false);
                    btnContinueSend.setBackground(getResources().getDrawable(R.drawable.shape_register_login_normal));
                    btnContinueSend.setTextColor(getResources().getColor(R.color.color36Black));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };
    /**
     * 监听验证码文本输入框
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exactly six characters enable the next step; five or seven leave it disabled with
            // the grey style.
            if (editMobileVerificationCode.getText().toString().length() == 6) {
                Drawable delImage = getResources().getDrawable(R.mipmap.icon_check_no_bg);
                delImage.setBounds(0, 0, delImage.getMinimumWidth(), delImage.getMinimumHeight());
                editMobileVerificationCode.setCompoundDrawables(null, null, delImage, null);
                btnContinueToNextStep.setEnabled(true);
                btnContinueToNextStep.setBackground(getResources().getDrawable(R.drawable.shape_yellow_btn_background));
                btnContinueToNextStep.setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                editMobileVerificationCode.setCompoundDrawables(null, null, null, null);
                btnContinueToNextStep.setEnabled(false);
                btnContinueToNextStep.setBackground(getResources().getDrawable(R.drawable.shape_register_login_normal));
                btnContinueToNextStep.setTextColor(getResources().getColor(R.color.color36Black));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * 当前传过来的状态
     *
     * @param type 邮箱或者手机
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(UpdateThePhoneOrEmail type) {
        // Sticky delivery on the main thread means an event posted before this activity registered
        // still reaches it. A null type leaves mType as it was.
        if (type.type != null) {
            mType = type.type;
        }
        // Removing the sticky event stops it from being delivered again to later subscribers,
        // including a new instance of this screen.
        EventBus.getDefault().removeStickyEvent(type);
    }

}
