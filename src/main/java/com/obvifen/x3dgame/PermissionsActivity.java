/*
 * Gate activity that shows a full-screen splash and then, on every resume, checks storage,
 * phone-state and write-settings permissions in that order. It handles only the first one that is
 * missing and opens MainActivity once all three are held, or right away below API 23. A missing
 * runtime permission gets a confirm dialog that then asks the system. If the user has chosen not
 * to be asked again, a choice dialog instead leads to the app's system settings page.
 * onRequestPermissionsResult stores that "may ask again" state in fields that the next resume
 * reads.
 */
package com.obvifen.x3dgame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obvifen.x3dgame.lib.ChoiceDialog;
import com.obvifen.x3dgame.lib.ConfirmDialog;
import com.obvifen.x3dgame.lib.X3DListener;
import com.obvifen.x3dgame.lib.X3DResUtil;

import java.io.IOException;
import java.io.InputStream;

public class PermissionsActivity extends Activity {
	private static final String TAG = "PermissionsActivity";

	/**
	 * Set to this activity in onCreate, which runs before onResume. The dialog helpers and delayed
	 * runnables use it both as a Context and, by cast, as an Activity.
	 */
	private Context permissionContext=null;
	/**
	 * canAsk is for storage and canAskPhoneState for phone state. Each is set from
	 * shouldShowRequestPermissionRationale after a denial, so false there means the user chose not
	 * to be asked again.
	 */
	private boolean canAsk=true;
	private boolean canAskPhoneState=true;
	private boolean canAsk2=true;
	private boolean canAsk3=true;
	private boolean canAsk4=true;

	/**
	 * Request codes pair each request with its callback. Only 555, 777 and 888 reach
	 * requestPermissions, and only 333 reaches startActivityForResult.
	 */
	private static final int PERMISSION_READ_CALENDAR = 999;
	private static final int PERMISSION_READ_CONTACTS = 444;
	private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 555;
	private static final int PERMISSION_WRITE_SETTINGS = 666;
	private static final int PERMISSION_READ_PHONE_STATE = 777;
	private static final int REQUEST_CODE_WRITE_SETTINGS=333;
	private static final int REQUEST_CODE_OVERLAY_PERMISSION=222;
	private static final int PERMISSION_SEND_SMS=888;

	private ImageView mImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissionContext=this;
		Log.d("U8application","permission activity on create");
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LayoutInflater li = LayoutInflater.from(this);
		Resources resources= getResources();
		// The layout is resolved by name in this package at runtime rather than through a
		// generated constant.
		View v = li.inflate(resources.getIdentifier("permissions_layout","layout",getPackageName()),null);
		setContentView(v) ;

