/*
 * Holds a user's saved invoice profiles as a list of ListBean rows. Each row has type, title, tax
 * number, address, phone, bank details, email and a default flag. Only the nested row class
 * implements Serializable, so a single row can be serialized on its own but the outer holder
 * cannot.
 */
package com.obnorel.client_android.response.bean;

import java.io.Serializable;
import java.util.List;

public class AccountUserInvoiceData {
    /**
     * Public and without a getter, unlike the row fields. It stays null when nothing fills it, so
     * check it before iterating.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        private String id;
        private int user_id;
        private String invoice_type;
        private String invoice_title;
        private String invoice_taxno;
        /**
         * The default flag is an int, and it reads 0 when unset.
         */
        private int is_default;
        /**
         * Timestamps stay as raw strings, with no parsing or time-zone handling here.
         */
        private String created_at;
        private String updated_at;
        private String invoice_address;
        private String invoice_telephone;
        private String invoice_bank_account;
        private String invoice_bank_name;
        private String email;

        public String getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getInvoice_taxno() {
            return invoice_taxno;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getInvoice_address() {
            return invoice_address;
        }

        public String getInvoice_telephone() {
            return invoice_telephone;
        }

        public String getInvoice_bank_account() {
            return invoice_bank_account;
        }

        public String getInvoice_bank_name() {
            return invoice_bank_name;
        }

        public String getEmail() {
            return email;
        }
    }
}
