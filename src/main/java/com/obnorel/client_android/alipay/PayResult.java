package com.obnorel.client_android.alipay;

public class PayResult {
}
