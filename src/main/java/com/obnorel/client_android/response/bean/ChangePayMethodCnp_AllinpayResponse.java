/*
 * Holds a change-payment-method reply whose pay code is an object carrying only a redirect URL,
 * alongside the order number and a list of product errors. Unlike the Alipay reply, it has no pay
 * method field, and pay_code is not a plain string.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class ChangePayMethodCnp_AllinpayResponse {
    private DataBean data;
    private List<OrderErrorResponse.Error_productEntity> error_product;

    public DataBean getData() {
        return data;
    }

    public List<OrderErrorResponse.Error_productEntity> getError_product() {
        return error_product;
    }

    public static class DataBean {
        private String order_sn;
        private PayCodeBean pay_code;

        public String getOrder_sn() {
            return order_sn;
        }

        public PayCodeBean getPay_code() {
            return pay_code;
        }

        public static class PayCodeBean {
            private String redirectUrl;

            public String getRedirectUrl() {
                return redirectUrl;
            }
        }
    }
}
