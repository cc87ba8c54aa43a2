/*
 * Settings screen that links to the password pages, logout and version checking, with a hidden
 * entry to InfoActivity. onCreate builds the views and then runs a silent version check; its only
 * visible effect is to reveal the update row when the server reports success. A manual check shows
 * a loading dialog and, on success, opens UpdateActivity. Logout asks for confirmation, calls the
 * server through VersionViewModel.loadNotice with the auth token, and only after a successful
 * reply clears the session, opens LoginActivity and deletes the push alias. Actions that need a
 * session send a logged-out user to LoginActivity instead.
 */
package com.meltevex.trip.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.push.JPushUtil;
import app.core.SessionStore;
import app.settings.VersionViewModel;
import app.ui.base.BaseActivity;
import app.ui.binding.SettingActivityBinding;
import app.ui.dialog.SimpleDialog;
import app.util.AndroidUtils;

import com.meltevex.trip.entity.dto.CheckVersionData;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.ui.login.LoginActivity;

/**
 * 设置界面主要分为两个模块 个人设置，版本信息/检查更新/退出登录
 * */
public class SettingActivity extends BaseActivity {
    public SettingActivityBinding binding;
    public VersionViewModel viewModel;
    /**
     * Starting at -1 puts the first title tap far outside the 250 ms window, so counting starts at
     * 1.
     */
    public long lastClickTime = -1;
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(VersionViewModel.class);
        initViews();
        checkVersion(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void initViews() {
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("设置");
        this.binding.titleBar.titleText.setOnClickListener(this::onSettingsTitleClick);

        binding.logoutButton.setOnClickListener(this::onLogoutClick);
        binding.versionText.setText("当前版本: v" + AndroidUtils.getVersionName());
        binding.changePwdButton.setOnClickListener(this::onChangePwdClick);
        binding.changePayPwdButton.setOnClickListener(this::onChangePayPwdClick);
        binding.versionCheckButton.setOnClickListener(this::onVersionCheckClick);

        binding.updateRow.setVisibility(View.INVISIBLE);
        binding.updateIndicator.setVisibility(View.INVISIBLE);
    }

    private void onBackClick(View v) {
        finish();
    }

    // 标题连续快速点击5次进入App信息页面
    private void onSettingsTitleClick(View v) {
        // Taps at 0, 200, 400, 600 and 800 ms give counts 1 to 5 and open InfoActivity; a gap over
        // 250 ms resets the count to 1, and reaching 5 resets it to 0 for the next run.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 250) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        lastClickTime = currentTime;
        if (clickCount >= 5) {
            clickCount = 0;
            Intent intent = new Intent(this, InfoActivity.class);
            startActivity(intent);
        }
    }

    private void onLogoutClick(View v) {
        // For a logged-out user the same button acts as a login entry.
        if (SessionStore.getInstance().isLoggedIn()) {
            SimpleDialog simpleDialog = new SimpleDialog(this);
            simpleDialog.setTitle("提示");
            simpleDialog.setContent("是否确认登出?");
            simpleDialog.setButtons("取消", null, "确定", this::onLogoutConfirmClick);
            simpleDialog.show();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    private void onLogoutConfirmClick(View v) {
        logout();
    }


    public void logout() {
        String auth_token = SessionStore.getInstance().getUserInfo().getAuthToken();
        // Observed with this activity as lifecycle owner, so the result is delivered only while
        // the activity is active.
        viewModel.loadNotice(auth_token).observe(this, this::onLogoutResult);
    }

    private void onLogoutResult(StringRsp rsp) {
        // The local session is cleared only after the server confirms; on failure the user stays
        // logged in and sees the server's message.
        if (rsp.isBizSuccess()) {
            SessionStore.getInstance().logout();
            // Uses the application context because this activity's own lifecycle is not needed to
            // open the login screen.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            //退出登录，清除别名
            int sequence = JPushUtil.nextSequence();
            JPushUtil.deleteAlias(sequence);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void onChangePwdClick(View v) {
        if (SessionStore.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, ChangePwdActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    private void onChangePayPwdClick(View v) {
        if (SessionStore.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, ChangePayPwdActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    private void onVersionCheckClick(View v) {
        checkVersion(true);
    }

    public void checkVersion(boolean forceLoading) {
        // The automatic check from onCreate passes false, so it shows no dialog, no toast and no
        // update prompt.
        if (forceLoading) {
            showLoadingDialog("版本检查中...", true, null);
        }
        String versionName = AndroidUtils.getVersionName();
        viewModel.checkVersion(versionName).observe(this, (rsp) -> this.onVersionChecked(forceLoading, rsp));
    }

    /**
     * forceLoading separates a user-started check from the automatic one and is captured in the
     * observer lambda for this purpose.
     */
    private void onVersionChecked(boolean forceLoading, DL_Rsp<CheckVersionData> rsp) {
        if (forceLoading) {
            hideLoadingDialog();
        }
        if (rsp.isBizSuccess()) {
            // A business success reveals the update row and indicator that initViews hid.
            binding.updateRow.setVisibility(View.VISIBLE);
            binding.updateIndicator.setVisibility(View.VISIBLE);
            CheckVersionData appData = rsp.getData();
            if (forceLoading) {
                // isMustUpgrade equal to 1 marks the update as mandatory; any other value makes it
                // optional.
                UpdateActivity.show(appData.getDownloadUrl(),
                        appData.getIsMustUpgrade() == 1,
                        appData.getVersionDescription(),
                        appData.getVersion());
            }
        } else {
            // On failure, only a user-started check shows the server's message.
            if (rsp.getErrcode() != null && rsp.getErrcode() == 1) {
                if (forceLoading) {
                    showToastMessage(rsp.getFailMessage());
                }
            } else {
                if (forceLoading) {
                    showToastMessage(rsp.getFailMessage());
                }
            }
        }
    }

}
