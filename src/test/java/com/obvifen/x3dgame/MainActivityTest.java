/*
 * Robolectric checks of app start and of MainActivity, the game screen. logs, shared with the
 * other test classes, returns in order the messages Robolectric captured for one tag during the
 * current test. One test reads what ShareAppliction logged while the app started; the other sets
 * up MainActivity and checks the PlatformHelper link, the single event 100, and the permission
 * requests before and after storage is granted.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.obvifen.x3dgame.lib.PlatformHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartInitsTheXiaomiSdkWithTheManifestIds() {
        assertEquals(ShareAppliction.class, RuntimeEnvironment.getApplication().getClass());
        List<String> logged = logs("QdCommonSDKApplication");
        // Index 1 ties the check to exactly one earlier line under this tag.
        assertEquals("获取到manifest appid:APPID", logged.get(1));
        assertEquals("sdk Init success", logged.get(logged.size() - 1));
    }

    @Test
    public void gameScreenAsksForMissingPermissionsAndJoinsThePlatformSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, PlatformHelper.activity);
        // Exactly one event, 100 with state 0 and null data, must reach the game while it starts.
        assertEquals(List.of("event 100 state 0 msg  data null"), logs("PlatformSdk"));
        assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE },
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only phone-state is still missing, so the request made on resume must list it alone.
        controller.pause().resume();
        assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE },
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Phone-state stays denied, so the device id is null, and robolectric is the emulated
        // model name.
        assertEquals(List.of("deviceId null model robolectric"), logs("PermissionHelper"));
    }
}
