package com.obnorel.client_android.request.bean;

/**
 * Java's int default of 0 gives the documented default for brand_id and category_id.
 */
public class RecommendRequestBean {
    public String country;//	string	否	国家代码
    public int brand_id;//	int	否	品牌ID,默认为0
    public int category_id;//	int	否	类别ID,默认为0
}
