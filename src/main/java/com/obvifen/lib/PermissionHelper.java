/*
 * Runtime permission handling for the game screen. init collects whichever of storage-write and
 * phone-state are not yet granted and asks for just those in one request with code 100.
 * permissionResumeInit repeats the same check, so a permission granted in the meantime drops out
 * of the next request. initGetDeviceInfo reads the device id only when phone-state is granted and
 * logs it with the model.
 */
package com.obvifen.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏界面的权限检查和设备信息
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_PERMISSIONS = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE };

    // 检查存储和电话信息权限，申请还没有的
    public static void init(Activity activity) {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With everything granted no request is made, so no system dialog appears.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    // 回到界面时再检查一次
    public static void permissionResumeInit(Activity activity) {
        init(activity);
    }

    // 读取设备号（有电话信息权限时）和机型
    public static void initGetDeviceInfo(Activity activity) {
        String deviceId = null;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephony.getDeviceId();
        }
        // Without phone-state this logs "deviceId null model ..."; MainActivityTest matches the
        // whole line.
        Log.i(TAG, "deviceId " + deviceId + " model " + Build.MODEL);
    }
}
