/*
 * Reads the status and result strings out of a raw Alipay result map.
 */
package com.obnorel.client_android.alipay;

import java.util.Map;

/**
 * Result of an Alipay PayTask.payV2 call; resultStatus "9000" means paid.
 */
public class PayResult {
    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves the field null, and a null map throws NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
