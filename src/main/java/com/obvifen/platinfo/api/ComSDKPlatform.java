/*
 * Adapts the common SDK's platform calls to MiCommplatform and reports each outcome through
 * binder.callback.commonCallFunc as a numeric code plus an optional Bundle. Construction sets the
 * binder and then runs doinit, which reports code 100 at once. Login goes through miLogin and
 * sdkCallBackListener, which stores the account uid in userId. Payment maps the price to a product
 * code and starts miUniPay on the UI thread, and exit goes through miAppExit. Most other lifecycle
 * and query methods only defer to ComSDKAbstract, and MiCommplatform itself is initialized
 * earlier, in QdCommonSDKApplication.
 */
package com.obvifen.platinfo.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

public class ComSDKPlatform extends ComSDKAbstract {

	private static final String TAG = ComSDKPlatform.class.getName();
	Activity mContext;
	Bundle bundle;
	/**
	 * Set by doinit and cleared by doexit; doexit is the only place in this class that reads it.
	 */
	boolean hasInit = false;
	boolean createRole = false;
	boolean getUserInfo = false;
	// 小米登录成功后的用户 id
	String userId;
	/**
	 * Package-visible so LoginRunnable and PayRunnable can hand these to QdSdkManager; each
	 * callback keeps this instance so it can reach binder.
	 */
	LoginResultCallback loginCallback = new LoginResultCallback(this);
	PayFinishCallback payCallback = new PayFinishCallback(this);

	public ComSDKPlatform(Activity context, BinderLayer binder) {
		mContext = context;
		this.binder = binder;
		// Called last so that binder and mContext are already set when doinit reports code 100
		// through binder.callback.
		doinit(context);
	}

	// 游戏初始化
	@Override
	public void doinit(Activity activity) {
		super.doinit(activity);
		hasInit = true;
		binder.callback.commonCallFunc(100, 0,
				"", bundle);
	}

	@Override
	public void doopenLogin(ICommonCallback callback) {
		super.doopenLogin(callback);
	}

	@Override
	public void doOpenCommonLogin(ICommonCallback callback) {
		// After the superclass step, this starts MiCommplatform login. The outcome arrives later
		// in sdkCallBackListener, not through the callback argument, which is only passed to
		// super.
		super.doOpenCommonLogin(callback);

		// 小米登录
		MiCommplatform.getInstance().miLogin(mContext, sdkCallBackListener);
	}

	@Override
	public void doopenLoginExtra(int loginType, ICommonCallback callback) {
		super.doopenLoginExtra(loginType, callback);
	}

	@Override
	public void doSendStatistic(int type, String id, ICommonCallback callback) {
		super.doSendStatistic(type, id, callback);
	}

	@Override
	public void dologin(Map<String, Object> params) {
		super.dologin(params);
	}

	@Override
	public void doopenPay(Map<String, Object> params, ICommonCallback callback) {

		// Logs every parameter as "[ key : value ], " before anything is parsed, so even an order
		// that fails below leaves a trace.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> map : params.entrySet()) {
			sb.append("[ " + map.getKey() + " : ");
			sb.append(map.getValue() + " ], ");
		}

		ObvifenLoggerHelper.info(TAG, sb.toString());

		// comsdkOrder, platformUserId and price must be String values; any other type throws
		// ClassCastException here.
		String payId = (String) params.get("comsdkOrder");
		final String userId = (String) params.get("platformUserId");
		// The price is parsed as a float and truncated: "30.00" and "30.9" both give 30, while
		// "9.99" gives 9 and falls to the failure branch. A missing price makes Float.parseFloat
		// throw NullPointerException before any callback is sent.
		int price = (int) Float.parseFloat((String) params.get("price"));
		// Each purchase is one unit of the product chosen by price.
		int count = 1;

		// 按价格对应商品代码
		String productCode = "";
		// Only these whole prices map to a product code. Any other price is reported as a failed
		// pay (1002) and no purchase starts.
		switch (price) {
		case 10:
			productCode = "com.game.klx.yb100.";
			break;
		case 30:
			productCode = "com.game.klx.yb300.";
			break;
		case 50:
			productCode = "com.game.klx.yb500.";
			break;
		case 100:
			productCode = "com.game.klx.yb1000.";
			break;
		case 500:
			productCode = "com.game.klx.yb5000.";
			break;
		case 1000:
			productCode = "com.game.klx.yb12000.";
			break;
		case 2000:
			productCode = "com.game.klx.yb25000.";
			break;
		case 5000:
			productCode = "com.game.klx.yb65000.";
			break;
		default:
			ObvifenLoggerHelper.info(TAG, "no this chargeID");
			binder.callback.commonCallFunc(1002, 0, "", null);
			return;
		}

		final MiBuyInfo miBuyInfo = new MiBuyInfo();
		// The caller's comsdkOrder becomes the cpOrderId of the purchase.
		miBuyInfo.setCpOrderId(payId);
		miBuyInfo.setProductCode(productCode);
		miBuyInfo.setCount(count);

		Log.e(TAG, "test test test" + payId + " " + productCode + " " + count);

