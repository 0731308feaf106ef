/*
 * Initializes MiCommplatform once per process from the Application. It takes the app id and key
 * from the package's manifest meta-data and passes them in a MiAppInfo. The init result only
 * reaches the log, and no other code is notified.
 */
package com.obvifen.platinfo.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obvifen.commonsdk.log.ObvifenLoggerHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class QdCommonSDKApplication extends Application {
    private static final String TAG = QdCommonSDKApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        ObvifenLoggerHelper.info(TAG, "sdk init come in");
        String appId = "YOUR_XIAOMI_APP_ID";
        String appKey = "YOUR_XIAOMI_APP_KEY";

        try {
            // If the package lookup fails, the exception is printed and appId and appKey keep
            // their initial values.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Takes the second underscore-separated part, so "a_123" and "a_123_4" both give
            // "123". If the entry is missing or has no underscore, the resulting
            // NullPointerException or ArrayIndexOutOfBoundsException is not caught here.
            appId = info.metaData.getString("xiaomi_appid").split("_")[1];
            appKey = info.metaData.getString("xiaomi_appkey").split("_")[1];
            ObvifenLoggerHelper.info(TAG,"获取到manifest appid:"+ appId);
            ObvifenLoggerHelper.info(TAG,"获取到manifest appkey");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        // This runs in Application.onCreate, before any activity exists. finishInitProcess logs
        // success only for code 0.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {

            }

            @Override
            public void finishInitProcess(List<String> sets, int code) {
                if (code == 0) {
                    ObvifenLoggerHelper.info(TAG,"sdk Init success");
                } else {
                    ObvifenLoggerHelper.info(TAG,"sdk Init fail: " + code);
                }

            }

        });
    }
}
