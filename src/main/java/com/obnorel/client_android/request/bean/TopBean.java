/*
 * Maps a top-list payload: a header image plus lists of previous entries, sort categories and line
 * items. Gson fills each field from the snake_case key named in its @SerializedName, so Java names
 * can differ from the JSON keys. The outer fields are public and also have accessors, while the
 * nested types expose public fields only.
 */
package com.obnorel.client_android.request.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopBean {

    @SerializedName("top_img")
    public String topImg;
    @SerializedName("top_previous")
    public List<TopPreviousDTO> topPrevious;
    @SerializedName("top_sort")
    public List<TopSortDTO> topSort;
    @SerializedName("line_items")
    public List<LineItemsDTO> lineItems;

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public List<TopPreviousDTO> getTopPrevious() {
        return topPrevious;
    }

    public void setTopPrevious(List<TopPreviousDTO> topPrevious) {
        this.topPrevious = topPrevious;
    }

    public List<TopSortDTO> getTopSort() {
        return topSort;
    }

    public void setTopSort(List<TopSortDTO> topSort) {
        this.topSort = topSort;
    }

    public List<LineItemsDTO> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItemsDTO> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * Being static, each nested type is created without an enclosing TopBean instance.
     */
    public static class TopPreviousDTO {

        /**
         * The JSON key previous_id fills a field named id; as a boxed Integer, it stays null when
         * the key is absent rather than reading 0.
         */
        @SerializedName("previous_id")
        public Integer id;
        @SerializedName("previous_date")
        public String previousDate;
    }

    public static class TopSortDTO {

        @SerializedName("id")
        public String id;
        @SerializedName("sort_name")
        public String sortName;
        @SerializedName("sort_name_en")
        public String sortNameEn;
        @SerializedName("sort_img")
        public String sortImg;
    }

    /**
     * Stores every value as a string, counts such as like_num and total included, so numeric use
     * needs parsing.
     */
    public static class LineItemsDTO {

        @SerializedName("id")
        public String id;
        /**
         * The key r_id feeds rId, which is distinct from the row's own id.
         */
        @SerializedName("r_id")
        public String rId;
        @SerializedName("r_name_zh_cn")
        public String rNameZhCn;
        @SerializedName("r_name_en")
        public String rNameEn;
        @SerializedName("logo")
        public String logo;
        @SerializedName("like_num")
        public String likeNum;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("name_zh_cn")
        public String nameZhCn;
        @SerializedName("name_en")
        public String nameEn;
        @SerializedName("total")
        public String total;
        @SerializedName("product_image")
        public String productImage;
        @SerializedName("user_id")
        public String userId;
    }
}
