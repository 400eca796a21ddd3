/*
 * Flattens a restaurant's menus into one list of ProductGroupBean items for a sectioned list,
 * where each header item is followed by the row items of its group. In getProductGroupBean, a menu
 * with a last order number becomes a localized "Once purchased" header plus one summary row for
 * that past order. A menu without a drink becomes a header plus one row per product.
 * getDrinkProductGroupBean builds the same shape from drink menus only. Every row carries its
 * header text, the menu id, the sale fields and a running position.
 */
package com.obnorel.client_android.utils;

import android.text.TextUtils;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantMenuData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 餐厅菜单商品组合工具类
 */
public class RestaurantProductGroupUtils {

    public static List<ProductGroupBean> getProductGroupBean(RestaurantBean restaurantInfoBean) {
        List<ProductGroupBean> productGroupBeans = new ArrayList<>();
        // A null bean or an empty order list gives an empty list, never null.
        if (null == restaurantInfoBean || ListUtils.isEmpty(restaurantInfoBean.getOrderList()))
            return productGroupBeans;

        // Position is one-based and counts rows across all groups, not per group; headers take no
        // number.
        int position = 0;
        ProductGroupBean productGroupBean;
        ProductGroupBean productBean;
        //遍历菜单
        for (RestaurantMenuData menuBean : restaurantInfoBean.getOrderList()) {
            // The last-order test comes first, so a menu with a last order number is always shown
            // as a past-order group, whatever its drink field holds.
            if (!TextUtils.isEmpty(menuBean.getLast_order_number())) {
                //"曾经购买" 商品组 特殊标识 用于区分
                productGroupBean = new ProductGroupBean(true, getTitle());
                productGroupBeans.add(productGroupBean);

                //拼接商品组信息、用一条商品信息代替
                String productName = "";
                StringBuilder builder = new StringBuilder();
                for (ProductBean productBean1 : menuBean.getLast_order_product()) {
                    builder.append(productBean1.getName_zh_cn()).append(" · ");
                }
                // Cuts the trailing " · " separator, which is three characters long. For example,
                // names A and B build "A · B · " (length 8), which is trimmed to "A · B". With no
                // products the name stays empty.
                if (builder.length() > 3) {
                    productName = builder.toString().substring(0, builder.length() - 3);
                }

                // The summary row is a new ProductBean. The joined name fills all three language
                // fields, and the price is the past order's total, not a unit price.
                ProductBean productBean1 = new ProductBean();
                productBean1.setName_zh_cn(productName);
                productBean1.setName_en(productName);
                productBean1.setName_de(productName);
                productBean1.setPrice(menuBean.getLast_order_total());
                productBean1.setLast_time(menuBean.getLast_time());
                productBean1.setLast_order_id(menuBean.getLast_order_id());
                productBean1.setLast_order_number(menuBean.getLast_order_number());
                productBean1.setRestaurant_id(restaurantInfoBean.getRestaurantId());

                //携带分组信息
                ProductGroupBean.InfoBean infoBean = new ProductGroupBean.InfoBean(productName, productGroupBean.header, productBean1,
                        ++position, menuBean.getMenuId(), menuBean.getIs_sale(), menuBean.getSale_times(), null);

                // Unlike the product rows, the summary row passes null as the category child.
                productBean = new ProductGroupBean(infoBean);
                productGroupBeans.add(productBean);
            } else if (TextUtils.isEmpty(menuBean.getDrink())) {//仅保留除饮料之外的菜单
                //新菜单 商品组 的商品组 特殊标识 用于区分
                productGroupBean = new ProductGroupBean(true, menuBean.getName_zh_cn(), menuBean.getCategory_child());
                // The header carries the menu's category_child, which each product row below also
                // receives.
                productGroupBeans.add(productGroupBean);

                if (null != menuBean && null != menuBean.getProduct())
                    for (ProductBean productBean1 : menuBean.getProduct()) {
                        //携带分组信息
                        ProductGroupBean.InfoBean infoBean = new ProductGroupBean.InfoBean(productBean1.getName_zh_cn(), productGroupBean.header, productBean1,
                                ++position, menuBean.getMenuId(), menuBean.getIs_sale(), menuBean.getSale_times(), menuBean.category_child);
                        productBean = new ProductGroupBean(infoBean);
                        productGroupBeans.add(productBean);
                    }
            }
        }

        return productGroupBeans;
    }

    private static String getTitle() {
        // LanguageUtil.getZhEn chooses the title from the Chinese, English and German texts given
        // here.
        return LanguageUtil.getZhEn("曾经购买", "Once purchased", "Einmal gekauft");
    }

    /**
     * Reads getList(), not getOrderList(), and keeps only menus with a non-empty drink. Numbering
     * restarts at 1 here. A null getProduct() leaves the header with no rows under it.
     */
    public static List<ProductGroupBean> getDrinkProductGroupBean(RestaurantBean drinkInfoBean) {
        List<ProductGroupBean> productGroupBeans = new ArrayList<>();
        if (null == drinkInfoBean || ListUtils.isEmpty(drinkInfoBean.getList()))
            return productGroupBeans;

        int position = 0;
        ProductGroupBean productGroupBean;
        ProductGroupBean productBean;
        // There is no last-order branch here, so a drink menu is grouped by its products even when
        // it has a last order number.
        for (RestaurantMenuData menuBean : drinkInfoBean.getList()) {
            //仅保留饮料菜单
            if (!TextUtils.isEmpty(menuBean.getDrink())) {
                //新菜单 商品组 的商品组 特殊标识 用于区分
                productGroupBean = new ProductGroupBean(true, menuBean.getName_zh_cn(), menuBean.getCategory_child());
                productGroupBeans.add(productGroupBean);

                if (null != menuBean.getProduct())
                    for (ProductBean productBean1 : menuBean.getProduct()) {
                        //携带分组信息
                        ProductGroupBean.InfoBean infoBean = new ProductGroupBean.InfoBean(productBean1.getName_zh_cn(), productGroupBean.header, productBean1, ++position, menuBean.getMenuId(), menuBean.getIs_sale(), menuBean.getSale_times(), menuBean.category_child);
                        productBean = new ProductGroupBean(infoBean);
                        productGroupBeans.add(productBean);
                    }
            }
        }

        return productGroupBeans;
    }
}
