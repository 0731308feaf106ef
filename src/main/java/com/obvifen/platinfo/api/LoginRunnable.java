/*
 * Starts QdSdkManager login against the platform's activity, and that login's results go to the
 * platform's LoginResultCallback.
 */
package com.obvifen.platinfo.api;

import cn.obvifen.sdk.QdSdkManager;

class LoginRunnable implements Runnable {

    final ComSDKPlatform platform;

    LoginRunnable(ComSDKPlatform comSDKPlatform) {
        this.platform = comSDKPlatform;
    }

    @Override
    public void run() {
        QdSdkManager.getInstance().login(this.platform.mContext, this.platform.loginCallback);
    }
}
