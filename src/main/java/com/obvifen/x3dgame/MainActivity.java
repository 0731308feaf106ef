/*
 * Game activity that, once the base activity is created, sets up permission handling, collects
 * device info and hands the platform helper an SDK bound to itself. Each resume re-runs the
 * permission helper's check.
 */
package com.obvifen.x3dgame;

import android.os.Bundle;
import android.util.Log;

import com.obvifen.lib.PermissionHelper;
import com.obvifen.platform.PlatformSdk;
import com.obvifen.x3dgame.lib.PlatformHelper;

public class MainActivity extends X3DGameActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("U8application","mainactivity oncreate");
		//在初始化SDK以前，查询手机的权限
		PermissionHelper.init(this);
		PermissionHelper.initGetDeviceInfo(this);
		PlatformHelper.init(new PlatformSdk(this),this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PermissionHelper.permissionResumeInit(this);
	}
}
