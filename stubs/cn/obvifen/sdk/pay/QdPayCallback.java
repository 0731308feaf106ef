/* Stand-in for the Qd SDK (a sign-in and billing service), which no registry serves: called members only. */
package cn.obvifen.sdk.pay;

import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

public interface QdPayCallback {
    void onPayFinish(PayCallbackInfo payCallbackInfo);
}
