/*
 * Holds a change-payment-method reply: order number, pay code and pay method as strings. It also
 * holds a list of product errors typed by OrderErrorResponse's nested Error_productEntity, the
 * same type the other three pay-method replies use.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class ChangePayMethodAlipayResponse {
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
        private String pay_code;
        private String pay_method;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_code() {
            return pay_code;
        }

        public String getPay_method() {
            return pay_method;
        }
    }
}
