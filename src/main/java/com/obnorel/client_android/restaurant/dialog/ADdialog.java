/*
 * Shows a full-screen advertisement popup that back presses and outside taps cannot close. The
 * popup is built from an ADbean passed in the arguments under "adbean". A tap on the ad first logs
 * an analytics event through mobClick, then opens a screen chosen by the ad's type. For the types
 * that need a login, a user with an empty uid goes to the login screen instead. Type 6 fetches a
 * URL through getWebUrl; that subscription is kept in the shared CompositeDisposable and cleared
 * in onDestroyView. The dialog also closes itself when it resumes after any pause: onPause sets
 * the tag field and onResume reads it.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.event.bus.pojo.ADPairEvent;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.WebUrlData;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.listener.GetWebUrlListener;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class ADdialog extends DialogFragment {
/**
 * Context used for analytics and for the type 10 intent. It is set by the one-argument constructor
 * or, when none was given, by onAttach.
 */
Context context;

    public ADdialog(Context context) {
        this.context = context;
    }

    /**
     * The fragment framework needs this no-argument constructor to recreate the dialog; with it,
     * context comes only from onAttach.
     */
    public ADdialog() {
    }

    /**
     * Holds the getWebUrl subscription so that onDestroyView can dispose of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept; the attach context is used only when no
        // context was given.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * onPause sets this to "onPause" and onResume checks it. Nothing ever resets it, so the first
     * resume after any pause dismisses the dialog.
     */
    String tag="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // The caller must put a Parcelable ADbean under "adbean" in the arguments. Both the ad
        // image and the tap action read it.
        ADbean aDbean=bundle.getParcelable("adbean");
        View view=inflater.inflate(R.layout.dialog_ad,null);
        LinearLayout ad_layout=(LinearLayout) view.findViewById(R.id.ad_layout);
        ImageView ad_img=(ImageView)view.findViewById(R.id.ad_img);
        ImageView ad_close=(ImageView)view.findViewById(R.id.ad_close);
        TextView ad_bt=(TextView)view.findViewById(R.id.ad_bt);
        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
       // Loads one of the ad's three image fields into the ad image; LanguageUtil.getZhEn picks
       // which one.
       GlideImgManager.glideLoader(LanguageUtil.getZhEn(aDbean.getImage_url(),aDbean.getImage_en(),aDbean.getImage_dn()),ad_img);
        // With cancel turned off, the dialog closes only through the close icon, a type 5 tap, or
        // a resume after a pause.
        setCancelable(false);
        ad_layout.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // The event is logged on every tap, before the type
                                             // check. An ad type with no case below is therefore
                                             // still counted but opens nothing.
                                             mobClick("Home_popup_click_Ad_0");
                                             int type=aDbean.getAd_type();
                                             switch (type){
                                                 // Type 1 needs a login. For a logged-in user,
                                                 // ad_content is parsed as the restaurant id: "25"
                                                 // gives 25. parseInt throws if ad_content is not a
                                                 // decimal integer.
                                                 case 1:{
                                                     String uid =  BaseInterceptor.getBaseInterceptor().getUid();
                                                     if (uid.isEmpty()){
                                                         startActivity(new Intent(getActivity(), NewLoginUIActivity.class));
                                                     }else {
                                                         Intent intent=new Intent(getActivity(), RestaurantNewDetailActivity.class);
                                                         intent.putExtra("restaurant_id",Integer.parseInt(aDbean.getAd_content()));
                                                         startActivity(intent);
                                                     }
                                                     break;
                                                 }
                                                 // Type 2 opens ad_content as a web page and does no
                                                 // login check.
                                                 case 2:{
                                                         Intent intent=new Intent(getActivity(), OurWebActivity.class);
                                                         intent.putExtra("webUrl",aDbean.getAd_content());
                                                         startActivity(intent);
                                                     break;
                                                 }
                                                 // Type 4 opens the card list screen with no extras.
                                                 case 4:
                                                     Intent intent=new Intent(getActivity(), MyCardListActivity.class);
                                                     startActivity(intent);
                                                     break;
                                                 // Type 5 posts an ADPairEvent to any subscriber and
                                                 // closes the dialog. It is the only type that
                                                 // dismisses the dialog itself.
                                                 case 5:
                                                     EventBus.getDefault().post(new ADPairEvent());
                                                     dismiss();
                                                     break;
                                                 // Type 6 asks the server for a URL when the user is
                                                 // logged in. An empty URL opens nothing, and a
                                                 // failure shows its message in a toast.
                                                 case 6:
                                                 {
                                                     String uid =  BaseInterceptor.getBaseInterceptor().getUid();
                                                     if (uid.isEmpty()){
                                                         startActivity(new Intent(getActivity(), NewLoginUIActivity.class));
                                                     }else {
                                                         getWebUrl(new GetWebUrlListener() {
                                                             @Override
                                                             public void getWebUrlSuccess(String url) {
                                                                 if (!TextUtils.isEmpty(url)){
                                                                     Intent intent=new Intent(getActivity(), JYWebActivity.class);
                                                                     intent.putExtra("webUrl",url);
                                                                     startActivity(intent);
                                                                 }
                                                             }

                                                             @Override
                                                             public void getWebUrlError(String msg) {
                                                                 Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                                             }
                                                         });

                                                     }

                                                     break;
                                                 }
                                                 // Type 7 opens the share page for logged-in users,
                                                 // using the share URL that LanguageUtil.getZhEn
                                                 // picks from the three share constants.
                                                 case 7:
                                                     String uid =  BaseInterceptor.getBaseInterceptor().getUid();
                                                     if (uid.isEmpty()){
                                                         startActivity(new Intent(getActivity(), NewLoginUIActivity.class));
                                                     }else {
                                                         Intent intent2=new Intent(getContext(), ShareWebActivity.class);
                                                         intent2.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH,Constants.SHARE_URL_EN,Constants.SHARE_URL_DE));
                                                         startActivity(intent2);
                                                     }
                                                     break;
                                                     // Type 10 opens the large banner screen with the ad
                                                     // id as text in bannerType (id 42 becomes "42"),
                                                     // plus add_type 9 and type 2.
                                                     case 10:
                                                         Intent intent2=new Intent(context, LargeBannerActivity.class);
                                                         intent2.putExtra("bannerType",""+aDbean.getId());
                                                         intent2.putExtra("add_type",9);
                                                         intent2.putExtra("type",2);
                                                         startActivity(intent2);
                                                         break;

                                             }
                                         }
                                     });
       return view;
    }

    /**
     * Sends a named analytics event with the city, uid, device id and current time as its
     * parameters. It reads the context field, so a context must already be set by the constructor
     * or by onAttach.
     */
    private void mobClick(String name){
        Map<String,String> map=new HashMap<>();
        map.put("City_id", MyApplication.locationCity);
        map.put("Userid",BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UUid",DeviceUtils.getInstance().getUniqueId(context));
        map.put("Trigger_time", DateUtils.currentDatetime());
        MobclickAgent.onEvent(context, name, map);
    }


    /**
     * The request runs on the io scheduler and the result is delivered on the main thread.
     * error_code 10000 counts as success. A failed request reaches onError, which passes the
     * throwable's message to getWebUrlError.
     */
    public void getWebUrl(GetWebUrlListener listener){
        HttpUtil.getInstance().getRetrofit().create(AccountSaveInformation.class).getWebUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResponse<WebUrlData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CommonResponse<WebUrlData> webUrlDataCommonResponse) {
                // Any code other than 10000 sends the response's message field to getWebUrlError
                // instead of a URL.
                if (webUrlDataCommonResponse.error_code== 10000){
                    WebUrlData data=webUrlDataCommonResponse.getData();
                    listener.getWebUrlSuccess(data.url);
                }else {
                    listener.getWebUrlError(webUrlDataCommonResponse.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.getWebUrlError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }



    @Override
    public void onStart() {
        super.onStart();
        // On each start, the window background is made transparent so that only the layout draws,
        // and the window is stretched to fill the screen in both directions.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //定义宽度
        params.height = ViewGroup.LayoutParams.MATCH_PARENT; //定义高度
        window.setAttributes(params);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This closes the dialog when the user comes back from any pause, such as returning from
        // an activity launched by an ad tap.
        if (tag.equals("onPause")){
            dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        tag="onPause";
    }

    @Override
    public void onDestroyView() {
        // Disposing of pending requests here stops a late getWebUrl result from reaching its
        // callbacks after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
