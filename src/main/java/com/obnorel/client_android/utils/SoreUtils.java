/*
 * Sorts each cart entry's product list in place by sell flag, then by published flag. The whole
 * order is reversed, so both keys run descending.
 */
package com.obnorel.client_android.utils;

import android.os.Build;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;

import java.util.ArrayList;
import java.util.Comparator;

public class SoreUtils {
    public static ArrayList<CartInfoBean> soert(ArrayList<CartInfoBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            // Below API 24, List.sort and Comparator.comparing are not available, so the lists are
            // returned unsorted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//排序
                dataList.get(i).getData().sort(Comparator.comparing(ProductBean::getIs_sell)
                        .thenComparing(ProductBean::getPublished).reversed());
            }
        }
        return dataList;
    }
}
