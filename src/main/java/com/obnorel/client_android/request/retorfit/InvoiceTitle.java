package com.obnorel.client_android.request.retorfit;

public class InvoiceTitle {
}
