/*
 * One end-to-end Robolectric run with no assertions, so it fails only when a step throws, for
 * example when pressing a button on a dialog that never appeared. The launcher class comes from
 * the manifest's launch intent rather than being named, and write-settings is forced off first so
 * the gate must ask for all three permissions.
 */
package com.obvifen.x3dgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.x3dgame.lib.PlatformHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, with Robolectric standing in for Android (README's start command runs it). Robolectric
 * creates ShareAppliction from the manifest; the launcher activity, PermissionsActivity, is launched and
 * the user confirms each permission dialog and grants it; the gate opens MainActivity. Then it plays the
 * game engine's part: the channel login and a pay of price "10" through the PlatformSdk that
 * PlatformHelper keeps. The app logs each event that reaches the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and the
        // next line would then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        PermissionsActivityTest.setCanWrite(false);
        ActivityController<? extends Activity> gate = Robolectric.buildActivity(launcherClass, launcher).setup();
        ShadowActivity shadow = shadowOf(gate.get());

        // 存储、电话信息：确认对话框并允许
        for (int asked = 0; asked < 2; asked++) {
            // The gate shows its dialog after a delay; 500 ms of main-looper time lets it appear
            // before the press.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            PermissionsActivityTest.press(R.id.x3d_confirm_btn);
            PermissionsActivityTest.answer(gate.get(), PackageManager.PERMISSION_GRANTED);
            // Pausing and resuming makes the gate check again and move on to the next permission.
            gate.pause().resume();
        }
        // 修改系统设置：确认后在系统页面允许
        PermissionsActivityTest.press(R.id.x3d_confirm_btn);
        // Allowing write-settings before the resume plays the user's choice on the system page.
        PermissionsActivityTest.setCanWrite(true);
        gate.pause().resume();

        // 游戏引擎的部分：渠道登录和价格 "10" 的支付
        Robolectric.buildActivity(MainActivity.class, shadow.getNextStartedActivity()).setup();
        // The game activity was built from the intent the gate started, and setting it up filled
        // PlatformHelper.
        ComSDKAbstract platform = PlatformHelper.platformSdk.platform;
        platform.doopenLogin(PlatformHelper.platformSdk);
        Map<String, Object> pay = new HashMap<String, Object>();
        pay.put("comsdkOrder", "order1");
        pay.put("price", "10");
        platform.doopenPay(pay, PlatformHelper.platformSdk);
        // Runs 7 s of queued work, so delayed steps such as the gate finishing itself 7 s after
        // starting the game happen before the test ends.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
    }
}
