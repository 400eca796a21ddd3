package com.obnorel.client_android.newAddress;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.main.J1Base;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

public class J1bGdMapTest extends J1Base {

    @Test
    public void mapCentreIsLookedUpWhereItIs() {
        // a chosen city away from the device's: the map opens on the city's centre
        MyApplication.locationCity = "";
        ChoiceCityBean.City_childEntity helsinki = new ChoiceCityBean.City_childEntity();
        helsinki.setName_zh_cn("赫尔辛基");
        helsinki.setName_en("Helsinki");
        helsinki.setLatitude("60.1699");
        helsinki.setLongitude("24.9384");
        NewGdMapActivity map = start(new Intent(RuntimeEnvironment.getApplication(), NewGdMapActivity.class).putExtra("city_bean", helsinki));
        TextView address = map.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        // the restaurant 400 m from the centre names the place
        assertEquals("Urho Kekkosen katu 1, Helsinki", address.getText().toString());
    }
}
