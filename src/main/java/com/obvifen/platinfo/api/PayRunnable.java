/*
 * Holds one order's price, currency name and order id. When run, it starts a QdSdkManager pay
 * whose result goes to the platform's PayFinishCallback.
 */
package com.obvifen.platinfo.api;

import cn.obvifen.sdk.QdSdkManager;

class PayRunnable implements Runnable {

    final int price;

    final String moneyName;

    final String orderId;

    final ComSDKPlatform platform;

    PayRunnable(ComSDKPlatform comSDKPlatform,int price, String moneyName, String orderId) {
        this.platform = comSDKPlatform;

        this.price = price;
        this.moneyName = moneyName;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        // platform.userId is read when this runs, not when it is built, so it holds whatever the
        // last successful login stored, or null before one.
        QdSdkManager.getInstance().pay(this.platform.mContext, "0", this.platform.userId, this.price, "充值", this.moneyName, this.orderId, this.platform.payCallback);

    }
}
