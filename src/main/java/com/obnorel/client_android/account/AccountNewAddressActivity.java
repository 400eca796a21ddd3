/*
 * Drives the screen for creating or editing one saved user address and sends the result through
 * the presenter. When an existing address is edited, a sticky UserAddressData event fills the form
 * and sets userData before initView runs; otherwise the screen opens in create mode. initData asks
 * the presenter for a default city and the full city list, and tapping the search row opens a map
 * screen whose chosen place comes back as an AccountNewUserAddressRequestBean event. Saving
 * collects the selected tag and the form fields into one shared request bean. If a photo was
 * picked, its base64 text is uploaded first and the address is sent from onUpLoadSuccess; every
 * success broadcasts AccountUserAddressData and closes the screen.
 */
package com.obnorel.client_android.account;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.address.CitySection;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.cityBean;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountNewAddressInter;
import com.obnorel.client_android.mvp.presenter.AccountNewAddressPresenter;
import com.obnorel.client_android.newAddress.NewBDMapActivity;
import com.obnorel.client_android.newAddress.NewGdMapActivity;
import com.obnorel.client_android.request.bean.AccountDeleteUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.GetDefaultCity;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ruffian.library.widget.RRadioButton;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class AccountNewAddressActivity extends MVPBaseActivity<AccountNewAddressInter, AccountNewAddressPresenter> implements AccountNewAddressInter, View.OnClickListener{

    public final int TYPE_TAKE_PHOTO = 1;
    /**
     * Request code for the image grid; its result comes back with ImagePicker.RESULT_CODE_ITEMS,
     * not RESULT_OK.
     */
    public final int REQUEST_CODE_SELECT = 100;
    public final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Request code for the system camera, matched in onActivityResult to read back the file
     * written by cameraPic.
     */
    private final int PHONE_CAMERA = 101;
    @BindView(R.id.edit_search)
    CTextView editSearch;
    @BindView(R.id.line_search)
    LinearLayout lineSearch;
    @BindView(R.id.edit_city)
    CTextView editCity;
    @BindView(R.id.lin_city)
    LinearLayout mLin_City;

    @BindView(R.id.edit_nickname)
    CEditText editNickname;
    @BindView(R.id.building_no)
    CEditText buildingNo;
    @BindView(R.id.edit_name_call)
    CEditText editNameCall;
    @BindView(R.id.line_countries_and_regions)
    LinearLayout lineCountriesAndRegions;
    @BindView(R.id.lin_name_call)
    LinearLayout mLin_NameCall;
    @BindView(R.id.edit_phone_number)
    CEditText editphone_number;
    @BindView(R.id.edit_phone_number_standby)
    CEditText editphone_number_standby;
    @BindView(R.id.area_code_tv)
    TextView area_code_tv;
    @BindView(R.id.area_code_tv2)
    TextView area_code_tv2;
    @BindView(R.id.tag_layout)
    RadioGroup radioGroup_tag_layout;
    @BindView(R.id.home)
    RRadioButton radioButton_home;
    @BindView(R.id.school)
    RRadioButton radioButton_school;
    @BindView(R.id.company)
    RRadioButton radioButton_company;
    @BindView(R.id.photo_included)
    RelativeLayout photoIncluded;
    @BindView(R.id.voice_included)
    RelativeLayout voiceIncluded;
    @BindView(R.id.photo_included_img)
    ImageView mIncludedImage;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    @BindView(R.id.btn_delete_address)
    Button btnDeleteAddress;
    @BindView(R.id.text)
    Button text;
    @BindView(R.id.vs_title_close)
    ViewStub vsTitleClose;
    @BindView(R.id.tv_title_name)
    CTextView tvTitleName;
    private List<CitySection> sampleData;
    /**
     * Stays null until getListSuccess runs, and a search tap does nothing while it is null; the
     * list is also passed whole to the map screen.
     */
    private ArrayList<ChoiceCityBean> cityBeanList;
    private Intent intent;
    /**
     * The city handed to the map screen, rebuilt on every search tap and given coordinates by
     * geocoding when the list entry has none.
     */
    private ChoiceCityBean.City_childEntity cityChildEntity;
    private DialogUtils mDialogUtils;
    /**
     * A detached view that is never shown; its id records which input last gained focus, so the
     * shared TextWatcher knows whose border to refresh.
     */
    private View mView;
    /**
     * Non-null means an existing address is being edited; it switches the title, shows the delete
     * button and supplies the id for update and delete.
     */
    private UserAddressData userData;
    /**
     * One request bean filled across several callbacks: city_id from the default city, coordinates
     * from the sticky event or the map event, and the text fields at save time.
     */
    AccountNewUserAddressRequestBean accountNewUserAddressRequestBean = new AccountNewUserAddressRequestBean();
    /**
     * Written by a worker thread after a photo is chosen and read on the main thread at save time,
     * hence volatile; null or empty means no new photo, so no upload happens.
     */
    private volatile String mBase64;
    /**
     * Always a file Uri for the camera output, used to read the photo back inside this process
     * whatever Uri the camera was given.
     */
    private Uri mUri;
    private Uri photoUri;
    private GetDefaultCity mData;
    /**
     * When true, a successful save hands the new address back to the caller as JSON instead of
     * just closing.
     */
    boolean new_create;
    /**
     * Label of the chosen tag; stays empty when no tag button is checked.
     */
    String mName_tab = "";
    /**
     * Country codes for the main and standby numbers, kept with a two-character prefix that the
     * labels drop with substring(2), so "0086" is shown as "+86".
     */
    private String code_type1 = "0086";
    private String code_type2 = "0086";
    private String mName_cn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because initView already reads userData, so the sticky address
        // event must be delivered during the base class's creation steps.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doGetPremission() {

    }

    @Override
    public void initData() {
        // Missing extra means false, so a plain launch never returns a result.
        new_create = getIntent().getBooleanExtra("new_create", false);

        // The city is looked up from the stored longitude and latitude, passed in that order; the
        // answer arrives in onGetCitySuccess or onGetCityError.
        mPresenter.getDefaultCity(new cityBean(SharePreferenceUtil.getNowLong(), SharePreferenceUtil.getNowLat()));
        // The list arrives in getListSuccess and must be present before a search tap can find the
        // city entry.
        mPresenter.getCityList();
    }

    @Override
    public void initView() {

        mView = new View(this);
        // Both inputs share one filter that rejects any inserted chunk holding a character outside
        // the allowed set.
        buildingNo.setFilters(new InputFilter[]{inputFilter});
        editNameCall.setFilters(new InputFilter[]{inputFilter});

        if (userData != null) {
            tvTitleName.setText(R.string.EDITOR_address_TITLE_edit);
            btnDeleteAddress.setVisibility(View.VISIBLE);
            // In edit mode the sticky handler has already filled the fields, so the save button is
            // enabled at once when all four hold text; the watcher only reacts to later edits.
            if (!TextUtils.isEmpty(editSearch.getText().toString())
                    && !TextUtils.isEmpty(editNameCall.getText().toString())
                    && !TextUtils.isEmpty(editphone_number.getText().toString())
                    && !TextUtils.isEmpty(buildingNo.getText().toString())) {
                BorderUtils.setButtomYellowClickable(btnSaveAddress, true);
            }
        } else {
            tvTitleName.setText(R.string.address_new);
        }
        // A ViewStub can be inflated only once, so the close icon is looked up inside the inflated
        // view and wired to onClick here.
        View view = vsTitleClose.inflate();
        ImageView image_view_close = view.findViewById(R.id.image_view_close);
        image_view_close.setOnClickListener(this);
        // All four required inputs share one watcher, which re-checks the save button after every
        // change.
        editSearch.addTextChangedListener(mTextWatcher);
        editNameCall.addTextChangedListener(mTextWatcher);
        editphone_number.addTextChangedListener(mTextWatcher);
        buildingNo.addTextChangedListener(mTextWatcher);
        // Each focus listener only records its own id in mView; losing focus changes nothing, so
        // the last focused field stays recorded.
        editNameCall.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView.setId(R.id.edit_name_call);
                }
            }
        });
        editphone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView.setId(R.id.edit_phone_number);
                }
            }
        });
        buildingNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView.setId(R.id.building_no);
                }
            }
        });

    }

    @Override
    protected AccountNewAddressPresenter createPresenter() {
        return new AccountNewAddressPresenter();
    }

    /**
     * 新增或修改地址成功的返回
     */
    @Override
    public void onThreadNewAddressSuccess(CommonResponse<UserAddressData> response) {
        ToastUtils.showShort(getString(R.string.TOAST_success_save));
        MobclickAgent.onEvent(this, "kTapUserAddressSaveBtnEvent");
        // Other screens listening for AccountUserAddressData can reload their address lists after
        // the save.
        EventBus.getDefault().post(new AccountUserAddressData());
        // Undoes the disabled button and loading dialog set in saveUserAddress before the request
        // went out.
        btnSaveAddress.setEnabled(true);
        LoadingDialog.stopLoading();
        // The result goes back on the launching intent under "new_address" only when the caller
        // asked via new_create and the server returned data; otherwise the screen closes without
        // setting a result.
        if (new_create && response.getData() != null) {
            Intent intent = getIntent();
            intent.putExtra("new_address", new Gson().toJson(response.getData()));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 新增或修改地址失败的返回
     */
    @Override
    public void onThreadNewAddressError(String reason) {
        ToastUtils.showShort(reason);
        btnSaveAddress.setEnabled(true);
        LoadingDialog.stopLoading();
    }

    /**
     * 删除地址成功的返回
     */
    @Override
    public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response) {
        // Mirrors the save path: same broadcast, then the screen closes.
        ToastUtils.showShort(getString(R.string.TOAST_success_delete));
        EventBus.getDefault().post(new AccountUserAddressData());
        btnSaveAddress.setEnabled(true);
        LoadingDialog.stopLoading();
        finish();
    }

    /**
     * 删除地址失败的返回
     */
    @Override
    public void onThreadDeleteAddressError(String reason) {
        // Failure only restores the button and dialog; no message is shown here.
        btnSaveAddress.setEnabled(true);
        LoadingDialog.stopLoading();
    }

    /**
     * 上传图片失败的返回
     */
    @Override
    public void onUpLoadError(String reason) {
        // A failed upload shows the reason and sends no address.
        ToastUtils.showShort(reason);
    }

    /**
     * 上传图片成功的返回
     */
    @Override
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> response) {
        // The first returned path becomes the address image, then the same fields as the no-photo
        // branch of saveUserAddress are copied and the address request is sent.
        accountNewUserAddressRequestBean.image = response.getData().get(0).path;
        // Unlike the no-photo branch, city_name is not assigned here, so it keeps whatever the map
        // event or an earlier save stored.
        accountNewUserAddressRequestBean.name = editNameCall.getText().toString();
        accountNewUserAddressRequestBean.alias = mName_tab;
        accountNewUserAddressRequestBean.area = editSearch.getText().toString();
        accountNewUserAddressRequestBean.address = buildingNo.getText().toString();
        accountNewUserAddressRequestBean.phone = editphone_number.getText().toString();
        accountNewUserAddressRequestBean.country_code = code_type1;
        accountNewUserAddressRequestBean.standby_country_code = code_type2;

        //新增或修改地址
        mPresenter.threadNewUserAddress(accountNewUserAddressRequestBean);
    }

    @Override
    public void onGetCityError(String reason) {
        ToastUtils.showShort(reason);
    }

    @Override
    public void onGetCitySuccess(CommonResponse<GetDefaultCity> data) {
                // The city id stored here is what a search tap later matches against the city list
                // to find coordinates for the map.
                this.mData = data.getData();
                Log.i("ljg", mData.toString() + "==" + userData);
                editCity.setText(mData.getName_zh_cn());
                accountNewUserAddressRequestBean.city_id = mData.getId();
                mName_cn = mData.getName_en();

    }

    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> cityBeanList) {
        // Copied into a new list owned by this screen, which is later passed to the map screen as
        // an extra.
        this.cityBeanList = new ArrayList<>();
        this.cityBeanList.addAll(cityBeanList);

    }

    /**
     * 右上角的关闭按钮
     */
    @Override
    public void onClick(View view) {
        // Only the close icon from the inflated title stub is routed here.
        switch (view.getId()) {
            case R.id.image_view_close:
                MobclickAgent.onEvent(this, "kTapUserAddressCloseBtnEvent");
                finish();
                break;
        }
    }

    /**
     * 关闭按钮的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press logs the close event, then default handling runs, so Back still closes the
        // screen.
        MobclickAgent.onEvent(this, "kTapUserAddressCloseBtnEvent");
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.line_search, R.id.area_code_tv2,R.id.area_code_tv, R.id.edit_search, R.id.btn_save_address, R.id.btn_delete_address, R.id.photo_included_img, R.id.photo_included,
            R.id.image_view_close, R.id.tv_title_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
            case R.id.line_search:
                // Marks the search field as the last touched field for the TextWatcher.
                mView.setId(R.id.edit_search);
                // A blank entity is made first so that a missing match leaves an empty city
                // instead of one from an earlier tap.
                cityChildEntity = new ChoiceCityBean.City_childEntity();
                if (cityBeanList == null) {
                    return;
                }
                // Every city of every group is scanned; if several share the id, the last match
                // wins.
                for (ChoiceCityBean cityBean : cityBeanList) {
                    List<ChoiceCityBean.City_childEntity> city_childEntityList = cityBean.getCity_child();
                    for (ChoiceCityBean.City_childEntity city_childEntity : city_childEntityList) {
                        if (city_childEntity.getId().equals(accountNewUserAddressRequestBean.city_id)) {
                            cityChildEntity = city_childEntity;
                        }
                    }
                }
                // Without coordinates the map cannot be centred, so the Chinese city name is
                // geocoded first and the map is opened from that callback instead of here.
                if (cityChildEntity.getLongitude().isEmpty() || cityChildEntity.getLatitude().isEmpty()) {
                    getCityToCoordinat(cityChildEntity.getName_zh_cn());
                    return;
                }
                startNewGdMapActivity();
                break;
            case R.id.btn_save_address:
                // Reads the selected tag first, then runs the save checks.
                ChangeListener();
                break;
            case R.id.photo_included_img:
            case R.id.photo_included:
                showCameraPhotoAlbum();
                break;
            case R.id.btn_delete_address:
                // Delete is only possible in edit mode, using the id of the loaded address.
                if (userData != null) {
                    AccountDeleteUserAddressRequestBean accountDeleteUserAddressRequestBean = new AccountDeleteUserAddressRequestBean();
                    accountDeleteUserAddressRequestBean.id = userData.getId();
                    mPresenter.threadDeleteUserAddress(accountDeleteUserAddressRequestBean);
                }
                break;
            case R.id.area_code_tv:
                // Request code 1001 picks the code for the main number and 1002 for the standby
                // number; both are read in onActivityResult.
                Intent intent = new Intent(this, CountriesCodeActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.area_code_tv2:
                Intent intent2 = new Intent(this, CountriesCodeActivity.class);
                startActivityForResult(intent2, 1002);
                break;
        }
    }

    private void startNewGdMapActivity() {
        // The app-wide flag chooses between the two map screens; both get the same extras.
        if (MyApplication.canUserGd) {
            intent = new Intent(this, NewGdMapActivity.class);
        } else {
            intent = new Intent(this, NewBDMapActivity.class);
        }
        intent.putExtra("city_bean", cityChildEntity);
        intent.putExtra("city_list", cityBeanList);
        // Passed as false from this screen.
        intent.putExtra("is_change_home", false);
        startActivity(intent);
    }

    /**
     * Fills in missing coordinates of cityChildEntity from the city name, then opens the map
     * screen with them.
     */
    void getCityToCoordinat(String cityName) {
        Geocoder geocoder = new Geocoder(this);
        new Thread(() -> {
            try {
                // Geocoder blocks on the network, so it runs on a worker thread and asks for at
                // most one match; the map opens back on the main thread. If it finds nothing or
                // throws IOException, only a log is written and no map opens.
                List<Address> addressList = geocoder.getFromLocationName(cityName, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    runOnUiThread(() -> {
                        // The entity keeps coordinates as strings, so the doubles are converted;
                        // they are set before the map starts so the extras carry them.
                        cityChildEntity.setLatitude(Double.toString(address.getLatitude()));
                        cityChildEntity.setLongitude(Double.toString(address.getLongitude()));
                        startNewGdMapActivity();
                    });
                } else {
                    // Handle the case where no coordinates are found
                    Log.e("Error", "No coordinates found for the city.");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 选择的标签
     */
    void ChangeListener() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no branch and
        // keeps the previous tag.
        int id = radioGroup_tag_layout.getCheckedRadioButtonId();
        if (id == R.id.home) {
            mName_tab = radioButton_home.getText().toString();
        } else if (id == R.id.school) {
            mName_tab = radioButton_school.getText().toString();
        } else if (id == R.id.company) {
            mName_tab = radioButton_company.getText().toString();
        }
        saveUserAddress();
    }

    /**
     * 点击保存
     */
    private void saveUserAddress() {
        Log.i("ljg", "点击保存");
        // The id is "0" for a new address and the existing id as text when editing.
        accountNewUserAddressRequestBean.setAddressId(null);
        if (userData == null) {
            accountNewUserAddressRequestBean.setAddressId("0");
        } else {
            accountNewUserAddressRequestBean.setAddressId(String.valueOf(userData.getId()));
        }
        // Each blank check returns silently; the building number is not checked here even though
        // the watcher needs it to enable the button.
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(editNameCall.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(editphone_number.getText().toString().trim())) {
            return;
        }
        // The button is disabled and the dialog shown before any request, and every result
        // callback undoes both.
        btnSaveAddress.setEnabled(false);
        LoadingDialog.showLoading(this);
        // Without a photo the address is sent at once; with one, the image is uploaded first and
        // onUpLoadSuccess sends the address.
        if (TextUtils.isEmpty(mBase64)) {
            accountNewUserAddressRequestBean.name = editNameCall.getText().toString();
            accountNewUserAddressRequestBean.alias = mName_tab;
            accountNewUserAddressRequestBean.area = editSearch.getText().toString();
            accountNewUserAddressRequestBean.address = buildingNo.getText().toString();
            accountNewUserAddressRequestBean.phone = editphone_number.getText().toString();
            // The Chinese city name is sent when the button text equals this literal label, the
            // English one otherwise; if no default city arrived, city_name keeps the value from
            // the map event.
            if (mData != null && btnSaveAddress.getText().equals("保存")) {
                accountNewUserAddressRequestBean.city_name = mData.getName_zh_cn();
            } else if (mData != null) {
                accountNewUserAddressRequestBean.city_name = mData.getName_en();
            }
            accountNewUserAddressRequestBean.country_code = code_type1;
            accountNewUserAddressRequestBean.standby_country_code = code_type2;
            mPresenter.threadNewUserAddress(accountNewUserAddressRequestBean);
        } else {
            // The upload request carries a list holding exactly one base64 image.
            ArrayList<String> list = new ArrayList<>();
            list.add(mBase64);
            AccountUserHeadPortraitRequestBean accountUserHeadPortraitRequestBean = new AccountUserHeadPortraitRequestBean();
            accountUserHeadPortraitRequestBean.files = list;
            mPresenter.UpLoadAddressImageView(accountUserHeadPortraitRequestBean);

        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the last focused field gets its border refreshed; for the contact name the
            // border sits on its container, and the field's own background is cleared.
            if (mView.getId() == R.id.edit_name_call) {
                editNameCall.setBackground(null);
                BorderUtils.mSetOnFocusChangeListenerNotNull(mLin_NameCall, TextUtils.isEmpty(editNameCall.getText().toString()));
            } else if (mView.getId() == R.id.edit_phone_number) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(editphone_number, TextUtils.isEmpty(editphone_number.getText().toString()));
            } else if (mView.getId() == R.id.building_no) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(buildingNo, TextUtils.isEmpty(buildingNo.getText().toString()));

            }
            // The four checks use untrimmed text, so a field of spaces enables the button but then
            // fails the trimmed check in saveUserAddress.
            if (TextUtils.isEmpty(editSearch.getText().toString())
                    || TextUtils.isEmpty(editNameCall.getText().toString())
                    || TextUtils.isEmpty(editphone_number.getText().toString())
                    || TextUtils.isEmpty(buildingNo.getText().toString())
            ) {
                BorderUtils.setButtomYellowClickable(btnSaveAddress, false);
            } else {
                BorderUtils.setButtomYellowClickable(btnSaveAddress, true);
            }


        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_new_address;
    }

    /**
     * 打开相机和相册对话框
     */
    private void showCameraPhotoAlbum() {
        new DialogUtils().showUserHeadPortrait(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {

                // Choice 1 is the camera and choice 2 is the image grid.
                switch (which) {
                    case 1:
                        // Camera use needs camera and storage permission; a null observable is
                        // handled by definePermission with false.
                        Observable<Boolean> observable = getPermissionsRequest("PER_CAMERA", Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (null == observable) {
                            definePermission("PER_CAMERA", false);
                        } else {
                            // The camera is started only after permission is granted; a refusal
                            // only shows a message.
                            observable.subscribe(granted -> {
                                if (granted) {
                                    // 只有获取到权限成功 才能进入拍照
                                    cameraPic();
                                } else {
                                    ToastUtils.showShort(StringUtils.getResString(AccountNewAddressActivity.this, R.string.comment_quality_overall_photo_ERROR_permissionDenied_TITLE));
                                }
                            });
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(AccountNewAddressActivity.this, ImageGridActivity.class);
                        // The image grid returns ImagePicker.RESULT_CODE_ITEMS, which
                        // onActivityResult handles apart from RESULT_OK.
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        });
    }

    Uri imageuri;


    private void cameraPic() {
        // The same file name in the app's external cache is reused, so deleting and recreating it
        // means each shot replaces the last one.
        File outputImage = new File(getExternalCacheDir(), "output.png");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 24 a file Uri given to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used; the authority must match a provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            imageuri = FileProvider.getUriForFile(this, "com.jss.fileprovide", outputImage);
        } else {
            imageuri = Uri.fromFile(outputImage);
        }

        // The camera writes through imageuri, but the photo is read back from the plain file Uri
        // inside this process.
        mUri = Uri.fromFile(outputImage);
        //启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, PHONE_CAMERA);
    }

    /**
     * Sticky delivery hands over an address posted before this screen was created, on the thread
     * that registers or posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void ononMoonStickyEvent(UserAddressData data) {
        userData = data;
        if (userData != null) {
            // Each tag is matched by two spellings; any other alias leaves no tag checked.
            if (userData.getAlias().equals("家") || userData.getAlias().equals("Home")) {
                radioButton_home.setChecked(true);
            } else if (userData.getAlias().equals("学校") || userData.getAlias().equals("School")) {
                radioButton_school.setChecked(true);
            } else if (userData.getAlias().equals("公司") || userData.getAlias().equals("Company")) {
                radioButton_company.setChecked(true);
            }
            buildingNo.setText(userData.getAddress());
            editSearch.setText(userData.getArea());
            editNameCall.setText(userData.getName());
            editphone_number.setText(userData.getPhone());
            // When the address has an image URL, Glide loads it and the image replaces the
            // placeholder; otherwise the placeholder stays.
            if (!TextUtils.isEmpty(userData.getImage_ulr())) {
                mIncludedImage.setVisibility(View.VISIBLE);
                //使用Glide Lib库下载地址图片并展示
                GlideImgManager.glideLoader(userData.getImage_ulr(), mIncludedImage);
                photoIncluded.setVisibility(View.GONE);
            } else {
                mIncludedImage.setVisibility(View.GONE);
                photoIncluded.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userData.getCountry_code())) {
                code_type1 = userData.getCountry_code();
                // Stored codes carry the same two-character prefix, so "0086" becomes "+86" on the
                // label.
                area_code_tv.setText("+" + userData.getCountry_code().substring(2));
            }
            if (!TextUtils.isEmpty(userData.getStandby_country_code())) {
                code_type2 = userData.getStandby_country_code();
                area_code_tv2.setText("+" + userData.getStandby_country_code().substring(2));
            }
            // Existing coordinates are carried into the request so that saving without reopening
            // the map keeps them.
            accountNewUserAddressRequestBean.latitude = userData.getLatitude();
            accountNewUserAddressRequestBean.longitude = userData.getLongitude();
        }
        // Removing the sticky event keeps a later launch of this screen from opening in edit mode
        // with stale data.
        EventBus.getDefault().removeStickyEvent(data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag in BorderUtils, which stays set across screens otherwise.
        BorderUtils.flag = false;
        if (userData != null) {
            userData = null;
        }
    }

    /**
     * 获取拍照后照片位置
     */
    public Uri getMediaFileUri(int type) {
        // 外置存储
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jishison");

        // Returns null when the pictures subfolder cannot be created.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // 照片的命名，防止覆盖
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Only TYPE_TAKE_PHOTO yields a Uri; the name uses a timestamp with second resolution, so
        // two calls in the same second give the same file.
        if (type == TYPE_TAKE_PHOTO) {
            return Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg"));
        }
        return null;
    }

    /**
     * * 获取回调的图片/视频等一系列信息
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 returns a picked contact whose name and first number fill the two fields.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            String[] result = getPhoneContacts(contactData);
            editNameCall.setText(result[0]);
            editphone_number.setText(result[1]);

        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera result is read from mUri, shown at 150 by 150 pixels, and encoded to
            // base64 on a worker thread.
            if (requestCode == PHONE_CAMERA) {

                try {
                    photoIncluded.setVisibility(View.GONE);
                    mIncludedImage.setVisibility(View.VISIBLE);
                    //显示上传的图片
                    InputStream inputStream = getContentResolver().openInputStream(mUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // createScaledBitmap ignores aspect ratio, so a 4000 by 3000 photo becomes a
                    // square 150 by 150 image.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    mIncludedImage.setImageBitmap(bitmap1);
                    //开启子线程保存图片二进制base64数据
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mBase64 = getBase64(bitmap1);
                        }
                    }).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            photoIncluded.setVisibility(View.GONE);
            mIncludedImage.setVisibility(View.VISIBLE);
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (!ListUtils.isEmpty(images)) {

                    String imgpath = images.get(0).path;
                    Bitmap bitmap = null;
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // ARGB_4444 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving the
                    // memory of the full-size decode before scaling.
                    opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
                    bitmap = BitmapFactory.decodeFile(imgpath, opt);
                    // An unreadable file stops here, leaving the placeholder hidden and no base64
                    // data.
                    if (bitmap == null) {
                        return;
                    }
                    final Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    mIncludedImage.setImageBitmap(bitmap1);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mBase64 = getBase64(bitmap1);
                        }
                    }).start();
                }
            }
        }else if (requestCode == 1001 && resultCode == 1000){
            code_type1 = data.getStringExtra("code");
            area_code_tv.setText("+" + code_type1.substring(2));
        }else if (requestCode == 1002 && resultCode == 1000){
            code_type2 = data.getStringExtra("code");
            area_code_tv2.setText("+" + code_type2.substring(2));
        }

    }

    /**
     * 将该图片转化为二进制后存在base64里发送给后台
     */
    public static String getBase64(Bitmap mBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //将bitmap放入流中
        mBitmap.compress(Bitmap.CompressFormat.PNG, 60, byteArrayOutputStream);
        byte[] data = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks, so the text holds newlines every 76 characters.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    //解析相册中选中的图片
    private void selectPic(Intent data) {
        // Resolves the file path of a gallery Uri through the MediaStore DATA column, then scales
        // and encodes it like the image grid branch.
        String imagePath = null;
        final Uri uri = data.getData();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        Bitmap bitmap = null;
        KLog.a(imagePath);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
        bitmap = BitmapFactory.decodeFile(imagePath, opt);

        final Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

        mIncludedImage.setImageBitmap(bitmap1);

        new Thread(new Runnable() {
            @Override
            public void run() {
                mBase64 = getBase64(bitmap1);
            }
        }).start();
    }

    /**
     * 将选择的通讯录对象拿到姓名和电话号码
     */

    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 gets the display name and slot 1 the first phone number; null is returned when
        // the contact query gives no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // A second query over phone rows filtered by contact id gives the numbers; only the
            // first row is used.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewAddresEvent(AccountNewUserAddressRequestBean data) {
        // The map screen posts the chosen place here; both coordinates must be present or only an
        // error message is shown.
        if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude)) {
            accountNewUserAddressRequestBean.latitude = data.latitude;
            accountNewUserAddressRequestBean.longitude = data.longitude;

            // The place name goes into bean.name and the search field; saveUserAddress later
            // overwrites bean.name with the contact name.
            accountNewUserAddressRequestBean.name = data.name;
            accountNewUserAddressRequestBean.city_name = data.city_name;
            editSearch.setText(data.name);

        } else {
            ToastUtils.showShort(getString(R.string.address_error));
        }

    }

    InputFilter inputFilter = new InputFilter() {
        // Matches any character other than ASCII letters, digits, whitespace, underscore and CJK
        // ideographs U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // Null accepts the inserted text unchanged; an empty string drops the whole chunk, so
            // pasting "Room 5#" inserts nothing.
            if (!matcher.find()) return null;
            return "";
        }
    };
}
