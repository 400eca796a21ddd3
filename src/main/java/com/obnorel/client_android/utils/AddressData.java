/*
 * Holds city data for a sectioned city list and flattens it into section rows. The shared static
 * list starts empty and is what the address check searches, while a separate builder returns a
 * fresh hard-coded list with one country and eight cities. The flattening step emits a header row
 * per country followed by one row per city, keeping the children's order. The location check
 * accepts every address without looking at it.
 */
package com.obnorel.client_android.utils;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.address.CitySection;
import com.obnorel.client_android.bean.ChoiceCityBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressData {
    /**
     * Shared, mutable and initially empty; getCityBeanList hands out this same instance, so
     * whatever a caller adds to it is what doCheckAddress later searches.
     */
    public static ArrayList<ChoiceCityBean>cityBeanList=new ArrayList<>();
    public static ArrayList<ChoiceCityBean> getCityBeanList() {
        return cityBeanList;
    }
    /**
     * Builds a new list on every call; the local variable shadows the static field, so the shared
     * list stays untouched. The single country carries code 0086, and each of its eight cities
     * repeats that code.
     */
    public static  ArrayList<ChoiceCityBean> getCityBeanList2(){
        ArrayList<ChoiceCityBean>cityBeanList=new ArrayList<>();
        ChoiceCityBean cityBean=new ChoiceCityBean();
        cityBean.setCountry_ch("中国");
        cityBean.setCountry_de("China");
        cityBean.setCountry_en("China");
        cityBean.setWorld_code("0086");
        cityBean.setId("1");
        // Children are added in the order the city rows should appear, since getSampleData keeps
        // this order.
        ArrayList<ChoiceCityBean.City_childEntity>cityBeanH=new ArrayList<>();
        ChoiceCityBean.City_childEntity cityBeanYeEntity1=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity1.setIs_china(1);
        cityBeanYeEntity1.setId("41000101");
        cityBeanYeEntity1.setLatitude("39.904211");
        cityBeanYeEntity1.setLongitude("116.407395");
        cityBeanYeEntity1.setName_zh_cn("北京市");
        cityBeanYeEntity1.setName_de("Peking");
        cityBeanYeEntity1.setName_en("Beijing");
        cityBeanYeEntity1.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity1);
        ChoiceCityBean.City_childEntity cityBeanYeEntity=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity.setIs_china(1);
        cityBeanYeEntity.setId("41000201");
        cityBeanYeEntity.setLatitude("31.230416");
        cityBeanYeEntity.setLongitude("121.473701");
        cityBeanYeEntity.setName_zh_cn("上海市");
        cityBeanYeEntity.setName_de("Shanghai");
        cityBeanYeEntity.setName_en("Shanghai");
        cityBeanYeEntity.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity);
        ChoiceCityBean.City_childEntity cityBeanYeEntity2=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity2.setIs_china(1);
        cityBeanYeEntity2.setId("41000209");
        cityBeanYeEntity2.setLatitude("22.543527");
        cityBeanYeEntity2.setLongitude("114.057939");
        cityBeanYeEntity2.setName_zh_cn("深圳市");
        cityBeanYeEntity2.setName_de("Shenzhen");
        cityBeanYeEntity2.setName_en("Shenzhen");
        cityBeanYeEntity2.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity2);
        ChoiceCityBean.City_childEntity cityBeanYeEntity3=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity3.setIs_china(1);
        cityBeanYeEntity3.setId("41000211");
        cityBeanYeEntity3.setLatitude("18.252865");
        cityBeanYeEntity3.setLongitude("109.511709");
        cityBeanYeEntity3.setName_zh_cn("三亚");
        // Several cities set the German name to an empty string rather than leaving it unset.
        cityBeanYeEntity3.setName_de("");
        cityBeanYeEntity3.setName_en("Sanya");
        cityBeanYeEntity3.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity3);
        ChoiceCityBean.City_childEntity cityBeanYeEntity4=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity4.setIs_china(1);
        cityBeanYeEntity4.setId("41000213");
        cityBeanYeEntity4.setLatitude("23.130061");
        cityBeanYeEntity4.setLongitude("113.264499");
        cityBeanYeEntity4.setName_zh_cn("广州");
        cityBeanYeEntity4.setName_de("");
        cityBeanYeEntity4.setName_en("Guangzhou");
        cityBeanYeEntity4.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity4);
        ChoiceCityBean.City_childEntity cityBeanYeEntity5=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity5.setIs_china(1);
        cityBeanYeEntity5.setId("41000215");
        cityBeanYeEntity5.setLatitude("31.299758");
        cityBeanYeEntity5.setLongitude("120.585294");
        cityBeanYeEntity5.setName_zh_cn("苏州");
        cityBeanYeEntity5.setName_de("");
        cityBeanYeEntity5.setName_en("Suzhou");
        cityBeanYeEntity5.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity5);
        ChoiceCityBean.City_childEntity cityBeanYeEntity6=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity6.setIs_china(1);
        cityBeanYeEntity6.setId("41000217");
        cityBeanYeEntity6.setLatitude("32.059344");
        cityBeanYeEntity6.setLongitude("118.796624");
        cityBeanYeEntity6.setName_zh_cn("南京");
        cityBeanYeEntity6.setName_de("");
        cityBeanYeEntity6.setName_en("NanJing");
        cityBeanYeEntity6.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity6);
        ChoiceCityBean.City_childEntity cityBeanYeEntity7=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity7.setIs_china(1);
        cityBeanYeEntity7.setId("41000219");
        cityBeanYeEntity7.setLatitude("29.306296");
        cityBeanYeEntity7.setLongitude("120.075679");
        cityBeanYeEntity7.setName_zh_cn("金华");
        cityBeanYeEntity7.setName_de("");
        cityBeanYeEntity7.setName_en("JinHua");
        cityBeanYeEntity7.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity7);
        ChoiceCityBean.City_childEntity cityBeanYeEntity8=new ChoiceCityBean.City_childEntity();
        cityBeanYeEntity8.setIs_china(1);
        cityBeanYeEntity8.setId("41000221");
        cityBeanYeEntity8.setLatitude("30.246026");
        cityBeanYeEntity8.setLongitude("120.210792");
        cityBeanYeEntity8.setName_zh_cn("杭州");
        cityBeanYeEntity8.setName_de("");
        cityBeanYeEntity8.setName_en("HangZhou");
        cityBeanYeEntity8.setWorld_code("0086");
        cityBeanH.add(cityBeanYeEntity8);
        // The country needs its child list before it is returned, because getSampleData iterates
        // the children without a null check.
        cityBean.setCity_child(cityBeanH);
        cityBeanList.add(cityBean);
        return cityBeanList;
    }
    /**
     * Flattens countries into one list: a header entry holding the Chinese country name, then one
     * entry per city. For the list from getCityBeanList2 this gives 1 header plus 8 cities, 9
     * entries. An empty input gives an empty list; a country with a null child list throws
     * NullPointerException.
     */
    public static List<CitySection> getSampleData(ArrayList<ChoiceCityBean> cityBeanList) {
        List<CitySection> list = new ArrayList();
        Iterator cityIterator = cityBeanList.iterator();
        while (cityIterator.hasNext()) {
            ChoiceCityBean ccb = (ChoiceCityBean) cityIterator.next();
            list.add(new CitySection(true, ccb.getCountry_ch()));
            Iterator childIterator = ccb.getCity_child().iterator();
            while (childIterator.hasNext()) {
                ChoiceCityBean.City_childEntity bcce = (ChoiceCityBean.City_childEntity) childIterator.next();
                list.add(new CitySection(bcce));
            }
        }
        return list;
    }

    /**
     * Returns true for every input, including null, without reading the address.
     */
    public static boolean hasthislocation(UserAddressData addressData) {
        return true;
    }

    /**
     * Finds countries whose code equals world_code, then scans their cities for an id equal to the
     * address's city id, returning at the first hit. It returns false when the shared list is
     * empty or nothing matches; world_code must not be null because equals is called on it.
     */
    private static boolean doCheckAddress(UserAddressData addressData, String world_code) {
        ArrayList<ChoiceCityBean> cities = getCityBeanList();
        for (int i = 0; i < cities.size(); i++) {
            if (world_code.equals(cities.get(i).getWorld_code())) {
                for (ChoiceCityBean.City_childEntity child : cities.get(i).getCity_child()) {
                    // Each city id must be non-null, since equals is invoked on it.
                    if (child.getId().equals(addressData.getCity_id())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
