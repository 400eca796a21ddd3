package com.obnorel.client_android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import studio.sytator.obnorel.R;

/**
 * The start command (README): launches the app as Android would — the Application class and the
 * launcher activity of the manifest — follows the screens it starts, then prints the visible
 * screen's texts and saves a PNG of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user allows location when the app asks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            screen = start(intent);
            System.out.println("started " + screen.getClass().getName());
            long end = System.currentTimeMillis() + 4000;
            intent = null;
            while (intent == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                agreeToDialog();
                intent = nextStarted();
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("asked the system for " + intent);
                    intent = null;
                }
            }
        }
        waitFor(() -> true);
        Thread.sleep(1000);
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen " + screen.getClass().getName() + ": " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /** The user reads the consent dialog of the first start and agrees. */
    private static void agreeToDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return;
        View agree = dialog.findViewById(R.id.tv_agree);
        if (agree == null) return;
        System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        agree.performClick();
    }
}
