/*
 * Pairs a message string with one DataDTO of card details, all read-only.
 */
package com.obnorel.client_android.bean;

import java.io.Serializable;

public class DeliveryCardRemindBean {
    private String msg;
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Only this inner class is Serializable, so DataDTO can be written with Java serialization on
     * its own while the outer bean cannot.
     */
    public static class DataDTO implements Serializable {
        private String cards_id;
        /**
         * Both times are strings; nothing here parses or compares them.
         */
        private String expiry_time;
        private String cardName;
        private String update_time;

        public String getCards_id() {
            return cards_id;
        }

        public String getExpiry_time() {
            return expiry_time;
        }

        public String getCardName() {
            return cardName;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
