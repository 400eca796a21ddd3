/*
 * Holds the query for a shop list: sort, filter, open-state flag, keyword, page, cuisine,
 * coordinates and date, all strings except page. Instances come from the empty constructor, the
 * all-fields constructor or the nested Builder. The Builder's setters write straight into one
 * target bean and return the builder, so calls chain, and build hands back that same bean.
 */
package com.obnorel.client_android.request.bean;

public class ShopListRequstBean {

    public String sort="";//string sort	排序 popular weight price 分别是 人气筛选 推荐筛选 距离筛选,
    public String filtrate="";//string filtrate	筛选  transport self_mention
    public String is_close;//	int	否		商户开关闭是否显示店铺 1 开店 2 打烊状态
    public String keyword="";//string keyword	搜索值 keyword必传,传了就回走search 接口，否则走首页接口
    public int page;//	int	否		分页
    public String cuisines="";//	string	否		菜系 1 中餐 2 快餐 3 汉堡 4 高星西餐 5 面包店 6 亚洲流 7 法国菜 8 牛排 9 奶茶 10 川菜 11 寿司 12日本菜
    public String longitude="";//	string	是	经度
    public String latitude="";//	string	是	纬度
    public String date="";//	string	否		时间
    /**
     * Keeps the defaults: empty strings for most fields, null for is_close and 0 for page.
     */
    public ShopListRequstBean(){
    }
    /**
     * Overwrites every field, so passing null for a string replaces its empty-string default with
     * null.
     */
    public ShopListRequstBean(String sort,
                              String filtrate,
                              String keyword,
                              int page,
                              String cuisines,
                              String longitude,
                              String latitude,
                              String date,
                              String is_close) {
        this.sort = sort;
        this.filtrate = filtrate;
        this.keyword = keyword;
        this.page = page;
        this.cuisines = cuisines;
        this.longitude = longitude;
        this.latitude = latitude;
        this.date = date;
        this.is_close = is_close;
    }

    public static class Builder {
        public String sort = "";
        public String filtrate = "";
        public String keyword = "";
        public int page;
        public String cuisines = "";
        public String longitude = "";
        public String latitude = "";
        public String date = "";
        public String is_close;
        private ShopListRequstBean shopListRequstBean;
        public Builder() {
            shopListRequstBean=new ShopListRequstBean();
        }

        /**
         * Edits the given bean in place, not a copy; for example, new
         * Builder(existing).setPage(2).build() returns existing with its page now 2. A null
         * argument falls back to a fresh bean.
         */
        public Builder(ShopListRequstBean shopListRequstBean) {
            if(shopListRequstBean==null){
                this.shopListRequstBean=new ShopListRequstBean();
            }else{
                this.shopListRequstBean = shopListRequstBean;
            }
        }
        /**
         * Each setter assigns one field of the target and returns this, which allows chains such
         * as setSort(...).setPage(...).
         */
        public Builder setSort(String sort) {
            shopListRequstBean.sort = sort;
            return this;
        }

        public Builder setFiltrate(String filtrate) {
            shopListRequstBean.filtrate = filtrate;
            return this;
        }

        public Builder setKeyword(String keyword) {
            shopListRequstBean.keyword = keyword;
            return this;
        }

        public Builder setPage(int page) {
            shopListRequstBean.page = page;
            return this;
        }

        public Builder setCuisines(String cuisines) {
            shopListRequstBean.cuisines = cuisines;
            return this;
        }

        public Builder setLongitude(String longitude) {
            shopListRequstBean.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            shopListRequstBean.latitude = latitude;
            return this;
        }

        public Builder setDate(String date) {
            shopListRequstBean.date = date;
            return this;
        }

        public Builder setIs_close(String is_close) {
            shopListRequstBean.is_close = is_close;
            return this;
        }

        /**
         * Returns the same bean the setters wrote to, so calling build twice yields one object,
         * and setters used afterwards still change it.
         */
        public ShopListRequstBean build() {
            return  shopListRequstBean;
        }
    }
}
