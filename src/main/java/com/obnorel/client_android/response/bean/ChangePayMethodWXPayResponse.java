/*
 * Holds a change-payment-method reply whose pay code is an object of signing values: app id,
 * merchant id, prepay id, package, nonce and signature. It also holds the order number, pay
 * method, product errors and a dataTime string. The values are kept as received, and nothing here
 * builds or checks the signature.
 */
package com.obnorel.client_android.response.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePayMethodWXPayResponse {
    private DataBean data;
    private List<OrderErrorResponse.Error_productEntity> error_product;
    /**
     * dataTime sits at the top level beside data, not inside the pay code.
     */
    private String dataTime;

    public DataBean getData() {
        return data;
    }

    public List<OrderErrorResponse.Error_productEntity> getError_product() {
        return error_product;
    }

    public String getDataTime() {
        return dataTime;
    }

    public static class DataBean {
        private PayCodeBean pay_code;
        private String order_sn;
        private String pay_method;

        public PayCodeBean getPay_code() {
            return pay_code;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_method() {
            return pay_method;
        }

        public static class PayCodeBean {
            private String appid;
            private String mch_id;
            private String prepay_id;
            /**
             * package is a Java keyword and cannot name a field. The field is therefore packageX,
             * and this Gson annotation maps the JSON key package onto it.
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
