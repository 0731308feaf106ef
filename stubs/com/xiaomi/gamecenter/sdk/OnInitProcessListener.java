/* Stand-in for the Xiaomi game center SDK (a sign-in and billing service), which no registry serves: called members only. */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void onMiSplashEnd();

    void finishInitProcess(List<String> sets, int code);
}
