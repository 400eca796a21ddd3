/*
 * Shows a share page whose title, subtitle and description are loaded from the server in initView.
 * The share button opens the ShareSDK OnekeyShare panel with the loaded activity URL and title.
 * The response fills the three TextViews and the url and share_title fields that showShare reads
 * later. If the request fails or has not returned yet, those fields keep their empty defaults.
 */
package com.obnorel.client_android.account.fragment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.request.bean.GetShareRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.ui.DragView;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ParmerUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class ShareFragment extends BaseFragment implements View.OnClickListener {
    TextView share_bt;
    DragView dragView;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_share;
    }

    @Override
    public void initView(View mContent) {
        share_bt = mContent.findViewById(R.id.share_bt);
        share_bt.setOnClickListener(this);
        title = mContent.findViewById(R.id.title);
        dragView = mContent.findViewById(R.id.drag_view);
        sub_title = mContent.findViewById(R.id.sub_title);
        des_text = mContent.findViewById(R.id.des_text);
        // When the DragView reports its callback, the host activity is finished.
        dragView.setListener(new OnCallBackListener() {
            @Override
            public void onCallBackListener() {
                getActivity().finish();
            }
        });
        // This listener is never removed, so setBt_y(1500) runs on every layout pass of the view
        // tree.
        share_bt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dragView.setBt_y(1500);
            }
        });
        ApiCardsList apiCardsList = HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class);
        // The request is queued at view creation, and its callback may arrive at any later time on
        // the main thread.
        Call<CommonResponse<ShareBean>> call = apiCardsList.getShare(ParmerUtil.getReqest(new GetShareRequestBean()));
        call.enqueue(new Callback<CommonResponse<ShareBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShareBean>> call, Response<CommonResponse<ShareBean>> response) {
                // Only error_code 10000 counts as success. Any other code, or a null body, leaves
                // the texts and url unchanged.
                if (response.body() != null && response.body().error_code == 10000) {
                    // Each text gets the Chinese, English and German variants of its field, and
                    // LanguageUtil.getZhEn chooses among them.
                    des_text.setText(LanguageUtil.getZhEn(response.body().getData().describe_zh_cn, response.body().getData().describe_en,response.body().getData().describe_de));
                    title.setText(LanguageUtil.getZhEn(response.body().getData().title_zh_cn, response.body().getData().title_en,response.body().getData().title_de));
                    sub_title.setText(LanguageUtil.getZhEn(response.body().getData().subtitle_zh_cn, response.body().getData().subtitle_en,response.body().getData().subtitle_de));
                    url = response.body().getData().activity_url;
                    share_title=response.body().getData().getShare_title();

                }

            }

            @Override
            public void onFailure(Call<CommonResponse<ShareBean>> call, Throwable t) {

            }
        });


    }

    /**
     * Stays empty until a successful response arrives, and showShare passes it through as is.
     */
    String url = "";
    TextView title;
    TextView sub_title;
    TextView des_text;
    String share_title="";

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setUrl(url);
        oks.setTitleUrl(url);
        // An empty server title is replaced by the string resource and stored back in the field,
        // so later shares reuse the fallback.
        if(TextUtils.isEmpty(share_title)){
            share_title=getString(R.string.my_app_share_external_TITLE);
        }
        oks.setTitle(share_title);
        // The body text is always the resource string, whatever title the server sent.
        oks.setText(getString(R.string.my_app_share_external_TITLE));
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss));
        oks.show(getActivitySafely());
    }

    @Override
    public void onClick(View v) {
        showShare();
    }
}
