/*
 * Shows the signed-in user's profile and sends each row tap to the matching screen. It also runs
 * the avatar flow: pick from the gallery or shoot with the camera, crop to a square, scale to
 * 150x150, Base64-encode, upload, then save the returned path into the profile. The profile
 * arrives as a sticky EventBus AccountPersonalCenter event and is cached in messageEventall; most
 * click branches do nothing until that event has been delivered. The avatar steps are chained
 * through onActivityResult by the request codes PHONE_CAMERA, SCAN_OPEN_PHONE and PHONE_CROP.
 * mCutUri carries the crop output location from the intent builders to the crop result handler.
 */
package com.obnorel.client_android.account;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.bean.UserInfoRemoveBindingBean;
import com.obnorel.client_android.db.NoteDate;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.AccountNTLMAuthenticationData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.AccountUserHead;
import com.obnorel.client_android.event.bus.pojo.UpdateThePhoneOrEmail;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountUpLoadHeadPortraitInter;
import com.obnorel.client_android.mvp.presenter.AccountUpLoadHeadPortraitPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.bean.EditorUserRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.EditorUserData;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

/**
 * Acts as both the MVP view that the presenter reports upload and save results to, and the click
 * listener for every bound row. Presenter calls go through mPresenter, which the base class builds
 * from createPresenter.
 */
