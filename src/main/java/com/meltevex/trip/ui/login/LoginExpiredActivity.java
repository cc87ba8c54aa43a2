/*
 * Shows a narrow dialog-style window whose only action opens LoginActivity. It deletes the JPush
 * alias once per creation and consumes the back key, so the window cannot be dismissed that way.
 */
package com.meltevex.trip.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.util.Logger;

import app.ui.binding.ActivityLoginExpiredBinding;
import app.push.JPushUtil;
import app.ui.base.BaseActivity;

public class LoginExpiredActivity extends BaseActivity {

    public ActivityLoginExpiredBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginExpiredBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Size the dialog-style window to three quarters of the shorter screen side
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int minSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        // For a 1080 by 2400 screen the shorter side is 1080, giving a width of 810 pixels. Using
        // the shorter side gives the same width in either orientation.
        params.width = (int) (0.75 * minSize);
        getWindow().setAttributes(params);
        Logger.error("LoginExpiredActivity onCreate");
        binding.btnRight.setOnClickListener(this::returnToLogin);
        // Runs once per onCreate with a fresh sequence number from nextSequence. A repeated launch
        // that arrives through onNewIntent only logs and does not delete again.
        JPushUtil.deleteAlias(JPushUtil.nextSequence());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("LoginExpiredActivity onNewIntent");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts LoginActivity without finishing this one.
     */
    private void returnToLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
