/*
 * Shows a share sheet for a coupon and posts an image to WeChat, WeChat Moments or Facebook
 * through ShareSDK. onCreateView reads the fragment arguments and builds one of two layouts: a
 * screenshot card with a QR code, whose bitmap is shared, or a pager of image URLs, whose selected
 * URL is shared. Each share button goes through onClick to showShare, and a completed share passes
 * the coupon from setCouponBean to the OnShareResult callback. setViewVisible must be called
 * before the view is built, because the QR layout hides the two host views it stores and onDismiss
 * shows them again.
 */
package com.obnorel.client_android.coupon;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.coupon.adapter.ShareViewpageAdapter;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import studio.sytator.obnorel.R;

public class RebuildCouponShareDialog extends BaseFragmentDialog implements View.OnClickListener, PlatformActionListener {
    LinearLayout share_linear;
    /**
     * Screenshot of the host activity shown in the card, retaken on each global layout pass of the
     * screenshot view.
     */
    Bitmap bitmap;
    /**
     * Starts empty, so a missing argument bundle falls through to the QR layout; only "1" selects
     * the pager path in onCreateView and onStart.
     */
    String sharetype = "";
    String sharetitle1;
    String sharetitle2;
    private OnShareResult onShareResult;
    /**
     * URL of the pager page currently selected, used by the three pager share buttons; it stays
     * empty in the QR layout.
     */
    private String ckurl = "";
    CouponBeanV2.DataDTO item;
    ImageView goback_imgv;
    TextView tv_rule;

    public void setOnShareResult(OnShareResult onShareResult) {
        this.onShareResult = onShareResult;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes 1 to the base onStart(int) overload for share type "1" and 10 for any other
        // value, including null or empty.
        if ("1".equals(sharetype))
            onStart(1);
        else
            onStart(10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String qrcode = "";
        // Without arguments every field keeps its default and qrcode stays empty, so the QR layout
        // is built with no code image loaded.
        if (getArguments() != null) {
            sharetype = getArguments().getString("sharetype");
            qrcode = getArguments().getString("qrcode");
            sharetitle1 = getArguments().getString("sharetitle1");
            sharetitle2 = getArguments().getString("sharetitle2");
        }
        // Type "1" with a null or empty "urls" list falls back to the QR layout, so only type "1"
        // with at least one URL reaches createView2.
        if ("1".equals(sharetype)) {
            ArrayList<String> shareimgs = getArguments().getStringArrayList("urls");
            if (ListUtils.isEmpty(shareimgs)) {
                return createView1(inflater,qrcode);
            } else {
                return createView2(inflater, shareimgs);
            }
        }
        return createView1(inflater, qrcode);
    }

    public View createView1(LayoutInflater inflater, String qrcode) {
        // Both views come from setViewVisible and stay hidden until onDismiss restores them.
        tv_rule.setVisibility(View.INVISIBLE);
        goback_imgv.setVisibility(View.INVISIBLE);
        View view = inflater.inflate(R.layout.dialog_rebuild_coupon_share, null);
        ImageView share_screenshot_imgv = view.findViewById(R.id.share_screenshot_imgv);
        ImageView qrimg = view.findViewById(R.id.qrimg);
        TextView scan_title_tv = view.findViewById(R.id.scan_title_tv);
        scan_title_tv.setText(sharetitle1);
        GlideImgManager.glideLoader(qrcode, qrimg);
        // The snapshot waits for a layout callback because the image view's measured width and
        // height are zero until layout has run; the activity is captured at that size without the
        // status bar.
        share_screenshot_imgv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    bitmap = ScreenUtils.snapShotWithoutStatusBar(getActivity(), share_screenshot_imgv.getMeasuredWidth(), share_screenshot_imgv.getMeasuredHeight());
                    share_screenshot_imgv.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        share_linear = view.findViewById(R.id.share_linear);
        // The empty listener consumes taps on the card so they do not reach the root view's
        // dismiss handler.
        share_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.wechat_share).setOnClickListener(this);
        view.findViewById(R.id.facebook_share).setOnClickListener(this);
        view.findViewById(R.id.wechatcircle_share).setOnClickListener(this);
        return view;
    }

