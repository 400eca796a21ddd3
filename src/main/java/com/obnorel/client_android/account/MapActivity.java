/*
 * Lets the user pick a nearby place on an AMap map and hands it back to whoever listens on
 * EventBus. initData reads the city and initView builds the list, and both must run before
 * onCreate touches the map. Each time the camera settles, search starts an asynchronous place
 * query around the new centre. onPoiSearched rebuilds the list, and a tap on a row goes to pick,
 * which posts the place and closes the screen. Every lifecycle call is also forwarded to the
 * MapView.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Picks an address on the AMap map of the "city" extra: the places within 1 km of the map centre
 * are listed, and a pick is posted like on SearchAddressActivity (the address request bean and an
 * AddressEvent) before the screen closes.
 */
public class MapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Assigned in initView and then fed the activity's lifecycle calls, from onCreate through
     * onDestroy.
     */
    private MapView mapView;
    private String city;
    /**
     * Kept index-aligned with the adapter rows, so the tapped row position is also the index of
     * its place here.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Each row is the place title and its snippet, joined by a newline.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_map;
    }

    @Override
    public void initData() {
        // Narrows every later search to this city.
        city = getIntent().getStringExtra("city");
    }

    @Override
    public void initView() {
        mapView = findViewById(R.id.map_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.poi_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // Relies on poiItems and the adapter being refilled together in onPoiSearched.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(poiItems.get(position)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mapView to be assigned already; a null here would throw.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Language type 0 shows the map labels in Chinese, and any other value shows them in
        // English.
        aMap.setMapLanguage(LanguageUtil.languageType() == 0 ? AMap.CHINESE : AMap.ENGLISH);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every settled pan or zoom replaces the list with places around the new centre.
                search(cameraPosition.target);
            }
        });
        // Fallback centre, used when no saved position is available.
        LatLng center = new LatLng(39.904989, 116.405285);
        String lat = SharePreferenceUtil.getLat();
        String lng = SharePreferenceUtil.getLong();
        // The saved position is used only when both strings are non-empty and the latitude is not
        // "0.0". A longitude of "0.0" still passes, and a non-numeric string throws in
        // parseDouble.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !"0.0".equals(lat)) {
            center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 17.0f));
    }

    private void search(LatLng latLng) {
        // The empty keyword and type match any kind of place in the city, and only the first page
        // of at most 20 results is fetched.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(20);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            // Limits the query to a 1000 m radius around the camera centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failed setup is only logged, so the list keeps its previous rows.
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Both lists are cleared before the result code is checked, so an error or a null result
        // leaves the list empty.
        poiItems.clear();
        adapter.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                poiItems.add(item);
                adapter.add(item.getTitle() + "\n" + item.getSnippet());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    private void pick(PoiItem item) {
        LatLonPoint point = item.getLatLonPoint();
        AccountNewUserAddressRequestBean requestBean = new AccountNewUserAddressRequestBean();
        // Coordinates become decimal strings, for example 39.9 gives "39.9".
        requestBean.latitude = "" + point.getLatitude();
        requestBean.longitude = "" + point.getLongitude();
        requestBean.name = item.getTitle();
        EventBus.getDefault().post(requestBean);
        // Unlike the bean, AddressEvent takes the longitude before the latitude.
        EventBus.getDefault().post(new AddressEvent("" + point.getLongitude(), "" + point.getLatitude(), item.getTitle()));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
