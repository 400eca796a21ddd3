/*
 * Describes one category row with its id, names in English, Chinese and German, sort text, flag
 * strings, a tag, an isTitle boolean and a list of child categories. Accessors are plain get/set
 * pairs with no conversion or checks, and toString prints every field of the outer object. The
 * nested child type has the same fields, with the same names, types and order, as
 * ChildCategoryBean but does not implement Parcelable.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class BannerBean3 {

    /**
     * Defaults to false; exposed as the boolean property title through isTitle and setTitle rather
     * than getIsTitle.
     */
    private boolean isTitle;
    /**
     * An int here while CategoryChildBean.id is a String, so matching the two needs a conversion.
     */
    private int id;
    private String name_en;
    private String name_zh_cn;
    private String name_de;
    /**
     * Kept as text; ordering by it compares strings, where "10" comes before "9", so numeric order
     * needs parsing first.
     */
    private String sort;
    /**
     * These flags are strings with no parsing in this class; callers compare the text themselves.
     */
    private String is_sale;
    private String is_choose;
    private String is_customize;
    private String tag;
    /**
     * May be null if never set; getCategory_child returns the stored reference itself.
     */
    private List<CategoryChildBean> category_child;

    /**
     * Prints the child list via List.toString, which falls back to Object.toString for each
     * CategoryChildBean because that class has no override, so children appear as class name and
     * hash.
     */
    @Override
    public String toString() {
        return "BannerBean3{" +
                "id=" + id +
                ", name_en='" + name_en + '\'' +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", name_de='" + name_de + '\'' +
                ", sort='" + sort + '\'' +
                ", is_sale='" + is_sale + '\'' +
                ", is_choose='" + is_choose + '\'' +
                ", is_customize='" + is_customize + '\'' +
                ", tag='" + tag + '\'' +
                ", isTitle=" + isTitle +
                ", category_child=" + category_child +
                '}';
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(String is_choose) {
        this.is_choose = is_choose;
    }

    public String getIs_customize() {
        return is_customize;
    }

    public void setIs_customize(String is_customize) {
        this.is_customize = is_customize;
    }

    public List<CategoryChildBean> getCategory_child() {
        return category_child;
    }

    public void setCategory_child(List<CategoryChildBean> category_child) {
        this.category_child = category_child;
    }

    /**
     * Same field set as ChildCategoryBean, but it implements neither Parcelable nor Serializable,
     * so it cannot be put into an Intent or Bundle directly.
     */
    public static class CategoryChildBean {

        private String id;
        private String restaurant_id;
        private String name_en;
        private String name_de;
        private String name_zh_cn;
        private String is_sale;
        /**
         * Timestamps are held as raw strings; nothing here parses them.
         */
        private String created_at;
        private String updated_at;
        private String sort;
        /**
         * Typed Object, like the four class-id fields below, so it holds whatever value it is
         * given; callers must check the runtime type before casting.
         */
        private Object position;
        private String is_del;
        private Object candao_class_id;
        private Object keruyun_class_id;
        private Object hualala_class_id;
        private Object hualala_class_code;
        /**
         * Same string flags as the outer class, stored without conversion.
         */
        private String is_customize;
        private String state;
        private String is_choose;
        private String p_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public Object getCandao_class_id() {
            return candao_class_id;
        }

        public void setCandao_class_id(Object candao_class_id) {
            this.candao_class_id = candao_class_id;
        }

        public Object getKeruyun_class_id() {
            return keruyun_class_id;
        }

        public void setKeruyun_class_id(Object keruyun_class_id) {
            this.keruyun_class_id = keruyun_class_id;
        }

        public Object getHualala_class_id() {
            return hualala_class_id;
        }

        public void setHualala_class_id(Object hualala_class_id) {
            this.hualala_class_id = hualala_class_id;
        }

        public Object getHualala_class_code() {
            return hualala_class_code;
        }

        public void setHualala_class_code(Object hualala_class_code) {
            this.hualala_class_code = hualala_class_code;
        }

        public String getIs_customize() {
            return is_customize;
        }

        public void setIs_customize(String is_customize) {
            this.is_customize = is_customize;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(String is_choose) {
            this.is_choose = is_choose;
        }

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }
    }
}
