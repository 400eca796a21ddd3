/*
 * Adds a fixed set of headers to every outgoing OkHttp request, logs the request and response, and
 * returns the response with its body rebuilt. One shared instance holds uid, token and mobile
 * behind synchronized accessors. On each request intercept reloads uid and token from the first
 * stored UserDBData row when one exists; otherwise it uses the in-memory values. It then builds
 * the request with platform, sequence number, version, uid, token, language, country, location and
 * device headers. printParams logs that request with the token masked before chain.proceed sends
 * it.
 */
package com.obnorel.client_android.okhttp.base;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.LogUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInterceptor implements Interceptor {

    /**
     * Created eagerly, and the constructor is private, so every client that adds
     * getBaseInterceptor() shares the same user state.
     */
    private static BaseInterceptor baseInterceptor = new BaseInterceptor();

    public static BaseInterceptor getBaseInterceptor() {
        return baseInterceptor;
    }

    /**
     * Every accessor locks this instance, the same monitor intercept holds while it refreshes and
     * reads uid and token.
     */
    public synchronized String getUid() {
        return uid;
    }

    public synchronized void setUid(String uid) {
        this.uid = uid;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getMobile() {
        return mobile;
    }

    public synchronized void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 退出登录的时候 ，清空user相关类
     */
    public synchronized void logOut() {
        // Blanking uid and token lasts only while no stored user record is found, because
        // intercept reloads both from the first UserDBData row on each request.
        this.uid = "";
        this.token = "";
        this.mobile = "";
    }

    private final String languageCN = "zh-CN";
    private final String languageUS = "en-US";
    private final String languageGE = "de-GE";


    private static final String APP_SYSTEM = "system"; // 系统
    private static final String APP_TOKEN = "token"; // token
    private static final String APP_SEQNUM = "seqnum"; // 请求seq，每次行请求
    private static final String APP_LANGUAGE = "language"; // 语言

    private static final String APP_COUNTRY = "country"; // 国家
    private static final String APP_UID = "uid"; // memberid

    private static final String APP_VERSION = "version"; // 版本   DeviceUtils.getVersionName()获取

    private String uid = "";
    private String token = " ";
    /**
     * intercept sends no header from mobile; it is only kept for callers of getMobile.
     */
    private String mobile = "";

    private BaseInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        // Math.random() is in [0,1), so (r*9+1)*100000 truncates to a six-digit number from 100000
        // to 999999. The sequence number joins a prefix, uid, start millis and this value; uid
        // "42", start 1000 and rand 123456 give "JINSHISONGARD421000123456".
        int rand = (int) ((Math.random() * 9 + 1) * 100000);
        Request request = chain.request();
        UserDBData userDBData = null;
        try {
            // Any exception from the lookup is swallowed, which leaves userDBData null so the
            // in-memory uid and token are used unchanged.
            userDBData = UserDBData.findFirst(UserDBData.class);
        } catch (Exception e) {
        }

        String reqUid;
        String reqToken;
        // Refresh and copy happen under one lock, so the uid and token headers match even if a
        // setter runs on another thread meanwhile.
        synchronized (this) {
            if (userDBData != null) {
                uid = userDBData.uid;
                token = userDBData.token;
            }
            reqUid = uid;
            reqToken = token;
        }
        //设置统一的请求头部参数
        String seqnum = "JINSHISONGARD" + reqUid + (start) + rand;
        //添加新的参数,拼接
        Request.Builder builder = request.newBuilder()
                .addHeader(APP_SYSTEM, "ANDROID")
                .addHeader(APP_SEQNUM, seqnum)
                .addHeader(APP_VERSION, DeviceUtils.getVersionName(MyApplication.mContext))
                .addHeader(APP_UID, reqUid)
                .addHeader(APP_TOKEN, reqToken)
                .addHeader(APP_LANGUAGE, LanguageUtil.getZhEn(languageCN, languageUS, languageGE))
                .addHeader(APP_COUNTRY, "China")
                .addHeader(APP_LONGITUDE, SharePreferenceUtil.getNowLong())
                .addHeader(APP_LATITUDE, SharePreferenceUtil.getNowLat())
                .addHeader(APP_DEVICE, DeviceUtils.getInstance().getUniqueId(MyApplication.mContext))
                .method(request.method(), request.body());

        //构建新的请求对象
        request = builder.build();
        // Logging uses the rebuilt request, so the logged headers are the ones actually sent.
        printParams(request);

        Response response = chain.proceed(request);
        //返回响应对象
        MediaType mediaType = response.body().contentType();
        // bytes() consumes the body stream, which can be read only once. The body is rebuilt
        // below from the captured bytes with the same media type so callers can still read it. The
        // whole response is held in memory.
        byte[] bytes = response.body().bytes();
        // The charset comes from Content-Type, or UTF-8 when the type or its charset is absent;
        // for example "text/plain; charset=ISO-8859-1" decodes as ISO-8859-1.
        String content = new String(bytes, mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
        //打印收到的参数
        LogUtils.showLogCompletion("LogUtils_response","\n"+ request.url() + "---->" + content, 3000);
        // newBuilder keeps status and headers; only the body is swapped for one built from the
        // captured bytes.
        return response.newBuilder().body(ResponseBody.create(mediaType, bytes)).build();
    }

    /**
     * These are instance fields, so they are initialised in the constructor before intercept can
     * ever read them, even though they appear below it.
     */
    private final String APP_LONGITUDE = "longitude";
    private final String APP_LATITUDE = "latitude";
    private final String APP_DEVICE = "device";




    /**
     * Post参数打印
     *
     * @param request
     */
    private void printParams(Request request) {
        RequestBody requestBody = request.body();
        Headers headers = request.headers();
        String url = request.url().toString();
        if (headers != null) {
            printHeaders(url, headers);
        }

        if (requestBody != null) {
            final Buffer buffer = new Buffer();
            try {
                // The body is written into a separate buffer for logging and decoded with its
                // content type's charset, falling back to UTF-8.
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8);
                }
                String json = buffer.readString(charset);


                LogUtils.showLogCompletion("LogUtils_request","\n"+ url + "--->" + json, 3000);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    private void printHeaders(String url, Headers headers) {
        JSONObject jsonObject = new JSONObject();
        // putOpt replaces an earlier entry with the same name, so only the last value of a
        // repeated header name reaches the log.
        for (int i = 0; i < headers.size(); i++) {
            try {
                // 不在日志中输出token
                String value = APP_TOKEN.equalsIgnoreCase(headers.name(i)) ? "***" : headers.value(i);
                jsonObject.putOpt(headers.name(i), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
                LogUtils.showLogCompletion("LogUtils_request_head", url + "--->" + jsonObject.toString(), 3000);
    }


}
