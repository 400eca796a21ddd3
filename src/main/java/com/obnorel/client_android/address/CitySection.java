/*
 * Wraps either a country heading or a city entity as one row of the sectioned list, keeping each
 * in its own field so the adapter and the activity can read it back.
 */
package com.obnorel.client_android.address;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.obnorel.client_android.bean.ChoiceCityBean;

public class CitySection extends SectionEntity<ChoiceCityBean.City_childEntity> {
    private ChoiceCityBean.City_childEntity city_childEntity;
    private String head;

    public ChoiceCityBean.City_childEntity getCity_childEntity() {
        return city_childEntity;
    }

    public void setCity_childEntity(ChoiceCityBean.City_childEntity city_childEntity) {
        this.city_childEntity = city_childEntity;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Header rows leave the city entity null.
     */
    public CitySection(boolean isHeader, String header) {
        super(isHeader, header);
        setHead(header);
    }

    /**
     * City rows leave the head null.
     */
    public CitySection(ChoiceCityBean.City_childEntity city_childEntity) {
        super(city_childEntity);
        setCity_childEntity(city_childEntity);
    }


}
