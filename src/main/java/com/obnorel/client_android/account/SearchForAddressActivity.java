/*
 * Lets the user pick a street address by typing keywords that the presenter turns into
 * auto-complete tips for the current city. Picking a tip either opens NewAddressTwoActivity with a
 * filled NewAddressGeoCoderBean or, when type is 2, posts an AddressEvent and starts MainActivity.
 * Tapping the city label asks the presenter for the city list, and getListSuccess shows it in a
 * filterable popup. Choosing a city there rewrites city, id, longitude and latitude, which every
 * later keyword query reads. Past keywords from SearchHistoryManager are listed under the search
 * box, and tapping one reruns its query. needAutoCom and keyword_map tie the text box to the
 * replies that arrive in getAutoCompleteSucc.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.NewAddressInter;
import com.obnorel.client_android.mvp.presenter.NewAddressPresent;
import com.obnorel.client_android.newAddress.NewAutoCompleteAdapter;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.GetDefaultCity;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SearchHistoryManager;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StatusBarUtil;
import com.ruffian.library.widget.REditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class SearchForAddressActivity extends MVPBaseActivity<NewAddressInter, NewAddressPresent> implements NewAddressInter {

    private LinearLayout layout_search_history;
    private TextView bu_delete;
    /**
     * Built once by showPopu and then reshown by getListSuccess, so the city picker keeps its
     * filter box and list between openings.
     */
    private PopupWindow popupWindow;
    private TextView address_text;
    private RecyclerView recyclerView;
    /**
     * city holds the Chinese city name sent in every keyword query. id starts as the intent's
     * country_code and is replaced by the id of a city picked from the popup.
     */
    private String city, id;
    /**
     * Set true whenever a query is sent and false when the box is emptied, so a tip reply that
     * arrives after the text was cleared is dropped.
     */
    boolean needAutoCom = false;
    /**
     * Both default to 0 when the intent has no coordinates. They are rewritten by a city pick, by
     * the geocoder thread or by getCityInfoSuccess.
     */
    private double longitude, latitude;
    /**
     * Backing list of the city picker. getListSuccess creates it, and doChangeColor clears and
     * refills it in place on each filter change.
     */
    private ArrayList<ChoiceCityBean.City_childEntity> city_childEntities;
    private AddressListAdapter addressListAdapter;
    private ArrayList<ChoiceCityBean> choiceCityBeans = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private RecyclerView recycler_history;
    private RecyclerView recycler_address;
    private EditText address_edit;
    /**
     * Defaults to 0. The value 2 makes a tip click post an AddressEvent instead of opening the
     * next address screen. Any value other than 0 also makes a city pick store a city type.
     */
    private int type;
    private SearchHistoryManager searchHistoryManager;
    private Set<String> searchList;
    private Set<String> strings;

    /**
     * Request parameters for auto_compelete. The map is built on the first query, and afterwards
     * "keywords", "city", "longitude" and "latitude" are refreshed on each new request.
     */
    Map<String, Object> keyword_map;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_for_address;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        city = intent.getStringExtra("city");
        id = intent.getStringExtra("country_code");
        longitude = intent.getDoubleExtra("longitude",0);
        latitude = intent.getDoubleExtra("latitude",0);
        searchHistoryManager = new SearchHistoryManager(this);
        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.layout_linear);
        ImageView imageView = (ImageView) findViewById(R.id.restaurant_back);
        recycler_history = findViewById(R.id.recycler_history);
        recyclerView = findViewById(R.id.recycler_address);
        address_text = findViewById(R.id.address_text);
        address_edit = findViewById(R.id.address_edit);
        bu_delete = findViewById(R.id.bu_delete);
        layout_search_history = findViewById(R.id.layout_search_history);
        // Starts with no data. initSearch fills it from the stored history.
        searchAdapter = new SearchAdapter(R.layout.item_search, null);
        recycler_history.setLayoutManager(new LinearLayoutManager(this));
        recycler_history.setAdapter(searchAdapter);
        initSearch();

        NewAutoCompleteAdapter addAdapter = new NewAutoCompleteAdapter(R.layout.item_address_serch, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter instanceof NewAutoCompleteAdapter) {
                AutoCompleteBean.TipsDTO tipsDTO = addAdapter.getItem(position);
                if (tipsDTO != null) {
                    if (type != 2) {
                        NewAddressGeoCoderBean newAddressGeoCoderBean = new NewAddressGeoCoderBean();
                        // The tip name fills both language fields. The city fields take the label
                        // text, which is shown in the current language, rather than the Chinese
                        // name held in city.
                        newAddressGeoCoderBean.setAddress(tipsDTO.getName().toString());
                        newAddressGeoCoderBean.setAddress_en(tipsDTO.getName().toString());
                        newAddressGeoCoderBean.setCity(address_text.getText().toString());
                        newAddressGeoCoderBean.setCity_en(address_text.getText().toString());
                        newAddressGeoCoderBean.setCountry_code(id);
                        newAddressGeoCoderBean.setLongitude(tipsDTO.getLongitude().toString());
                        newAddressGeoCoderBean.setLatitude(tipsDTO.getLatitude().toString());
                        Intent intent1 = new Intent(this, NewAddressTwoActivity.class);
                        intent1.putExtra("newAddressGeoCoderBean", newAddressGeoCoderBean);
                        intent1.putExtra("type", type);
                        startActivity(intent1);
                        // Finishing removes this screen, so Back from the next screen skips the
                        // search.
                        finish();
                    } else {
                        // In this branch the screen is not finished. The chosen place goes out
                        // through EventBus together with the current Chinese city name.
                        MyApplication.city = city;
                        EventBus.getDefault().post(new AddressEvent("" + tipsDTO.getLongitude(), "" + tipsDTO.getLatitude(), tipsDTO.getName().toString(), city));
                        startActivity(MainActivity.class);
                    }
                }
                // History stores the last keyword sent, not the tip name. keyword_map is set here
                // because tips are only shown after a query has built it. The keyword is saved
                // even when the clicked item is null.
                String string = (String) keyword_map.get("keywords");
                searchHistoryManager.addToHistory(string);
            }
        });
        // The top padding of one status-bar height keeps the header below the status bar, since
        // the status bar was made transparent above.
        linearLayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        imageView.setOnClickListener(view -> {
            finish();
        });
        // When the intent has no city extra, the label stays empty until a city is picked.
        address_text.setText(city);
        address_text.setOnClickListener(v -> {
            // The presenter's reply arrives in getListSuccess, which opens or reshows the city
            // popup.
            mPresenter.getCityList();
        });
        address_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box hides the tips and lowers needAutoCom, so a reply still in
                // flight does not show them again.
                if (TextUtils.isEmpty(editable.toString())) {
                    needAutoCom = false;
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // The first non-empty text creates the map. Later edits reuse it.
                    if (keyword_map == null) {
                        keyword_map = new HashMap<>();
                        keyword_map.put("keywords", editable.toString());
                        keyword_map.put("city", city);
                        keyword_map.put("longitude", longitude);
                        keyword_map.put("latitude", latitude);
                        needAutoCom = true;
                        mPresenter.auto_compelete(keyword_map);
                    } else {
                        String keys = (String) keyword_map.get("keywords");
                        // A query goes out only when the text differs from the last keyword sent.
                        // For example, a history tap on "ab" followed by typing "ab" sends nothing
                        // new. City and coordinates are refreshed because a popup pick may have
                        // changed them.
                        if (!keys.equals(editable.toString())) {
                            keyword_map.put("keywords", editable.toString());
                            keyword_map.put("city", city);
                            keyword_map.put("longitude", longitude);
                            keyword_map.put("latitude", latitude);
                            needAutoCom = true;
                            mPresenter.auto_compelete(keyword_map);
                        }
                    }

                }
            }
        });
        bu_delete.setOnClickListener(v -> {
            showDeletePopu();
        });
        // A history tap runs the same query as typing, without putting the word into the edit box.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter instanceof SearchAdapter) {
                String tipsDTO = searchAdapter.getItem(position);
                if (tipsDTO != null) {
                    if (keyword_map == null) {
                        keyword_map = new HashMap<>();
                    }
                    keyword_map.put("keywords", tipsDTO);
                    keyword_map.put("city", city);
                    keyword_map.put("longitude", longitude);
                    keyword_map.put("latitude", latitude);
                    needAutoCom = true;
                    mPresenter.auto_compelete(keyword_map);
                }
            }
        });
    }

    private void initSearch() {
        // Reloads the history panel. The panel is hidden when the set is empty, for example right
        // after clearHistory. The tip list is hidden in both cases.
        if (searchHistoryManager != null) {
            searchList = searchHistoryManager.getSearchHistory();
        }
        if (searchList.isEmpty()) {
            layout_search_history.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            layout_search_history.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchAdapter.setNewData(new ArrayList<>(searchList));
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirmation dialog for clearing history. It is neither focusable nor closed by outside
     * touches, so only cancel or confirm closes it. The window is dimmed to 0.7 alpha while it
     * shows, and the dismiss listener restores full alpha.
     */
    private void showDeletePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_delete_invoice_headers, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getText(R.string.delete_search));
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> {
            pop.dismiss();
        });

        TextView confirmButton = view.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> {
            // 在这里删除数据的具体实现
            searchHistoryManager.clearHistory();
            // Rereading the now-empty history hides the panel.
            initSearch();
            pop.dismiss();
        });

        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.setTouchable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });
        pop.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // The platform "status_bar_height" dimension is looked up by name. When no such resource
        // exists, the height is 0 and no padding is added.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected NewAddressPresent createPresenter() {
        return new NewAddressPresent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void refreshUI() {
        // The first call binds the adapter directly to city_childEntities. Later calls pass the
        // current list through setNewData, which also rebinds the adapter after getListSuccess has
        // replaced the list object. recycler_address is only set by showPopu, so that method must
        // run before this one.
        if (addressListAdapter == null) {
            addressListAdapter = new AddressListAdapter(R.layout.adapter_spinner, city_childEntities);
            recycler_address.setAdapter(addressListAdapter);
        } else {
            ((AddressListAdapter) recycler_address.getAdapter()).setNewData(city_childEntities);
            addressListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Filters the children of the first city group by substring of the name shown in the current
     * language. An empty string restores the full list. Needs choiceCityBeans to hold at least one
     * group, which getListSuccess provides.
     */
    private void doChangeColor(String charSequence) {
        city_childEntities.clear();
        if (charSequence.equals("")) {
            city_childEntities.addAll(choiceCityBeans.get(0).getCity_child());
            refreshUI();
        } else {
            //  遍历集合
            for (ChoiceCityBean.City_childEntity city_childEntity : choiceCityBeans.get(0).getCity_child()) {
                // The match is a case-sensitive substring check on the name shown in the current
                // language. For example, the filter "an" keeps every child whose display name
                // contains "an".
                if (LanguageUtil.getZhEn(city_childEntity.getName_zh_cn(), city_childEntity.getName_en()).contains(charSequence)) {
                    city_childEntities.add(city_childEntity);
                }
            }
            refreshUI();
        }
    }

    private void showPopu(ArrayList<ChoiceCityBean.City_childEntity> city_childEntities1) {
        // Builds the full-screen city picker. It is focusable so that its filter box can take
        // keyboard input.
        View handlerView = LayoutInflater.from(this).inflate(R.layout.view_pop_address, null);
        popupWindow = new PopupWindow(handlerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        ImageView imageView = handlerView.findViewById(R.id.bt_close);
        recycler_address = handlerView.findViewById(R.id.recycler_address);
        REditText editText1 = handlerView.findViewById(R.id.et_address);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        //设置popwindow的焦点，焦点弹出框内的其他地方要使用，
        popupWindow.setFocusable(true);
        recycler_address.setLayoutManager(new LinearLayoutManager(this));
        // Shows the full list that getListSuccess placed in city_childEntities before calling
        // here.
        refreshUI();

        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means that a filter made only of spaces restores the full list instead
                // of matching nothing.
                doChangeColor(editable.toString().trim());
            }
        });

        //设置透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });

        imageView.setOnClickListener(v -> {
            // Clearing the filter fires afterTextChanged with an empty string, which restores the
            // full list before the popup closes. The next opening therefore starts unfiltered.
            editText1.setText("");
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);

    }

    /**
     * City rows show the name in the current language. Tapping a row rewrites the shared city
     * state that later keyword queries read.
     */
    class AddressListAdapter extends BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder> {


        public AddressListAdapter(int layoutResId, List<ChoiceCityBean.City_childEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChoiceCityBean.City_childEntity item) {
            helper.setText(R.id.spinner_text, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    id = item.getId();
                    // Stored coordinates are parsed at once. Otherwise the lookup runs in the
                    // background, and until it finishes, longitude and latitude still hold the
                    // previous city's values.
                    if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                        longitude = Double.parseDouble(item.getLongitude());
                        latitude = Double.parseDouble(item.getLatitude());
                    } else {
                        getCityToCoordinat(item.getName_zh_cn());
                    }
                    if (type == 0) {
                        address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                        popupWindow.dismiss();
                    } else {
                        // The city type is saved as "0" when the row had its own coordinates and
                        // as "1" when they must be looked up.
                        if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                            SharePreferenceUtil.saveCityType("0");
                        } else {
                            SharePreferenceUtil.saveCityType("1");
                        }
                        address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                        popupWindow.dismiss();
                    }
                    // The Chinese name is kept whatever the display language, because it is what
                    // the keyword queries and the geocoder receive.
                    city = item.getName_zh_cn();
                }
            });

        }
    }

    class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SearchAdapter(int layoutResId, ArrayList<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.item_search_text, item);
        }
    }


    /**
     * Uses the first geocoder hit. The lookup blocks on the network, so it runs on a worker thread
     * and the coordinates are set back on the main thread. When there is no hit, it asks the
     * server, and the reply sets the coordinates in getCityInfoSuccess. An IOException is logged
     * and also falls back to the server lookup. A screen closed by then asks the server nothing.
     */
    private void getCityToCoordinat(String city) {
        Log.d("get-city-type", "======" + city);
        Geocoder forwardGeocoder = new Geocoder(this);
        new Thread(() -> {
            try {
                // At most one result is requested, and only the first one is used.
                List<Address> addresses = forwardGeocoder.getFromLocationName(city, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // The fields are written on the main thread, where the text watcher reads them
                    // for the next query.
                    runOnUiThread(() -> {
                        latitude = address.getLatitude();
                        longitude = address.getLongitude();
                    });
                } else {
                    BrowseFragmentRequestBean requestBean = new BrowseFragmentRequestBean(city);
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            mPresenter.getCityInfo(requestBean);
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (!isDestroyed()) {
                        mPresenter.getCityInfo(new BrowseFragmentRequestBean(city));
                    }
                });
            }
        }).start();
    }


    @Override
    public void onGetCitySuccess(CommonResponse<GetDefaultCity> cityString) {

    }

    @Override
    public void onGetCityError() {

    }

    @Override
    public void getAddrListFailure(String error) {

    }

    @Override
    public void getAddrListSuccess(ArrayList<UserAddressData> userAddressData) {

    }


    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> choiceCityBeans) {
        city_childEntities = new ArrayList<>();
        this.choiceCityBeans = choiceCityBeans;
        city_childEntities.addAll(choiceCityBeans.get(0).getCity_child());
        if (popupWindow != null) {
            popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
        } else {
            showPopu(city_childEntities);
        }
    }


    @Override
    public void getCityInfoSuccess(String city_info) {
        // Expects "longitude,latitude" and splits at the first comma. For example, "116.4,39.9"
        // gives longitude 116.4 and latitude 39.9.
        int commaIndex = city_info.indexOf(",");
        String firstPart = city_info.substring(0, commaIndex);
        // skip the comma itself
        String secondPart = city_info.substring(commaIndex + 1, city_info.length());
        longitude = Double.parseDouble(firstPart);
        latitude = Double.parseDouble(secondPart);
    }

    @Override
    public void getCityInfoError() {

    }

    @Override
    public void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> tipsDTOList) {
        // Replies are ignored once the box has been emptied.
        if (!needAutoCom) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Tips replace the history panel while they are shown.
        layout_search_history.setVisibility(View.GONE);
        ((NewAutoCompleteAdapter) recyclerView.getAdapter()).setNewData(tipsDTOList);
    }

    @Override
    public void getAutoCompleteError() {
        // On an error only the tip list is hidden. The history panel keeps whatever visibility it
        // had.
        recyclerView.setVisibility(View.GONE);
    }

}