    public View createView2(LayoutInflater inflater,ArrayList<String> shareimgs) {
        View view = inflater.inflate(R.layout.dialog_rebuild_coupon_share2, null);
        ViewPager viewpager = view.findViewById(R.id.viewpager);
        ImageView image_sel = view.findViewById(R.id.image_sel);
        TextView title = view.findViewById(R.id.title);
        title.setText(sharetitle2);
        viewpager.setAdapter(new ShareViewpageAdapter(shareimgs));
        // Every page is kept alive, so swiping never rebuilds an image page.
        viewpager.setOffscreenPageLimit(shareimgs.size());
        viewpager.setPageMargin(PxDpUtil.dp2px(20));
        // Starts on index size % 2: three images open on the middle one, index 1, while two or
        // four open on index 0. ckurl is then read back from the pager so it matches the page
        // shown.
        viewpager.setCurrentItem(shareimgs.size() % 2);
        ckurl = shareimgs.get(viewpager.getCurrentItem());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps ckurl in step with swipes so the share buttons send the visible page's
                // URL.
                ckurl = shareimgs.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The selection marker is shown only while the pager is at rest and hidden while
                // it is dragged or settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    image_sel.setVisibility(View.VISIBLE);
                } else {
                    image_sel.setVisibility(View.GONE);
                }
            }
        });

        view.findViewById(R.id.wechat_share_2).setOnClickListener(this);
        view.findViewById(R.id.facebook_share_2).setOnClickListener(this);
        view.findViewById(R.id.wechatcircle_share_2).setOnClickListener(this);

        return view;
    }

    private void showShare(String name, int imgtype, String imgurl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Mode 1 shares a snapshot of share_linear, which exists only in the QR layout; a failed
        // snapshot leaves the image data null. Any other mode shares imgurl.
        if (imgtype == 1) {
            Bitmap snapshot = null;
            try {
                snapshot = ScreenUtils.snapShotView(share_linear);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sp.setImageData(snapshot);
        } else {
            sp.setImageUrl(imgurl);
        }
        sp.setShareType(Platform.SHARE_IMAGE);//设置分享的是图片
        Platform platform = ShareSDK.getPlatform(name);
        //分享操作
        platform.share(sp);
        //设置监听
        platform.setPlatformActionListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without the _2 suffix belong to the QR layout and share a snapshot; the _2 ids
        // belong to the pager layout and share ckurl. Other ids do nothing.
        switch (v.getId()) {
            case R.id.wechat_share:
                showShare(Wechat.NAME, 1, null);
                break;
            case R.id.wechat_share_2:
                showShare(Wechat.NAME, 2, ckurl);
                break;
            case R.id.wechatcircle_share:
                showShare(WechatMoments.NAME, 1, null);
                break;
            case R.id.wechatcircle_share_2:
                showShare(WechatMoments.NAME, 2, ckurl);
                break;
            case R.id.facebook_share:
                showShare(Facebook.NAME, 1, null);
                break;
            case R.id.facebook_share_2:
                showShare(Facebook.NAME, 2, ckurl);
                break;
        }
    }

    public void setCouponBean(CouponBeanV2.DataDTO item) {
        this.item = item;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Reports the coupon given to setCouponBean, or null if none was set; setOnShareResult
        // must have been called before a share completes.
        onShareResult.onShareResultSucc(item);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    public void setViewVisible(ImageView goback_imgv, TextView tv_rule) {
        this.goback_imgv = goback_imgv;
        this.tv_rule = tv_rule;
    }

    /**
     * Undoes the hiding done in createView1, so both host views must have been supplied through
     * setViewVisible.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        tv_rule.setVisibility(View.VISIBLE);
        goback_imgv.setVisibility(View.VISIBLE);
    }

    public interface OnShareResult {
        void onShareResultSucc(CouponBeanV2.DataDTO item);

    }
}
