/*
 * Logs non-empty messages at error level under a fixed tag; null or empty messages are dropped.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static String TAG = "my_trunk";

    public static void logError(String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        Log.e(TAG, msg);
    }

}
