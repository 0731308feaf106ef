/*
 * Static holder that init fills; both fields stay null until then, and the tests reach the channel
 * layer through platformSdk once MainActivity is set up.
 */
package com.obvifen.x3dgame.lib;

import android.app.Activity;

import com.obvifen.platform.PlatformSdk;

/**
 * 保存游戏引擎调用平台 SDK 时所需的对象
 */
public class PlatformHelper {

    public static PlatformSdk platformSdk;
    public static Activity activity;

    public static void init(PlatformSdk sdk, Activity gameActivity) {
        platformSdk = sdk;
        activity = gameActivity;
    }
}
