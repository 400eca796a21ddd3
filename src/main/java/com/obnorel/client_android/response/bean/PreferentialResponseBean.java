/*
 * Holds a preferential total string and an optional delivery card. The card is a static nested
 * bean of string fields covering identity, type, names, price, status, counters, rules,
 * descriptions, restrictions, rebate and country. Accessors only read and assign fields and do no
 * language selection, so callers choose among the _zh_cn, _en and _de values themselves.
 */
package com.obnorel.client_android.response.bean;

public class PreferentialResponseBean {
    /**
     * Public and starts as an empty string, so reading it yields null only if something assigns
     * null.
     */
    public String preferential_total = "";

    /**
     * Null until set, so callers must check it before reading card fields.
     */
    private DeliveryCardBean delivery_card;


    public DeliveryCardBean getDelivery_card() {
        return delivery_card;
    }

    public void setDelivery_card(DeliveryCardBean delivery_card) {
        this.delivery_card = delivery_card;
    }

    /**
     * Static, so it can be instantiated without a PreferentialResponseBean and used as a
     * standalone type.
     */
    public static class DeliveryCardBean {

        private String id;
        private String card_type;
        private String card_name_zh_cn;
        private String card_name_en;
        private String card_name_de;
        /**
         * Kept as text, like source_money and rebate; parse it before comparing or computing with
         * it.
         */
        private String price;

        private String cards_status;
        /**
         * is_number and number_conut are both strings, and nothing here enforces any relation
         * between them.
         */
        private String is_number;
        private String number_conut;
        /**
         * Stored as given, with no parsing or format check.
         */
        private String create_time;

        private String admin_id;
        /**
         * A free-form string that this bean neither parses nor applies.
         */
        private String cards_rule;
        private String describe_zh_cn;
        private String describe_en;
        private String describe_de;
        private String restrictions_zh_cn;
        private String restrictions_en;
        private String restrictions_de;
        /**
         * Kept as text; this class defines no relation between it and price.
         */
        private String source_money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        /**
         * Returns the raw zh_cn field with no fallback, unlike beans that go through
         * LanguageUtil.getZhEn, so an absent value comes back null.
         */
        public String getCard_name_zh_cn() {
            return card_name_zh_cn;
        }

        public void setCard_name_zh_cn(String card_name_zh_cn) {
            this.card_name_zh_cn = card_name_zh_cn;
        }

        public String getCard_name_en() {
            return card_name_en;
        }

        public void setCard_name_en(String card_name_en) {
            this.card_name_en = card_name_en;
        }

        public String getCard_name_de() {
            return card_name_de;
        }

        public void setCard_name_de(String card_name_de) {
            this.card_name_de = card_name_de;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCards_status() {
            return cards_status;
        }

        public void setCards_status(String cards_status) {
            this.cards_status = cards_status;
        }

        public String getIs_number() {
            return is_number;
        }

        public void setIs_number(String is_number) {
            this.is_number = is_number;
        }

        public String getNumber_conut() {
            return number_conut;
        }

        public void setNumber_conut(String number_conut) {
            this.number_conut = number_conut;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getCards_rule() {
            return cards_rule;
        }

        public void setCards_rule(String cards_rule) {
            this.cards_rule = cards_rule;
        }

        public String getDescribe_zh_cn() {
            return describe_zh_cn;
        }

        public void setDescribe_zh_cn(String describe_zh_cn) {
            this.describe_zh_cn = describe_zh_cn;
        }

        public String getDescribe_en() {
            return describe_en;
        }

        public void setDescribe_en(String describe_en) {
            this.describe_en = describe_en;
        }

        public String getDescribe_de() {
            return describe_de;
        }

        public void setDescribe_de(String describe_de) {
            this.describe_de = describe_de;
        }

        public String getRestrictions_zh_cn() {
            return restrictions_zh_cn;
        }

        public void setRestrictions_zh_cn(String restrictions_zh_cn) {
            this.restrictions_zh_cn = restrictions_zh_cn;
        }

        public String getRestrictions_en() {
            return restrictions_en;
        }

        public void setRestrictions_en(String restrictions_en) {
            this.restrictions_en = restrictions_en;
        }

        public String getRestrictions_de() {
            return restrictions_de;
        }

        public void setRestrictions_de(String restrictions_de) {
            this.restrictions_de = restrictions_de;
        }

        public String getSource_money() {
            return source_money;
        }

        public void setSource_money(String source_money) {
            this.source_money = source_money;
        }

        /**
         * Declared after the other accessors but, like every other field, null until set.
         */
        private String rebate;
        private String country;

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }
}
