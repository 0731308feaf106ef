/*
 * Builds the ComSDKPlatform with a BinderLayer pointing back at this object, so every event the
 * channel reports ends in commonCallFunc, which only logs it.
 */
package com.obvifen.platform;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.platinfo.api.ComSDKPlatform;

/**
 * 游戏一侧的 SDK：创建渠道实现，并接收它报告的事件。
 * 事件本应交给 X3D 引擎，这里记录到日志。
 */
public class PlatformSdk implements ICommonCallback {

    private static final String TAG = "PlatformSdk";
    public final ComSDKPlatform platform;

    public PlatformSdk(Activity activity) {
        platform = new ComSDKPlatform(activity, new BinderLayer(this));
    }

    @Override
    public void commonCallFunc(int code, int state, String msg, Bundle data) {
        // Tests read these lines back under tag PlatformSdk, so the text format is part of what
        // they check.
        Log.i(TAG, "event " + code + " state " + state + " msg " + msg + " data " + data);
    }
}
