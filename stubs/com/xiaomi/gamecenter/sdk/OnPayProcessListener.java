/* Stand-in for the Xiaomi game center SDK (a sign-in and billing service), which no registry serves: called members only. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
