/*
 * Declares success and error callbacks for saving an invoice and for deleting one. Both successes
 * receive a CommonListResponse of their own bean type, and both failures receive only a message
 * string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;

public interface AccountInvoiceInter extends MVPBaseInter {
    void onSaveInvoiceSuccess(CommonListResponse<AccountSaveIncoice> response);
    void onSaveInvoiceError(String errorInfo);
    void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> response);
    void onDeleteInvoiceError(String errorInfo);
}
