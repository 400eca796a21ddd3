/*
 * Read-only holder for one store entry: name, cuisines and delivery time as strings. No code here
 * assigns them, so each getter returns null until the fields are filled from outside.
 */
package com.obnorel.client_android.search.bean;

public class FastBean {
    public static class DataBean {
        public static class StoreListBean {
            private String name_zh_cn;
            private String cuisines_zh_cn;
            private String delivery_time;

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getCuisines_zh_cn() {
                return cuisines_zh_cn;
            }

            public String getDelivery_time() {
                return delivery_time;
            }
        }
    }
}