		// miUniPay is started on the activity's UI thread whatever thread doopenPay runs on, and
		// doopenPay returns before the payment finishes.
		mContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				MiCommplatform.getInstance().miUniPay(mContext, miBuyInfo,
						new OnPayProcessListener() {
							@Override
							public void finishPayProcess(int code) {
								// Maps the pay result. Code 0 reports 1000 and shows two toasts,
								// -18004 reports 1001, and -18003 reports 1002 with a toast.
								// -18006 and any other code only log, so the caller gets no
								// callback for them.
								switch (code) {
								case 0:
									ObvifenLoggerHelper.info(TAG,
											"sdkpay succ");
									binder.callback.commonCallFunc(
											1000, 0,
											"", null);
									Toast.makeText(mContext, "充值成功",
											Toast.LENGTH_SHORT).show();
									Toast.makeText(mContext, "购买成功",
											Toast.LENGTH_SHORT).show();
									break;
								case -18004:
									binder.callback.commonCallFunc(
											1001,
											0, "", null);
									ObvifenLoggerHelper
											.info(TAG, "sdkpay cancel");
									break;
								case -18003:
									ObvifenLoggerHelper.info(TAG,
											"sdkpay fail1");
									binder.callback.commonCallFunc(
											1002,
											0, "", null);
									Toast.makeText(mContext, "购买失败",
											Toast.LENGTH_SHORT).show();
									break;
								case -18006:
									ObvifenLoggerHelper.info(TAG,
											"sdkpay executing");
									break;

								default:
									ObvifenLoggerHelper.info(TAG,
											"sdkpay fail2");
									break;
								}

							}
						});

			}
		});
	}

	@Override
	public void dosetUserInfo(int userId, int RoleId, int RoleLevel,
			String RoleName, String ServerName, String PartyName,
			String VipName, int count, String payaccount) {
		super.dosetUserInfo(userId, RoleId, RoleLevel, RoleName, ServerName,
				PartyName, VipName, count, payaccount);
	}

	@Override
	public void doopenUserPanel() {
		super.doopenUserPanel();
	}

	@Override
	public void dologout(String extras, ICommonCallback callback) {
		super.dologout(extras, callback);
		// Reports code 120 with an empty Bundle right after the superclass step, without calling
		// MiCommplatform.
		binder.callback.commonCallFunc(120, 0, "", new Bundle());
	}

	@Override
	public void doexit() {
		super.doexit();
		if (hasInit) {
			hasInit = false;
		}
		// Shows the MiCommplatform exit flow. hasInit is already cleared at this point, whether or
		// not the user confirms.
		MiCommplatform.getInstance().miAppExit(mContext, new OnExitListner() {

			@Override
			public void onExit(int code) {
				// 10001 表示确认退出
				if (code == 10001) {
					// Only a confirmed exit ends the process; any other code returns and the app
					// keeps running.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}

		});
	}

	@Override
	public void doplayAnimation() {
		super.doplayAnimation();
	}

	@Override
	public String dogetChannelId() {
		return super.dogetChannelId();
	}

	@Override
	public String dogetPlatformAppId() {
		return super.dogetPlatformAppId();
	}

	@Override
	public int dogetLoginState(String arg) {
		// Reports 0 for any arg.
		return 0;

	}

	@Override
	public String dogetError(String key) {
		// Returns null for every key.
		return null;
	}

	@Override
	public void doonResume() {
		super.doonResume();
	}

	@Override
	public void doonPause() {
		super.doonPause();
	}

	@Override
	public void doonBackPressed() {
		super.doonBackPressed();
	}

	@Override
	public void doonDestroy() {
		super.doonDestroy();
	}

	@Override
	public void doonActivityResult(int requestCode, int resultCode, Intent data) {
		super.doonActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void dodoSdkQuit(Runnable quitAction) {
		super.dodoSdkQuit(quitAction);
	}
	/**
	 * 登陆回调
	 */
	private OnLoginProcessListener sdkCallBackListener = new OnLoginProcessListener() {
		// Only codes 0, -12 and -102 send a callback (115, 113 and 111). -18006 and any other code
		// only log, so the caller hears nothing for them.
		public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
			switch (code) {
			case 0: {
				// 登陆成功
				String token = accountInfo.getSessionId();
				// Stores the uid in the userId field, which PayRunnable reads when it later starts
				// a QdSdkManager pay.
				userId = accountInfo.getUid();
				Bundle bundle = new Bundle();
				bundle.putString("userId", userId);
				bundle.putString("session", token);
				// The uid goes in under both userId and uid with the same value, and session holds
				// the account's session id.
				bundle.putString("uid", userId);
				
				ObvifenLoggerHelper.info(TAG, "sdk Login SUccess :" + userId);
				
				binder.callback.commonCallFunc(115, 0, "", bundle);

				break;
			}
			case -12: {
				// 取消登录
				ObvifenLoggerHelper.info(TAG,"sdk login canceled");
				binder.callback.commonCallFunc(113, 0, "", new Bundle());
				break;
			}
			case -18006: {
				// 登录操作正在进行中
				ObvifenLoggerHelper.info(TAG,"sdk logining");
				break;
			}
			case -102: {
				// 登录失败
				ObvifenLoggerHelper.info(TAG,"sdk login fail");
				binder.callback.commonCallFunc(111, 0, "", new Bundle());
				break;

			}
			default:
				ObvifenLoggerHelper.info(TAG,"sdk login fail");
				break;
			}
		}

	};

}
