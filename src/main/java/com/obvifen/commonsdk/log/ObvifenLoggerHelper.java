/*
 * Static shortcut that writes an info-level message to Android's Log under the given tag.
 */
package com.obvifen.commonsdk.log;

import android.util.Log;

public class ObvifenLoggerHelper {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
