/*
 * Screen where the user picks a city. The presenter loads the city list, which is flattened into
 * header and city rows for a grouped list. Tapping a city records its country and name in
 * application-wide fields and shared preferences, then opens a map screen for it. When the chosen
 * city has no stored coordinates, they are first looked up by name with the platform Geocoder on a
 * worker thread. The map screen receives the chosen city, the full list and the login flag, and
 * when reached from login this screen closes itself after the tap.
 */
package com.obnorel.client_android.address;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.CityChoiceInter;
import com.obnorel.client_android.mvp.presenter.CityChoicePresenter;
import com.obnorel.client_android.newAddress.NewBDMapActivity;
import com.obnorel.client_android.newAddress.NewGdMapActivity;
import com.obnorel.client_android.utils.AddressData;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class CityChoiceActivity extends MVPBaseActivity<CityChoiceInter, CityChoicePresenter> implements CityChoiceInter, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The raw city list passed on to the map screen; each load clears and refills it.
     */
    private ArrayList<ChoiceCityBean> cityBeanList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CityChoiceAdapter adapter;
    /**
     * Flattened header and city rows built from cityBeanList by AddressData; positions from row
     * clicks are looked up in this list.
     */
    private List<CitySection> sampleData;

    boolean fromLogin;

    private Intent intent;

    /**
     * The currently selected city, created empty in the constructor so it is not null before the
     * first tap.
     */
    private ChoiceCityBean.City_childEntity cityChildEntity;
    private ArrayList<ChoiceCityBean> list = new ArrayList<>();

    public CityChoiceActivity() {
        cityChildEntity = new ChoiceCityBean.City_childEntity();
    }

    @Override
    protected CityChoicePresenter createPresenter() {
        return new CityChoicePresenter();
    }

    @Override
    public void initData() {
        cityBeanList = new ArrayList<>();
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);

    }

    /**
     * Builds the adapter on the first load; later loads only notify the existing adapter of
     * changes.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new CityChoiceAdapter(R.layout.item_city, R.layout.item_country, sampleData);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // The list is requested as soon as the view is ready, and the reply comes back through
        // onSuccess or onError.
        mPresenter.getCity();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_city_choice;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSuccess(ArrayList<ChoiceCityBean> bean) {
        cityBeanList.clear();
        cityBeanList.addAll(bean);
        sampleData = AddressData.getSampleData(cityBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_city) {
            cityChildEntity = sampleData.get(position).getCity_childEntity();
            // The country comes from the flag. A value of 1 sets the China flag, while 0 and 2
            // each clear it and set a different country name. Any other value leaves both fields
            // as they were from the previous choice.
            if (cityChildEntity.getIs_china() == 1) {
                MyApplication.is_china = true;
                MyApplication.country = "中国";
            } else if (cityChildEntity.getIs_china() == 0) {
                MyApplication.is_china = false;
                MyApplication.country = "德国";
            } else if (cityChildEntity.getIs_china() == 2) {
                MyApplication.is_china = false;
                MyApplication.country = "芬兰";
            }
            MyApplication.city = cityChildEntity.name_zh_cn;
            SharePreferenceUtil.saveProvince(MyApplication.city);
            SharePreferenceUtil.saveCountry(MyApplication.country);
            ToastUtils.showShort(cityChildEntity.getName_zh_cn());
            // Empty coordinate strings send the city through a name lookup instead of opening the
            // map directly.
            if (cityChildEntity.getLongitude().isEmpty() || cityChildEntity.getLatitude().isEmpty()) {
                getCityToCoordinat(cityChildEntity.getName_zh_cn());
            } else {
                startNewGdMapActivity();
            }
            // Geocoding runs on a worker thread, so the map screen of a geocoded city opens once its
            // lookup returns, which may be after this finish.
            if (fromLogin) {
                finish();
            }
        }
    }

    /**
     * Chooses between two map screens by the application flag canUserGd, and passes the selected
     * city and list along with fixed extras for home change and splash entry.
     */
    private void startNewGdMapActivity() {

        if (MyApplication.canUserGd) {
            intent = new Intent(this, NewGdMapActivity.class);
        } else {
            intent = new Intent(this, NewBDMapActivity.class);
        }
        // cityChildEntity must hold coordinates by this point; the geocode path sets them just
        // before calling here.
        intent.putExtra("city_bean", cityChildEntity);
        intent.putExtra("city_list", cityBeanList);
        intent.putExtra("fromLogin", fromLogin);
        intent.putExtra("is_change_home", true);
        intent.putExtra("splashin", true);
        startActivity(intent);
    }
    /**
     * Takes only the first match. The lookup blocks on the network, so it runs on a worker thread
     * and the map screen is opened back on the main thread. If there is no result or an
     * IOException is thrown, the coordinates stay empty and no map screen is opened.
     */
    void getCityToCoordinat(String cityName) {
        Geocoder geocoder = new Geocoder(this);
        new Thread(() -> {
            try {
                List<Address> addresses = geocoder.getFromLocationName(cityName, 1);

                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    runOnUiThread(() -> {
                        cityChildEntity.setLatitude(Double.toString(address.getLatitude()));
                        cityChildEntity.setLongitude(Double.toString(address.getLongitude()));
                        startNewGdMapActivity();
                    });

                } else {
                    Log.e("Error", "No coordinates found for the city.");
                }
            } catch (IOException e) {
                // A failed lookup is only printed, and the user gets no message.
                e.printStackTrace();
            }
        }).start();
    }
}
