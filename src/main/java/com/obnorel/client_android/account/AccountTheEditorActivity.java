/*
 * Shows a profile edit form, prefilled from an AccountPersonalCenter passed in the intent under
 * "userinformation", and sends the edited values through the presenter's ThreadSave. The user
 * picks sex, birth year, birth month and day, and country from DialogUtils pickers. Each picker
 * writes its choice straight into a text view, and saving reads those texts back, so the displayed
 * labels are the form's only state. On success the screen posts AccountUseInformationData on the
 * EventBus and closes; on error it shows the message as a toast.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountTheEditorInter;
import com.obnorel.client_android.mvp.presenter.AccountTheEditorPresenter;
import com.obnorel.client_android.request.bean.EditorUserRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountCityName;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.EditorUserData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StreamUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class AccountTheEditorActivity extends MVPBaseActivity<AccountTheEditorInter, AccountTheEditorPresenter> implements AccountTheEditorInter, View.OnClickListener {
    @BindView(R.id.tv_title_name)
    CTextView tvTitleName;
    @BindView(R.id.edit_nickname)
    CEditText editNickname;
    @BindView(R.id.edit_birthday_year)
    CTextView editBirthdayYear;
    @BindView(R.id.line_birthday_year)
    LinearLayout lineBirthdayYear;
    @BindView(R.id.edit_birthday)
    CTextView editBirthday;
    @BindView(R.id.line_birthday)
    LinearLayout lineBirthday;
    @BindView(R.id.edit_sex_selection)
    CTextView editSexSelection;
    @BindView(R.id.line_sex_selection)
    LinearLayout lineSexSelection;
    @BindView(R.id.tv_countries_and_regions)
    CTextView editCountriesAndRegions;
    @BindView(R.id.line_countries_and_regions)
    LinearLayout lineCountriesAndRegions;
    @BindView(R.id.btn_save_personal_information)
    Button btnSavePersonalInformation;
    private ImageView userIcon;
    private AccountPersonalCenter userinformation;
    private ArrayList<String> bitthdayYearList;
    private ArrayList<String> sexList;
    private ArrayList<String> birthdayMoonAndSunList;
    private ArrayList<String> stateList;
    /**
     * Checks each insertion as a whole, so one character outside ASCII letters, digits,
     * whitespace, underscore and U+4E00–U+9FA5 drops all of it. Returning "" discards the inserted
     * text and returning null keeps it unchanged. Only the new text (source) is matched, so typing
     * "ab!" key by key leaves "ab", while pasting "ab!" inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s\\u4E00-\\u9FA5_]");//正则表达式

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {// 如果不包含特殊字符
                return null;
            } else {// 如果包含特殊字符
                return "";
            }
        }
    };

    @Override
    protected AccountTheEditorPresenter createPresenter() {
        setStatusIConColor();
        return new AccountTheEditorPresenter();
    }

    @Override
    public void initData() {
        // A missing extra leaves userinformation null; initView then skips all prefilling and
        // every field starts empty.
        userinformation = (AccountPersonalCenter) getIntent().getSerializableExtra("userinformation");
    }

    @Override
    public void initView() {
        tvTitleName.setText(R.string.my_info_edit);
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_title_close);
        viewStub.inflate();
        ImageView btnClose = (ImageView) findViewById(R.id.image_view_close);
        btnClose.setOnClickListener(this);
        if (userinformation != null) {
            //用户昵称
            if (!(userinformation.getNickname() == null) && !userinformation.getNickname().equals("")) {
                editNickname.setText(userinformation.getNickname());
            }
            //出生年
            if (!(userinformation.getBirthday_year() == null) && !userinformation.getBirthday_year().equals("")) {
                String birthday_year = userinformation.getBirthday_year();
                editBirthdayYear.setText(birthday_year);
            }
            //出生日期
            if (!(userinformation.getBirthday_date() == null) && !userinformation.getBirthday_date().equals("")) {
                editBirthday.setText(userinformation.getBirthday_date());
            }
            //性别
            if (!(("" + userinformation.getGender()).equals(""))) {
                // Gender code 1 shows the male label, 2 the female label, and any other value the
                // secret label; saving maps these labels back to 1, 2 and 3.
                if (userinformation.getGender() == 1) {
                    editSexSelection.setText(R.string.LIST_gender_male);
                } else {
                    if (userinformation.getGender() == 2) {
                        editSexSelection.setText(R.string.LIST_gender_female);
                    }else{
                        editSexSelection.setText(R.string.LIST_gender_secret);
                    }
                }
            }
            // Unlike the fields above, country is set without an empty check.
            editCountriesAndRegions.setText(userinformation.getCountry());
        }
        // The nickname limit is 10 characters when LanguageUtil.isChina() is true, otherwise 20.
        // The filters are set after the prefill, so a longer saved nickname is shown in full until
        // it is edited.
        editNickname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(LanguageUtil.isChina() ? 10 : 20)});
    }

    @Override
    public void onThreadEditorSuccess(CommonListResponse<EditorUserData> object) {
        // Tells any AccountUseInformationData subscribers that the save went through, then closes
        // the editor.
        EventBus.getDefault().post(new AccountUseInformationData());
        finish();
    }

    @Override
    public void onThreadEditorError(String s) {
        // Appending "" turns a null message into the text "null" rather than passing null to the
        // toast.
        ToastUtils.showShort(s + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button comes from the title stub that initView inflates.
            case R.id.image_view_close:
                finish();
                break;
        }
    }

    /**
     * Tapping either the country row or its text opens the same picker.
     */
    @OnClick({R.id.line_sex_selection, R.id.line_birthday_year, R.id.line_birthday, R.id.line_countries_and_regions, R.id.tv_countries_and_regions, R.id.btn_save_personal_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_sex_selection:
                showSex();
                break;
            case R.id.line_birthday_year:
                showBirthdayYear();
                break;
            case R.id.line_birthday:
                showBirthdayMoonAndSun();
                break;
            case R.id.line_countries_and_regions:
            case R.id.tv_countries_and_regions:
                showState();
                break;
            case R.id.btn_save_personal_information:
                // Fields are checked in the order nickname, birthday date, birth year, gender. The
                // first empty one shows its own toast and returns, and no request is sent.
                EditorUserRequestBean editorUserRequestBean = new EditorUserRequestBean();
                //设置昵称
                if (TextUtils.isEmpty(editNickname.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.Nicknames_Not_Null));
                    return;
                } else {
                    // The emptiness check trims, but the nickname is sent untrimmed, so leading
                    // and trailing spaces are kept.
                    editorUserRequestBean.nickname = editNickname.getText().toString();
                }
                String birthday_year = editBirthdayYear.getText().toString().trim();
                String birthday_date = editBirthday.getText().toString().trim();
                if (!TextUtils.isEmpty(birthday_date.trim())) {
                    editorUserRequestBean.birthday_date = birthday_date;
                } else {
                    ToastUtils.showShort(getString(R.string.Birthday_Not_Null));
                    return;
                }
                if (!TextUtils.isEmpty(birthday_year.trim())) {
                    editorUserRequestBean.birthday_year = birthday_year;
                } else {
                    ToastUtils.showShort(getString(R.string.Birthday_Year_Not_Null));
                    return;
                }

                // Gender is matched by its displayed text against the localised labels. Any other
                // non-empty text, the secret label included, is sent as 3.
                String gender = editSexSelection.getText().toString();
                if (!TextUtils.isEmpty(gender)) {
                    if (gender.trim().equals(getString(R.string.LIST_gender_male))) {
                        editorUserRequestBean.gender = 1;
                    } else if (gender.trim().equals(getString(R.string.LIST_gender_female))) {
                        editorUserRequestBean.gender = 2;
                    } else {
                        editorUserRequestBean.gender = 3;
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.Sex_Not_Null));
                    return;
                }
                // Country has no check and is sent exactly as displayed, empty or not.
                editorUserRequestBean.country = editCountriesAndRegions.getText().toString();
                mPresenter.ThreadSave(editorUserRequestBean);
                break;
        }
    }

    private void showState() {
        // The list is rebuilt, and the raw JSON resource read and parsed again, on every open of
        // the picker.
        stateList = new ArrayList<>();
        String China_CityCode = StreamUtils.get(this, R.raw.china_city_name);
        // The anonymous TypeToken subclass keeps the List<AccountCityName> element type that Gson
        // needs to build AccountCityName objects.
        Type type = new TypeToken<List<AccountCityName>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<AccountCityName> list = gson.fromJson(China_CityCode, type);
        for (AccountCityName bean : list) {
            // Each entry's label is built from its Chinese and English names by
            // LanguageUtil.getZhEn. The chosen label itself is what save later sends as the
            // country.
            stateList.add(LanguageUtil.getZhEn(bean.getZh(), bean.getEn(), bean.getEn()));
        }
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showStateDialog(AccountTheEditorActivity.this, stateList, 0, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String selectedItem) {
                editCountriesAndRegions.setText(selectedItem);
            }
        });
    }


    private void showSex() {
        sexList = new ArrayList<>();
        // The options are ordered secret, male, female, and the dialog opens at index 0.
        sexList.add(getString(R.string.LIST_gender_secret));
        sexList.add(getString(R.string.LIST_gender_male));
        sexList.add(getString(R.string.LIST_gender_female));

        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showSexDialog(this, sexList, 0, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String selectedItem) {
                // Only the label is stored; the save handler converts it back to a gender code.
                editSexSelection.setText(selectedItem);
            }
        });
    }

    private void showBirthdayMoonAndSun() {
        String birthdayYear = editBirthdayYear.getText().toString();
        // Without a chosen birth year the picker does not open and nothing is shown. The year is
        // handed to the dialog along with the months.
        if (birthdayYear == null || "".equals(birthdayYear)) {
            return;
        }
        //月
        birthdayMoonAndSunList = new ArrayList<>();
        // Months are "1" to "12", as plain strings without leading zeros.
        for (int i = 1; i <= 12; i++) {
            birthdayMoonAndSunList.add(i + "");
        }

        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showBirthdayMoonAndSun(birthdayYear, this, birthdayMoonAndSunList, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String selectedItem) {
                KLog.a(selectedItem);
                // The picked text is stored as is and sent unchanged as birthday_date on save.
                editBirthday.setText(selectedItem);
            }
        });
    }

    private void showBirthdayYear() {
        bitthdayYearList = new ArrayList<>();
        int date = Calendar.getInstance().get(Calendar.YEAR);
        // Offers years from 1920 up to and including the current year, so the list has current
        // year minus 1919 entries.
        for (int i = 1920; i <= date; i++) {
            bitthdayYearList.add(i + "");
        }

        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showBirthdayYear(this, bitthdayYearList, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String selectedItem) {
                // 2-29 exists only in a leap year; the day wheel's own rule decides.
                if (editBirthday.getText().toString().matches("0?2-29") && new DialogUtils().calDays(selectedItem, "2").size() < 29) {
                    editBirthday.setText("");
                }
                editBirthdayYear.setText(selectedItem);
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_the_editor;
    }
}
