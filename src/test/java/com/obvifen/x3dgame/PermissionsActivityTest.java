/*
 * Robolectric checks of PermissionsActivity, the gate in front of the game, plus the helpers
 * press, answer and setCanWrite that AppStart reuses. The main test walks the whole flow: a
 * request with code 555, a second with 777, a denial that leads to the app's settings page,
 * write-settings through the system page with 333, and finally MainActivity started and the gate
 * finishing 7 s later. Another test covers the SMS request and its denied choice.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private ActivityController<PermissionsActivity> controller;
    private PermissionsActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        // Every test starts from a fresh gate that has been created, started and resumed.
        controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    /** Presses a button of the dialog shown last. */
    static void press(int buttonId) {
        // Throws NullPointerException when no dialog was shown or the last one lacks that button.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /** Comes back to the gate and waits for its delayed check. */
    private void resume() {
        controller.pause().resume();
        // 500 ms is enough for the gate's delayed check in these tests.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The user's answer to the last system permission request, delivered as Android delivers it. */
    static void answer(Activity activity, int result) {
        // Grants on the shadow application first, so later checkSelfPermission calls agree with
        // the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is the hidden Activity method that reads these extras,
        // so onRequestPermissionsResult runs as it would on a device.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
    }

    static void setCanWrite(boolean canWrite) {
        Context app = RuntimeEnvironment.getApplication();
        // Write-settings is an app-op rather than a runtime permission, so it is set through
        // AppOpsManager's shadow for this app's uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                canWrite ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void launchScreenIsFullScreenWithTheSplash() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ImageView splash = activity.findViewById(R.id.permissionImageView);
        // The splash bitmap must decode 90 px wide.
        assertEquals(90, ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void gateAsksStoragePhoneStateAndWriteSettingsThenStartsTheGame() {
        // With write-settings off the gate has to go through all three steps.
        setCanWrite(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        press(R.id.x3d_confirm_btn);
        // Confirming the first dialog must issue a request with code 555.
        assertEquals(555, shadow.getLastRequestedPermission().requestCode);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        resume();
        press(R.id.x3d_confirm_btn);
        assertEquals(777, shadow.getLastRequestedPermission().requestCode);

        // 拒绝并不再询问：提供去设置的入口
        answer(activity, PackageManager.PERMISSION_DENIED);
        // After the denial and the resume the gate shows a choice dialog titled
        // permission_denied_title.
        resume();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.x3d_single_textbox_title);
        assertEquals(activity.getString(R.string.permission_denied_title), title.getText().toString());
        // Its agree button must open the app details page for this package.
        press(R.id.x3d_agree_btn);
        Intent details = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.obvifen.x3dgame", details.getDataString());

        // Granting phone-state directly, as the user would in settings, lets the next resume move
        // on to write-settings.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        resume();
        press(R.id.x3d_confirm_btn);
        // Write-settings goes to the system manage page, started for result with code 333.
        ShadowActivity.IntentForResult writeSettings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.intent.getAction());
        assertEquals(333, writeSettings.requestCode);

        setCanWrite(true);
        // Once write-settings is allowed, this resume must start MainActivity.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The gate finishes 7000 ms after starting the game: still alive at 6999 ms, finishing
        // after one more.
        ShadowLooper.idleMainLooper(6999, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsRequestAndItsDeniedChoice() {
        // requiresmsPermission must show a confirm dialog, then request SEND_SMS with code 888.
        activity.requiresmsPermission(activity);
        press(R.id.x3d_confirm_btn);
        assertEquals(888, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.SEND_SMS, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // The denied choice's cancel button must finish the gate.
        activity.denysmsPermissionChoice(activity);
        press(R.id.x3d_cancel_btn);
        assertTrue(activity.isFinishing());
    }
}
