/* Stand-in for the Qd SDK (a sign-in and billing service), which no registry serves: called members only. */
package cn.obvifen.sdk;

import android.app.Activity;
import android.os.Bundle;

import cn.obvifen.sdk.login.QdLoginCallback;
import cn.obvifen.sdk.login.QdLoginResult;
import cn.obvifen.sdk.pay.QdPayCallback;
import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

/**
 * Answers at once on the caller's thread. Login answers loginStatus (11 unless a test sets it); pay
 * answers unpaid unless a test sets paid; rolestatis keeps what it was given.
 */
public class QdSdkManager {

    private static final QdSdkManager INSTANCE = new QdSdkManager();
    public int loginStatus = 11;
    public boolean paid;
    public Bundle roleStatis;
    public String roleStatisKey;

    public static QdSdkManager getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, QdLoginCallback callback) {
        callback.callback(loginStatus, "", new QdLoginResult());
    }

    public void pay(Activity activity, String serverId, String userId, int price, String title, String moneyName,
                    String orderId, QdPayCallback callback) {
        PayCallbackInfo info = new PayCallbackInfo();
        info.money = price;
        info.statusCode = paid ? 0 : -1;
        callback.onPayFinish(info);
    }

    public void rolestatis(Activity activity, Bundle role, String key) {
        roleStatis = role;
        roleStatisKey = key;
    }
}
