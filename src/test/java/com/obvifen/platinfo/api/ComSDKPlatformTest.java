/*
 * Robolectric tests of ComSDKPlatform, the channel implementation, driven through the stubbed
 * Xiaomi and Qd SDKs. Each test sets up MainActivity, which leaves a PlatformSdk in
 * PlatformHelper, sets the stubs' reply fields, calls a platform method, then checks either the
 * last event PlatformSdk logged or a line ComSDKPlatform logged under its class name. The stubs
 * are singletons shared with the code under test, so their fields outlive each test.
 */
package com.obvifen.platinfo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Process;

import cn.obvifen.sdk.QdSdkManager;

import com.obvifen.x3dgame.MainActivity;
import com.obvifen.x3dgame.MainActivityTest;
import com.obvifen.x3dgame.lib.PlatformHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ComSDKPlatformTest {

    private ComSDKPlatform platform;
    /**
     * The same instances the platform code gets from getInstance, so fields set here change its
     * answers.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private final QdSdkManager qd = QdSdkManager.getInstance();

    @Before
    public void startGame() {
        // 桩的应答码在各测试之间保留，每次恢复默认
        mi.loginCode = 0;
        mi.payCode = -18003;
        mi.exitCode = 10001;
        qd.loginStatus = 11;
        qd.paid = false;
        // After setup PlatformHelper holds the game's PlatformSdk, so the platform can only be
        // read from it here.
        Robolectric.buildActivity(MainActivity.class).setup();
        platform = PlatformHelper.platformSdk.platform;
    }

    private static int events() {
        // One PlatformSdk log line per event that reached the game, so equal counts before and
        // after a call prove no event was sent.
        return MainActivityTest.logs("PlatformSdk").size();
    }

    /** The last event that reached the game's callback, as PlatformSdk logs it. */
    private static String lastEvent() {
        List<String> events = MainActivityTest.logs("PlatformSdk");
        // Throws IndexOutOfBoundsException when no event has been logged yet.
        return events.get(events.size() - 1);
    }

    private static boolean logged(String message) {
        // ComSDKPlatform logs under its full class name; any line containing the text counts.
        for (String logged : MainActivityTest.logs(ComSDKPlatform.class.getName())) {
            if (logged.contains(message)) {
                return true;
            }
        }
        return false;
    }

    private void pay(String price) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("comsdkOrder", "order1");
        params.put("price", price);
        // The callback argument is null, yet events still reach PlatformSdk's log, so the platform
        // reports through its binder.
        platform.doopenPay(params, null);
    }

    @Test
    public void loginReportsSuccessCancelAndFailure() {
        platform.doopenLogin(null);
        // The stub's account counter keeps rising across tests, so the expected uid comes from the
        // platform instead of a fixed value.
        String uid = platform.userId;
        // The session is a random UUID, so the expected text borrows it from the logged line; what
        // is really checked is the order userId, uid, session.
        assertEquals("event 115 state 0 msg  data Bundle[{userId=" + uid + ", uid=" + uid + ", session="
                + lastEvent().split("session=")[1], lastEvent());

        // The test expects -12 to give event 113 and -102 event 111, each through a different
        // login entry point.
        mi.loginCode = -12;
        platform.doOpenCommonLogin(null);
        assertTrue(lastEvent().startsWith("event 113 "));
        mi.loginCode = -102;
        platform.doopenLoginExtra(1, null);
        assertTrue(lastEvent().startsWith("event 111 "));
        // With -18006 no event may reach the game.
        mi.loginCode = -18006;
        int sent = events();
        platform.doopenLogin(null);
        assertEquals(sent, events());
    }

    @Test
    public void payMapsThePriceToTheProductAndReportsTheOutcome() {
        // Price 10.9 must map to product com.game.klx.yb100. and, with the default payCode -18003,
        // report event 1002.
        pay("10.9");
        assertTrue(logged("order1 com.game.klx.yb100. 1"));
        assertTrue(lastEvent().startsWith("event 1002 "));

        mi.payCode = 0;
        // 5000 maps to com.game.klx.yb65000. and payCode 0 reports 1000; -18004 below reports
        // 1001.
        pay("5000");
        assertTrue(logged("order1 com.game.klx.yb65000. 1"));
        assertTrue(lastEvent().startsWith("event 1000 "));

        mi.payCode = -18004;
        pay("30");
        assertTrue(lastEvent().startsWith("event 1001 "));
        // 未列出的价格不发起购买，报支付失败
        pay("7");
        assertTrue(logged("no this chargeID"));
        assertTrue(lastEvent().startsWith("event 1002 "));
    }

    @Test
    public void logoutExitQuitAndChannelSettings() {
        platform.dologout("", null);
        assertEquals("event 120 state 0 msg  data Bundle[{}]", lastEvent());

        // Robolectric keeps its record of killed processes, so it is cleared before checking this
        // test's exits.
        ShadowProcess.clearKilledProcesses();
        mi.exitCode = 0;
        // Exit code 0 must leave the process alive, and 10001 must kill it.
        platform.doexit();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        mi.exitCode = 10001;
        platform.doexit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        assertEquals("10573", platform.dogetChannelId());
        assertEquals("YOUR_APP_ID", platform.dogetPlatformAppId());
        boolean[] quit = new boolean[1];
        // A one-element array lets the lambda set a flag, since captured locals must be
        // effectively final.
        platform.dodoSdkQuit(() -> quit[0] = true);
        assertTrue(quit[0]);
    }

    @Test
    public void qdLoginReportsWhetherAnAccountCanBeSelected() {
        // The test expects LoginRunnable to report 2001 with canselect=1 for status 11,
        // canselect=0 for 12 and no event for 13.
        new LoginRunnable(platform).run();
        assertEquals("event 2001 state 0 msg  data Bundle[{canselect=1}]", lastEvent());
        qd.loginStatus = 12;
        new LoginRunnable(platform).run();
        assertEquals("event 2001 state 0 msg  data Bundle[{canselect=0}]", lastEvent());
        qd.loginStatus = 13;
        int sent = events();
        new LoginRunnable(platform).run();
        assertEquals(sent, events());
    }

    @Test
    public void qdPayReportsAPaidOrderWithTheRoleData() {
        // The role is set first; its count of 4 must not reach RoleMessage.
        platform.dosetUserInfo(1, 2, 3, "role", "server", "party", "vip", 4, "account");
        int sent = events();
        // While qd.paid is false the stub answers status -1 and no event may reach the game.
        new PayRunnable(platform, 6, "元宝", "order1").run();
        assertEquals(sent, events());

        qd.paid = true;
        new PayRunnable(platform, 6, "元宝", "order1").run();
        // Once paid, the role Bundle handed to Qd under key count holds the role fields plus count
        // "6.0", the stub's money 6 as a double in text, and is a different Bundle from
        // RoleMessage, which stays without count.
        Bundle role = qd.roleStatis;
        assertEquals("count", qd.roleStatisKey);
        assertEquals("6.0", role.getString("count"));
        assertEquals("role", role.getString("RoleName"));
        assertEquals(2, role.getInt("RoleId"));
        assertNull(platform.RoleMessage.getString("count"));
        assertEquals("event 1000 state 0 msg  data " + role, lastEvent());
    }
}
