/*
 * Checks that refusing consent on the first start calls System.exit with status 0, finishes the
 * splash and starts nothing, and that a new launch shows a fresh consent dialog. launch grants
 * location permissions, starts the package's launch intent and waits until a dialog is showing. A
 * temporary SecurityManager turns the exit call into a thrown exception that the test catches, so
 * the JVM keeps running.
 */
package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.obnorel.client_android.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import studio.sytator.obnorel.R;

public class ConsentTest extends AppTestBase {

    /** The process's exit, caught instead of ending the test JVM. */
    private static class Exit extends SecurityException {
        /**
         * The value the app passed to System.exit.
         */
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    /** Refusing the consent at first start closes the app and goes nowhere; the next start asks again. */
    @Test
    @SuppressWarnings("removal")
    public void refusingConsentQuitsAndAsksAgainNextStart() {
        Activity splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        // An array so the catch block can record the status; -1 remains if exit was never called.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the app run on and lets the finally block put
            // the old manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            first.findViewById(R.id.tv_refuse).performClick();
        } catch (Exit e) {
            exit[0] = e.status;
        } finally {
            // In finally, so the old manager comes back even if the click throws something other
            // than Exit.
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(splash.isFinishing());
        assertEquals(null, nextStarted());
        launch();
        // A dialog other than the first, with an agree button, shows that the question is asked
        // again.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree) != null);
    }
}