public class AccountInfoActivity extends MVPBaseActivity<AccountUpLoadHeadPortraitInter, AccountUpLoadHeadPortraitPresenter> implements View.OnClickListener,AccountUpLoadHeadPortraitInter {
    @BindView(R.id.ral_account_info_user_icon)
    RelativeLayout ralAccountInfoUserIcon;
    @BindView(R.id.ral_account_info_birthday)
    RelativeLayout ralAccountInfoBirthday;
    @BindView(R.id.ral_account_info_gender)
    RelativeLayout ralAccountInfoGender;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.ral_account_info_password)
    RelativeLayout mChangePassword;
    @BindView(R.id.tv_account_info_password)
    TextView mTvPasswordReminder;
    @BindView(R.id.ral_account_info_country)
    RelativeLayout ralAccountInfoCountry;
    @BindView(R.id.ral_account_info_delete)
    RelativeLayout ral_account_info_delete;
    @BindView(R.id.tv_account_info_exit)
    TextView mTvExit;
    @BindView(R.id.ral_account_info_phone)
    RelativeLayout ralAccountInfoPhone;
    @BindView(R.id.ral_account_info_email)
    RelativeLayout ralAccountInfoEmail;

    @BindView(R.id.tv_account_info_gender)
    TextView tvAccountInfoGender;
    @BindView(R.id.tv_account_info_birthday)
    TextView tvAccountInfoBirthday;
    @BindView(R.id.tv_account_info_country)
    TextView tvAccountInfoCountry;
    @BindView(R.id.tv_account_info_phone)
    TextView tvAccountInfoPhone;
    @BindView(R.id.tv_account_info_email)
    TextView tvAccountInfoEmail;
    @BindView(R.id.header_state)
    TextView mHeaderState;
    @BindView(R.id.ral_remove_bing)
    RelativeLayout ralRemoveBinding;


    public final int REQUEST_CODE_SELECT = 100;
    /**
     * Latest profile from the sticky event, null until it is delivered; the click branches,
     * setUserHead and the avatar save all read it.
     */
    AccountPersonalCenter messageEventall;
    /**
     * 拍照请求码
     */

    private int PHONE_CAMERA = 101;
    /**
     * 裁剪请求码
     */
    private int PHONE_CROP = 102;
    /**
     * 输入图片
     */
    private Uri photoUri;
    /**
     * 裁切的图片
     */
    private Uri mCutUri;
    /**
     * 截取到矩形Img宽高
     */
    private int RECTANGLE_H_W = 100;
    /**
     * Request code for the gallery pick; its result is routed to CutForPhoto in onActivityResult.
     */
    private int SCAN_OPEN_PHONE = 100;
    /**
     * Rebuilt from every profile event with email, mobile, password flag and country code, then
     * posted sticky to the validation screen when the phone or email row is tapped; null before
     * the first profile event.
     */
    private AccountNTLMAuthenticationData mAccountNTLMAuthenticationData;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
            // Registration pairs with the unregister in onDestroy. Because the subscriber is
            // sticky, a profile posted before this screen opened is still delivered once it
            // registers.
            EventBus.getDefault().register(this);
    }

    @Override
    protected AccountUpLoadHeadPortraitPresenter createPresenter() {

        return new AccountUpLoadHeadPortraitPresenter();
    }


    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.icon_back);
        center_title.setText(R.string.my_info);
        align_right_img.setImageResource(R.drawable.icon_edit);
        // Called last in view setup.
        initImagePicker();
    }

    @Override
    public void initData() {

    }

    /**
     * Dispatches taps by view id. Branches that read the cached profile are skipped while
     * messageEventall is null, except delete, which opens without the phone extra, and logout,
     * which goes straight to the confirm dialog.
     */
    @OnClick({R.id.align_right_layout, R.id.ral_account_info_user_icon, R.id.ral_account_info_birthday, R.id.ral_account_info_gender,
            R.id.ral_account_info_country, R.id.ral_account_info_phone, R.id.ral_account_info_email, R.id.top_menu_left,
            R.id.tv_account_info_exit, R.id.ral_account_info_password, R.id.ral_account_info_delete, R.id.ral_remove_bing})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ral_remove_bing:
                // Copies email, mobile and the three social open ids into a sticky event before
                // the unbinding screen starts, so that screen can pick them up when it subscribes.
                // If the profile has no open_id object, the screen still opens but no new event is
                // posted.
                if (messageEventall != null) {
                    if (messageEventall != null && messageEventall.getOpen_id() != null) {
                        UserInfoRemoveBindingBean userInfoRemoveBindingBean = new UserInfoRemoveBindingBean();
                        userInfoRemoveBindingBean.setEmail(messageEventall.getEmail());
                        userInfoRemoveBindingBean.setMobile(messageEventall.getMobile());
                        UserInfoRemoveBindingBean.Open_Id openIdData = new UserInfoRemoveBindingBean.Open_Id();
                        openIdData.setQq_open_id(messageEventall.getOpen_id().getQq_open_id());
                        openIdData.setWx_open_id(messageEventall.getOpen_id().getWx_open_id());
                        openIdData.setFb_open_id(messageEventall.getOpen_id().getFb_open_id());
                        userInfoRemoveBindingBean.setOpen_id(openIdData);
                        EventBus.getDefault().postSticky(userInfoRemoveBindingBean);
                    }
                    startActivity(new Intent(this, AccountRemoveBindingActivity.class));
                }
                break;
            case R.id.ral_account_info_delete:
                // The phone number is only attached when a profile is cached; otherwise the delete
                // screen opens with no phone extra.
                Intent intent1 = new Intent(this, DeleteAccountActivity.class);
                if (messageEventall != null){
                    intent1.putExtra("phone", messageEventall.getMobile());
                }
                startActivity(intent1);
                break;
            case R.id.tv_account_info_exit:
                // An account without a password (is_exist_pwd other than 1) is sent to the
                // password screen with logout set to "1" instead of the confirm dialog. A null
                // profile skips this check and goes straight to the dialog.
                if (messageEventall != null && messageEventall.getIs_exist_pwd() != 1){
                    Intent intent = new Intent(this, AccountChangePasswordActivity.class);
                    intent.putExtra("ispwd", "" + messageEventall.getIs_exist_pwd());
                    intent.putExtra("logout", "1");
                    startActivity(intent);
                    return;
                }
                exit();
                break;
            case R.id.top_menu_left:
                this.finish();
                break;
            case R.id.ral_account_info_phone:
                if (messageEventall != null) {
                    // Posts type "1" plus the cached verification data as sticky events.
                    // startActivity comes first, but sticky events stay in the bus for subscribers
                    // that register later, so the order does not lose them.
                    startActivity(new Intent(this, AccountValidationActivity.class));
                    EventBus.getDefault().postSticky(new UpdateThePhoneOrEmail("1"));
                    EventBus.getDefault().postSticky(mAccountNTLMAuthenticationData);
                }
                break;
            case R.id.ral_account_info_email:
                if (messageEventall != null) {
                    // Same as the phone branch, but with type "2".
                    startActivity(new Intent(this, AccountValidationActivity.class));
                    EventBus.getDefault().postSticky(new UpdateThePhoneOrEmail("2"));
                    EventBus.getDefault().postSticky(mAccountNTLMAuthenticationData);
                }
                break;
            case R.id.ral_account_info_user_icon:
                //定义头像
                if (messageEventall != null) {
                    showUserHeadPortrait();
                }
                break;
            case R.id.ral_account_info_password:
                if (messageEventall != null) {
                    // logout "0" marks a plain password change, unlike the logout path, which
                    // passes "1". ispwd carries the flag as a string, e.g. "0" or "1".
                    Intent intent = new Intent(this, AccountChangePasswordActivity.class);
                    intent.putExtra("ispwd", "" + messageEventall.getIs_exist_pwd());
                    intent.putExtra("logout", "0");
                    startActivity(intent);
                }
                break;
            case R.id.ral_account_info_gender:
            case R.id.ral_account_info_country:
            case R.id.ral_account_info_birthday:
            // All four rows open the same editor with the whole profile as an extra, so
            // AccountPersonalCenter must be Serializable or Parcelable for putExtra to accept it.
            case R.id.align_right_layout:
                //携带数据
                if (messageEventall != null) {
                    Intent intent = new Intent(this, AccountTheEditorActivity.class);
                    intent.putExtra("userinformation", messageEventall);
                    startActivity(intent);
                }
                break;
        }
    }

    //退出
    private void exit() {
        // Asks for confirmation; only which == 1 logs out, and any other choice leaves the session
        // as it is.
        new DialogUtils().LogOut(this, getString(R.string.ALERT_user_logout_TITLE), getString(R.string.BUTTON_cancel), getString(R.string.BUTTON_logout), which -> {
            if (which == 1) {
                //退出
                try {
                    // Resets the cached address id, then sends the logout request with this
                    // device's push registration id, and then logs out of IM before any local data
                    // is removed.
                    MyApplication.mUserAddressId = 0;
                    mPresenter.userLogOut(new AccountUserExit(JPushInterface.getRegistrationID(MyApplication.mContext)));
                    ImUtils.LogOut();
                    //清楚数据库
                    DataSupport.deleteAll(UserDBData.class);
                    // Removes every row of each listed local table, so no cached user, restaurant,
                    // option, value, search history or note data is left for the next sign-in.
                    DataSupport.deleteAll(RestaurantData.class);
                    DataSupport.deleteAll(RestaurantProductData.class);
                    DataSupport.deleteAll(RestaurantOptionData.class);
                    DataSupport.deleteAll(RestaurantValueData.class);
                    DataSupport.deleteAll(SearchHistoryDBData.class);
                    DataSupport.deleteAll(NoteDate.class);
                    BaseInterceptor.getBaseInterceptor().logOut();
                    // Removes the stored QQ and WeChat authorizations, so a later social login
                    // does not reuse them; each platform is skipped if the SDK returns null for
                    // it.
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    if (qq != null){
                        qq.removeAccount(true);
                    }

                    Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                    if (wx != null){
                        wx.removeAccount(true);
                    }
                    // Finishes the tracked activities, opens login, then finishes this screen. An
                    // exception anywhere in this block is only printed, and the steps after it are
                    // skipped.
                    ActivityManager.getActivityManager().finishActivitys();
                    gotoLogin(() -> {
                    });
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUserHeadPortrait() {
        // Choice 1 is the camera and choice 2 the gallery. Each shows a permission explanation
        // view, requests the permission, and hides the view once the result arrives.
        new DialogUtils().showUserHeadPortrait(this, new DialogUtils.OnWhichListener() {
            // Holds the explanation view from doPermissionDescri so the permission callback can
            // hide it later.
            private View view;

            @Override
            public void onConfirmClick(int which) {
                if (which == 1) {
                    view = doPermissionDescri(AccountInfoActivity.this, Manifest.permission.CAMERA, getResources().getString(R.string.camera_title), getResources().getString(R.string.camera_content));
                    //定义拍照
                    Observable observable = getPermissionsRequest(AccountInfoActivity.this, "PER_CAMERA", Manifest.permission.CAMERA);
                    // When getPermissionsRequest returns null, nothing is subscribed and
                    // definePermission gets the key with false; the explanation view is not hidden
                    // on this path.
                    if (observable == null) {
                        definePermission("PER_CAMERA", false);
                    } else {
                        // On grant, launches the camera; on denial, shows a toast. In both cases
                        // the explanation view is then hidden.
                        observable.subscribe((Consumer<Boolean>) aBoolean -> {
                            if (aBoolean) {
                                cameraPic();
                            } else {
                                ToastUtils.showShort(StringUtils.getResString(AccountInfoActivity.this, R.string.comment_quality_overall_photo_ERROR_permissionDenied_TITLE));
                            }

                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                } else if (which == 2) {
                    //定义相册
                    view = doPermissionDescri(Manifest.permission.READ_EXTERNAL_STORAGE, getResources().getString(R.string.read_write_title), getResources().getString(R.string.read_write_content));
                    // Requests write and read storage together under the PER_STORAGE key.
                    Observable request = getPermissionsRequest("PER_STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (request == null) {
                        definePermission("PER_STORAGE", false);
                    } else {
                        request.subscribe((Consumer<Boolean>) aBoolean -> {
                            if (aBoolean) {
                                try {
                                    // Opens the system picker on external images; the chosen
                                    // item's URI comes back in onActivityResult under
                                    // SCAN_OPEN_PHONE.
                                    Intent scanIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(scanIntent, SCAN_OPEN_PHONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort(StringUtils.getResString(AccountInfoActivity.this, R.string.comment_quality_overall_read_ERROR_permissionDenied_TITLE));
                            }
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInformationyShowEvent(AccountPersonalCenter accountPersonalCenter) {
        messageEventall = accountPersonalCenter;
        // A null year or date becomes an empty string. The three branches show "year-date", the
        // year alone or the date alone; e.g. a year of 1990 with a date value d shows "1990-d". If
        // both are empty, the previous text stays.
        String birthdayYear = accountPersonalCenter.getBirthday_year() == null ? "" : accountPersonalCenter.getBirthday_year() + "";
        String birthdayDate = accountPersonalCenter.getBirthday_date() == null ? "" : accountPersonalCenter.getBirthday_date() + "";
        if (!TextUtils.isEmpty(birthdayYear) &&
                !TextUtils.isEmpty(birthdayDate)) {
            tvAccountInfoBirthday.setText(accountPersonalCenter.getBirthday_year() + "-" + accountPersonalCenter.getBirthday_date());
        } else if (!TextUtils.isEmpty(birthdayYear) &&
                    TextUtils.isEmpty(birthdayDate)) {
            tvAccountInfoBirthday.setText(accountPersonalCenter.getBirthday_year() + "");
        }else if (TextUtils.isEmpty(birthdayYear) &&
                !TextUtils.isEmpty(birthdayDate)) {
            tvAccountInfoBirthday.setText(accountPersonalCenter.getBirthday_date() + "");
        }

        // Gender code 1 shows male, 2 female, and any other value shows secret.
        if (accountPersonalCenter.getGender() == 1) {
            tvAccountInfoGender.setText(R.string.LIST_gender_male);
        } else if (accountPersonalCenter.getGender() == 2) {
            tvAccountInfoGender.setText(R.string.LIST_gender_female);
        } else {
            tvAccountInfoGender.setText(R.string.LIST_gender_secret);
        }

        // Only whether a head portrait URL exists is shown, not the image itself.
        if (TextUtils.isEmpty(accountPersonalCenter.getHead_portrait())) {
            mHeaderState.setText(getString(R.string.my_info_avatar_LABEL_notSet));
        } else {
            mHeaderState.setText(getString(R.string.my_info_avatar_LABEL_uploaded));
        }

        // is_exist_pwd of 1 offers "change"; any other value shows the unset label. The same flag
        // decides the logout redirect in onClick.
        if (1 == messageEventall.getIs_exist_pwd()) {
            mTvPasswordReminder.setText(StringUtils.format(getString(R.string.GENERAL_change)));
        } else {
            mTvPasswordReminder.setText(StringUtils.format(getString(R.string.my_info_password_LABEL_unset)));
        }

        // Email and mobile fall back to the not-set placeholder when they are null or empty.
        if (!TextUtils.isEmpty(accountPersonalCenter.getEmail())) {
            tvAccountInfoEmail.setText(accountPersonalCenter.getEmail());
        } else {
            tvAccountInfoEmail.setText(StringUtils.format(getString(R.string.PLACEHOLDER_notSet)));
        }
        if (!TextUtils.isEmpty(accountPersonalCenter.getMobile())) {
            tvAccountInfoPhone.setText(accountPersonalCenter.getMobile());
        } else {
            tvAccountInfoPhone.setText(StringUtils.format(getString(R.string.PLACEHOLDER_notSet)));
        }
        /**
         * 国家地区
         */
        if (!TextUtils.isEmpty(accountPersonalCenter.getCountry())) {
            // Country is only written when present, so an empty country leaves whatever text the
            // view already holds.
            tvAccountInfoCountry.setText(accountPersonalCenter.getCountry());
        }

        // A new object is built on every profile event, so the phone and email branches always
        // post the latest contact details and country code.
        mAccountNTLMAuthenticationData = new AccountNTLMAuthenticationData();
        mAccountNTLMAuthenticationData.setEmail(accountPersonalCenter.getEmail());
        mAccountNTLMAuthenticationData.setMobile(accountPersonalCenter.getMobile());
        mAccountNTLMAuthenticationData.setIs_exist_pwd(accountPersonalCenter.getIs_exist_pwd());
        mAccountNTLMAuthenticationData.setCountry_codel(accountPersonalCenter.getCountry_code());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Unregisters after super.onDestroy. The sticky profile event stays in the bus, so
            // reopening this screen shows the same profile again.
            EventBus.getDefault().unregister(this);
    }

    /**
     * Drives the avatar flow. A camera result leads to a crop of the captured file, a gallery
     * result to a crop of the picked URI, and a crop result to decode, scale, encode and upload.
     * Any result other than RESULT_OK ends the flow without feedback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Camera result: asks for storage again and, on grant, crops output.png in the
            // external cache dir, the same file cameraPic told the camera to write. A denial does
            // nothing.
            if (requestCode == PHONE_CAMERA) {
                // 进入Crop功能界面
                Observable permissions = getPermissionsRequest("PER_STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissions == null) {
                    definePermission("PER_STORAGE", false);
                } else {
                    permissions.subscribe((Consumer<Boolean>) aBoolean -> {
                        if (aBoolean) {
                            startActivityForResult(CutForCamera(getExternalCacheDir().getPath(), "output.png"), PHONE_CROP);
                        }
                    });
                }
            } else if (requestCode == SCAN_OPEN_PHONE) {
                // Gallery result: the picked image URI from the result intent is passed to the
                // crop intent; a denial does nothing.
                Observable permissions = getPermissionsRequest("PER_STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissions == null) {
                    definePermission("PER_STORAGE", false);
                } else {
                    permissions.subscribe((Consumer<Boolean>) aBoolean -> {
                        if (aBoolean) {
                            startActivityForResult(CutForPhoto(data.getData()), PHONE_CROP);
                        }
                    });
                }
            } else if (requestCode == PHONE_CROP) {
                // 从裁剪结果中获取Bitmap
                Bitmap bitmap = null;
                try {
                    // Reads the crop output through mCutUri, set by whichever Cut method built the
                    // crop intent; that field is the only link between the crop request and this
                    // step.
                    try (InputStream cutStream = getContentResolver().openInputStream(mCutUri)) {
                        bitmap = BitmapFactory.decodeStream(cutStream);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                    // Scales to a fixed 150x150 whatever size the cropper wrote, so every avatar
                    // sent from here has those dimensions.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    // Encoding and the presenter call run on a new background thread; selectPic,
                    // by contrast, returns to the UI thread before calling the presenter.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String yourBase64String = getBase64(scaledBitmap);
                            /**
                             * 上传头像
                             */
                            ArrayList<String> fileList = new ArrayList<>();
                            fileList.add(yourBase64String);
                            AccountUserHeadPortraitRequestBean accountUserHeadPortraitRequestBean = new AccountUserHeadPortraitRequestBean();
                            accountUserHeadPortraitRequestBean.files = fileList;
                            mPresenter.UpLoadHeadPortrait(accountUserHeadPortraitRequestBean);
                        }
                    }).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 图库裁剪返回数据
     *
     * @param uri
     * @return
     */
    private Intent CutForPhoto(Uri uri) {
        // Builds a crop intent for a picked image that writes a square result to cutcamera.png: in
        // the public Pictures directory on Android 10 and up, in the app's external cache dir
        // below that. Any exception makes it return null.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //存储到公共空间
               file = new  File(Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutcamera.png");
            } else {
                file = new File(getExternalCacheDir(), "cutcamera.png");
            }
            // Deletes and recreates the file, so the cropper writes into an empty file rather than
            // into an older result.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Uri uriData = Uri.fromFile(file);
            // Recorded so the PHONE_CROP branch of onActivityResult knows where to read the
            // cropped image.
            mCutUri = uriData;

            // 设置裁剪
            intent.putExtra("crop", true);
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", PxDpUtil.dp2px(RECTANGLE_H_W));
            intent.putExtra("outputY", PxDpUtil.dp2px(RECTANGLE_H_W));
            intent.putExtra("scale", true);
            // With return-data false, the cropper writes to EXTRA_OUTPUT instead of putting a
            // bitmap in the result intent.
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (uriData != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriData);
            }
            intent.putExtra("noFaceDetection", true);// no face detection
            // The format is passed as the enum's name, "JPEG".
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compresses to PNG and Base64-encodes with DEFAULT flags, which insert line breaks into the
     * output. PNG is lossless, so the quality value 60 has no effect.
     */
    public static String getBase64(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 60, baos);
        String temp = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return temp;
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column, decodes it as
     * ARGB_4444 and scales it to 150x150. It then encodes off the UI thread and posts the upload
     * back to the UI thread.
     */
    private void selectPic(Intent intent) {
        Uri uri = intent.getData();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(index);
        }
        cursor.close();

        KLog.a(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        KLog.a(bitmap);

        AccountUserHeadPortraitRequestBean accountUserHeadPortraitRequestBean = new AccountUserHeadPortraitRequestBean();

        new Thread(() -> {
            final String yourBase64String = getBase64(scaledBitmap);
            /**
             * 上传头像
             */
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(yourBase64String);
            accountUserHeadPortraitRequestBean.files = fileList;
            // The presenter call is posted back to the UI thread once the Base64 string is ready.
            runOnUiThread(() -> mPresenter.UpLoadHeadPortrait(accountUserHeadPortraitRequestBean));

        }).start();
    }

    /**
     * 头像上传成功回调
     *
     * @param commonListResponse
     */
    @Override
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> commonListResponse) {
        // Takes the first returned item: its url is stored in the local user row, which is created
        // if none exists, and its path goes into the profile save.
        AccountHeadPortraitData accountHeadPortraitData = commonListResponse.getData().get(0);
        String headUrl = accountHeadPortraitData.url;
        UserDBData answer = UserDBData.findFirst(UserDBData.class);
        if (answer == null){
            answer = new UserDBData();
        }
        answer.head_portrait = headUrl;
        answer.save();
        // Tells other subscribers that the stored avatar URL has changed.
        EventBus.getDefault().post(new AccountUserHead());
        // Second request of the chain: saves the whole profile again with the new head_portrait
        // path, copying the other fields from the cached profile.
        setUserHead(messageEventall, accountHeadPortraitData.path);
    }

    /**
     * 头像上传错误回调
     *
     * @param error
     */
    @Override
    public void onUpLoadError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onThreadEditorError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onThreadEditorSuccess(CommonListResponse<EditorUserData> commonListResponse) {
        //刷新数据
        EventBus.getDefault().post(new AccountUseInformationData());
    }

    /**
     * Builds an edit request from center plus the new avatar path. The birthday fields keep the
     * bean's defaults when null; nickname, gender and country are copied as they are.
     */
    public void setUserHead(AccountPersonalCenter center, String headPortrait) {
        EditorUserRequestBean editorUserRequestBean = new EditorUserRequestBean();
        editorUserRequestBean.head_portrait = headPortrait;
        if (center.getBirthday_date() != null) {
            editorUserRequestBean.birthday_date = center.getBirthday_date();
        }
        if (center.getBirthday_year() != null) {
            editorUserRequestBean.birthday_year = center.getBirthday_year();
        }
        editorUserRequestBean.nickname = center.getNickname();
        editorUserRequestBean.gender = center.getGender();
        editorUserRequestBean.country = center.getCountry();
        mPresenter.ThreadSave(editorUserRequestBean);
    }

    /**
     * 拍照
     */
    private void cameraPic() {
        // Recreates an empty output.png in the external cache and gives the camera a URI for it;
        // the PHONE_CAMERA branch later crops this same file.
        File outputImage = new File(getExternalCacheDir(), "output.png");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri inputUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inputUri = FileProvider.getUriForFile(this, "com.jss.fileprovide", outputImage);
        } else {
            inputUri = Uri.fromFile(outputImage);
        }

        Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 注意这个URI是把图片图片真实URI转换为contentprovider的URI
        intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
        // The photo is written to the EXTRA_OUTPUT location, so onActivityResult reads the file
        // rather than the result intent.
        startActivityForResult(intentPhoto, PHONE_CAMERA);
    }


    private Intent CutForCamera(String filePath, String fileName) {
        // Like CutForPhoto, but the source is the file at filePath/fileName, which on Android 7
        // and up is exposed through the FileProvider. Any exception makes it return null.
        try {
            File file = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //存储到公共空间
                file = new  File(Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutcamera.png");
            } else {
                file = new File(getExternalCacheDir(), "cutcamera.png");
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            Intent intent = new Intent("com.android.camera.action.CROP");
            File F = new File(filePath, fileName);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the crop app read access to the content URI; without this grant the
                // cropper cannot open the source image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(AccountInfoActivity.this, "com.jss.fileprovide", F);
            } else {
                uri = Uri.fromFile(F);
            }
            Uri uriData = Uri.fromFile(file);
            mCutUri = uriData;

            // 设置裁剪
            intent.putExtra("crop", true);
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", PxDpUtil.dp2px(RECTANGLE_H_W));
            intent.putExtra("outputY", PxDpUtil.dp2px(RECTANGLE_H_W));
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (uriData != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriData);
            }
            intent.putExtra("noFaceDetection", true);// no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initImagePicker() {
    }
}
