/*
 * Address-picking popup with three parts: a list of saved addresses loaded from the server, a
 * "locate me" action, and a "create new address" action. While the popup is open, the anchor
 * address text shows a highlight color, and dismiss restores black on every close path. A
 * successful location fix posts a sticky GetAddressEvent, saves the coordinates, and passes them
 * to the MyLoactionListener set through setLocationLisener. That listener must be set before a fix
 * arrives.
 */
package com.obnorel.client_android.restaurant.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.event.bus.pojo.GetAddressEvent;
import com.obnorel.client_android.request.bean.NoAttributeRequestBean;
import com.obnorel.client_android.request.retorfit.AddressListDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AddressListData;
import com.obnorel.client_android.restaurant.adapter.MyAddressAdapter;
import com.obnorel.client_android.restaurant.listener.MyLoactionListener;
import com.obnorel.client_android.search.view.BasePopWindow;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LocactionUtil;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class RestaurantPopWindow extends BasePopWindow {

    MyLoactionListener loactionListener;
    TextView tv_address;
    Context context;

    public RestaurantPopWindow(TextView t_tv_address, Context ctx) {
        tv_address = t_tv_address;
        context = ctx;
        // The color is reset in the overridden dismiss, so the highlight lasts exactly as long as
        // the popup is open.
        tv_address.setTextColor(ctx.getResources().getColor(R.color.colorRegisterLogin));
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.restaurant_popwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置SelectPicPopupWindow弹出窗体可点击
        setFocusable(true);
        // With focus and a background set, touches outside the popup close it, which still runs
        // the overridden dismiss.
        setOutsideTouchable(true);
        // 刷新状态
        this.update();

        RelativeLayout create_address_text = (RelativeLayout) contentView.findViewById(R.id.create_address_text);

        RelativeLayout my_location_text = (RelativeLayout) contentView.findViewById(R.id.my_location_text);
        my_location_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"kTapPositioningItemEvent");
                // A null Observable is treated as a denied location permission, and no location is
                // attempted.
                Observable<Boolean> ob =getPermissionsRequest("PER_LOCATION",(Activity) ctx,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
                if (ob == null) {
                    definePermission("PER_LOCATION", false);
                    return;
                }
                ob.subscribe(aBoolean -> {

                    // Location starts only when permission is granted and device location services
                    // are on; otherwise a toast explains that no address can be located. The popup
                    // closes first, so the fix arrives after it is gone.
                    if (aBoolean && LocactionUtil.isLocationEnabled(ctx)) {
                        dismiss();
                        // The LocactionUtil is built in high-accuracy mode with the listener below
                        // and is not kept in a field.
                        LocactionUtil locactionUtil = new LocactionUtil(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                if (aMapLocation != null) {
                                    // Error code 0 means the fix succeeded. The sticky post lets
                                    // subscribers registered later still receive the event. The
                                    // listener gets longitude first, then latitude, then the AOI
                                    // name, while the saved pair is latitude first.
                                    if (aMapLocation.getErrorCode() == 0) {
                                        EventBus.getDefault().postSticky(new GetAddressEvent(0));
                                        loactionListener.getXY(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAoiName());
                                        //保存当前位置经纬度
                                        SharePreferenceUtil.saveLatAndLong(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                                    } else {
                                        // On failure, the error code and text are logged and the
                                        // saved coordinates are overwritten with empty strings.
                                        Log.i("aaa","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                                        //清空之前的位置经纬度信息
                                        SharePreferenceUtil.saveLatAndLong("", "");
                                    }
                                }
                            }
                        });
                    } else {
                        Toast.makeText(ctx, R.string.browse_STATE_empty_NOTE_noAddressNoLocate, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        create_address_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"kUserAddressNewFromBrowseEvent");
                // The Intent is built from the application context but started from the popup's
                // own context.
                Intent intent = new Intent(MyApplication.mContext, AccountNewAddressActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        RecyclerView my_address_recycler = (RecyclerView) contentView.findViewById(R.id.my_address_recycler);
        my_address_recycler.setLayoutManager(new LinearLayoutManager(ctx));
        MyAddressAdapter adapter = new MyAddressAdapter(ctx);
        my_address_recycler.setAdapter(adapter);

        // The address list is requested asynchronously with an empty request bean each time a
        // popup is built.
        AddressListDaoInter addressListDaoInter = HttpUtil.getInstance().getRetrofit().create(AddressListDaoInter.class);
        Call<CommonResponse<AddressListData>> call1 = addressListDaoInter.getAddress(ParmerUtil.getReqest(new NoAttributeRequestBean()));
        call1.enqueue(new Callback<CommonResponse<AddressListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AddressListData>> call, Response<CommonResponse<AddressListData>> response) {

                // The adapter is filled only when the body reports error_code 10000 and carries
                // data; any other reply, or a failure, leaves the list empty.
                if (response != null && response.body() != null && response.body().error_code == 10000 && response.body().getData() != null) {
                    adapter.updateData((ArrayList)response.body().getData().getList());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AddressListData>> call, Throwable t) {
            }
        });

    }

    public void setLocationLisener(MyLoactionListener myLoactionListener) {
        loactionListener = myLoactionListener;
    }



    @Override
    public void dismiss() {
        super.dismiss();
        tv_address.setTextColor(context.getResources().getColor(R.color.colorBlack));
    }
}
