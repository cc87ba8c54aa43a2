/*
 * Startup screen that decides whether the app may continue and where it goes next. On first use,
 * when SessionStore has no policy agreement, a policy dialog is shown: declining exits the app,
 * while accepting stores the agreement, starts push and crash reporting, and continues. Every
 * continuing path goes through initAndRequestPermissions, which prepares the WebView pool and then
 * requests storage permissions. When the permission flow ends, whatever its outcome, the screen
 * waits 1.5 seconds and then opens Login or Home depending on the stored login state.
 */
package com.meltevex.trip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltevex.trip.R;
import com.meltevex.trip.app.MyApplication;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;

import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.ui.dialog.AppPolicyDialog;
import app.util.Logger;
import app.webview.WebViewPool;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class LunchActivity extends BaseActivity {

    private void jumpToNext() {
        navigateToHomeOrLogin();
    }

    /**
     * Receives the PermissionX result, but the grant lists are not read, so navigation happens
     * even when storage access is denied.
     */
    private void onPermissionsGranted(boolean allGranted, List granted, List denied) {
        System.currentTimeMillis();
        // Posting to the activity handler, rather than calling directly, adds the 1500 ms pause
        // before leaving the startup screen.
        getHandler().postDelayed(() -> jumpToNext(), 1500L);
    }

    public void requestStoragePermissions() {
        System.currentTimeMillis();

        PermissionBuilder request = PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Makes PermissionX show the reason dialog before the system prompt, so onExplainReason
        // runs with beforeRequest set to true.
        request.explainReasonBeforeRequest();
        request.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> list, boolean beforeRequest) {
                scope.showRequestReasonDialog(list, "应用需要以下权限", "允许", "拒绝");
            }
        });
        // Reached for permissions the user has denied permanently; the dialog points the user to
        // the system settings screen.
        request.onForwardToSettings((scope, list) -> {
            scope.showForwardToSettingsDialog(list, "需要开启以下权限", "允许", "取消");
        });
        request.request((allGranted, granted, denied) -> {
            onPermissionsGranted(allGranted, granted, denied);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lunch);
        onContentViewSet();

        // The agreement flag persists in SessionStore, so the dialog appears only until the user
        // accepts once.
        if (!SessionStore.getInstance().isPolicyAgreed()) {
            AppPolicyDialog dialog = new AppPolicyDialog(this);
            dialog.setListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining exits the app; navigation does not continue from this button.
                    exitApp();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before the rest of startup continues, so a later crash or
                    // exit still skips the dialog on the next launch.
                    SessionStore.getInstance().setPolicyAgreed(true);
                    MyApplication.initPushAndCrashReport(LunchActivity.this, true);
                    initAndRequestPermissions();
                }
            });
            dialog.show();
        } else {
            initAndRequestPermissions();
        }
    }

    public void navigateToHomeOrLogin() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Logger.debug("已登录");
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        // Finishing removes the startup screen from the back stack, so Back from Login or Home
        // does not return here.
        finish();
    }

    public void initAndRequestPermissions() {
        // Both the policy-accepted path and the already-agreed path reach this point, so the pool
        // is initialised exactly once per launch of this screen.
        WebViewPool.getInstance().init();
        requestStoragePermissions();
    }

}
