/*
 * Second step of adding or editing a delivery address. It receives a geocoded location in the
 * "newAddressGeoCoderBean" extra, shows it on a locked Baidu map and as read-only text, and
 * collects the address detail, contact name, phone, country code and a home/school/company tag.
 * The "type" extra sets the mode: 1 or 4 prefill the form from the bean, 0 or 3 save a new
 * address, and 3 or 4 also post the saved result on EventBus. A shared TextWatcher reads the id of
 * mView, which follows the focused field, to recolour borders, and it enables saving only when all
 * three fields have text. Saving fills accountNewUserAddressRequestBean and hands it to the
 * presenter, whose success or error callback ends the loading state.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapLanguage;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.bean.cityBean;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountNewAddressInter;
import com.obnorel.client_android.mvp.presenter.AccountNewAddressPresenter;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.GetDefaultCity;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StatusBarUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class NewAddressTwoActivity extends MVPBaseActivity<AccountNewAddressInter, AccountNewAddressPresenter> implements AccountNewAddressInter {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_delete)
    Button iv_delete;
    @BindView(R.id.et_address_detail)
    REditText et_address_detail;
    @BindView(R.id.ed_name)
    REditText ed_name;
    @BindView(R.id.phone_code)
    TextView phone_code;
    @BindView(R.id.ed_phone)
    REditText ed_phone;
    @BindView(R.id.ll_tag_home)
    RRadioButton ll_tag_home;
    @BindView(R.id.ll_tag_company)
    RRadioButton ll_tag_company;
    @BindView(R.id.ll_tag_school)
    RRadioButton ll_tag_school;
    @BindView(R.id.tv_save_address)
    RTextView tv_save_address;

    @BindView(R.id.ll_name)
    RLinearLayout ll_name;

    @BindView(R.id.rg_tag)
    RadioGroup radioGroup_tag_layout;

    @BindView(R.id.ll_address)
    RLinearLayout ll_address;

    /**
     * Location handed in by the caller. It supplies the map centre, the address text, the city,
     * the prefill values, and the id and coordinates sent on save. It is dereferenced throughout
     * onCreate, so it must not be null.
     */
    private NewAddressGeoCoderBean newAddressGeoCoderBean;
    private ImageView restaurant_back;

    /**
     * Tag text sent as the alias. It stays "" until ChangeListener finds a checked tag, and it
     * keeps its previous value when none is checked.
     */
    String mName_tab = "";

    private BaiduMap mAMap1;
    private LatLng centerLatLng;

    /**
     * Values 3 and 4 are also used. Types 0 and 3 save as a new address, 1 and 4 prefill the form,
     * and 3 and 4 post the saved address on EventBus.
     */
    private int type = 0;//0为普通地址，1为编辑地址

    /**
     * Never shown on screen. It is created in initView, and the focus listeners set its id to the
     * focused field so mTextWatcher knows which border to recolour.
     */
    private View mView;

    /**
     * City name in the current language, sent as city_name on save.
     */
    private String city;

    private RTextViewHelper ed_phone_helper;
    private RBaseHelper ll_name_helper;
    private RTextViewHelper et_address_detail_helper;

    /**
     * Dialing codes keep a two-character prefix: "0086" is displayed as "+86" after substring(2).
     * code_type1 follows the picker or the edited address; code_type2 is not reassigned here and
     * goes out as standby_country_code.
     */
    private String code_type1 = "0086";
    private String code_type2 = "0086";

    /**
     * One request bean is reused for every save attempt, so a retry after an error sends the same
     * object with its fields refreshed.
     */
    AccountNewUserAddressRequestBean accountNewUserAddressRequestBean = new AccountNewUserAddressRequestBean();

    @Override
    public int getLayoutContentId() {
        enableEventBus();
        return R.layout.activity_new_address_two;
    }

    @Override
    public void initData() {
        //获取默认城市
        mPresenter.getDefaultCity(new cityBean(SharePreferenceUtil.getNowLong(), SharePreferenceUtil.getNowLat()));
    }

    private void initMap() {
        // Coordinates arrive as strings, and Double.parseDouble throws if either is null or not
        // numeric. The null check below makes the map setup run only on the first call, while the
        // centre is reset on every call.
        centerLatLng = new LatLng(Double.parseDouble(newAddressGeoCoderBean.getLatitude()), Double.parseDouble(newAddressGeoCoderBean.getLongitude()));
        if (mAMap1 == null) {
            mAMap1 = map.getMap();
            mAMap1.setMapType(1);
            map.showZoomControls(false);
            map.showScaleControl(false);
            // Gestures are off and there are no zoom or scale controls, so the map stays a fixed
            // preview of the chosen point.
            mAMap1.getUiSettings().setAllGesturesEnabled(false);
            // Language type 0 shows Chinese labels; any other value shows English.
            if (LanguageUtil.languageType() == 0) {
                mAMap1.setMapLanguage(MapLanguage.CHINESE);
            } else {
                mAMap1.setMapLanguage(MapLanguage.ENGLISH);
            }
        }
        setCenterPoint(centerLatLng);
    }
    private void setCenterPoint(LatLng centerPoint) {
        Log.e("ditu",centerPoint.toString());
        // Zoom is applied at once with setMapStatus, then the centre is animated, so the map
        // settles on the point at zoom level 18.
        MapStatus.Builder builder2 = new MapStatus.Builder(); // 地图缩放
        builder2.zoom(18.0f);
        mAMap1.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
        LatLng llA = centerPoint;// 地图中心
        MapStatusUpdate updateMa1 = MapStatusUpdateFactory.newLatLng(llA);
        mAMap1.animateMapStatus(updateMa1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        Intent intent = getIntent();
        //获取上层布局穿过来的具体信息
        newAddressGeoCoderBean = (NewAddressGeoCoderBean) intent.getSerializableExtra("newAddressGeoCoderBean");
        //判断跳转到该界面的方法，是选择地址界面还是曾经编辑的界面
        type = intent.getIntExtra("type", 0);

        // MapView.onResume is called here as well as in onResume. Any exception from this early
        // call is swallowed so that setup continues.
        try {
            map.onResume();
        }catch (Exception ignored){
        }
        RelativeLayout linear = (RelativeLayout)findViewById(R.id.layout_linear);
        restaurant_back = (ImageView) findViewById(R.id.restaurant_back);
        // Padding the top by the status bar height keeps the header clear of the transparent
        // status bar set above.
        linear.setPadding(0, getStatusBarHeight(this), 0, 0);
        restaurant_back.setOnClickListener(view -> finish());

        // Returning true consumes every touch on the address block, so it does not react to taps.
        ll_address.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View view, MotionEvent motionEvent) {
                  return true;
                  }
          });

        initMap();
        // The filter is applied to the phone and name fields only; the address detail field
        // accepts any characters.
        ed_phone.setFilters(new InputFilter[]{inputFilter});//过滤输入表情
        ed_name.setFilters(new InputFilter[]{inputFilter});
        // One watcher serves all three fields, and it relies on mView's id to know which field
        // changed.
        ed_name.addTextChangedListener(mTextWatcher);
        ed_phone.addTextChangedListener(mTextWatcher);
        et_address_detail.addTextChangedListener(mTextWatcher);
        ll_name_helper = ll_name.getHelper();
        ed_phone_helper = ed_phone.getHelper();
        et_address_detail_helper = et_address_detail.getHelper();
        //地址显示
        tv_address.setText(LanguageUtil.getZhEn(newAddressGeoCoderBean.getAddress(), newAddressGeoCoderBean.getAddress_en()));
        city = LanguageUtil.getZhEn(newAddressGeoCoderBean.getCity(), newAddressGeoCoderBean.getCity_en());

        // initEnter runs before the edit prefill below, so for types 1 and 4 the address's own
        // name and phone replace any saved draft.
        initEnter();

        //判断是编辑地址
        if (type == 1||type==4) {
            //赋值
            if (newAddressGeoCoderBean.getTag().equals("家")||newAddressGeoCoderBean.getTag().equals("Home")) {
                ll_tag_home.setChecked(true);
            }else if (newAddressGeoCoderBean.getTag().equals("学校")||newAddressGeoCoderBean.getTag().equals("School")){
                ll_tag_school.setChecked(true);
            }else if (newAddressGeoCoderBean.getTag().equals("公司")||newAddressGeoCoderBean.getTag().equals("Company")){
                ll_tag_company.setChecked(true);
            }
            tv_address.setText(LanguageUtil.getZhEn(newAddressGeoCoderBean.getAddress(), newAddressGeoCoderBean.getAddress_en()));
            et_address_detail.setText(newAddressGeoCoderBean.getAddress_detail());
            ed_name.setText(newAddressGeoCoderBean.getName());
            ed_phone.setText(newAddressGeoCoderBean.getPhone());
            // Borders are set directly because the setText calls above fire mTextWatcher before
            // any field has focus, while mView's id still matches none of the fields.
            ed_phone_helper.setBorderColorNormal(Color.parseColor("#333333"));
            ll_name_helper.setBorderColorNormal(Color.parseColor("#333333"));
            et_address_detail_helper.setBorderColorNormal(Color.parseColor("#333333"));

            // An empty stored code keeps the "0086" default; a stored "0044" would show as "+44".
            if (!TextUtils.isEmpty(newAddressGeoCoderBean.getPhone_code())) {
                code_type1 = newAddressGeoCoderBean.getPhone_code();
                phone_code.setText("+" + code_type1.substring(2));
            }
            accountNewUserAddressRequestBean.latitude = newAddressGeoCoderBean.getLatitude();
            accountNewUserAddressRequestBean.longitude=newAddressGeoCoderBean.getLongitude();
        }

        // Each focus listener only records the field that gains focus. Losing focus changes
        // nothing, so mView keeps the last focused id.
        ed_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mView.setId(R.id.ed_phone);//获取焦点
                }
            }
        });
        ed_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mView.setId(R.id.ed_name);//获取焦点
                }
            }
        });
        et_address_detail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mView.setId(R.id.et_address_detail);//获取焦点
                }
            }
        });
        //保存地址点击
        tv_save_address.setOnClickListener(view -> {

            ChangeListener();
        });
        //点击删除按钮，保存已填的联系人和电话后跳转到新增地址界面
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty values are saved, so an empty field leaves any earlier draft in
                // place. The "1" address type makes initEnter restore these values the next time
                // this screen is created.
                if (!ed_name.getText().toString().isEmpty()) {
                    SharePreferenceUtil.saveAddressContact(ed_name.getText().toString());
                }
                if (!ed_phone.getText().toString().isEmpty()) {
                    SharePreferenceUtil.saveAddressPhone(ed_phone.getText().toString());
                }

                SharePreferenceUtil.saveAddressType("1");

                startActivity(new Intent(NewAddressTwoActivity.this, NewAddressActivity.class));
                finish();
            }
        });
        phone_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is the one matched in onActivityResult.
                startActivityForResult(new Intent(NewAddressTwoActivity.this, CountriesCodeActivity.class), 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from the country-code picker is applied, so backing out leaves the
        // current code. The code is stored with its two-character prefix: "0086" is kept and "+86"
        // is shown.
        if (requestCode == 1001 && resultCode == 1000) {
            code_type1 = data.getStringExtra("code");
            phone_code.setText("+" + code_type1.substring(2));
        }
    }

    private void initEnter() {
        // Restores the contact and phone saved by the delete button when the stored address type
        // is "1". Each field is filled, and its border darkened to the filled colour, only if its
        // saved value is non-empty.
        if (SharePreferenceUtil.getAddressType().equals("1")) {
            if (!SharePreferenceUtil.getAddressContact().isEmpty()) {
                ed_name.setText(SharePreferenceUtil.getAddressContact());
                ll_name_helper.setBorderColorNormal(Color.parseColor("#333333"));
            }
            if (!SharePreferenceUtil.getAddressPhone().isEmpty()) {
                ed_phone.setText(SharePreferenceUtil.getAddressPhone());
                ed_phone_helper.setBorderColorNormal(Color.parseColor("#333333"));
            }

        }
    }

    void ChangeListener() {
        // This is -1 when no tag is checked, which matches no branch and leaves mName_tab
        // unchanged.
        int radioButtonId = radioGroup_tag_layout.getCheckedRadioButtonId();
        if(radioButtonId == R.id.ll_tag_home){
            mName_tab = getString(R.string.address_tag_home);
        }else if (radioButtonId ==R.id.ll_tag_school){
            mName_tab = getString(R.string.address_tag_school);
        }else if(radioButtonId ==R.id.ll_tag_company){
            mName_tab = getString(R.string.address_tag_company);
        }

        saveUserAddress();
    }

    private void saveUserAddress() {
        //删除缓存
        SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.BASE_FILE, "address_is");
        SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.BASE_FILE, "address_phone");
        SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.BASE_FILE, "address_contact");
        Log.i("ljg", "点击保存");

        // The id is cleared first, then set. Types 0 and 3 send "0" to ask for a new address; any
        // other type sends the existing id.
        accountNewUserAddressRequestBean.setAddressId(null);
        //type为0或3时新增地址，其余为修改地址
        if (type == 0 || type == 3) {
            accountNewUserAddressRequestBean.setAddressId("0");//新增
        } else {
            accountNewUserAddressRequestBean.setAddressId(newAddressGeoCoderBean.getId());
        }


        // These checks use trimmed text, unlike mTextWatcher, so whitespace-only input can enable
        // the button and still return here without a message.
        if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(et_address_detail.getText().toString().trim())) {
            return;
        }

        // The button stays disabled while the request runs. onThreadNewAddressError re-enables it,
        // and success closes the screen.
        tv_save_address.setEnabled(false);
        LoadingDialog.showLoading(this);

        //赋值
        accountNewUserAddressRequestBean.name = ed_name.getText().toString();
        accountNewUserAddressRequestBean.alias = mName_tab;
        accountNewUserAddressRequestBean.area = tv_address.getText().toString();
        accountNewUserAddressRequestBean.address = et_address_detail.getText().toString();
        accountNewUserAddressRequestBean.phone = ed_phone.getText().toString();
        accountNewUserAddressRequestBean.city_name = city;
        accountNewUserAddressRequestBean.country_code = code_type1;
        accountNewUserAddressRequestBean.standby_country_code = code_type2;
        accountNewUserAddressRequestBean.city_id = newAddressGeoCoderBean.getCountry_code();
        accountNewUserAddressRequestBean.latitude=newAddressGeoCoderBean.getLatitude();
        accountNewUserAddressRequestBean.longitude=newAddressGeoCoderBean.getLongitude();
        mPresenter.threadNewUserAddress(accountNewUserAddressRequestBean);
    }
    //获取状态栏高度
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 if the
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    InputFilter inputFilter = new InputFilter() {
        //表情过滤器
        Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\s\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //含有非法字符（如表情）时丢弃本次输入
            Matcher mat = emoji.matcher(source);
            // Returning "" drops the whole inserted chunk when any character matches; for example,
            // pasting "ab" followed by an emoji inserts nothing. Returning null keeps the input.
            // Symbols such as '+' or '-' are also dropped.
            return mat.find() ? "" : null;
        }
    };

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dark #333333 marks a filled field and light #C9C9C9 an empty one. Only the field
            // whose id mView holds is recoloured.
            int id = mView.getId();
            if (id == R.id.ed_name) {
                if (s.length() > 0) {
                    ll_name_helper.setBorderColorNormal(Color.parseColor("#333333"));
                } else {
                    ll_name_helper.setBorderColorNormal(Color.parseColor("#C9C9C9"));
                }
            } else if (id == R.id.ed_phone) {
                if (s.length() > 0) {
                    ed_phone_helper.setBorderColorNormal(Color.parseColor("#333333"));
                } else {
                    ed_phone_helper.setBorderColorNormal(Color.parseColor("#C9C9C9"));
                }
            } else if (id == R.id.et_address_detail) {
                if (s.length() > 0) {
                    et_address_detail_helper.setBorderColorNormal(Color.parseColor("#333333"));
                } else {
                    et_address_detail_helper.setBorderColorNormal(Color.parseColor("#C9C9C9"));
                }
            }
            // The save button's colour and enabled state are recomputed on every edit from all
            // three fields, using untrimmed text.
            if (!TextUtils.isEmpty(ed_phone.getText().toString()) && !TextUtils.isEmpty(ed_name.getText().toString()) && !TextUtils.isEmpty(et_address_detail.getText().toString())) {
                tv_save_address.getHelper().setBackgroundColorNormal(Color.parseColor("#FFD909"));
                tv_save_address.setEnabled(true);
            } else {
                tv_save_address.getHelper().setBackgroundColorNormal(Color.parseColor("#FFEC84"));
                tv_save_address.setEnabled(false);
            }

        }
    };


    @Override
    protected AccountNewAddressPresenter createPresenter() {
        return new AccountNewAddressPresenter();
    }


    /**
     * The Baidu MapView needs the activity lifecycle forwarded to it. onResume, onPause,
     * onSaveInstanceState and onDestroy each pass their call on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);

    }

    @Override
    public void initView() {
        mView = new View(this);
    }

    @Override
    public void doGetPremission() {

    }

    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> cityBeans) {

    }

    @Override
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> data) {

    }

    @Override
    public void onUpLoadError(String msg) {

    }

    @Override
    public void onThreadNewAddressSuccess(CommonResponse<UserAddressData> data) {
        ToastUtils.showShort(getString(R.string.TOAST_success_save));
        MobclickAgent.onEvent(this, "kTapUserAddressSaveBtnEvent");
        // The loading dialog is stopped here and in the error callback.
        LoadingDialog.stopLoading();
        // Only types 3 and 4 post the saved UserAddressData on EventBus before the screen closes.
        if (type == 3||type==4) {
            EventBus.getDefault().post(data.getData());
        }
        finish();
    }

    @Override
    public void onThreadNewAddressError(String msg) {
        // Re-enables the button disabled in saveUserAddress so the user can retry. An empty
        // message shows no toast.
        LoadingDialog.stopLoading();
        tv_save_address.setEnabled(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> data) {

    }

    @Override
    public void onThreadDeleteAddressError(String msg) {

    }

    /**
     * The presenter callbacks this screen does not use are left empty. Because these two are
     * empty, the default-city request made in initData has no visible effect here.
     */
    @Override
    public void onGetCitySuccess(CommonResponse<GetDefaultCity> data) {
    }

    @Override
    public void onGetCityError(String msg) {
    }
}
