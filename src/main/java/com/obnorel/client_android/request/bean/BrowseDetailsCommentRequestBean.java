/*
 * Paged comment query: country, page number, page size, restaurant id, keyword and id.
 * keyword_type starts at 2.
 */
package com.obnorel.client_android.request.bean;

public class BrowseDetailsCommentRequestBean {
    /**
     * country : DE
     * page : 1#页码
     * pagesize : 10#每页评论数量
     * restaurant_id : 51
     */
    public String country;
    public int page;
    public int pagesize;
    public int restaurant_id;
    public int keyword_type = 2;
    public String keyword;
    public int id;
}
