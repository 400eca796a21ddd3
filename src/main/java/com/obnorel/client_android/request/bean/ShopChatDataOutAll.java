/*
 * Wraps a ShopChatData payload holding the promotion price, packaging fees, category id and rows
 * of OrderSubmitRestRequest; the outer field creates its payload on construction, so data starts
 * non-null.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class ShopChatDataOutAll {

    public ShopChatData data=new ShopChatData();

    /**
     * A non-static inner class, so each instance belongs to an enclosing ShopChatDataOutAll, such
     * as the one whose field creates it.
     */
    public class ShopChatData{
        public String promotion_price;

        public String getPackage_fees() {
            return package_fees;
        }

        public void setPackage_fees(String package_fees) {
            this.package_fees = package_fees;
        }

        private String package_fees;


        /**
         * Null until assigned and, unlike the other three fields, has no accessors.
         */
        public ArrayList<OrderSubmitRestRequest> data;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        private String category_id;

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }


    }


}
