/*
 * Stand-in for the JPush SDK's vendor-channel plug-in (not served): there is no vendor push
 * service to connect, so its lifecycle calls do nothing.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
