/*
 * Shows a dialog naming a destination and, on confirm, hands its coordinates to an external map
 * app for navigation. onCreateView reads the address, latitude, longitude and icon URL from the
 * fragment arguments, keeping the first three in fields that showNaviValue and the confirm handler
 * read later. MyApplication.is_china picks the route: the com.autonavi.minimap app through an
 * amapuri deep link, otherwise Google Maps through a google.navigation URI. Both routes are
 * guarded by checkApkExist, so a missing app gives a toast instead of a launch.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ToastUtils;

public class SelfNavigateDialog extends BaseFragmentDialog {

    private View view;
    /**
     * Kept as strings exactly as received. Latitude and longitude are never parsed, only
     * concatenated into the navigation URIs.
     */
    private String official_address;
    private String official_long;
    private String official_lat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        official_address = arguments.getString("official_address");
        official_long = arguments.getString("official_long");
        official_lat = arguments.getString("official_lat");
        String repositoryUrl = arguments.getString("official_icon");
        view = inflater.inflate(studio.sytator.obnorel.R.layout.dialog_selfnavigate_layout, container, false);
        ImageView icon = view.findViewById(R.id.icon);
        TextView navigateValue = view.findViewById(studio.sytator.obnorel.R.id.text_navigate_value);
        TextView cancelButton = view.findViewById(studio.sytator.obnorel.R.id.cancel_bt);
        Button sureButton = view.findViewById(studio.sytator.obnorel.R.id.sure_bt);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The com.autonavi.minimap package is checked here, before calling the static
                // launcher, while the Google path does its own check inside startNaviGoogle.
                if (MyApplication.is_china) {
                    if (checkApkExist(getActivity(),"com.autonavi.minimap")){
                        goToNaviActivity(getActivity(),"test",official_lat,official_long,official_address,"0");
                    }else{
                        ToastUtils.showShort("您尚未安装高德地图或地图版本过低");
                    }
                }else {
                    startNaviGoogle("test",official_lat,official_long,official_address,"0");
                }
                // Runs after either branch, including the toast cases, so the dialog closes even
                // when no map app was launched.
                dismiss();
            }
        });
        // Must come after the argument fields above are set, because showNaviValue reads
        // official_address.
        showNaviValue(navigateValue);
        GlideImgManager.glideLoader(repositoryUrl, icon);
        return view;
    }

    /**
     * 设置导航目的地信息
     */
    private void showNaviValue(TextView navigate) {
        // Colors the text before and after the address grey and leaves the address in the view's
        // default color. For example, if the formatted text is 20 characters long and holds a
        // 5-character address at index 12, the spans cover 0–12 and 17–20. If anything throws,
        // such as indexOf returning -1 because the address is not in the formatted text, the catch
        // leaves the TextView's text as it was.
        try {
            String text_navigate = String.format(getResources().getString(studio.sytator.obnorel.R.string.navigate_to), official_address);
            int startIndex = text_navigate.indexOf(official_address);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text_navigate);
            ForegroundColorSpan before = new ForegroundColorSpan(Color.parseColor("#666666"));
            // A second span object is needed because setting the same span instance again on a
            // Spannable only moves it to the new range.
            ForegroundColorSpan end = new ForegroundColorSpan(Color.parseColor("#666666"));

            spannableStringBuilder.setSpan(before, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(end, startIndex + official_address.length(), text_navigate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            navigate.setText(spannableStringBuilder);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as in onStart of the other dialogs: centered, width wrapping the
        // content, reapplied on each start.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams ll = window.getAttributes();
        //居中显示
        ll.gravity = Gravity.CENTER;
        //宽度随内容
        ll.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(ll);
    }


    /**
     * 跳转至高德地图
     *
     * @param context           上下文
     * @param sourceApplication 必填 第三方调用应用名称
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String latitude, String longitude, String address, String dev) {

        // Built by plain concatenation, and only the address is URI-encoded. sourceApplication,
        // latitude, longitude and dev are inserted as given. With latitude "31.2" and longitude
        // "121.5", the link contains &dlat=31.2&dlon=121.5.
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?featureName=OnRideNavi")
                .append("&rideType=elebike")
                .append("&sourceApplication=")
                .append(sourceApplication)
                //目的地纬度
                .append("&dlat=")
                .append(latitude)
                //目的地经度
                .append("&dlon=")
                .append(longitude)
                .append("&dev=")
                .append(dev)
                .append("&t=2")
                .append("&dname=")
                .append(Uri.encode(address));
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        // Pinning the package sends the intent to that app only. If it is not installed,
        // startActivity throws ActivityNotFoundException, which is why the confirm handler checks
        // for the app first.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public void startNaviGoogle(String sourceApplication, String latitude, String longitude, String address, String dev) {
        boolean b = checkApkExist(getContext(), "com.google.android.apps.maps");
        if (b) {
            //导航
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=bicycling");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            // Needs an attached fragment for getActivity(). This holds because the method is
            // reached from the confirm handler before dismiss is called.
            getActivity().startActivity(intent);
        } else {
            ToastUtils.showShort("您尚未安装谷歌地图或地图版本过低");
        }
    }

    /*
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     */
    private boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without querying the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Flags 0 matches only installed apps, not ones removed with their data kept. A missing
            // package throws NameNotFoundException, which ends in false.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            // True only when the returned info names the same package; any other case falls
            // through to false.
            if (info.packageName.equals(packageName)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
