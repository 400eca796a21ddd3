/*
 * Pairs a header TitleEntity with a list of ProductBean entries, both reached through plain
 * setters and getters. TitleEntity stores ids, titles and three image variants; only
 * getAd_zh_cn_image derives its value, by passing all three images to LanguageUtil.getZhEn.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class SortProductListBean {

    private TitleEntity title;//头部广告位
    /**
     * getProduct_list returns this list reference itself, null by default.
     */
    private List<ProductBean> product_list;

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public void setProduct_list(List<ProductBean> product_list) {
        this.product_list = product_list;
    }

    public TitleEntity getTitle() {
        return title;
    }

    public List<ProductBean> getProduct_list() {
        return product_list;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing SortProductListBean
     * instance, as in outer.new TitleEntity().
     */
    public class TitleEntity {

        private String ad_id;
        private String banner_id;
        private String en_title;
        private String ad_zh_cn_image;
        private String ad_en_image;
        private String remark;
        private String type;
        private String zh_cn_title;
        /**
         * Has no getter or setter of its own; it is read only inside getAd_zh_cn_image.
         */
        private String ad_de_image;

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public void setEn_title(String en_title) {
            this.en_title = en_title;
        }

        public void setAd_zh_cn_image(String ad_zh_cn_image) {
            this.ad_zh_cn_image = ad_zh_cn_image;
        }

        public void setAd_en_image(String ad_en_image) {
            this.ad_en_image = ad_en_image;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZh_cn_title(String zh_cn_title) {
            this.zh_cn_title = zh_cn_title;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public String getEn_title() {
            return en_title;
        }

        /**
         * Returns LanguageUtil.getZhEn(ad_zh_cn_image, ad_en_image, ad_de_image) rather than the
         * field, so the raw ad_zh_cn_image value is not reachable through any getter; keep the
         * argument order when editing.
         */
        public String getAd_zh_cn_image() {
            return LanguageUtil.getZhEn(ad_zh_cn_image,ad_en_image,ad_de_image);
        }

        /**
         * Returns the raw field, while getAd_zh_cn_image may use this same value through the
         * helper.
         */
        public String getAd_en_image() {
            return ad_en_image;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getZh_cn_title() {
            return zh_cn_title;
        }
    }

}