		AssetManager assetManager = getAssets();
		InputStream inb=null;
		try {
			// If the asset cannot be opened, inb stays null and the error is only printed.
			inb = assetManager.open("bin/Data/splash.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		mImageView = v.findViewById(resources.getIdentifier("permissionImageView","id",getPackageName()));

		// With a null or undecodable stream, decodeStream returns null, and the image view is then
		// given no bitmap. The stream is closed only after decoding has consumed it.
		Bitmap bitmap = BitmapFactory.decodeStream(inb);
		if (inb != null) {
			try {
				inb.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mImageView.setImageBitmap(bitmap);
	}
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
		// Only the storage and phone-state codes change state here. A result for any other code,
		// such as SMS, leaves every flag as it was.
		switch (requestCode) {
			case PERMISSION_WRITE_EXTERNAL_STORAGE: {
				// An empty grantResults, as when the request is interrupted, is handled as a
				// denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "Storage Permission Granted");
				} else {
					Log.d(TAG, "Storage Permission Denied");
					canAsk = ((Activity)permissionContext).shouldShowRequestPermissionRationale(
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
					Log.d(TAG, "canAsk = "+canAsk);
				}
				break;
			}
			case PERMISSION_READ_PHONE_STATE: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ_PHONE_STATE Permission Granted");
				} else {
					Log.d(TAG, "READ_PHONE_STATE Permission Denied");
					canAskPhoneState = ((Activity)permissionContext).shouldShowRequestPermissionRationale(
							Manifest.permission.READ_PHONE_STATE);
					Log.d(TAG, "canAskPhoneState = "+canAskPhoneState);
				}
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "onActivityResult");
		// Only logs. Because returning from the settings screen resumes this activity, onResume
		// checks canWrite again and decides what comes next.
		if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Settings.System.canWrite(this)) {
			Log.i(TAG, "onActivityResult write settings granted");
		}
		if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && Settings.System.canWrite(this)) {
			Log.i(TAG, "onActivityResult REQUEST_CODE_WRITE_SETTINGS granted");
		}
	}



	//---------------------------------------------申请获取存储权限----------------------------------------------
	public void requireStoragePermission(final Context mContext){
		//进行确认并在确认之后申请权限
		X3DListener ConfirmListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				((Activity)mContext).requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_WRITE_EXTERNAL_STORAGE);
			}
		};
		// The system request waits until the user confirms the dialog. mContext must be an
		// Activity, since the listener casts it. Title and text are looked up by resource name
		// through X3DResUtil.
		ConfirmDialog.start(mContext,ConfirmListener,
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.WRITE_EXTERNAL_STORAGE.title")),
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.WRITE_EXTERNAL_STORAGE.desc")));
	}


	//---------------------------------------------申请获取电话信息权限----------------------------------------------
	public void requireReadPhoneStatePermission(final Context mContext){
		//进行确认并在确认之后申请权限
		X3DListener ConfirmListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				((Activity)mContext).requestPermissions(new String[]{ Manifest.permission.READ_PHONE_STATE }, PERMISSION_READ_PHONE_STATE);
			}
		};
		// Same confirm-then-request flow as storage, using the phone-state strings and
		// PERMISSION_READ_PHONE_STATE.
		ConfirmDialog.start(mContext,ConfirmListener,
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.READ_PHONE_STATE.title")),
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.READ_PHONE_STATE.desc")));
	}

	//---------------------------------------------如果拒绝权限询问的话，提供用户自行开启权限的窗口
	//提供去开启存储权限的入口
	public void denyPermissionChoice(final Context mContext){
		// Opens this app's details page in system settings via a "package:" URI. The user must
		// grant the permission there by hand, and coming back triggers the onResume checks again.
		X3DListener choiceListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				String packName = mContext.getPackageName();
				Uri packageURI = Uri.parse("package:" + packName);
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				mContext.startActivity(intent);
			}
		};
		ChoiceDialog.start(mContext, choiceListener, "permission.denied.title",
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.WRITE_EXTERNAL_STORAGE.denied")),
				false);
	}
	//---------------------------------------------如果拒绝权限询问的话，提供用户自行开启权限的窗口
	//提供去开启读取电话信息权限的入口
	public void denyReadPhoneStatePermissionChoice(final Context mContext){
		// Same settings-page route as denyPermissionChoice, with the phone-state denial message.
		X3DListener choiceListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				String packName = mContext.getPackageName();
				Uri packageURI = Uri.parse("package:" + packName);
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				mContext.startActivity(intent);
			}
		};
		ChoiceDialog.start(mContext, choiceListener, "permission.denied.title",
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.READ_PHONE_STATE.denied")),
				false);
	}

	//---------------------------------------------如果拒绝权限询问的话，提供用户自行开启发送短信信息权限的窗口
	//提供去开启发送短信信息权限的入口
	public void denysmsPermissionChoice(final Context mContext){
		// Same settings-page route, with the SMS denial message.
		X3DListener choiceListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				String packName = mContext.getPackageName();
				Uri packageURI = Uri.parse("package:" + packName);
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				mContext.startActivity(intent);
			}
		};
		ChoiceDialog.start(mContext, choiceListener, "permission.denied.title",
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.SEND_SMS.denied")),
				false);
	}
	//---------------------------------------------申请发送短信权限----------------------------------------------
	public void requiresmsPermission(final Context mContext){
		//进行确认并在确认之后申请权限
		X3DListener ConfirmListener = new X3DListener() {
			@Override
			public void x3dCallback() {
				((Activity)mContext).requestPermissions(new String[]{ Manifest.permission.SEND_SMS }, PERMISSION_SEND_SMS);
			}
		};
		// Confirm-then-request flow for SEND_SMS under request code 888, whose result
		// onRequestPermissionsResult does not act on.
		ConfirmDialog.start(mContext,ConfirmListener,
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.SEND_SMS.title")),
				mContext.getString(X3DResUtil.getStringId(mContext,"permission.SEND_SMS.desc")));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// Below API 23, permissions are granted at install time, so there is nothing to ask at
		// runtime.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			Log.d(TAG, "Android API Level<23. Directly goMainActivity");
			goMainActivity();
		}else {
			// Only one branch runs per resume. After its dialog or system prompt closes and the
			// activity resumes, the next missing permission is checked.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
				// The runnable runs 500 ms later on this thread's looper. It reads canAsk at that
				// moment, so it sees a value written by onRequestPermissionsResult before then.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// canAsk starts true, so the first pass always asks. It turns false only
						// after a denial for which the system no longer offers a rationale, and
						// from then on the settings choice is shown.
						if (canAsk) {
							Log.d(TAG, "Storage Permission is not granted: start requiring");
							//未获得询问权限，则直接进行询问。
							requireStoragePermission(permissionContext);
						} else {
							Log.d(TAG, "User set No Longer Ask. Have to make a choice.");
							//权限被拒绝并且不再询问，需要自行打开权限管理界面开启权限
							denyPermissionChoice(permissionContext);
						}
					}
				}, 500);
			}
			else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (canAskPhoneState) {
							Log.d(TAG, "READ_PHONE_STATE Permission is not granted: start requiring");
							//未获得询问权限，则直接进行询问。
							requireReadPhoneStatePermission(permissionContext);
						} else {
							Log.d(TAG, "User set No Longer Ask. Have to make a choice.");
							//权限被拒绝并且不再询问，需要自行打开权限管理界面开启权限
							denyReadPhoneStatePermissionChoice(permissionContext);
						}
					}
				}, 500);
			}
			else if(!Settings.System.canWrite(permissionContext)){
				//提供去开启修改系统权限的入口
				X3DListener ConfirmListener = new X3DListener() {
					@Override
					public void x3dCallback(){
						try{
							Uri packageURI = Uri.parse("package:" + getPackageName());
							Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageURI);
							startActivityForResult(intent,REQUEST_CODE_WRITE_SETTINGS);
						}catch (Exception e){
							// If the settings screen cannot be started, the error is only logged
							// and no other dialog follows.
							Log.e(TAG, Log.getStackTraceString(e));
						}
					}
				};
				ConfirmDialog.start(permissionContext,ConfirmListener,
						permissionContext.getString(X3DResUtil.getStringId(permissionContext,"permission.WRITE_SETTINGS.title")),
						permissionContext.getString(X3DResUtil.getStringId(permissionContext,"permission.WRITE_SETTINGS.desc")));
					}
			else{
				// Reached only when storage, phone state and write settings are all granted,
				// despite the log text.
				Log.d(TAG, "Storage Permission has already been granted.");
				goMainActivity();
			}
		}
	}

	private void goMainActivity(){
		Log.d(TAG, "goMainActivity");
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		//设置界面跳转动画
		((Activity) permissionContext).overridePendingTransition(0, 0);
		Log.d("U8application","permission activity finish");
		// The activity finishes 7000 ms after MainActivity is started rather than at once. Until
		// then it stays in the back stack behind MainActivity.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 7000);
	}

}
