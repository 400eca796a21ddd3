/*
 * Declares MyInvoiceAdapter with no fields, methods or supertype.
 */
package com.obnorel.client_android.account.adapter;

public class MyInvoiceAdapter
{
}
