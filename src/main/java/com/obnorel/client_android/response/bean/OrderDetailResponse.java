/*
 * Holds the full detail of one order as parsed from a reply. That covers the product rows, fees
 * and totals, status codes with display names, several coordinate pairs, and the shansong and
 * shunfeng objects. It also covers coupon and share data, payment rows and a series of step
 * timestamps. Nearly every scalar is a string kept exactly as received, so callers parse numbers,
 * coordinates and times themselves. Nested static classes model the address snapshot, the delivery
 * entry, the coupon, the share campaign and the delivery card. order_status is the only field that
 * can change after parsing, and the class derives nothing from its fields.
 */
package com.obnorel.client_android.response.bean;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.bean.OrderPayMeanResponse;
import com.obnorel.client_android.bean.ShanSongResponse;
import com.obnorel.client_android.bean.ShunFengResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailResponse {
    /**
     * Product rows for the order. The field is null when nothing fills it, so check it before
     * iterating.
     */
    private ArrayList<OrderDetailProductResponse> orderProduct;
    /**
     * The fees and the total are strings, and nothing here sums them. order_total is whatever the
     * server sent, not a value derived from delivery_fee, packing_fee and discount_amount.
     */
    private String delivery_fee;
    private String discount_amount;
    private String order_total;
    private String packing_fee;
    private String pay_method_name;
    private String special_instructions;
    private String restaurant_zh_cn_name;
    private String invoice_title;
    private String invoice_taxno;
    private String rating;
    private String pay_method;
    /**
     * restaurant_id is the only int among the top-level fields. Unset, it reads 0, which callers
     * cannot tell apart from a real 0.
     */
    private int restaurant_id;
    /**
     * create_time, current_time and reminder_time are raw strings, so any comparison between them
     * needs parsing first.
     */
    private String create_time;
    private String number;
    private String order_status_name;
    private String reserved_at;
    /**
     * A nested snapshot of the delivery address with area, address, phone and name.
     */
    private Address_cacheBean address_cache;
    /**
     * Each status code string has a matching display-name field, pay_status_name and
     * order_status_name, and the two are filled independently.
     */
    private String pay_status;
    private String order_status;
    private String pay_status_name;
    private String current_time;
    private String reminder_time;
    /**
     * Despite the name, this holds one DeliveryListBean object, not a collection.
     */
    private DeliveryListBean deliveryList;
    private String comment_status;
    private String reason_for_cancellation;
    private String id;
    private String order_types;
    private String new_delivery_time;
    private String describe;
    private String describe_en;
    private String state;
    /**
     * Several coordinate pairs are held as strings: this pair, the user_ pair and the qs_ pair.
     * Parse them before any map or distance use.
     */
    private String latitude;
    private String longitude;
    private String user_latitude;
    private String user_longitude;
    private String user_place;
    private String user_place_en;
    private String user_head;
    private String user_status;
    private String user_status_en;
    private String odd_numbers;
    private String merchant_Address;
    private String logo;
    /**
     * Declaration order has no effect on JSON mapping, so qs_longitude still pairs with
     * qs_latitude even though two objects are declared between them.
     */
    private String qs_type;
    private String qs_latitude;
    /**
     * Both types come from the bean package and are exposed only through getters.
     */
    private ShanSongResponse shansong;
    private ShunFengResponse shunfeng;
    private String qs_longitude;
    /**
     * The map status texts come in Chinese and English pairs, and callers pick one by language.
     */
    private String map_bus_status;
    private String map_bus_status_en;
    private String map_qs_status;
    private String map_qs_status_en;
    private String pt_head;
    private String other_head;
    private String qishou_shangjia;
    private String qishou_user;
    private String merchant_type;
    /**
     * Photo entries as strings. The field is null when nothing fills it.
     */
    private ArrayList<String> deliveryPhotos;
    private String wechat;
    private String wechat_code;
    private String is_self_mention;
    private CouponBean coupon;
    private String share_image;
    private ShareActiveBean share_active;
    private String delivery_preferential;
    /**
     * Promotion and voucher amounts stay as strings beside the fees and are not subtracted from
     * any total here.
     */
    private String promotion_price;
    private String voucher_price;
    private String delivery_count;
    /**
     * A single card object with names in two languages and a price string.
     */
    private OrderDeliveryCardsBean order_delivery_cards;
    private String waybill_number;
    private String express_name;
    private String invoice_status;
    private String customer_paid_total;
    private String name_zh_cn;
    private String name_en;
    private String customer_total;
    /**
     * Payment rows typed by OrderPayMeanResponse from the bean package. The list is null when
     * absent.
     */
    private List<OrderPayMeanResponse> orderPayment;
    /**
     * Step timestamps, from confirmation through delivery, completion, rejection, cancellation and
     * refund, are raw strings. Any of them may be null when that step has no value.
     */
    private String order_confirmed_at;
    private String biz_confirmed_at;
    private String delivery_order_at;
    private String arrived_store_at;
    private String dish_fetched_at;
    private String delivered_at;
    private String complete_at;
    private String order_rejected_at;
    private String order_cancelled_at;
    private String refund_time;

    public ArrayList<OrderDetailProductResponse> getOrderProduct() {
        return orderProduct;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getOrder_total() {
        return order_total;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public String getPay_method_name() {
        return pay_method_name;
    }

    public String getSpecial_instructions() {
        return special_instructions;
    }

    public String getRestaurant_zh_cn_name() {
        return restaurant_zh_cn_name;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getInvoice_taxno() {
        return invoice_taxno;
    }

    public String getRating() {
        return rating;
    }

    public String getPay_method() {
        return pay_method;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getReserved_at() {
        return reserved_at;
    }

    public Address_cacheBean getAddress_cache() {
        return address_cache;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Changes order_status alone. order_status_name and the other fields keep their parsed values,
     * so the code and its display name can disagree.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_status_name() {
        return pay_status_name;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getReminder_time() {
        return reminder_time;
    }

    public DeliveryListBean getDeliveryList() {
        return deliveryList;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getReason_for_cancellation() {
        return reason_for_cancellation;
    }

    public String getId() {
        return id;
    }

    public String getOrder_types() {
        return order_types;
    }

    public String getNew_delivery_time() {
        return new_delivery_time;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDescribe_en() {
        return describe_en;
    }

    public String getState() {
        return state;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public String getUser_place() {
        return user_place;
    }

    public String getUser_place_en() {
        return user_place_en;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_status_en() {
        return user_status_en;
    }

    public String getOdd_numbers() {
        return odd_numbers;
    }

    public String getMerchant_Address() {
        return merchant_Address;
    }

    public String getLogo() {
        return logo;
    }

    public String getQs_type() {
        return qs_type;
    }

    public String getQs_latitude() {
        return qs_latitude;
    }

    public ShanSongResponse getShansong() {
        return shansong;
    }

    public ShunFengResponse getShunfeng() {
        return shunfeng;
    }

    public String getQs_longitude() {
        return qs_longitude;
    }

    public String getMap_bus_status() {
        return map_bus_status;
    }

    public String getMap_bus_status_en() {
        return map_bus_status_en;
    }

    public String getMap_qs_status() {
        return map_qs_status;
    }

    public String getMap_qs_status_en() {
        return map_qs_status_en;
    }

    public String getPt_head() {
        return pt_head;
    }

    public String getOther_head() {
        return other_head;
    }

    public String getQishou_shangjia() {
        return qishou_shangjia;
    }

    public String getQishou_user() {
        return qishou_user;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public ArrayList<String> getDeliveryPhotos() {
        return deliveryPhotos;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public String getIs_self_mention() {
        return is_self_mention;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public String getShare_image() {
        return share_image;
    }

    public ShareActiveBean getShare_active() {
        return share_active;
    }

    public String getDelivery_preferential() {
        return delivery_preferential;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public String getDelivery_count() {
        return delivery_count;
    }

    public OrderDeliveryCardsBean getOrder_delivery_cards() {
        return order_delivery_cards;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public String getCustomer_paid_total() {
        return customer_paid_total;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getCustomer_total() {
        return customer_total;
    }

    public List<OrderPayMeanResponse> getOrderPayment() {
        return orderPayment;
    }

    public String getOrder_confirmed_at() {
        return order_confirmed_at;
    }

    public String getBiz_confirmed_at() {
        return biz_confirmed_at;
    }

    public String getDelivery_order_at() {
        return delivery_order_at;
    }

    public String getArrived_store_at() {
        return arrived_store_at;
    }

    public String getDish_fetched_at() {
        return dish_fetched_at;
    }

    public String getDelivered_at() {
        return delivered_at;
    }

    public String getComplete_at() {
        return complete_at;
    }

    public String getOrder_rejected_at() {
        return order_rejected_at;
    }

    public String getOrder_cancelled_at() {
        return order_cancelled_at;
    }

    public String getRefund_time() {
        return refund_time;
    }

    /**
     * Without these annotations the JSON keys number and id would not match numberX and idX, and
     * both fields would stay null.
     */
    public static class CouponBean {
        /**
         * idX is a String in this class but an int in ShareActiveBean and ShareCouponBean.
         */
        @SerializedName("number")
        private String numberX;
        @SerializedName("id")
        private String idX;

        public String getNumberX() {
            return numberX;
        }

        public String getIdX() {
            return idX;
        }
    }

    /**
     * Share campaign data: an int code, a title, a list of share coupons and an int id.
     */
    public static class ShareActiveBean {
        private int code;
        private String share_title;
        private List<ShareCouponBean> share_coupon;
        /**
         * The JSON key id maps to the int idX, so a missing id reads 0.
         */
        @SerializedName("id")
        private int idX;

        public int getCode() {
            return code;
        }

        public String getShare_title() {
            return share_title;
        }

        public List<ShareCouponBean> getShare_coupon() {
            return share_coupon;
        }

        public int getIdX() {
            return idX;
        }

        /**
         * Each share coupon maps number to the string numberX and id to the int idX.
         */
        public static class ShareCouponBean {
            @SerializedName("number")
            private String numberX;
            @SerializedName("id")
            private int idX;

            public String getNumberX() {
                return numberX;
            }

            public int getIdX() {
                return idX;
            }
        }
    }

    /**
     * Address fields copied into the order, all strings read through getters.
     */
    public static class Address_cacheBean {
        private String area;
        private String address;
        private String phone;
        private String name;

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds nickname, id, delivery_rating and legacy_id, all as strings.
     */
    public static class DeliveryListBean {
        private String nickname;
        private String id;
        private String delivery_rating;
        private String legacy_id;

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getDelivery_rating() {
            return delivery_rating;
        }

        public String getLegacy_id() {
            return legacy_id;
        }
    }

    /**
     * Card names in English and Chinese, with the price as a string.
     */
    public static class OrderDeliveryCardsBean {
        private String card_name_en;
        private String card_name_zh_cn;
        private String price;

        public String getCard_name_en() {
            return card_name_en;
        }

        public String getCard_name_zh_cn() {
            return card_name_zh_cn;
        }

        public String getPrice() {
            return price;
        }
    }
}
