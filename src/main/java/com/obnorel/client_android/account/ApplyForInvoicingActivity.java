/*
 * Lets a user request an invoice for one order. The order number, amounts and restaurant names
 * arrive as intent extras, and the form collects either company details or a personal name.
 * MyInvoicePresenter does the network work and answers through MyInvoiceInter callbacks, of which
 * only the saved-header, title-search, title-detail and submit callbacks act here. Saved headers
 * fetched in initData feed a bottom list popup, and typing a company name starts a title search
 * whose pick fetches full tax details into the fields. Saving builds a SaveInvoiceBean, an email
 * popup validates the address before submitting, and success stores the email and opens
 * InvoiceRecordsActivity.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BodyInvoice;
import com.obnorel.client_android.bean.BodyTitle;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.SaveInvoiceBean;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.utils.AccountValidatorUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class ApplyForInvoicingActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener, MyInvoiceInter {
    private ImageView restaurant_back;
    private RadioButton button_company, button_other;

    private REditText ed_company;
    private REditText ed_company_tax_number;
    private REditText ed_name;
    private REditText ed_company_address;
    private REditText ed_company_phone;
    private REditText ed_bank_account;
    private REditText ed_account_number;
    private RTextView select_headers;
    /**
     * Set to "1" when getInvoiceHeadersList receives a non-empty list and to empty otherwise;
     * show() reads it to decide whether the saved-header selector appears in the company and
     * personal layouts.
     */
    private String is_select_headers = "";
    private View view_line1;
    private View view_line2;
    private View view_line3;
    private View view_line4;
    private View view_line5;

    private RecyclerView invoice_recycler;
    private RecyclerView search_recycler;

    private EditText et_e_mail;
    private String email = "";
    /**
     * Order values read from the intent in initData and copied unchanged into each SaveInvoiceBean
     * the save button builds.
     */
    private String number;
    private String customer_paid_total;
    private String delivery_fee;
    private TextView order_delivery_fee, order_total;
    private String name_zh_cn;
    private String name_en;
    /**
     * Language type from LanguageUtil; the company-name search watcher sends lookups only when
     * this is 0.
     */
    private int type;
    /**
     * Built by the save button, completed with the email in the email popup, and read again by
     * saveInvoiceCode to persist that email after a successful submit.
     */
    private SaveInvoiceBean saveInvoiceBean;
    private RTextView button_save;
    private RTextViewHelper helper;
    /**
     * Saved invoice headers, stored only when getInvoiceHeadersList gets a non-empty list;
     * showPopu builds its list from data.list.
     */
    private AccountUserInvoiceData data;
    private InputMethodManager imm;
    private TextWatcher textWatcher;
    /**
     * Gates the company-name lookup. Only onCreate sets it true, and it turns false once fields
     * are filled from a saved header or a title lookup, so the setText calls that fill ed_company
     * do not fire another search.
     */
    private boolean is_search;
    private ScrollView scroll_view;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_apply_for_invoice;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets content draw under it, which is why layout_linear
            // later gets top padding equal to the status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        type = LanguageUtil.languageType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LinearLayout layout_linear = (LinearLayout) findViewById(R.id.layout_linear);

        restaurant_back = (ImageView) findViewById(R.id.restaurant_back);
        order_total = (TextView) findViewById(R.id.order_total);

        order_delivery_fee = (TextView) findViewById(R.id.order_delivery_fee);
        button_save = (RTextView) findViewById(R.id.submit_invoice);
        button_company = (RadioButton) findViewById(R.id.button_company);
        button_other = (RadioButton) findViewById(R.id.button_other);

        // One shared watcher recomputes whether the save button is enabled; it is attached to the
        // three fields that the two invoice types require.
        TextChange textChange = new TextChange();
        ed_company = (REditText) findViewById(R.id.ed_company);
        ed_company_tax_number = (REditText) findViewById(R.id.ed_company_tax_number);


        ed_name = (REditText) findViewById(R.id.ed_name);
        ed_company_address = (REditText) findViewById(R.id.ed_company_address);
        ed_company_phone = (REditText) findViewById(R.id.ed_company_phone);
        ed_bank_account = (REditText) findViewById(R.id.ed_bank_account);
        ed_account_number = (REditText) findViewById(R.id.ed_account_number);
        select_headers = (RTextView) findViewById(R.id.select_headers);
        view_line1 = (View) findViewById(R.id.view_line1);
        view_line2 = (View) findViewById(R.id.view_line2);
        view_line3 = (View) findViewById(R.id.view_line3);
        view_line4 = (View) findViewById(R.id.view_line4);
        view_line5 = (View) findViewById(R.id.view_line5);
        helper = button_save.getHelper();
        ed_company.addTextChangedListener(textChange);
        ed_company_tax_number.addTextChangedListener(textChange);
        ed_name.addTextChangedListener(textChange);


        // Pushes the content below the status bar that the translucent flag lets it overlap;
        // getStatusBarHeight returns 0 if the system dimension is missing.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);

        restaurant_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        order_delivery_fee.setText(StringUtils.format(getResources().getString(R.string.order_delivery_fee_invoice), delivery_fee));

        order_total.setText(StringUtils.format(getResources().getString(R.string.order_total_invoice), customer_paid_total));
        // Starts in the company layout; the header selector stays hidden until is_select_headers
        // is set.
        show("1");
        is_search = true;
        // TextChange only runs on edits, so switching type re-checks the required fields here:
        // company needs both company name and tax number, for example a name with an empty tax
        // number leaves the button disabled.
        button_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_company.getText().toString().equals("") || ed_company_tax_number.getText().toString().equals("")) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);

                } else {
                    button_save.setEnabled(true);
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                }

                show("1");
            }
        });
        // The personal type requires only ed_name to be non-empty.
        button_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_name.getText().toString().equals("")) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);
                } else {
                    button_save.setEnabled(true);
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                }

                show("2");

            }
        });

        select_headers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopu();
            }
        });

        // Second watcher on ed_company that drives the company title search; it runs alongside
        // TextChange.
        ed_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type == 0) {
                    if (is_search) {
                        // Queries start at three characters, so "ab" sends nothing and "abc" sends
                        // a lookup; each further edit beyond that sends another, and the keyboard
                        // is hidden after each request.
                        if (editable.toString().length() > 2) {
                            mPresenter.getInvoiceTitle(new BodyInvoice(editable.toString()));
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                    }
                }
            }
        });
        // Copies the order values and the form into a new SaveInvoiceBean, then asks for an email;
        // nothing is submitted until that popup's confirm passes validation.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInvoiceBean = new SaveInvoiceBean();
                saveInvoiceBean.r_name_en = name_en;
                saveInvoiceBean.r_name_zh_cn = name_zh_cn;
                saveInvoiceBean.order_number = number;
                saveInvoiceBean.delivery_fee = delivery_fee;
                saveInvoiceBean.order_tatol = customer_paid_total;
                // invoice_type: "1" company, "2" individual
                if (button_company.isChecked()) {
                    saveInvoiceBean.invoice_type = "1";
                    saveInvoiceBean.invoice_title = ed_company.getText().toString();
                    saveInvoiceBean.invoice_taxno = ed_company_tax_number.getText().toString();
                    saveInvoiceBean.invoice_address = ed_company_address.getText().toString();
                    saveInvoiceBean.invoice_telephone = ed_company_phone.getText().toString();
                    saveInvoiceBean.invoice_bank_account = ed_bank_account.getText().toString();
                    saveInvoiceBean.invoice_bank_name = ed_account_number.getText().toString();
                } else {
                    // The personal type sends the name as the title and blanks every company-only
                    // field instead of sending whatever the hidden company fields still hold.
                    saveInvoiceBean.invoice_type = "2";
                    saveInvoiceBean.invoice_title = ed_name.getText().toString();
                    saveInvoiceBean.invoice_taxno = "";
                    saveInvoiceBean.invoice_address = "";
                    saveInvoiceBean.invoice_telephone = "";
                    saveInvoiceBean.invoice_bank_account = "";
                    saveInvoiceBean.invoice_bank_name = "";
                }
                showEMailPopu();
            }
        });
    }

    /**
     * Switches field visibility by layout code. "1" and "2" show the company or personal fields
     * and show the header selector only if is_select_headers is non-empty; any other code, "3" as
     * called here, shows the company fields and always shows the selector.
     */
    private void show(String s) {
        if (s.equals("1")) {
            ed_company.setVisibility(View.VISIBLE);
            ed_account_number.setVisibility(View.VISIBLE);
            ed_bank_account.setVisibility(View.VISIBLE);
            ed_company_address.setVisibility(View.VISIBLE);
            ed_company_phone.setVisibility(View.VISIBLE);
            ed_company_tax_number.setVisibility(View.VISIBLE);
            if (!is_select_headers.isEmpty()) {
                select_headers.setVisibility(View.VISIBLE);
            } else {
                select_headers.setVisibility(View.GONE);
            }
            ed_name.setVisibility(View.GONE);
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
            view_line3.setVisibility(View.VISIBLE);
            view_line4.setVisibility(View.VISIBLE);
            view_line5.setVisibility(View.VISIBLE);
        } else if (s.equals("2")) {
            ed_name.setVisibility(View.VISIBLE);
            ed_company.setVisibility(View.GONE);
            ed_account_number.setVisibility(View.GONE);
            ed_bank_account.setVisibility(View.GONE);
            ed_company_address.setVisibility(View.GONE);
            ed_company_phone.setVisibility(View.GONE);
            ed_company_tax_number.setVisibility(View.GONE);
            if (!is_select_headers.isEmpty()) {
                select_headers.setVisibility(View.VISIBLE);
            } else {
                select_headers.setVisibility(View.GONE);
            }
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
            view_line3.setVisibility(View.GONE);
            view_line4.setVisibility(View.GONE);
            view_line5.setVisibility(View.GONE);
        } else {
            ed_company.setVisibility(View.VISIBLE);
            ed_account_number.setVisibility(View.VISIBLE);
            ed_bank_account.setVisibility(View.VISIBLE);
            ed_company_address.setVisibility(View.VISIBLE);
            ed_company_phone.setVisibility(View.VISIBLE);
            ed_company_tax_number.setVisibility(View.VISIBLE);
            select_headers.setVisibility(View.VISIBLE);
            ed_name.setVisibility(View.GONE);
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
            view_line3.setVisibility(View.VISIBLE);
            view_line4.setVisibility(View.VISIBLE);
            view_line5.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up the platform's status_bar_height dimension by name; a resource id of 0 means not
     * found, and the method then returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();

    }

    @Override
    public void initView() {
    }

    /**
     * Reads the order extras and requests saved invoice headers; the result arrives in
     * getInvoiceHeadersList.
     */
    @Override
    public void initData() {
        number = getIntent().getStringExtra("number");
        customer_paid_total = getIntent().getStringExtra("customer_paid_total");
        delivery_fee = getIntent().getStringExtra("delivery_fee");
        name_zh_cn = getIntent().getStringExtra("r_name_zh_cn");
        name_en = getIntent().getStringExtra("r_name_en");
        mPresenter.getInvoiceHeadersList(new AccountUserInvoiceRequestBean());
    }


    /**
     * Bottom popup listing saved headers. The selector that opens it becomes visible only through
     * show() after is_select_headers is "1", which getInvoiceHeadersList sets together with data,
     * so data.list is in place by then.
     */
    private void showPopu() {
        View contentview = LayoutInflater.from(this).inflate(
                R.layout.view_invoice, null);
        final PopupWindow popupWindow = new PopupWindow(contentview,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);


        invoice_recycler = (RecyclerView) contentview.findViewById(R.id.invoice_recycler);
        invoice_recycler.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter adapter = new itemAdapter(R.layout.invoice_item, this.data.list);
        invoice_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view.findViewById(R.id.check_img).setBackgroundResource(R.drawable.sel);
                AccountUserInvoiceData.ListBean listBean = data.list.get(position);
                // A saved entry whose type is "1" selects button_other and fills ed_name; any
                // other type selects button_company, fills all six company fields and clears
                // is_search so filling ed_company starts no lookup.
                if (listBean.getInvoice_type().equals("1")) {
                    popupWindow.dismiss();
                    button_other.setChecked(true);
                    show("2");
                    ed_name.setText(listBean.getInvoice_title());
                } else {
                    popupWindow.dismiss();
                    is_search = false;
                    button_company.setChecked(true);
                    show("3");
                    ed_company.setText(listBean.getInvoice_title());
                    ed_company_tax_number.setText(listBean.getInvoice_taxno());
                    ed_company_address.setText(listBean.getInvoice_address());
                    ed_company_phone.setText(listBean.getInvoice_telephone());
                    ed_bank_account.setText(listBean.getInvoice_bank_account());
                    ed_account_number.setText(listBean.getInvoice_bank_name());

                }
                // Keeps the picked header's email in the field; the email popup itself prefills
                // from the preference store.
                email = listBean.getEmail();
            }
        });

        popupWindow.setOutsideTouchable(true);

        // Not focusable, so the popup does not take input focus; outside touches close it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // Lowers the activity window's alpha to 0.7 while the popup shows; the dismiss listener
        // restores 1 and clears the dim flag, so every way of closing it undoes the dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear),
                Gravity.BOTTOM, 0, 0);
    }


    /**
     * Centered email prompt. It is focusable so its EditText can take keyboard input, and outside
     * touches do not close it, leaving cancel or a valid confirm as the ways out.
     */
    private void showEMailPopu() {
        View contentview = LayoutInflater.from(this).inflate(
                R.layout.view_e_mail, null);
        final PopupWindow popupWindow = new PopupWindow(contentview,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });

        et_e_mail = (EditText) contentview.findViewById(R.id.et_e_mail);
        RTextView tv_cancel = (RTextView) contentview.findViewById(R.id.tv_cancel);
        RTextView tv_confirm = (RTextView) contentview.findViewById(R.id.tv_confirm);
        // The local email hides the field of the same name; the prefill comes from the address
        // saveInvoiceCode stored after the last successful submit.
        String email = SharePreferenceUtil.getInvoiceEmail();
        Log.e("", email + "=======");
        et_e_mail.setText(email);
        tv_cancel.setOnClickListener(view ->

                popupWindow.dismiss());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a valid address is written into saveInvoiceBean and submitted; otherwise a
                // toast shows and the popup stays open.
                if (AccountValidatorUtil.isEmail(et_e_mail.getText().toString())) {
                    saveInvoiceBean.email = et_e_mail.getText().toString();
                    popupWindow.dismiss();
                    mPresenter.submitInvoice(saveInvoiceBean);
                } else {
                    ToastUtils.showShort(R.string.FORM_validation_ERROR_email);
                }
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Bottom popup of company names from a title search; picking one requests the full tax details
     * by that company name, which arrive in getInvoiceTitleCompleteSuccess.
     */
    private void showSearchPopu(ArrayList<InvoiceTitle> data) {
        View contentview = LayoutInflater.from(this).inflate(
                R.layout.view_search, null);
        final PopupWindow popupWindow = new PopupWindow(contentview,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        search_recycler = (RecyclerView) contentview.findViewById(R.id.search_recycler);
        search_recycler.setLayoutManager(new LinearLayoutManager(this));
        itemSearchAdapter search_adapter = new itemSearchAdapter(R.layout.company_item, data);
        search_recycler.setAdapter(search_adapter);
        search_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.getInvoiceTitleComplete(new BodyTitle(data.get(position).getCompanyname()));
                popupWindow.dismiss();
            }
        });


        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The order-list, history, send, edit, user-invoice, address and delete callbacks have empty
     * bodies here, as do all error callbacks, so failures bring no message on this screen.
     */
    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    @Override
    public void GetOrderListError(String msg) {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> response) {

    }

    @Override
    public void getInvoicingHistoryListError(String msg) {

    }

    /**
     * Submit succeeded: stores the email for the next prefill, opens the invoice records screen
     * tagged with its origin and closes this one so back does not return to the filled form.
     */
    @Override
    public void saveInvoiceCode(String code) {
        SharePreferenceUtil.saveInvoiceEmail(saveInvoiceBean.email);
        ToastUtils.showShort(R.string.go_invoice_history);
        Intent intent = new Intent(this, InvoiceRecordsActivity.class);
        intent.putExtra("from", "ApplyForInvoicingActivity");
        startActivity(intent);
        finish();

    }

    @Override
    public void sendInvoiceCode(int code) {

    }

    /**
     * Each title search result opens a new search popup over the list it got.
     */
    @Override
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> response) {
        showSearchPopu(response);
    }

    @Override
    public void getInvoiceTitleError(String msg) {

    }

    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete response) {
        // Cleared before the setText calls so that writing taxpayerName into ed_company does not
        // start another title search.
        is_search = false;
        ed_company.setText(response.taxpayerName);
        ed_company_tax_number.setText(response.taxpayerNo);
        ed_bank_account.setText(response.taxpayerBankAccount);
        ed_company_phone.setText(response.taxpayerTelephone);
        ed_company_address.setText(response.taxpayerAddress);
        ed_account_number.setText(response.taxpayerBankName);

    }

    @Override
    public void getInvoiceTitleCompleteError(String msg) {

    }

    /**
     * An empty list keeps the company layout with the selector hidden; a non-empty one marks
     * headers as present, shows the selector and keeps the list for showPopu.
     */
    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData data) {
        if (data.list.isEmpty()) {
            is_select_headers = "";
            show("1");
        } else {
            is_select_headers = "1";
            show("3");
            this.data = data;
        }
    }

    @Override
    public void getInvoiceHeadersListError(String msg) {

    }

    @Override
    public void editInvoiceSuccess() {

    }

    @Override
    public void editInvoiceError() {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {

    }

    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> response) {

    }

    @Override
    public void onDeleteInvoiceError(String msg) {

    }

    /**
     * Rows for saved headers: type "1" shows only the title, any other type shows the title and
     * the tax number.
     */
    class itemAdapter extends BaseQuickAdapter<AccountUserInvoiceData.ListBean, BaseViewHolder> {

        public itemAdapter(int layoutResId, @Nullable List<AccountUserInvoiceData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountUserInvoiceData.ListBean item) {
            if (item.getInvoice_type().equals("1")) {
                helper.getView(R.id.item_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_number).setVisibility(View.GONE);
                helper.setText(R.id.item_name, item.getInvoice_title());
            } else {
                helper.getView(R.id.item_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_number).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_name, item.getInvoice_title());
                helper.setText(R.id.item_number, item.getInvoice_taxno());
            }
        }
    }

    /**
     * Rows for title search results, showing only the company name.
     */
    class itemSearchAdapter extends BaseQuickAdapter<InvoiceTitle, BaseViewHolder> {

        public itemSearchAdapter(int layoutResId, @Nullable ArrayList<InvoiceTitle> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTitle item) {

            helper.setText(R.id.item_name, item.getCompanyname());

        }
    }

    /**
     * Enables the save button and sets its normal background from the currently checked type:
     * company needs company name and tax number non-empty, the other type needs the name.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (button_company.isChecked()) {
                // The non-short-circuit & evaluates both lengths; the result matches && since both
                // sides are plain comparisons.
                boolean flag = ed_company.getText().length() > 0 & ed_company_tax_number.getText().length() > 0;
                if (flag) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                    button_save.setEnabled(true);
                } else {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);
                }
            } else {
                boolean flag = ed_name.getText().length() > 0;
                if (flag) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                    button_save.setEnabled(true);
                } else {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
