/*
 * Shows a popup for claiming hamburger-themed coupons. The constructor sizes the window and loads
 * a still image chosen by language. A tap on that image plays a one-shot animation, and when the
 * animation's handler receives message 0 the coupon list is built and shown. Each coupon's use
 * button opens either the home screen or a restaurant page and closes the dialog. The caller's
 * OnUseCoupon callback fires each time the list is shown.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * 领取汉堡红包的弹窗dialog
 */
public class HamburgerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private AppCompatImageView ivGif, ivPic;
    private RelativeLayout layoutClose;
    private RecyclerView recyclerView;
    private HamburgBean hamburgBean;
    private BaseQuickAdapter<HamburgBean.CouponArrBean, BaseViewHolder> adapter;
    /**
     * Taken from the bean once. The adapter rows and the use-button handler both index into this
     * list by position, so the two stay in step.
     */
    private final List<HamburgBean.CouponArrBean> couponList;
    private OnUseCoupon onUseCoupon;

    public HamburgerDialog(@NonNull Context context, int themeResId, HamburgBean hamburgBean, OnUseCoupon onUseCoupon) {
        super(context, themeResId);
        this.context = context;
        this.hamburgBean = hamburgBean;
        this.onUseCoupon = onUseCoupon;
        couponList = hamburgBean.getCoupon_arr();
        view = View.inflate(context, R.layout.dialog_hamburger, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is fixed at 271 by 512 dp and centred, whatever the screen size.
        lp.width = DensityUtil.dp2px(context, 271);
        lp.height = DensityUtil.dp2px(context, 512);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ivGif = view.findViewById(R.id.iv_gif);
        ivPic = view.findViewById(R.id.iv_pic);
        // The animation view starts hidden, so only the still picture shows until the user taps
        // it.
        ivGif.setVisibility(View.GONE);
        layoutClose = view.findViewById(R.id.rl_close);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ivPic.setOnClickListener(this);
        layoutClose.setOnClickListener(this);
        // LanguageUtil.getZhEn picks among the zh-CN, English and German image URLs, and the GIF
        // is loaded as a static frame into ivPic.
        GlideImgManager.changeGifToPicture(context, LanguageUtil.getZhEn(hamburgBean.getTan_img_zh_cn(), hamburgBean.getTan_img_en(), hamburgBean.getTan_img_de()), ivPic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
                // Without a uid the user is sent to login and the dialog stays open, so the tap
                // must be repeated after signing in.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginUIActivity.class));
                    return;
                }
                // Once setAdapter has made the list visible this branch is skipped, so the
                // animation plays only while the list is hidden.
                if (recyclerView.getVisibility() == View.GONE) {
                    ivGif.setVisibility(View.VISIBLE);
                    // The Handler binds to the looper of the thread handling the click. Only a
                    // message with what 0 builds the list; any other what is ignored.
                    GlideImgManager.loadOneTimeGif(context, LanguageUtil.getZhEn(hamburgBean.getGif_img_zh_cn(), hamburgBean.getGif_img_en(), hamburgBean.getGif_img_de()), ivGif, 1, new Handler(){
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0){
                                setAdapter();
                            }
                        }
                    });
                }
                break;
            case R.id.rl_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the list visible, builds the adapter only on the first call, and then notifies the
     * caller. The callback runs on every call, not just the first.
     */
    private void setAdapter() {
        recyclerView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            (adapter = new BaseQuickAdapter<HamburgBean.CouponArrBean, BaseViewHolder>(R.layout.item_hamburg_coupon, couponList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, HamburgBean.CouponArrBean couponArrBean) {
                    helper.setText(R.id.tv_title, LanguageUtil.getZhEn(couponArrBean.getTitle(), couponArrBean.getTitle_en(), couponArrBean.getTitle_de()));
                    helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.rmb_price), couponArrBean.getNumber())));
                    GlideImgManager.glideLoader(couponArrBean.getImg(), helper.getView(R.id.iv_logo));
                    helper.addOnClickListener(R.id.btn_use);
                    // Discount type "1" shows the no-requirement text, and "2" fills the
                    // minimum-spend text with trigger_price. Any other value leaves tv_detail as
                    // it was.
                    if (couponArrBean.getDiscount_type().equals("1")) {
                        helper.setText(R.id.tv_detail, context.getResources().getString(R.string.coupon_requirement_no));
                    } else if (couponArrBean.getDiscount_type().equals("2")) {
                        helper.setText(R.id.tv_detail, StringUtils.format(context.getResources().getString(R.string.coupon_requirement_minimum), couponArrBean.getTrigger_price()));
                    }
                }
            }).openLoadAnimation();
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.btn_use) {
                        // Coupon type "1" opens MainActivity with jumpType "home". Type "2" opens
                        // the first entry of restaurant_arr, so that list must be non-empty and
                        // its id must parse as an int. Other types open nothing.
                        if (couponList.get(position).getCoupon_type().equals("1")) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("jumpType", "home");
                            context.startActivity(intent);
                        } else if (couponList.get(position).getCoupon_type().equals("2")) {
                            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", Integer.parseInt(couponList.get(position).getRestaurant_arr().get(0).getIdX()));
                            context.startActivity(intent);
                        }
                        // Runs after any use-button tap, whichever branch matched or if none did.
                        dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        onUseCoupon.userCoupon();
    }

    /**
     * Supplied by the dialog's owner; userCoupon is called each time the coupon list is shown.
     */
    public interface OnUseCoupon {
        void userCoupon();
    }
}
