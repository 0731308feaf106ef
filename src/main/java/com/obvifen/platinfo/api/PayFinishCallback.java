/*
 * Handles QdSdkManager pay results. A report is produced only for status 0 when the platform's
 * RoleMessage is present. That report goes both to rolestatis and to the binder callback as code
 * 1000, and every other case sends nothing.
 */
package com.obvifen.platinfo.api;

import android.os.Bundle;

import cn.obvifen.sdk.QdSdkManager;
import cn.obvifen.sdk.pay.QdPayCallback;
import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

class PayFinishCallback implements QdPayCallback {

    final ComSDKPlatform platform;

    PayFinishCallback(ComSDKPlatform comSDKPlatform) {
        this.platform = comSDKPlatform;
    }

    @Override
    public void onPayFinish(PayCallbackInfo payCallbackInfo) {
        double money = payCallbackInfo.money;
        int paystatus = payCallbackInfo.statusCode;
        Bundle payMessbundle;
        if ((paystatus == 0) && (this.platform.RoleMessage != null)) {
            // The copy lets count be added while the platform's RoleMessage stays unchanged. Money
            // is written as text, so 6 becomes "6.0".
            payMessbundle = new Bundle(this.platform.RoleMessage);
            payMessbundle.putString("count", "" + money);
            QdSdkManager.getInstance().rolestatis(this.platform.mContext, payMessbundle, "count");
            this.platform.binder.callback.commonCallFunc(1000, 0, "", payMessbundle);
        }
    }
}
