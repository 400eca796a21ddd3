package com.obnorel.client_android.request.bean;

/**
 * Response read as data.pay_code, a single string; either part is null when absent.
 */
public class DaShangBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pay_code;

        public String getPay_code() {
            return pay_code;
        }
    }
}
