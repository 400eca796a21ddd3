/*
 * Lists the user's saved addresses and lets them add, edit or delete one. Each time the screen
 * resumes it asks AccountPersonalCenterPresenter for the address list. onThreadAddressSuccess then
 * either shows the empty-state layout or builds a fresh itemAdapter over the returned rows. A
 * row's delete button opens a confirmation popup whose confirm button sends a delete request, and
 * both the delete success and error callbacks reload the list. Tapping a row copies its fields
 * into a NewAddressGeoCoderBean, hands it to NewAddressTwoActivity and closes this screen. Most
 * other AccountPersonalCenterInter callbacks are left empty.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.bean.RedWechatBean;
import com.obnorel.client_android.bean.ServicePhoneBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountPersonalCenterInter;
import com.obnorel.client_android.mvp.presenter.AccountPersonalCenterPresenter;
import com.obnorel.client_android.order.SlideItemView;
import com.obnorel.client_android.request.bean.AccountDeleteUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.PreferentialResponseBean;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class MyAddressActivity extends MVPBaseActivity<AccountPersonalCenterInter, AccountPersonalCenterPresenter> implements AccountPersonalCenterInter {

        /**
         * Replaced by a new adapter on each non-empty address load; stays null until the first
         * such load arrives.
         */
        private itemAdapter itemAdapter;
        private ImageView restaurant_back;
        private RTextView add_new_address;
        /**
         * Empty-state layout, shown instead of the list when the server returns no addresses.
         */
        private LinearLayout type_1;
        /**
         * Bound to R.id.recycler_my_address and shown only when at least one address exists.
         */
        private RecyclerView recycler_invoice_records;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The translucent status flag lets the layout draw under the status bar, which is
                // why layout_linear is padded by the status bar height below; the flag is only set
                // from KitKat on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

                LinearLayout linearLayout = findViewById(R.id.layout_linear);
                restaurant_back = findViewById(R.id.restaurant_back);
                add_new_address = findViewById(R.id.add_new_address);
                type_1 = findViewById(R.id.type_1);
                recycler_invoice_records = findViewById(R.id.recycler_my_address);
                // Top padding equals the system status bar height so the header is not covered; it
                // falls back to 0 when that dimension cannot be found.
                linearLayout.setPadding(0,getStatusBarHeight(this),0,0);

                restaurant_back.setOnClickListener(view -> {
                        finish();
                });
                // Adding an address opens NewAddressActivity without finishing this screen, so the
                // list is refetched in onResume when the user comes back.
                add_new_address.setOnClickListener(view -> {
                        startActivity(new Intent(MyAddressActivity.this, NewAddressActivity.class));
                });
        }
        @Override
        public void initData() {

        }

        @Override
        public void initView() {

        }

        @Override
        protected AccountPersonalCenterPresenter createPresenter() {
                return new AccountPersonalCenterPresenter();
        }

        @Override
        public int getLayoutContentId() {
                return R.layout.activity_my_address;
        }

        @Override
        public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
                AccountAddressData data = response.getData();
                // An empty list switches to the type_1 placeholder; any existing adapter is left
                // in place but hidden. getList must not return null here.
                if (data.getList().isEmpty()){
                        type_1.setVisibility(View.VISIBLE);
                        recycler_invoice_records.setVisibility(View.GONE);
                }else {
                        ArrayList<UserAddressData> list = data.getList();
                        recycler_invoice_records.setVisibility(View.VISIBLE);
                        type_1.setVisibility(View.GONE);
                        // A new layout manager and adapter are created on every load rather than
                        // updating the old adapter's data, so each refresh shows exactly the
                        // freshly fetched rows.
                        recycler_invoice_records.setLayoutManager(new LinearLayoutManager(this));
                        itemAdapter = new itemAdapter(R.layout.item_my_address,list);
                        recycler_invoice_records.setAdapter(itemAdapter);
                }
        }

        @Override
        public void onThreadAddressError(String msg) {

        }

        @Override
        public void onThreadCenterSuccess(CommonResponse<AccountPersonalCenter> response) {}

        @Override
        public void onThreadCenterError(String msg) {}
        @Override
        public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {}
        @Override
        public void onThreadUserInvoicesError(String msg) {}
        @Override
        public void onThreadFavoritesSuccess(CommonResponse<AccountFavoritesData> response) {}
        @Override
        public void onThreadFavoritesError(String msg) {}
        @Override
        public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response) {}
        @Override
        public void onThreadCouponListError(String msg) {}

        // 兑换优惠券
        @Override
        public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {}
        @Override
        public void onThreadExchangeCouponError(String msg) {}
        @Override
        public void onThreadNewAddressError(String msg) {
                // A failed new-address request still reloads the address list so the screen shows
                // what the server currently holds.
                mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }

        @Override
        public void onWechatSuccess(RedWechatBean bean) {}
        @Override
        public void onWechatError(String msg) {}
        @Override
        public void getVipSuccess(VipBean bean) {}
        @Override
        public void getVipError(String msg) {}
        @Override
        protected void onResume() {
                super.onResume();
                // Runs on first show and on every return to this screen, so the list is refetched
                // each time; it is the only load at startup because initData is empty.
                mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
        @Override
        public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response) {
                // After a delete, whether it succeeds or fails, the list is fetched again so the
                // row either disappears or stays as the server reports.
                mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
        @Override
        public void onThreadDeleteAddressError(String msg) {
                mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }

        @Override
        public void onPhoneSuccess(ServicePhoneBean data) {
        }

        @Override
        public void onPhoneError(String msg) {
        }

        @Override
        public void onSaveCodeSuccess(SaveCodeBean data) {
        }

        @Override
        public void onSaveCodeError(String msg) {
        }

        @Override
        public void getMyCardListError() {}

        @Override
        public void getMyCardListUsableSuccess(List<CardsListBean> list) {}

        @Override
        public void getPreferentialSuccess(PreferentialResponseBean bean) {}

        /**
         * Binds each UserAddressData to R.layout.item_my_address, a row wrapped in a SlideItemView
         * with a delete button, a label area and name, phone and address texts.
         */
        class itemAdapter extends BaseQuickAdapter<UserAddressData, BaseViewHolder> {
                public itemAdapter(int layoutResId, ArrayList<UserAddressData> data) {
                        super(layoutResId, data);
                }

                @Override
                protected void convert(BaseViewHolder helper, UserAddressData item) {
                        SlideItemView m = helper.getView(R.id.slide_item);
                        // The slide limit is 50dp converted to pixels for this display, e.g. 150px
                        // at density 3.0.
                        m.setSlideLimit(DensityUtils.dp2px(mContext,50));
                        helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_delete).setFocusable(true);
                        // Rows without an alias hide the whole label area; getAlias must not
                        // return null, or isEmpty throws.
                        if (item.getAlias().isEmpty()){
                                helper.getView(R.id.label_layout).setVisibility(View.GONE);
                        }else {
                                helper.getView(R.id.label_layout).setVisibility(View.VISIBLE);
                                helper.setText(R.id.label_name,item.getAlias());
                                // Only the aliases 公司/Company, 家/Home and 学校/School, in Chinese or
                                // English, load a matching icon; any other alias shows its text
                                // with no icon loaded.
                                if (item.getAlias().equals("公司") || item.getAlias().equals("Company")){
                                        GlideImgManager.glideLoader(R.mipmap.company,helper.getView(R.id.label_image));
                                }else if (item.getAlias().equals("家") || item.getAlias().equals("Home")){
                                        GlideImgManager.glideLoader(R.mipmap.family,helper.getView(R.id.label_image));
                                }else if (item.getAlias().equals("学校") || item.getAlias().equals("School")){
                                        GlideImgManager.glideLoader(R.mipmap.school,helper.getView(R.id.label_image));
                                }
                        }
                        // Area and street address are joined with one space, e.g. area "Central"
                        // and address "12 Main St" display as "Central 12 Main St".
                        helper.setText(R.id.address_text,item.getArea() +" "+item.getAddress());
                        helper.setText(R.id.phone_text,item.getPhone());
                        helper.setText(R.id.name_text,item.getName());
                        // The delete button captures this row's id, which showPopu sends in the
                        // delete request if the user confirms.
                        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                                showPopu(item.getId());
                        });
                        helper.getView(R.id.item_layout).setOnClickListener(v -> {
                                 m.reset();
                        });
                        // Tapping the row copies its fields into a NewAddressGeoCoderBean, with
                        // the area filling both address and address_en. It then opens
                        // NewAddressTwoActivity under the extras newAddressGeoCoderBean and type
                        // 1, and finishes this screen, so the list is only rebuilt when this
                        // screen is opened again.
                        helper.getView(R.id.item_layout).setOnClickListener(v -> {
                                NewAddressGeoCoderBean addressGeoCoderBean = new NewAddressGeoCoderBean();
                                addressGeoCoderBean.setAddress(item.getArea());                                                                           //地址
                                addressGeoCoderBean.setAddress_en(item.getArea());                                                                        //英文地址
                                addressGeoCoderBean.setAddress_detail(item.getAddress());                                                                 //详细地址
                                addressGeoCoderBean.setCity(item.getCity_name_zh_cn());                                                                   //城市
                                addressGeoCoderBean.setCity_en(item.getCity_name_en());                                                                   //英文城市
                                addressGeoCoderBean.setCountry_code(item.getCity_id());                                                                   //国家code
                                addressGeoCoderBean.setLongitude(item.getLongitude());                                                              //经度
                                addressGeoCoderBean.setLatitude(item.getLatitude());                                                                   //纬度
                                addressGeoCoderBean.setId(item.getId());
                                addressGeoCoderBean.setTag(item.getAlias());                                                                                 //标签
                                addressGeoCoderBean.setPhone(item.getPhone());                                                                            // 电话号码
                                addressGeoCoderBean.setName(item.getName());                                                                           //姓名
                                addressGeoCoderBean.setPhone_code(item.getCountry_code());
                                Intent intent = new Intent(MyAddressActivity.this, NewAddressTwoActivity.class);
                                intent.putExtra("newAddressGeoCoderBean", addressGeoCoderBean);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                finish();
                        });
                }
        }
        /**
         * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
         * when no such resource exists, and the method then returns 0 pixels.
         */
        public int getStatusBarHeight(Context context) {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                        return context.getResources().getDimensionPixelSize(resourceId);
                }
                return 0;
        }

        private static class DensityUtils {
                /**
                 * applyDimension multiplies the dp value by the display density and the cast
                 * truncates, e.g. 50dp at density 2.625 gives 131.25, returned as 131.
                 */
                public static int dp2px(Context context, float dipValue) {
                        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
                }
        }

        /**
         * Shows a centred confirmation popup for deleting the address with the given id, dimming
         * the activity window while it is open.
         */
        private void showPopu(int id) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.view_delete_invoice_headers, null);
                PopupWindow popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tv_title = contentView.findViewById(R.id.tv_title);
                // The delete layout's title is overwritten with the address-specific string.
                tv_title.setText(getText(R.string.delete_address));
                View tv_cancel = contentView.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(v -> {
                        popupWindow.dismiss();
                });
                View tv_confirm = contentView.findViewById(R.id.tv_confirm);
                // Confirm sends the delete request and dismisses at once; the list refresh happens
                // later in onThreadDeleteAddressSuccess or onThreadDeleteAddressError.
                tv_confirm.setOnClickListener(v -> {
                        AccountDeleteUserAddressRequestBean requestBean = new AccountDeleteUserAddressRequestBean();
                        requestBean.id = id;
                        mPresenter.threadDeleteUserAddress(requestBean);
                        popupWindow.dismiss();
                });

                // 设置PopupWindow的属性
                popupWindow.setOutsideTouchable(false);
                // Touches outside do not dismiss the popup, so it closes only through Cancel or
                // Confirm.
                popupWindow.setFocusable(false);
                popupWindow.setTouchable(true);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Setting the window alpha to 0.7 with FLAG_DIM_BEHIND darkens the activity behind
                // the popup. The dismiss listener restores alpha 1 and clears the flag, so both
                // buttons undo the dimming.
                params.alpha = 0.7f;//这里是透明度
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(() -> {
                        WindowManager.LayoutParams params1 = getWindow().getAttributes();
                        params1.alpha = 1f;//这里是透明度
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params1);
                });
                // 显示PopupWindow
                popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
        }
}
