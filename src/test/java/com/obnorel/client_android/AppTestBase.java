package com.obnorel.client_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.utils.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.IntStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import stubs.server.Server;
import studio.sytator.obnorel.R;

/**
 * Runs the app under Robolectric against the server stand-in, which listens on the port of the
 * app's base URL setting (obnorel.baseUrl), or on a free port that the setting is then pointed at.
 * The server is started once per test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** The threads behind the app's Schedulers.io(), so that a test's end can wait for them. */
    private static final ThreadPoolExecutor IO = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    /** The activities that start() started in this test. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    static {
        if (System.getProperty("obnorel.server") == null) {
            // the app's base URL setting points at the server; without one, any free port is taken
            String url = System.getProperty("obnorel.baseUrl");
            Server server = Server.start(url == null ? 0 : URI.create(url).getPort());
            System.setProperty("obnorel.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
            System.setProperty("obnorel.server", "up");
        }
    }

    /**
     * Each test meets the server as seeded. The device's id, which every Android device has and
     * Robolectric leaves unset; frames are drawn
     * as the clock advances (the home screen runs an endless animation, so frames must not advance
     * the clock themselves).
     */
    @Before
    public void setUpDevice() throws InterruptedException {
        // no test starts in a day's last two minutes: the app and the stand-in read "today" from the clock
        long left = Duration.between(LocalTime.now(), LocalTime.MAX).toMillis();
        if (left < 120_000) Thread.sleep(left + 2000);
        ShadowChoreographer.setPaused(true);
        Server.reset();
        STARTED.clear();
        // a new test is a new app process: a new event bus, ButterKnife's click guard open, and no
        // user signed in yet
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        enableClicks();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
        BaseInterceptor.getBaseInterceptor().setUid("");
        BaseInterceptor.getBaseInterceptor().setToken(" ");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * The app's requests and background work end and their answers are handled before the next
     * test, whose app is a new process (tasks left posted, such as ButterKnife re-opening its click
     * debounce, run here too). Its windows then close as with the process: the timers of their
     * views stop, and nothing left over from this test draws while the next one starts.
     */
    @After
    public void settleApp() {
        waitFor(AppTestBase::requestsDone);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }

    /** The app's requests and background work have ended, and the main looper has handled their answers. */
    public static boolean requestsDone() {
        Dispatcher calls = ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && IO.getActiveCount() == 0 && IO.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Waits until the app's requests are answered: their replies are posted to the main thread, not yet handled. */
    public static void answered() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /** The host draws no frames: the pager's smooth scroll is stepped as each frame would, until it rests on its current page. */
    public static void settle(ViewPager pager) {
        waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    /** A user's clicks are apart in time: ButterKnife's global click guard is open again. */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the steps while the server answers the app's calls to the path with HTTP 500 and an empty body, as a failing server does. */
    public static void serverError(String path, Runnable steps) {
        withRetrofit(app -> app.newBuilder().client(((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(chain -> !chain.request().url().encodedPath().equals(path) ? chain.proceed(chain.request())
                : new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Internal Server Error").body(ResponseBody.create(null, "")).build()).build()).build(), steps);
    }

    /** Runs the steps with the app's Retrofit changed as given, then puts the app's own back. */
    protected static void withRetrofit(UnaryOperator<Retrofit> change, Runnable steps) {
        try {
            Field field = HttpUtil.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit app = HttpUtil.getInstance().getRetrofit();
            field.set(HttpUtil.getInstance(), change.apply(app));
            try {
                steps.run();
            } finally {
                field.set(HttpUtil.getInstance(), app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts to the server stand-in with the token and returns the answer's envelope. */
    protected static JsonObject serverPost(String path, String token, String json) {
        try {
            Request req = new Request.Builder().url(System.getProperty("obnorel.baseUrl") + path).header("token", token).header("language", "en-US")
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            return JsonParser.parseString(HTTP.newCall(req).execute().body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in as the app does after a login: the stored user row and the interceptor's values; the token. */
    protected static String signIn(String mobile, String password) {
        JsonObject data = serverPost("v1/login/login", "", "{\"login_method\":1,\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
        UserDBData user = UserDBData.findFirst(UserDBData.class);
        if (user == null) user = new UserDBData();
        user.uid = data.get("uid").getAsString();
        user.token = data.get("token").getAsString();
        user.mobile = mobile;
        user.save();
        BaseInterceptor.getBaseInterceptor().setUid(user.uid);
        BaseInterceptor.getBaseInterceptor().setToken(user.token);
        return user.token;
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (network
     * answers arrive on other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts an activity as Android would, with the given intent, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            STARTED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Opens an intent the app started as Android does: a running activity of launch mode
     * singleTask gets it in onNewIntent and comes to the front; any other starts anew.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T deliver(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)
                for (ActivityController<?> c : STARTED)
                    if (c.get().getClass().getName().equals(info.name) && !c.get().isFinishing()) return (T) c.newIntent(intent).get();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return start(intent);
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog fragment shown under the tag, once its view is up. */
    public static View dialog(FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The view of a shown dialog. */
    public static View dialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    /** The control shows its word-art image and is wider than tall, so the word reads, not squeezed into a square. */
    public static void assertShowsWord(View v, int art) {
        assertEquals(art, shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        assertTrue(v.getWidth() > v.getHeight());
    }

    /** The view's art is not one plain colour: its middle row holds a word's strokes. */
    public static void assertNotPlain(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        assertTrue(IntStream.range(0, b.getWidth()).anyMatch(x -> b.getPixel(x, b.getHeight() / 2) != b.getPixel(0, b.getHeight() / 2)));
    }

    /** The view as drawn on screen (pixels only in a test drawn for real, GraphicsMode NATIVE). */
    public static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The price is struck through, as the cart's old price is: a TextViewWithoutPaddings with del_line. */
    public static void assertStruck(View v) throws Exception {
        Field del = TextViewWithoutPaddings.class.getDeclaredField("drawDel");
        del.setAccessible(true);
        assertTrue(v instanceof TextViewWithoutPaddings && del.getBoolean(v));
    }

    /** A finger's tap on the middle of the view, through its window. */
    public static void tap(View window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A product row of the checkout or the order detail: its name, then one line with the euro sign, the price and the struck old price. */
    public static void assertPriceLineUnderName(Activity a) {
        ViewGroup prices = (ViewGroup) a.findViewById(R.id.money_fu).getParent(), row = (ViewGroup) prices.getParent();
        assertEquals(a.findViewById(R.id.food_price_now), prices.getChildAt(1));
        assertTrue(row.indexOfChild(a.findViewById(R.id.food_name)) < row.indexOfChild(prices));
    }

    /** The texts of the TextViews under the view that are on screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
