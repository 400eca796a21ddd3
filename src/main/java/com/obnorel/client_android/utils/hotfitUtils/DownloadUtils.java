/*
 * Checks the server for newer app versions, then offers, downloads and installs them.
 * checkUpdateApp posts the type to /v1/app/version through the shared Retrofit instance. On a
 * valid answer, offer() shows MerchantsDialog for type 1; for other types it shows UpdateDialog,
 * but only when the server's version is newer than the installed one. Both dialogs get the
 * download URL in their arguments. doDownload copies an APK on a background thread, stores its
 * path in apkPath, and passes it to installApkO on the UI thread. The instance is a shared
 * singleton, and setActivity must be called before checkUpdateApp because the callback needs that
 * host.
 */
package com.obnorel.client_android.utils.hotfitUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.MercherDownloadBean;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.ui.MerchantsDialog;
import com.obnorel.client_android.ui.UpdateDialog;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import studio.sytator.obnorel.R;

/**
 * App updates. Type 2 is this app: a newer version on the server is offered in UpdateDialog,
 * which downloads and installs it. Type 1 is the merchant app, offered in MerchantsDialog.
 */
public class DownloadUtils {
    /**
     * Created eagerly, so every caller shares the same activity and apkPath fields.
     */
    private static final DownloadUtils instance = new DownloadUtils();
    /** After "next" in the update dialog, automatic checks stay quiet this long. */
    private static final long CHECK_PAUSE = 24L * 60 * 60 * 1000;
    /**
     * Request code for the unknown-sources settings screen; the caller's onActivityResult must
     * compare against this value.
     */
    private static final int INSTALL_PERMISSION = 10086;
    private FragmentActivity activity;
    /**
     * Set by doDownload only after the whole file has been copied; null until the first successful
     * download.
     */
    private String apkPath;

    interface VersionInter {
        /** Body {type: 1 merchant app / 2 this app, device_type: "Android"}. */
        @POST("/v1/app/version")
        Call<CommonResponse<MercherDownloadBean>> getVersion(@Body RequestBody body);
    }

    public static DownloadUtils getInstance() {
        return instance;
    }

    /**
     * Returns this so that calls can be chained, as in setActivity(a).checkUpdateApp(...).
     */
    public DownloadUtils setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public String getApkpath() {
        return apkPath;
    }

    /**
     * Asks the server for the latest version of the app of this type. manual (the user asked):
     * the pause after "next" does not apply and the outcome is always told.
     */
    public void checkUpdateApp(int type, boolean manual, boolean showResult) {
        // Only automatic checks of type 2 are throttled; type 1 always asks. Example: a last check
        // 10 hours ago gives 36,000,000 ms, which is below 86,400,000, so no request is sent.
        if (type == 2 && !manual && System.currentTimeMillis() - SharePreferenceUtil.getLastCheckTime() < CHECK_PAUSE) {
            return;
        }
        // The host is captured now, so a later setActivity does not change where this answer is
        // shown.
        FragmentActivity host = activity;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("device_type", "Android");
        HttpUtil.getInstance().getRetrofit().create(VersionInter.class).getVersion(BaseRequest.getRequestBody(params))
                .enqueue(new Callback<CommonResponse<MercherDownloadBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<MercherDownloadBean>> call, Response<CommonResponse<MercherDownloadBean>> response) {
                        CommonResponse<MercherDownloadBean> body = response.body();
                        // 10000 is the only code taken as success. A non-null body with any other
                        // code shows the server's own message.
                        if (body == null || body.error_code != 10000 || body.getData() == null) {
                            if (showResult) {
                                ToastUtils.showShort(body == null ? host.getString(R.string.faild) : body.message);
                            }
                            return;
                        }
                        // An answer that arrives after the host started closing is dropped, and no
                        // dialog is shown.
                        if (!host.isFinishing()) {
                            offer(host, type, body.getData(), showResult);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<MercherDownloadBean>> call, Throwable t) {
                        // Network and parse failures end here, silent unless a result was asked
                        // for.
                        if (showResult) {
                            ToastUtils.showShort(R.string.faild);
                        }
                    }
                });
    }

    private void offer(FragmentActivity host, int type, MercherDownloadBean bean, boolean showResult) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DialogFragment dialog;
        if (type == 1) {
            args.putString("url", bean.getUrl());
            dialog = new MerchantsDialog();
        } else {
            String installed = MyApplication.getVersionName(host);
            // A result of zero or less means the server has nothing newer. For example, "1.2" on
            // the server and "1.2.0" installed compare equal, so the current version is shown
            // instead of a dialog.
            if (compareVersion(bean.getVersion(), installed) <= 0) {
                if (showResult) {
                    ToastUtils.showShort(host.getString(R.string.version_now) + installed);
                }
                return;
            }
            // LanguageUtil.getZhEn picks one of the two language variants of the name.
            args.putString("apk_name", LanguageUtil.getZhEn(bean.getApk_name(), bean.getApk_name_en()));
            args.putString("update_time", bean.getUpdate_time());
            args.putString("update_version", bean.getVersion());
            args.putString("size", bean.getSize());
            args.putString("update_des", LanguageUtil.getZhEn(bean.getUpdate_description(), bean.getUpdate_description_en()));
            args.putString("update_url", bean.getUrl());
            dialog = new UpdateDialog();
        }
        dialog.setArguments(args);
        // Both dialog types use the same fragment tag "update".
        dialog.show(host.getSupportFragmentManager(), "update");
    }

    /** Compares dotted versions number by number, "1.10" > "1.9". */
    private static int compareVersion(String v1, String v2) {
        // A null version has no parts, so each of its parts counts as 0.
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // Missing trailing parts count as 0. For example, "1.10" against "1.9" compares 1 with 1,
        // then 10 with 9, and returns 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Non-digits are removed first, so "3-beta" becomes 3. A part with no digits, or one
            // too large for an int, throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Downloads the APK at url in the background, then installs it. */
    public void doDownload(Activity activity, String url, int type) {
        // Each type has a fixed file name, so a new download replaces the earlier APK of the same
        // type.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), type == 1 ? "merchant.apk" : "app.apk");
        new Thread(() -> {
            // Try-with-resources closes both streams; any exception, from the URL or from I/O,
            // ends in the failure toast.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                apkPath = file.getAbsolutePath();
                // The installer intent is started on the UI thread, using the path just stored.
                activity.runOnUiThread(() -> installApkO(activity, apkPath));
            } catch (Exception e) {
                activity.runOnUiThread(() -> ToastUtils.showShort(R.string.faild));
            }
        }).start();
    }

    /**
     * Opens the installer for the APK. From Android 8 the app first needs the user's leave to
     * install apps; the settings screen answers with request code 10086, and the caller then
     * calls this again.
     */
    public void installApkO(Activity activity, String path) {
        // canRequestPackageInstalls exists only from API 26, so older devices skip straight to the
        // installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, INSTALL_PERMISSION);
            return;
        }
        // The file is shared as a content URI through FileProvider. The authority must match a
        // provider declared in the manifest, and the file must lie under one of that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.jss.fileprovide", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
