/*
 * Carries one user coupon as mostly public fields with read-only getters. The title and voucher
 * text come in Chinese, English and German variants kept in private fields. The Chinese-named
 * getters for these pass all three variants through LanguageUtil.getZhEn instead of returning the
 * stored field. toString prints the public fields but none of the six localized ones.
 */
package com.obnorel.client_android.account.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class UserCouponList {

    /**
     * Most public fields have a getter but no setter, so code that fills them writes the fields
     * directly.
     */
    public int id;
    public String code;
    public int user_id;
    /**
     * Fields typed Object accept any value, so callers must check or cast what these getters
     * return before using it as a number or date.
     */
    public Object voucher_id;
    public String amount;
    public Object order_id;
    public Object restaurant_id;
    public Object holder_type;
    public String started_at;
    public String finished_at;
    public Object started_time;
    public Object finished_time;
    public Object source;
    public Object sent_at;
    public Object platform;
    public Object used_at;
    public Object expired_at;
    public String created_at;
    public String updated_at;
    public Object min_amount;
    public Object name_zh_cn;
    public String title;
    public String time_period;
    public String limitation;
    public int status;
    public String usable;
    /**
     * Only these private fields and the voucher variants below have setters; the German and
     * English getters return them unchanged.
     */
    private String title_zh_cn;
    private String title_en;
    private String title_de;

    /**
     * Voucher text in three variants, resolved together by getVouchers_zh_cn in the same way as
     * the title.
     */
    private String vouchers_zh_cn;
    private String vouchers_en;
    private String vouchers_de;

    public String getTitle_de() {
        return title_de;
    }

    public void setTitle_de(String title_de) {
        this.title_de = title_de;
    }

    public String getVouchers_de() {
        return vouchers_de;
    }

    public void setVouchers_de(String vouchers_de) {
        this.vouchers_de = vouchers_de;
    }


    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getUser_id() {
        return user_id;
    }

    public Object getVoucher_id() {
        return voucher_id;
    }

    public String getAmount() {
        return amount;
    }

    public Object getOrder_id() {
        return order_id;
    }

    public Object getRestaurant_id() {
        return restaurant_id;
    }

    public Object getHolder_type() {
        return holder_type;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public Object getStarted_time() {
        return started_time;
    }

    public Object getFinished_time() {
        return finished_time;
    }

    public Object getSource() {
        return source;
    }

    public Object getSent_at() {
        return sent_at;
    }

    public Object getPlatform() {
        return platform;
    }

    public Object getUsed_at() {
        return used_at;
    }

    public Object getExpired_at() {
        return expired_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Object getMin_amount() {
        return min_amount;
    }

    public Object getName_zh_cn() {
        return name_zh_cn;
    }

    public String getTitle() {
        return title;
    }

    public String getTime_period() {
        return time_period;
    }

    public String getLimitation() {
        return limitation;
    }

    public int getStatus() {
        return status;
    }

    public String getUsable() {
        return usable;
    }

    /**
     * Leaves out title_zh_cn, title_en, title_de and the three voucher variants, so logged output
     * does not show the localized text.
     */
    @Override
    public String toString() {
        return "UserCouponList{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", user_id=" + user_id +
                ", voucher_id=" + voucher_id +
                ", amount='" + amount + '\'' +
                ", order_id=" + order_id +
                ", restaurant_id=" + restaurant_id +
                ", holder_type=" + holder_type +
                ", started_at='" + started_at + '\'' +
                ", finished_at='" + finished_at + '\'' +
                ", started_time=" + started_time +
                ", finished_time=" + finished_time +
                ", source=" + source +
                ", sent_at=" + sent_at +
                ", platform=" + platform +
                ", used_at=" + used_at +
                ", expired_at=" + expired_at +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", min_amount=" + min_amount +
                ", name_zh_cn=" + name_zh_cn +
                ", title='" + title + '\'' +
                ", time_period='" + time_period + '\'' +
                ", limitation='" + limitation + '\'' +
                ", status=" + status +
                ", usable='" + usable + '\'' +
                '}';
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    /**
     * Returns whatever LanguageUtil.getZhEn picks from the Chinese, English and German titles.
     * This is not necessarily the raw title_zh_cn, so setTitle_zh_cn followed by this getter can
     * give back a different string.
     */
    public String getTitle_zh_cn() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en, title_de);
    }

    /**
     * Stores the raw Chinese title; getTitle_zh_cn does not read it back directly.
     */
    public void setTitle_zh_cn(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
    }

    public String getVouchers_en() {
        return vouchers_en;
    }

    public void setVouchers_en(String vouchers_en) {
        this.vouchers_en = vouchers_en;
    }

    /**
     * Resolves the voucher text from the three variants in the same way as getTitle_zh_cn, so it
     * can differ from what setVouchers_zh_cn stored.
     */
    public String getVouchers_zh_cn() {
        return LanguageUtil.getZhEn(vouchers_zh_cn, vouchers_en, vouchers_de);
    }

    public void setVouchers_zh_cn(String vouchers_zh_cn) {
        this.vouchers_zh_cn = vouchers_zh_cn;
    }
}
