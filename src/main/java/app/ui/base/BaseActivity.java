/*
 * Shared base for screens. It tracks whether the activity is between onStart and onStop, keeps one
 * lazily created LoadingDialog, and is registered with the default EventBus from onCreate until
 * onDestroy. An EventTokenExpired event arrives on the main thread, and only a started activity
 * then opens LoginExpiredActivity, so screens behind it in the stack stay put. setContentView is
 * routed through ContentViewWrapper, and the dialog and toast helpers give every subclass the same
 * way to report progress and messages.
 */
package app.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meltevex.trip.entity.events.EventTokenExpired;
import com.meltevex.trip.ui.login.LoginExpiredActivity;

import app.common.ActivityStack;
import app.common.LoadingDialog;
import app.common.ToastUtil;
import app.core.SessionStore;

import lib.base.ContentViewWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends app.base.BaseActivity {
    /**
     * Points at this activity from onCreate until onDestroy, where it is set back to null.
     */
    public Context hostContext;
    /**
     * True only between onStart and onStop; onEventTokenExpired checks it so that, of all
     * registered activities, only visible ones react.
     */
    public boolean isStarted;
    /**
     * Created on the first showLoadingDialog call and then reused; onDestroy dismisses it and
     * drops the reference.
     */
    public LoadingDialog loadingDialog;

    /**
     * Goes to the superclass directly, because calling setContentView inside the wrapped lambda
     * would re-enter the override here and never reach the parent.
     */
    private void setContentViewInternal(int layoutResID) {
        super.setContentView(layoutResID);

    }

    private void setContentViewInternal(View view) {
        super.setContentView(view);
    }

    public boolean checkLogin() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            // Finishes first and then toasts; the toast uses the application context, so it still
            // appears after this activity closes. Callers must stop their own work when this
            // returns false.
            finish();
            showToastMessage("当前未登录");
            return false;
        }
        return true;
    }

    public void exitApp() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Hook for screens that call it right after setContentView; nothing to do by default.
     */
    public void onContentViewSet() {
    }

    public void closeKeybord(View v) {
        // The view must be attached to a window, since its window token names the window whose
        // soft input is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void dismissLoading() {
        hideLoadingDialog();
    }

    public boolean isLoadingShowing() {
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        }
        return false;
    }

    public void showProgress() {
        // Only switches the status bar to light mode through the parent; no loading indicator is
        // shown here.
        setLightStatusBar(true);
    }

    public void showLoading() {
        // Cancelable with no cancel listener, so a back press just closes the dialog.
        showLoadingDialog("加载中...", true, null);
    }

    public void showToast(int type, String text, int seconds) {
        ToastUtil.showToastWithIcon(getApplicationContext(), type, text, seconds);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog(String text, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show2(text, cancelable, cancelListener);
    }

    public void showToastMessage(String msg) {
        // Type 0 and 0 seconds are passed unchanged to ToastUtil.
        showToast(0, msg, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress();
        hostContext = this;
        // This registration and the unregister in onDestroy bracket the whole lifetime; the
        // @Subscribe method gives every subclass a subscriber method, which EventBus requires.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing before dropping the reference keeps a showing dialog from outliving its
        // window.
        hideLoadingDialog();
        loadingDialog = null;
        hostContext = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTokenExpired(EventTokenExpired e) {
        if (!isStarted) {
            return;
        }
        // Each started activity that receives the event starts its own LoginExpiredActivity.
        startActivity(new Intent(this, LoginExpiredActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void setContentView(View view) {
        ContentViewWrapper.wrap(() -> setContentViewInternal(view));
    }

    @Override
    public void setContentView(int layoutResID) {
        ContentViewWrapper.wrap(() -> setContentViewInternal(layoutResID));
    }
}
