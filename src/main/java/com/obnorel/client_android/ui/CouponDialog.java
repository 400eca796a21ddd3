/*
 * A centered dialog listing coupons, built in one of two layouts chosen at construction. One is a
 * plain list with a language-specific header image; the other is a reminder list with a
 * description text above it. Both bind each coupon row the same way. A tap on a row's coupon
 * button passes the row position to the OnClick listener and then closes the dialog. The listener
 * is read only at tap time, so setOnClick can be called after construction as long as it comes
 * before any button is tapped.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class CouponDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rlClose;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public CouponDialog(Context context, List<CouponListBean> couponListBeanList, int flag, String describe) {
        super(context, R.style.CommonBottomDialogStyle);
        // flag 0 picks the plain list. Any other value, such as 1, picks the reminder layout and
        // uses describe.
        if (flag == 0) {
            initCouponView(context, couponListBeanList);
        } else {
            initCouponReminderView(context, couponListBeanList, describe);
        }

    }

    private void initCouponView(final Context context, List<CouponListBean> couponListBeanList) {
        View view = View.inflate(context, R.layout.dialog_coupon, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 314.4 dp is converted to pixels for the screen density, and the height wraps the list.
        params.width = DensityUtil.dp2px(context, 314.4f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //设置dialog显示的位置
        window.setGravity(Gravity.CENTER);

        window.setAttributes(params);//设置生效

        rlClose = view.findViewById(R.id.rl_close);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        // languageType 0 selects the Chinese header image; every other value gets the English one.
        if (LanguageUtil.languageType() == 0) {
            ivLogo.setImageResource(R.mipmap.dialog_coupon_update_zh);
        } else {
            ivLogo.setImageResource(R.mipmap.dialog_coupon_update_en);
        }
        rlClose.setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row gets a title picked among the coupon's three language variants by
        // LanguageUtil.getZhEn, a rule text by discount type, an image loaded through
        // GlideImgManager, and a price with a currency sign.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_home_coupon, couponListBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean item) {
                helper.setText(R.id.tv_title, LanguageUtil.getZhEn(item.getTitle(), item.getTitle_en(), item.getTitle_de()));
                // Type "1" shows the no-requirement text, and "2" formats the minimum string with
                // the trigger price. Any other type leaves tv_rule as the row already had it.
                if (item.getDiscount_type().equals("1")) {
                    helper.setText(R.id.tv_rule, context.getResources().getString(R.string.coupon_requirement_no));
                } else if (item.getDiscount_type().equals("2")) {
                    helper.setText(R.id.tv_rule, StringUtils.format(context.getResources().getString(R.string.coupon_requirement_minimum), item.getTrigger_price()));
                }
                GlideImgManager.glideLoader(item.getImg(), (ImageView) helper.getView(R.id.iv_logo));
                // Only the exact country value 中国 gets the yuan sign. Every other country,
                // including an empty one, is shown in euros; for example, number 10 gives "€10".
                if (item.getCountry().equals("中国")) {
                    helper.setText(R.id.tv_price, "¥" + item.getNumber());
                } else {
                    helper.setText(R.id.tv_price, "€" + item.getNumber());
                }
                // Registering the button sends its taps to the item-child listener below rather
                // than to a whole-row click.
                helper.addOnClickListener(R.id.btn_go_coupon);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_go_coupon:
                        // position indexes couponListBeanList, so the listener can look up the
                        // coupon in the list it passed in. The dialog closes after the callback
                        // returns.
                        onClick.onGoCoupon(position);
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The setup matches initCouponView, but uses the reminder layout, has no header image, and
     * shows describe as given.
     */
    private void initCouponReminderView(final Context context, List<CouponListBean> couponListBeanList, String describe) {
        View view = View.inflate(context, R.layout.dialog_reminder_coupon, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = DensityUtil.dp2px(context, 314.4f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //设置dialog显示的位置
        window.setGravity(Gravity.CENTER);

        window.setAttributes(params);//设置生效

        rlClose = view.findViewById(R.id.rl_close);
        TextView textView = view.findViewById(R.id.describe);
        textView.setText(describe);
        rlClose.setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_home_coupon, couponListBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean item) {
                helper.setText(R.id.tv_title, LanguageUtil.getZhEn(item.getTitle(), item.getTitle_en(), item.getTitle_de()));
                if (item.getDiscount_type().equals("1")) {
                    helper.setText(R.id.tv_rule, context.getResources().getString(R.string.coupon_requirement_no));
                } else if (item.getDiscount_type().equals("2")) {
                    helper.setText(R.id.tv_rule, StringUtils.format(context.getResources().getString(R.string.coupon_requirement_minimum), item.getTrigger_price()));
                }
                GlideImgManager.glideLoader(item.getImg(), (ImageView) helper.getView(R.id.iv_logo));
                if (item.getCountry().equals("中国")) {
                    helper.setText(R.id.tv_price, "¥" + item.getNumber());
                } else {
                    helper.setText(R.id.tv_price, "€" + item.getNumber());
                }
                helper.addOnClickListener(R.id.btn_go_coupon);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_go_coupon:
                        onClick.onGoCoupon(position);
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        //关闭对话框
        this.dismiss();
    }

    /**
     * Receives the row position of the coupon whose button was tapped.
     */
    public interface OnClick {
        void onGoCoupon(int pos);
    }
}
