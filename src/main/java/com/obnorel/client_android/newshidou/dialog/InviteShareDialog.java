/*
 * Shows an invitation card with a QR code fetched from the server and lets the user save the card
 * as an image. onCreateView picks a background by language, wires the save button and starts the
 * fetch. The reply's base64 string is decoded to bytes and loaded into code_imgv. Saving hides the
 * button row, shows an icon, waits for a layout pass, then captures rootView into a bitmap, stores
 * it in the gallery and closes the dialog.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.bean.QrCodeBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ScreenUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class InviteShareDialog extends BaseFragmentDialog {

    RelativeLayout dialog_inviteshare_bgrel,savebt_rel;
    ImageView code_imgv,invite_share_icon;
    TextView save_bt;


    @Override
    public void onStart() {
        super.onStart();
        // Passes 20 to the base class's onStart(int) after the framework's onStart has run.
        onStart(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        final View rootView = inflater.inflate(R.layout.dialog_inviteshare, null);

        dialog_inviteshare_bgrel = rootView.findViewById(R.id.dialog_inviteshare_bgrel);
        // Language type 0 selects invite_share_bg; any other value selects invite_share_bg_en.
        dialog_inviteshare_bgrel.setBackgroundResource(LanguageUtil.languageType() == 0 ? R.drawable.invite_share_bg
                : R.drawable.invite_share_bg_en);
        savebt_rel = rootView.findViewById(R.id.savebt_rel);
        save_bt = rootView.findViewById(R.id.save_bt);
        code_imgv = rootView.findViewById(R.id.code_imgv);
        invite_share_icon = rootView.findViewById(R.id.invite_share_icon);

        save_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //截屏
                savebt_rel.setVisibility(View.GONE);
                // The saved image should show the icon but not the save button, so visibility is
                // switched before the capture.
                invite_share_icon.setVisibility(View.VISIBLE);

                // The capture waits for a layout pass so the visibility changes are applied to
                // rootView before it is drawn into the bitmap.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the capture run once, not on every
                        // later layout pass.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        try{
                            Bitmap b = ScreenUtils.snapShotView(rootView);
                            ScreenUtils.saveImageToGallery2(MyApplication.mContext,b);

                            // The dialog is dismissed only when the snapshot and save did not
                            // throw. On an error the trace is printed and the dialog stays open
                            // with the button row hidden.
                            InviteShareDialog.this.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });




            }
        });


        doNet();
        return rootView;
    }





    /**
     * The shared loading dialog stays up until the request ends. stopLoading is reached on
     * success, after an exception while reading the reply, and on failure.
     */
    public void doNet(){
        LoadingDialog.showLoading(getContext());
        //请求
        ApiComment create = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        Call<CommonResponse<QrCodeBean>> shareQRcode = create.get_share_qrcode();
        shareQRcode.enqueue(new Callback<CommonResponse<QrCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<QrCodeBean>> call, Response<CommonResponse<QrCodeBean>> response) {
                try {
                    // A null body or null data throws here and is swallowed, leaving the QR image
                    // empty.
                    String base64 = response.body().getData().getStr();
                    //将数据转换为byte
                    byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                    Glide.with(getContext()).load(bytes).into(code_imgv);
                }catch (Exception e){

                }
                LoadingDialog.stopLoading();
            }

            @Override
            public void onFailure(Call<CommonResponse<QrCodeBean>> call, Throwable t) {
                LoadingDialog.stopLoading();
            }
        });
    }
}
