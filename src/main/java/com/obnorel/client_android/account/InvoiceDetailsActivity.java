/*
 * Shows the details of one invoice record and lets the user view its image, open its PDF or have
 * it emailed. onCreate reads the record from the serialized "data" extra that
 * InvoiceRecordsActivity puts on the intent. It binds each field to its row and hides any row
 * whose value is empty. The download and send buttons are blocked while the record's status is
 * "1". A send goes through the presenter's sendInvoice, and the result comes back in
 * sendInvoiceCode. Every other MyInvoiceInter callback here is left empty.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.request.bean.SendInvoiceEmail;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * Acts as both the MVP view for MyInvoicePresenter and a click listener, but only the lambdas and
 * anonymous listeners set in onCreate handle clicks.
 */
public class InvoiceDetailsActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener, MyInvoiceInter{
    private ImageView restaurant_back,item_image;
    private TextView item_state,item_type,item_headers,item_tax_number,item_content,item_amount,item_date,item_address,item_phone,item_bank,item_account,item_email;
    private LinearLayout item_type_layout,item_headers_layout,item_tax_number_layout,item_content_layout,item_amount_layout,item_date_layout;
    private LinearLayout item_address_layout,item_phone_layout,item_bank_layout,item_account_layout,item_email_layout;
    private RTextView item_download,item_send;
    private RLinearLayout item_bottom_layout;
    /**
     * Read once in onCreate and then used by every listener; onCreate dereferences it with no null
     * check, so the "data" extra must be present.
     */
    private InvoicingHistoryBean data;
    /**
     * Kept as a field so the cancel and confirm listeners can dismiss it; each showEMailPopu call
     * replaces it with a new window.
     */
    private PopupWindow popupWindow;
    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_invoice_detail;
    }
    /**
     * Left empty because all view lookup and binding happens in onCreate after super.onCreate.
     */
    @Override
    public void initView() {

    }
    @Override
    public void initData() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw under it, which is why layout_linear is
        // padded by the status bar height below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The cast only succeeds if the sender put an InvoicingHistoryBean under this key, as
        // InvoiceRecordsActivity does.
        data = (InvoicingHistoryBean) getIntent().getSerializableExtra("data");
        RelativeLayout layout_linear =  findViewById(R.id.layout_linear);
        restaurant_back = findViewById(R.id.restaurant_back);
        item_state = findViewById(R.id.item_state);
        item_type_layout = findViewById(R.id.item_type_layout);
        item_type = findViewById(R.id.item_type);
        item_headers_layout = findViewById(R.id.item_headers_layout);
        item_headers = findViewById(R.id.item_headers);
        item_tax_number_layout = findViewById(R.id.item_tax_number_layout);
        item_tax_number = findViewById(R.id.item_tax_number);
        item_content_layout = findViewById(R.id.item_content_layout);
        item_content = findViewById(R.id.item_content);
        item_amount_layout = findViewById(R.id.item_amount_layout);
        item_amount = findViewById(R.id.item_amount);
        item_date_layout = findViewById(R.id.item_date_layout);
        item_date = findViewById(R.id.item_date);
        item_address_layout = findViewById(R.id.item_address_layout);
        item_address = findViewById(R.id.item_address);
        item_phone_layout = findViewById(R.id.item_phone_layout);
        item_phone = findViewById(R.id.item_phone);
        item_bank_layout = findViewById(R.id.item_bank_layout);
        item_bank = findViewById(R.id.item_bank);
        item_account_layout = findViewById(R.id.item_account_layout);
        item_email_layout = findViewById(R.id.item_email_layout);
        item_account = findViewById(R.id.item_account);
        item_image = findViewById(R.id.item_image);
        item_email = findViewById(R.id.item_email);
        item_bottom_layout = findViewById(R.id.item_bottom_layout);
        item_download = findViewById(R.id.item_download);
        item_send = findViewById(R.id.item_send);
        // Pushes content down by the status bar height so nothing sits under the translucent bar;
        // if the height resource is missing, the padding is 0.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);

        restaurant_back.setOnClickListener(view -> finish());
        // "1" shows the in-progress text and any other value shows success. The list adapter sets
        // "1" when invoice_pdf is empty and "2" otherwise.
        if (data.status.equals("1")){
            item_state.setText(R.string.invoicing_state);
        }else {
            item_state.setText(R.string.invoice_state_success);
        }
        // From here on, each string field must be non-null because isEmpty is called on it
        // directly; an empty value hides that field's whole row.
        if (data.invoice_title.isEmpty()){
            item_headers_layout.setVisibility(View.GONE);
        }else {
            item_headers_layout.setVisibility(View.VISIBLE);
            item_headers.setText(data.invoice_title);
        }
        if (data.invoice_taxno.isEmpty()){
            item_tax_number_layout.setVisibility(View.GONE);
        }else {
            item_tax_number_layout.setVisibility(View.VISIBLE);
            item_tax_number.setText(data.invoice_taxno);
        }
        // Only order types "1" and "2" get a content line: "1" shows the inventory text, "2" the
        // service fee text, and any other type hides the row.
        if (data.order_type.equals("1")){
            item_content_layout.setVisibility(View.VISIBLE);
            item_content.setText(R.string.invoice_service_inventory);
        }else if (data.order_type.equals("2")){
            item_content_layout.setVisibility(View.VISIBLE);
            item_content.setText(R.string.invoice_service_fee);
        }else {
            item_content_layout.setVisibility(View.GONE);
        }
        if (data.invoice_amount.isEmpty()){
            item_amount_layout.setVisibility(View.GONE);
        }else {
            item_amount_layout.setVisibility(View.VISIBLE);
            item_amount.setText(data.invoice_amount);
        }
        if (data.created_at.isEmpty()){
            item_date_layout.setVisibility(View.GONE);
        }else {
            item_date_layout.setVisibility(View.VISIBLE);
            item_date.setText(data.created_at);
        }
        if (data.invoice_address.isEmpty()){
            item_address_layout.setVisibility(View.GONE);
        }else {
            item_address_layout.setVisibility(View.VISIBLE);
            item_address.setText(data.invoice_address);
        }
        if (data.invoice_telephone.isEmpty()){
            item_phone_layout.setVisibility(View.GONE);
        }else {
            item_phone_layout.setVisibility(View.VISIBLE);
            item_phone.setText(data.invoice_telephone);
        }
        if (data.invoice_bank_name.isEmpty()){
            item_bank_layout.setVisibility(View.GONE);
        }else {
            item_bank_layout.setVisibility(View.VISIBLE);
            item_bank.setText(data.invoice_bank_name);
        }
        if (data.invoice_bank_account.isEmpty()){
            item_account_layout.setVisibility(View.GONE);
        }else {
            item_account_layout.setVisibility(View.VISIBLE);
            item_account.setText(data.invoice_bank_account);
        }
        // When there is no image the view is GONE, so the click listener set next cannot fire,
        // because GONE views receive no touches.
        if (data.invoice_image.isEmpty()){
            item_image.setVisibility(View.GONE);
        }else {
            item_image.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoader(data.invoice_image,item_image);
        }
        item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicturePopu(data.invoice_image);
            }
        });
        if (data.email.isEmpty()){
            item_email_layout.setVisibility(View.GONE);
        }else {
            item_email_layout.setVisibility(View.VISIBLE);
            item_email.setText(data.email);
        }
        item_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While status is "1" the user only gets a waiting toast; otherwise invoice_pdf is
                // handed to openBrowser.
                if (data.status.equals("1")){
                    ToastUtils.showShort(R.string.invoice_state_waiting);
                }else {
                    openBrowser(data.invoice_pdf);
                }
            }
        });
        item_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same gate as download, so the email popup opens only for records not in
                // status "1".
                if (data.status.equals("1")){
                    ToastUtils.showShort(R.string.invoice_state_waiting);
                }else {
                    showEMailPopu();
                }
            }
        });
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * Shows the image at url in a full-width popup centred over layout_linear. Because the popup
     * is focusable, it takes key input, including back. Touches outside it are not treated as a
     * dismiss.
     */
    private void showBigPicturePopu(String url) {
        View bigPictureView = LayoutInflater.from(this).inflate(R.layout.view_big_picture, null);
        ImageView iv_big_picture = bigPictureView.findViewById(R.id.iv_big_picture);
        GlideImgManager.glideLoader(url,iv_big_picture);
        PopupWindow popupWindowBigPicture = new PopupWindow(bigPictureView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowBigPicture.setOutsideTouchable(false);
        popupWindowBigPicture.setFocusable(true);
        popupWindowBigPicture.setTouchable(true);
        // Dims the whole activity window to 70% alpha while the popup is up. The dismiss listener
        // sets alpha back to 1 and clears FLAG_DIM_BEHIND; without it the screen would stay dim
        // after the popup closes.
        WindowManager.LayoutParams params2 = getWindow().getAttributes();
        params2.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params2);
        popupWindowBigPicture.setOnDismissListener(() -> {
            WindowManager.LayoutParams params12 = getWindow().getAttributes();
            params12.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params12);
        });
        popupWindowBigPicture.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }
    /**
     * Builds a new email popup each call with the same dimming and restore-on-dismiss steps as the
     * picture popup. Confirm sends the typed address with the record id through the presenter.
     */
    private void showEMailPopu() {
        View emailView = LayoutInflater.from(this).inflate(R.layout.view_e_mail, null);
        popupWindow = new PopupWindow(emailView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams params1 = getWindow().getAttributes();
        params1.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params1);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params13 = getWindow().getAttributes();
            params13.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params13);
        });
        EditText et_e_mail = emailView.findViewById(R.id.et_e_mail);
        // Puts the cursor in the address field as soon as the popup opens.
        et_e_mail.requestFocus();
        et_e_mail.setFocusableInTouchMode(true);
        RTextView tv_cancel = emailView.findViewById(R.id.tv_cancel);
        RTextView tv_confirm = emailView.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(view -> popupWindow.dismiss());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, even if empty, together with data.id.
                String mail = et_e_mail.getText().toString();
                SendInvoiceEmail sendInvoiceEmail = new SendInvoiceEmail(data.id, mail);
                mPresenter.sendInvoice(sendInvoiceEmail);
                // The popup is dismissed, restoring the window, before the loading dialog appears.
                // The dialog stays up until sendInvoiceCode stops it.
                popupWindow.dismiss();
                LoadingDialog.showLoading(InvoiceDetailsActivity.this);
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }
    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when it
     * is not found, so the method then returns 0 pixels.
     */
    public int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    /**
     * Unlike the records screen, nothing is reloaded on resume; the screen shows only what came in
     * the intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * This callback and the other empty ones exist only to satisfy MyInvoiceInter; this screen
     * reacts only to sendInvoiceCode.
     */
    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    @Override
    public void GetOrderListError(String msg) {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> data) {

    }

    @Override
    public void getInvoicingHistoryListError(String msg) {

    }

    /**
     * Always stops the loading dialog first. Code 10000 shows the success toast, and any other
     * code, for example 0, shows the email-failure toast.
     */
    @Override
    public void sendInvoiceCode(int code) {
        LoadingDialog.stopLoading();
        if (code == 10000){
            ToastUtils.showShort(getString(R.string.send_success));
        }else {
            ToastUtils.showShort(getString(R.string.send_fail_email));
        }
    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> data) {

    }

    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData data) {

    }

    @Override
    public void getInvoiceHeadersListError(String msg) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> response) {

    }

    @Override
    public void onDeleteInvoiceError(String msg) {

    }

    @Override
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data) {

    }

    @Override
    public void getInvoiceTitleError(String msg) {

    }

    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data) {

    }

    @Override
    public void getInvoiceTitleCompleteError(String msg) {

    }

    @Override
    public void saveInvoiceCode(String code) {

    }

    @Override
    public void editInvoiceSuccess() {

    }

    @Override
    public void editInvoiceError() {

    }
    /**
     * Opens url with any app that handles ACTION_VIEW. If resolveActivity finds none, nothing
     * happens and the user gets no message.
     */
    private void openBrowser(String url){
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
