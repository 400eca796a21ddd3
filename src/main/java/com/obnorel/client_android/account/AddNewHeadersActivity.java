/*
 * Screen for creating or editing an invoice header, either a company header (name, tax number,
 * address, phone, bank details) or a personal one (name only). initData reads an optional existing
 * header from the intent, and onCreate uses it to pick the form, fill the fields and title, and
 * wire the listeners. TextChange keeps the save button's enabled state and colour in step with the
 * required fields. For a new header with language type 0, typing into the company field asks the
 * presenter for matching titles, shows them in a popup, and a chosen entry is completed into all
 * company fields. Saving sends an editInvoiceBean to the presenter and closes the screen on
 * success.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BodyInvoice;
import com.obnorel.client_android.bean.BodyTitle;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.request.bean.editInvoiceBean;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class AddNewHeadersActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener, MyInvoiceInter {

    /**
     * Background helper of button_save; its normal colour switches between FFD909 when saving is
     * allowed and FFFFEC84 when it is not.
     */
    private RTextViewHelper helper;
    private REditText ed_company;
    private REditText ed_company_tax_number;
    private REditText ed_name;
    private RadioButton button_company;
    private RadioButton button_other;
    /**
     * Value from LanguageUtil.languageType(); the company-name search runs only when this is 0.
     */
    private int type;
    private RTextView select_headers;
    private InputMethodManager imm;
    private RTextView button_save;
    private TextChange textWatcher;
    private TextView tv_title;
    private View view_line1, view_line2, view_line3, view_line4, view_line5;
    private REditText ed_company_address;
    private REditText ed_company_phone;
    private REditText ed_bank_account;
    private REditText ed_account_number;
    /**
     * Header passed in for editing, or null when a new header is being added; onCreate branches on
     * it.
     */
    private AccountUserInvoiceData.ListBean invoiceList;
    private ImageView restaurant_back;
    /**
     * Empty for a new header, the existing header's id when editing; both save branches send it
     * unchanged.
     */
    private String id = "";

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_add_new_headers;
    }

    @Override
    public void initView() {

    }

    /**
     * True only while the company-name search may run: set for a new header, false when editing
     * and after a completion has filled the fields.
     */
    private boolean is_search;

    @Override
    public void initData() {
        // onCreate reads invoiceList after super.onCreate, so it only sees edit data if this has
        // run by then.
        invoiceList = (AccountUserInvoiceData.ListBean) getIntent().getSerializableExtra("invoiceList");
        if (invoiceList != null)
            id = invoiceList.getId();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status bar lets content draw beneath it, which is why layout_linear gets
        // the status bar height as top padding below.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        type = LanguageUtil.languageType();
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        LinearLayout layout_linear = findViewById(R.id.layout_linear);
        restaurant_back = findViewById(R.id.restaurant_back);
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);
        button_company = findViewById(R.id.button_company);
        button_other = findViewById(R.id.button_other);
        textWatcher = new TextChange();
        ed_company = findViewById(R.id.ed_company);
        ed_company_tax_number = findViewById(R.id.ed_company_tax_number);
        ed_name = findViewById(R.id.ed_name);
        tv_title = findViewById(R.id.tv_title);
        ed_company_address = findViewById(R.id.ed_company_address);
        ed_company_phone = findViewById(R.id.ed_company_phone);
        ed_bank_account = findViewById(R.id.ed_bank_account);
        ed_account_number = findViewById(R.id.ed_account_number);

        view_line1 = findViewById(R.id.view_line1);
        view_line2 = findViewById(R.id.view_line2);
        view_line3 = findViewById(R.id.view_line3);
        view_line4 = findViewById(R.id.view_line4);
        view_line5 = findViewById(R.id.view_line5);

        select_headers = findViewById(R.id.select_headers);
        button_save = findViewById(R.id.button_save);
        helper = button_save.getHelper();
        ed_company.addTextChangedListener(textWatcher);
        ed_company_tax_number.addTextChangedListener(textWatcher);
        ed_name.addTextChangedListener(textWatcher);
        // Starts disabled; only the edit branches enable it directly, because they load a header
        // that already has its required fields.
        button_save.setEnabled(false);
        if (invoiceList != null) {
            is_search = false;
            tv_title.setText(getString(R.string.editor_s_head));
            // Type "2" is the company form, matching invoice_type 2 sent on save; any other value
            // loads the header's title into the personal name field.
            if (invoiceList.getInvoice_type().equals("2")) {
                show("1");
                button_company.setChecked(true);
                button_save.setEnabled(true);
                ed_company.setText(invoiceList.getInvoice_title());
                ed_company_tax_number.setText(invoiceList.getInvoice_taxno());
                ed_bank_account.setText(invoiceList.getInvoice_bank_account());
                ed_company_phone.setText(invoiceList.getInvoice_telephone());
                ed_company_address.setText(invoiceList.getInvoice_address());
                ed_account_number.setText(invoiceList.getInvoice_bank_name());
            } else {
                show("2");
                ed_name.setText(invoiceList.getInvoice_title());
                button_other.setChecked(true);
                button_save.setEnabled(true);
            }
        } else {
            is_search = true;
            tv_title.setText(getString(R.string.add_new_invoice));
            // A new header opens on the company form with empty fields, so save stays disabled
            // until TextChange sees a name and a tax number.
            show("1");
        }

        // A second watcher on ed_company, separate from TextChange, that drives the title search.
        ed_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type == 0) {
                    if (is_search) {
                        // Example: typing "ab" sends nothing, "abc" sends a search, and each
                        // further character sends another while is_search stays true.
                        if (s.toString().length() > 2) {
                            mPresenter.getInvoiceTitle(new BodyInvoice(s.toString()));
                            if (imm != null) {
                                // Hides the keyboard so the suggestion popup shown at the bottom
                                // is not covered.
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                    }
                }
            }
        });

        button_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching forms does not fire TextChange, so the save state is rechecked here
                // against the company form's two required fields.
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

        button_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The personal form needs only a non-empty name to allow saving.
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
        restaurant_back.setOnClickListener(view -> {
            finish();
        });

        // Fields of the hidden form are not sent: the personal branch sends only id, type 1 and
        // the name.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInvoiceBean bean = new editInvoiceBean();
                if (button_company.isChecked()) {
                    bean.id = id;
                    bean.invoice_title = ed_company.getText().toString();
                    bean.invoice_address = ed_company_address.getText().toString();
                    bean.invoice_telephone = ed_company_phone.getText().toString();
                    bean.invoice_bank_account = ed_bank_account.getText().toString();
                    bean.invoice_bank_name = ed_account_number.getText().toString();
                    bean.invoice_taxno = ed_company_tax_number.getText().toString();
                    bean.invoice_type = 2;
                } else {
                    bean.id = id;
                    bean.invoice_type = 1;
                    bean.invoice_title = ed_name.getText().toString();
                }
                mPresenter.editInvoice(bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when the resource is not found.
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0
                ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }


    /**
     * is_search is cleared before ed_company is set, so the search watcher ignores this setText
     * and no new search or popup follows the completion.
     */
    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data) {
        is_search = false;
        ed_company.setText(data.taxpayerName);
        ed_company_tax_number.setText(data.taxpayerNo);
        ed_bank_account.setText(data.taxpayerBankAccount);
        ed_company_phone.setText(data.taxpayerTelephone);
        ed_company_address.setText(data.taxpayerAddress);
        ed_account_number.setText(data.taxpayerBankName);
    }

    /**
     * Search and completion failures are ignored; is_search keeps its value, so the next keystroke
     * searches again.
     */
    @Override
    public void getInvoiceTitleError(String message) {

    }

    @Override
    public void getInvoiceTitleCompleteError(String message) {
    }

    /**
     * Suggestions arrive here after a search and are shown in a popup whose selection triggers the
     * completion request.
     */
    @Override
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data) {
        showSearchPopu(data);
    }

    /**
     * Closing the screen on success returns to the previous screen; on failure the form stays open
     * with its input.
     */
    @Override
    public void editInvoiceSuccess() {
        finish();
    }


    @Override
    public void editInvoiceError() {

    }

    /**
     * Shared watcher on the company name, tax number and personal name fields; on every change it
     * recomputes whether the form currently selected by the radio buttons can be saved.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (button_company.isChecked()) {
                // The single & evaluates both lengths; the outcome is the same as with &&, both
                // fields must be non-empty.
                if (ed_company.getText().length() > 0 & ed_company_tax_number.getText().length() > 0) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                    button_save.setEnabled(true);
                } else {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);

                }
            } else {
                // When the company button is not checked the personal form applies, so only
                // ed_name counts here.
                if (ed_name.getText().length() > 0) {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                    button_save.setEnabled(true);
                } else {
                    helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    button_save.setEnabled(false);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * The callbacks from here on are required by MyInvoiceInter but this screen gives them no
     * behaviour.
     */
    @Override
    public void sendInvoiceCode(int code) {

    }

    @Override
    public void saveInvoiceCode(String code) {

    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> model) {

    }

    @Override
    public void GetOrderListError(String message) {

    }

    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData data) {

    }

    @Override
    public void getInvoiceHeadersListError(String message) {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> data) {

    }

    @Override
    public void getInvoicingHistoryListError(String message) {

    }

    /**
     * Tag "1" shows the company fields and divider lines, "2" shows only the name field; any other
     * tag shows the company form plus select_headers. Only "1" and "2" are passed in this class,
     * so select_headers stays hidden.
     */
    private void show(String tag) {
        if (tag.equals("1")) {
            ed_company.setVisibility(View.VISIBLE);
            ed_account_number.setVisibility(View.VISIBLE);
            ed_bank_account.setVisibility(View.VISIBLE);
            ed_company_address.setVisibility(View.VISIBLE);
            ed_company_phone.setVisibility(View.VISIBLE);
            ed_company_tax_number.setVisibility(View.VISIBLE);
            select_headers.setVisibility(View.GONE);
            ed_name.setVisibility(View.GONE);
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
            view_line3.setVisibility(View.VISIBLE);
            view_line4.setVisibility(View.VISIBLE);
            view_line5.setVisibility(View.VISIBLE);
        } else if (tag.equals("2")) {
            ed_name.setVisibility(View.VISIBLE);
            ed_company.setVisibility(View.GONE);
            ed_account_number.setVisibility(View.GONE);
            ed_bank_account.setVisibility(View.GONE);
            ed_company_address.setVisibility(View.GONE);
            ed_company_phone.setVisibility(View.GONE);
            ed_company_tax_number.setVisibility(View.GONE);
            select_headers.setVisibility(View.GONE);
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
     * Builds a bottom popup listing the matching titles; tapping one requests the full details for
     * that company name and closes the popup.
     */
    private void showSearchPopu(final ArrayList<InvoiceTitle> data) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_search, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = inflate.findViewById(R.id.search_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        itemSearchAdapter adapter = new itemSearchAdapter(R.layout.company_item, data);
        recyclerView.setAdapter(adapter);

        // Closing the popup here also runs the dismiss listener, which removes the window dimming.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.getInvoiceTitleComplete(new BodyTitle(data.get(position).getCompanyname()));
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);
        // Not focusable, so focus and the keyboard stay with the activity while the list is open;
        // a touch outside still dismisses it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        //添加pop弹出窗口时的背景半透明
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Dims the activity window to 70% while the popup is open; the dismiss listener sets alpha
        // back to 1 and clears FLAG_DIM_BEHIND.
        params.alpha = 0.7f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = this.getWindow().getAttributes();
            params1.alpha = 1f;
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.getWindow().setAttributes(params1);
        });

        // Anchored to layout_linear at the bottom edge, spanning the full width with its height
        // wrapped to the list.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Binds each suggested InvoiceTitle's company name into the item_name text of a company_item
     * row.
     */
    class itemSearchAdapter extends BaseQuickAdapter<InvoiceTitle, BaseViewHolder> {

        public itemSearchAdapter(int layoutResId, ArrayList<InvoiceTitle> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTitle item) {
            helper.setText(R.id.item_name, item.getCompanyname());
        }
    }

    /**
     * Callbacks for invoice lists, addresses and deletions also come through MyInvoiceInter and
     * have no effect on this screen.
     */
    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> model) {

    }

    @Override
    public void onThreadUserInvoicesError(String message) {

    }

    @Override
    public void onThreadAddressError(String message) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> model) {

    }

    @Override
    public void onDeleteInvoiceError(String message) {

    }
}
