/*
 * Shows the user's saved invoice headers in a list, lets the user open one for editing or add a
 * new one in AddNewHeadersActivity, and deletes a header after confirmation in a popup. onCreate
 * wires the views and installs an empty adapter. onResume asks the presenter for the list, and the
 * presenter answers through getInvoiceHeadersList, which switches between the type_1 and type_2
 * layouts and fills the adapter. Deletion runs from showPopu to deleteInvoiceHeaders, and both
 * delete callbacks request the list again so the screen follows the server state.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.order.SlideItemView;
import com.obnorel.client_android.order.XLinearLayoutManager;
import com.obnorel.client_android.request.bean.AccountDeleteUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class ManageHeadersActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener, MyInvoiceInter {
    private ImageView restaurant_back;
    private LinearLayout type_1;
    private LinearLayout type_2;
    private RecyclerView recycler_invoice_headers;
    /**
     * Same instance that onCreate installs on the RecyclerView; getInvoiceHeadersList reads it
     * back from there before filling it.
     */
    private ManageHeadersActivity.itemAdapter itemAdapter;
    private RTextView add_new_invoice_headers;
    /**
     * Overwritten by convert for each bound row, so it refers to whichever row's slide view was
     * bound last.
     */
    private SlideItemView slide_item;
    private RTextView button_add;
    /**
     * Latest popup created by showPopu; onDestroy dismisses it if it is still showing, so it does
     * not outlive the activity window.
     */
    private PopupWindow deletePopup;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19. With it the content draws under the status
        // bar, which is why layout_linear gets top padding equal to the status bar height below.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.addFlags(flag);
        }
        LinearLayout layout_linear = (LinearLayout) findViewById(R.id.layout_linear);
        restaurant_back = (ImageView) findViewById(R.id.restaurant_back);
        type_1 = (LinearLayout) findViewById(R.id.type_1);
        type_2 = (LinearLayout) findViewById(R.id.type_2);
        recycler_invoice_headers = (RecyclerView) findViewById(R.id.recycler_invoice_headers);
        add_new_invoice_headers = findViewById(R.id.add_new_invoice_headers);
        button_add = (RTextView) findViewById(R.id.button_add);
        // Pushes the content down by the status bar height so the bar does not cover it; if the
        // height cannot be found, the padding is 0.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);
        restaurant_back.setOnClickListener(view -> {
            finish();
        });
        // Both add buttons start AddNewHeadersActivity without extras, unlike a row tap, which
        // passes the row as "invoiceList".
        button_add.setOnClickListener(view -> {
            startActivity(new Intent(ManageHeadersActivity.this, AddNewHeadersActivity.class));
        });
        add_new_invoice_headers.setOnClickListener(view -> {
            startActivity(new Intent(ManageHeadersActivity.this, AddNewHeadersActivity.class));
        });
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this, OrientationHelper.VERTICAL,false);
        recycler_invoice_headers.setLayoutManager(linearLayoutManager);
        // Starts with null data; rows arrive only through setNewData once the presenter answers.
        itemAdapter = new itemAdapter(R.layout.item_invoice_headers,null);
        recycler_invoice_headers.setAdapter(itemAdapter);

    }
    /**
     * Looks up the platform dimension resource status_bar_height by name. getIdentifier returns 0
     * when it is absent, so the method then returns 0 instead of reading an invalid id.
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
    public void onClick(View view) {


    }

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_manage_headers;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after AddNewHeadersActivity finishes, so
        // added or edited headers appear without a manual refresh.
        mPresenter.getInvoiceHeadersList(new AccountUserInvoiceRequestBean());
    }

    @Override
    protected void onDestroy() {
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    @Override
    public void GetOrderListError(String msg) {

    }

    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData accountUserInvoiceData) {
        // An empty list shows type_1 and hides type_2; otherwise the reverse, and the new rows
        // replace whatever the adapter held.
        if (accountUserInvoiceData.list.isEmpty()) {
            type_1.setVisibility(View.VISIBLE);
            type_2.setVisibility(View.GONE);
        } else {
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.VISIBLE);
            // Cast back to the inner adapter type; it is the instance set in onCreate, so
            // setNewData replaces its rows and refreshes the list.
            itemAdapter = (ManageHeadersActivity.itemAdapter) recycler_invoice_headers.getAdapter();
            itemAdapter.setNewData(accountUserInvoiceData.list);
        }
    }

    @Override
    public void getInvoiceHeadersListError(String msg) {

    }

    @Override
    public void saveInvoiceCode(String msg) {

    }

    @Override
    public void sendInvoiceCode(int send_invoice) {

    }

    @Override
    public void editInvoiceSuccess() {

    }

    @Override
    public void editInvoiceError() {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> response) {

    }

    @Override
    public void getInvoicingHistoryListError(String msg) {

    }

    @Override
    public void getInvoiceTitleCompleteError(String error) {

    }

    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> response) {
        // Reloads after a delete; the list callback then chooses between the two layouts, e.g.
        // deleting the last header leads to type_1.
        mPresenter.getInvoiceHeadersList(new AccountUserInvoiceRequestBean());
    }

    @Override
    public void onDeleteInvoiceError(String msg) {
        // Reloads on failure too, so the list matches the server whether or not the row was
        // removed.
        mPresenter.getInvoiceHeadersList(new AccountUserInvoiceRequestBean());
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
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data) {

    }

    @Override
    public void getInvoiceTitleError(String error) {

    }

    /**
     * Binds each invoice header row: a slidable item with a delete button, the title and an
     * optional tax number, and tap-to-edit. It is an inner, non-static class so its listeners can
     * call showPopu and start activities on the enclosing activity.
     */
    class itemAdapter extends BaseQuickAdapter<AccountUserInvoiceData.ListBean, BaseViewHolder> {
        public itemAdapter(int layoutResId, @Nullable List<AccountUserInvoiceData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountUserInvoiceData.ListBean item) {
            slide_item = helper.getView(R.id.slide_item);
            // Caps how far the row can slide at 50 dp converted to pixels, e.g. 100 px at density
            // 2.0.
            slide_item.setSlideLimit(DensityUtils.dp2px(mContext,50));
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setFocusable(true);
            // Type "1" shows only the title and hides the tax number; any other value shows both.
            // getInvoice_type() must not be null here, since equals is called on it.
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
            // Captures the id of the item bound now, so confirming the popup deletes the header
            // whose delete button was tapped.
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopu(item.getId());
                }
            });
            // Closes the slid-open state before leaving, then opens the editor with the row as the
            // "invoiceList" extra. putExtra accepts the row only because ListBean is Serializable
            // or Parcelable.
            helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SlideItemView) helper.getView(R.id.slide_item)).reset();
                    Intent intent = new Intent(ManageHeadersActivity.this, AddNewHeadersActivity.class);
                    intent.putExtra("invoiceList", item);
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Converts dp to pixels with the display density. applyDimension multiplies dp by the density
     * and the cast truncates, e.g. 50 dp at density 2.625 gives 131.25, returned as 131.
     */
    private static class DensityUtils {
        /**
         * dp转px
         */
        public static int dp2px(Context context, float dpVal) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
        }
    }
    /**
     * Builds a new confirmation popup on every call, full width and wrapped height, centered over
     * layout_linear. id must be a decimal integer string, because confirm passes it through
     * Integer.parseInt, which throws NumberFormatException otherwise.
     */
    private void showPopu(String id){
        View view = LayoutInflater.from(this).inflate(R.layout.view_delete_invoice_headers, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopup = popupWindow;
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the delete and closes the popup; the presenter's delete callback
                // then reloads the list.
                AccountDeleteUserInvoiceRequestBean accountDeleteUserInvoiceRequestBean = new AccountDeleteUserInvoiceRequestBean();
                accountDeleteUserInvoiceRequestBean.id = Integer.parseInt(id);
                mPresenter.deleteInvoiceHeaders(accountDeleteUserInvoiceRequestBean);
                popupWindow.dismiss();
            }
        });

        // Outside taps do not close the popup, and being non-focusable it takes no key input, so
        // its cancel and confirm buttons are what dismiss it.
        popupWindow.setOutsideTouchable(false); // 设置是否允许在外点击使其消失
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        // Makes the activity window 70% opaque while the popup is up. The dismiss listener
        // restores alpha 1 and clears FLAG_DIM_BEHIND, which covers both cancel and confirm
        // because both end in dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }

}
