/*
 * Sets the app's process name to its package name once the base context attaches, so MyApplication
 * treats the Robolectric process as the main one.
 */
package com.meltevex.trip.app;

import android.content.Context;

/**
 * The app as Robolectric hosts it (picked up by name for MyApplication): Android runs an app's
 * main process under the package's name, which the JVM's /proc does not show, so the host gives it.
 */
public class TestMyApplication extends MyApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        processName = base.getPackageName();
    }
}
