/*
 * Response holding a dataTime string and, under data.pay_code, a set of payment fields. There are
 * getters only, so the values come from deserialization.
 */
package com.obnorel.client_android.request.bean;

import com.google.gson.annotations.SerializedName;

public class DaShangWXBean {
    private DataDTO data;
    private String dataTime;

    public DataDTO getData() {
        return data;
    }

    public String getDataTime() {
        return dataTime;
    }

    public static class DataDTO {
        private PayCodeDTO pay_code;

        public PayCodeDTO getPay_code() {
            return pay_code;
        }

        public static class PayCodeDTO {
            private String appid;
            private String mch_id;
            private String prepay_id;
            /**
             * The JSON key "package" is a Java keyword, so the field is named packageX and the
             * annotation maps it to that key.
             */
            @SerializedName("package")
            private String packageX;
            private String nonce_str;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
