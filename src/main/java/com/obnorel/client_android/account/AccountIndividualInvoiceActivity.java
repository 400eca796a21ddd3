/*
 * Creates or edits one invoice title record, either in an individual form with name and contact
 * only or in a company form that adds a tax number. initView reads type, state and from from the
 * launching intent to choose the title, the delete button and the visible rows. An existing record
 * arrives as a sticky UserInvoiceData event that fills the fields. One TextWatcher enables save
 * only when the required fields are filled, and it regroups the tax number with spaces while
 * keeping the cursor in place. Save and delete build request beans for the presenter, whose
 * success callbacks post an AccountEvenUserInvoiceData event carrying from and then close the
 * screen.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountInvoiceInter;
import com.obnorel.client_android.mvp.presenter.AccountInvoicePresenter;
import com.obnorel.client_android.request.bean.AccountDeleteUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.AccountNewInvoiceRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.AppUtils;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.CapitalLettersInEnglish;
import com.obnorel.client_android.utils.EditTextUtils;
import com.obnorel.client_android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class AccountIndividualInvoiceActivity extends MVPBaseActivity<AccountInvoiceInter, AccountInvoicePresenter> implements AccountInvoiceInter, View.OnClickListener {

    @BindView(R.id.tv_title_name)
    CTextView tvTitleName;
    @BindView(R.id.vs_title_close)
    ViewStub vsTitleClose;
    @BindView(R.id.btn_delete_invoice)
    Button btnDeleteInvoice;
    @BindView(R.id.btn_save_invoice)
    Button btnSaveInvoice;
    @BindView(R.id.tv_account_invoice_name)
    CEditText tvAccountInvoiceName;
    @BindView(R.id.tv_account_ein)
    EditText tvAccountEin;
    @BindView(R.id.tv_ein_title)
    TextView tvEinTitle;
    @BindView(R.id.tv_account_invoice_phone_or_email)
    CEditText tv_account_invoice_phone_or_email;
    /**
     * Set only by the sticky event; it stays null for a new record, which makes save send id 0.
     */
    private UserInvoiceData userInvoiceData;
    /**
     * type and state are compared with fixed literals; from is passed back unchanged in the events
     * posted on success.
     */
    private String type;
    private String state;
    private String from;
    /**
     * Optional observer told the formatted tax number from afterTextChanged, or an empty string
     * when the field is cleared.
     */
    private TextChangeListener listener;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_individual_invoice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sticky UserInvoiceData handler below only receives the stored record if the activity
        // is registered with EventBus, which this requests before the base setup runs.
        enableEventBus();
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tvAccountEin.setTransformationMethod(new CapitalLettersInEnglish());
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        state = intent.getStringExtra("state");
        from = intent.getStringExtra("from");

        // Only the matching state literal shows the delete button; any other value, including a
        // missing extra, is treated as a new record.
        if ("编辑".equals(state)) {
            tvTitleName.setText(getString(R.string.EDITOR_fapiao_TITLE_edit));
            btnDeleteInvoice.setVisibility(View.VISIBLE);
        } else {
            tvTitleName.setText(getString(R.string.EDITOR_fapiao_TITLE_new));
        }

        // For the matching type literal the tax-number row is hidden, and save later reads that
        // GONE visibility to choose invoice_type 1.
        if ("个人".equals(type)) {
            tvEinTitle.setVisibility(View.GONE);
            tvAccountEin.setVisibility(View.GONE);
            tvAccountInvoiceName.setHint(R.string.fapiao_edit_title_PLACEHOLDER_individual);
        }

        // The close icon exists only after the ViewStub is inflated, and a stub can be inflated
        // just once.
        View inflate = vsTitleClose.inflate();
        ImageView imvClose = inflate.findViewById(R.id.image_view_close);
        imvClose.setOnClickListener(this);

        // One watcher serves both fields and can't tell from its arguments which one changed; the
        // focus listeners below record that in mView.
        tvAccountInvoiceName.addTextChangedListener(textWatcher);
        tvAccountEin.addTextChangedListener(textWatcher);

        tvAccountInvoiceName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = tvAccountInvoiceName;
                }
            }
        });

        tvAccountEin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = tvAccountEin;
                }
            }
        });
    }

    @Override
    protected AccountInvoicePresenter createPresenter() {
        return new AccountInvoicePresenter();
    }

    /**
     * The field that most recently gained focus, or null before either field has been focused.
     */
    View mView;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {



            // In the individual form only the name is required. In the company form both the name
            // and the tax number must be non-empty to enable save, and only the focused field gets
            // its border updated.
            if ("个人".equals(type)) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(tvAccountInvoiceName, TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()));
                BorderUtils.setButtomYellowClickable(btnSaveInvoice, !TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()));
            } else {
                if (mView != null && mView.getId() == R.id.tv_account_ein) {
                    BorderUtils.mSetOnFocusChangeListenerNotNull(tvAccountEin, TextUtils.isEmpty(tvAccountEin.getText().toString()));
                } else if (mView != null && mView.getId() == R.id.tv_account_invoice_name) {
                    BorderUtils.mSetOnFocusChangeListenerNotNull(tvAccountInvoiceName, TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()));
                }
                BorderUtils.setButtomYellowClickable(btnSaveInvoice, !TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()) && !TextUtils.isEmpty(tvAccountEin.getText().toString()));
            }





            if (mView != null && mView.getId() == R.id.tv_account_ein) {
                try {
                        // A whole-text replacement such as setText reports start 0 with a count
                        // above 1 while the cursor is at 0, so cursor tracking is skipped for it.
                        if (start == 0 && count > 1 && tvAccountEin.getSelectionStart() == 0) {
                            return;
                        }
                        String text = EditTextUtils.getTextTrim(tvAccountEin);
                        if (TextUtils.isEmpty(text)) return;
                        Log.i("InvoiceEin", "onTextChanged：s:" + s);
                        Log.i("InvoiceEin", "onTextChanged：start:" + start);
                        Log.i("InvoiceEin", "onTextChanged：before:" + before);
                        Log.i("InvoiceEin", "onTextChanged：count:" + count);
                        Log.i("InvoiceEin", "onTextChanged：getSelectionStart:" + tvAccountEin.getSelectionStart());
                        Log.i("InvoiceEin", "onTextChanged：getSelectionEnd:" + tvAccountEin.getSelectionEnd());
                        Log.i("InvoiceEin", "------------------------------------------------------------------------------------------");

                        // Handles a pure deletion. When the current text equals lastString with
                        // its spaces stripped, the character before the deleted position is also
                        // removed from lastString: with lastString "ABCD EFGH" and index 4
                        // deleted, start is 4, deleteCharAt(3) gives "ABC EFGH" and the cursor
                        // goes to 3.
                        if (before > 0 && count == 0) {
                            selectPosition = start;

                            if (TextUtils.isEmpty(lastString)) return;

                            String s1 = text.equals(lastString.replaceAll(" ", "")) ? text : null;
                            if (s1 != null) {
                                StringBuilder stringBuilder = new StringBuilder(lastString);
                                stringBuilder.deleteCharAt(start - 1);
                                selectPosition = start - 1;
                                tvAccountEin.setText(stringBuilder.toString());
                            }
                        } else {
                            // For an insertion the cursor goes after the new text, and one further
                            // when that end is a multiple of 5, to leave room for a separator
                            // added by reformatting: start 4 with count 1 gives 5, so
                            // selectPosition is 6; start 2 with count 1 gives 3.
                            if ((start + count) % 5 == 0) {
                                selectPosition = start + count + 1;
                            } else {
                                selectPosition = start + count;
                            }
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // selectPosition carries the cursor target from onTextChanged to afterTextChanged;
        // lastString is the last formatted tax number and is used to spot deletions.
        private int selectPosition;
        private String lastString;

        @Override
        public void afterTextChanged(Editable s) {
            // Formatting runs only while the tax-number field has focus, so text set into it
            // before it is focused stays as it is.
            if (mView != null && mView.getId() == R.id.tv_account_ein) {
                String substring = EditTextUtils.getText(tvAccountEin);
                if (TextUtils.isEmpty(substring)) {
                    if (listener != null) {
                        listener.textChange("");
                    }
                    return;
                }
                String s1 = AppUtils.addSpaceByCredit(substring);
                lastString = s1;
                // setText re-enters this watcher; setting text only when formatting changed it
                // means a pass whose text already matches its formatted form stops here. The
                // cursor target is clamped to the new length.
                if (!s1.equals(substring)) {
                    tvAccountEin.setText(s1);
                    tvAccountEin.setSelection(selectPosition > s1.length() ? s1.length() : selectPosition);
                }
                if (listener != null) {
                    listener.textChange(s1);
                }
            }
        }
    };

    public void setTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public interface TextChangeListener {
        void textChange(String val);
    }


    @OnClick({R.id.btn_delete_invoice, R.id.btn_save_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_invoice:
                AccountDeleteUserInvoiceRequestBean accountDeleteUserInvoiceRequestBean = new AccountDeleteUserInvoiceRequestBean();
                // Delete uses the id of the record that came through the sticky event.
                accountDeleteUserInvoiceRequestBean.id = userInvoiceData.id;
                mPresenter.DeleteUserInvoice(accountDeleteUserInvoiceRequestBean);
                break;
            case R.id.btn_save_invoice:
                AccountNewInvoiceRequestBean accountNewInvoiceRequestBean = new AccountNewInvoiceRequestBean();
                // An id of 0 asks for a new record; a non-zero id from the loaded record updates
                // that record.
                if (userInvoiceData != null && userInvoiceData.id != 0) {
                    accountNewInvoiceRequestBean.id = userInvoiceData.id;
                } else {
                    accountNewInvoiceRequestBean.id = 0;
                }

                String invoiceName = tvAccountInvoiceName.getText().toString();
                // Save does nothing, with no message, if the trimmed title or the contact field is
                // empty.
                if (invoiceName.trim() == null || "".equals(invoiceName.trim())) {
                    return;
                }
                accountNewInvoiceRequestBean.invoice_title = invoiceName;


                String email = tv_account_invoice_phone_or_email.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    return;
                }
                accountNewInvoiceRequestBean.email_or_mobile = email;
                // The hidden tax-number row marks the individual form here, instead of the type
                // extra.
                if (View.GONE == tvEinTitle.getVisibility()) {
                    //个人
                    accountNewInvoiceRequestBean.invoice_type = 1;
                } else {
                    //企业
                    accountNewInvoiceRequestBean.invoice_type = 2;
                    String ein = tvAccountEin.getText().toString();
                    if (ein.trim() == null || "".equals(ein.trim())) {
                        return;
                    }
                    try {
                        // The tax number is sent without spaces and in upper case, so the grouping
                        // spaces added while typing never reach the request.
                        accountNewInvoiceRequestBean.invoice_taxno = tvAccountEin.getText().toString().replaceAll(" ", "").toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                accountNewInvoiceRequestBean.is_default = 0;


                mPresenter.saveInvoiceThread(accountNewInvoiceRequestBean);


                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_view_close) {
            finish();
        }
    }


    @Override
    public void onSaveInvoiceSuccess(CommonListResponse<AccountSaveIncoice> accountNewInvoiceResponseAccountNewInvoiceResponseBaseResponse) {
        ToastUtils.showShort(getString(R.string.TOAST_success_save));
        // Posts the from extra unchanged and returns the launching intent with RESULT_OK.
        EventBus.getDefault().post(new AccountEvenUserInvoiceData(from));
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> accountDeleteInvoiceDataAccountNewInvoiceResponseBaseResponse) {
        ToastUtils.showShort(getString(R.string.TOAST_success_delete));
        // Delete success posts the same event as save but sets no result before finishing.
        EventBus.getDefault().post(new AccountEvenUserInvoiceData(from));
        finish();
    }

    @Override
    public void onDeleteInvoiceError(String msg) {

    }

    @Override
    public void onSaveInvoiceError(String msg) {

    }

    /**
     * A sticky event posted before this screen started is delivered on the main thread once the
     * activity is registered, and it fills the fields for editing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(UserInvoiceData user) {
        tvAccountInvoiceName.setText(user.invoice_title);
        // A null tax number becomes an empty field; this setText also runs the shared watcher.
        tvAccountEin.setText(user.invoice_taxno == null ? "" : user.invoice_taxno);
        this.userInvoiceData = user;

        // With no stored tax number only the name is needed to enable save; with one, both fields
        // must be non-empty.
        if(TextUtils.isEmpty(user.invoice_taxno)){
            boolean yes = !TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()) ;
            BorderUtils.setButtomYellowClickable(btnSaveInvoice, yes);
        }else{
            boolean yes = !TextUtils.isEmpty(tvAccountInvoiceName.getText().toString()) && !TextUtils.isEmpty(tvAccountEin.getText().toString());
            BorderUtils.setButtomYellowClickable(btnSaveInvoice, yes);
        }


        // Removing the sticky event stops a later opening of this screen from loading the same
        // record again.
        EventBus.getDefault().removeStickyEvent(user);
    }
}
