/*
 * Turns QdSdkManager login status codes into code 2001 on the platform's binder callback, with
 * canselect "1" for status 11 and "0" for status 12.
 */
package com.obvifen.platinfo.api;

import android.os.Bundle;

import cn.obvifen.sdk.login.QdLoginCallback;
import cn.obvifen.sdk.login.QdLoginResult;

class LoginResultCallback implements QdLoginCallback {

    final ComSDKPlatform platform;

    LoginResultCallback(ComSDKPlatform comSDKPlatform) {
        this.platform = comSDKPlatform;
    }

    @Override
    public void callback(int statusCode, String message, QdLoginResult loginResult) {
        // Any status other than 11 or 12 is dropped without a callback, and message and
        // loginResult are never read.
        if (11 == statusCode){
            //获取可用帐号
            Bundle mybundle = new Bundle();
            mybundle.putString("canselect", "1");
            this.platform.binder.callback.commonCallFunc(2001, 0, "", mybundle);
        }else if (12 == statusCode){
            //获取可用帐号
            Bundle mybundle = new Bundle();
            mybundle.putString("canselect", "0");
            this.platform.binder.callback.commonCallFunc(2001, 0, "", mybundle);
        }
    }
}
