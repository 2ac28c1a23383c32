/*
 * Stand-in for the OPPO game centre SDK, not the real SDK: exitGameProcess()
 * finishes the Activity it is given (if it is one); it never ends the JVM.
 */
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.content.Context;

public class AppUtil {
    public static void exitGameProcess(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
