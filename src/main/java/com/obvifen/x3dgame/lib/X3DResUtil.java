/*
 * Finds a string resource id by name in the app's own package; getIdentifier returns 0 when no
 * such resource exists.
 */
package com.obvifen.x3dgame.lib;

import android.content.Context;

public class X3DResUtil {

    /**
     * 按资源名取应用的字符串 id，资源名可以带点，如 "permission.WRITE_EXTERNAL_STORAGE.title"
     */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
