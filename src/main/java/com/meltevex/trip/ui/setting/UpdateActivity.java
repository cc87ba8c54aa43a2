/*
 * Asks the user about a new app version in a dialog-sized window. show() packs the download URL,
 * the mandatory flag, the description and the version into intent extras and starts the activity
 * from the application context; onCreate reads them back and labels the two buttons. For an
 * optional update the left button and Back close the prompt. For a mandatory one the left button
 * exits the app and Back is swallowed. The right button hands the URL, flag and version to
 * DownloadAppActivity and closes the prompt.
 */
package com.meltevex.trip.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.base.BaseApplication;
import app.ui.base.BaseActivity;
import app.ui.binding.UpdateDialogBinding;
import app.util.Logger;
import app.util.StringUtils;

/**
 * 版本更新描述界面
 * */
public class UpdateActivity extends BaseActivity {
    public UpdateDialogBinding binding;
    public boolean forceUpdate;
    public String downloadUrl;
    public String updateDesc;
    public String versionNo;

    public static void show(String downloadUrl,
                            boolean mandatory,
                            String description,
                            String versionNo) {
        Context context = BaseApplication.getAppContext();
        Intent i = new Intent(context, UpdateActivity.class);
        i.putExtra("forceUpdate", mandatory);
        i.putExtra("downloadUrl", downloadUrl);
        i.putExtra("updateDesc", description);
        i.putExtra("newVersionNo", versionNo);
        // Starting from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP reuses an instance already on top, which then
        // receives onNewIntent.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UpdateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The window width is 80% of the shorter screen side, so it stays the same in portrait and
        // landscape; for example, 1080 x 2340 gives 864 px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 配置参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8);
        getWindow().setAttributes(lp);

        Logger.error("UpdateActivity onCreate");

        forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        updateDesc = getIntent().getStringExtra("updateDesc");
        versionNo = getIntent().getStringExtra("newVersionNo");
        // Dots become underscores, so "2.3.1" becomes "2_3_1" before it is passed to
        // DownloadAppActivity.
        versionNo = versionNo.replaceAll("\\.", "_");

        binding.title.setText("发现新版本");
        binding.content.setText(updateDesc);
        // Lets a long description scroll inside its text view.
        binding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (forceUpdate) {
            binding.btnLeft.setText("退出应用");
            binding.btnRight.setText("立即更新");
        } else {
            binding.btnLeft.setText("以后再说");
            binding.btnRight.setText("体验新版");
        }
        binding.btnLeft.setOnClickListener(this::onLeftButtonClick);
        binding.btnRight.setOnClickListener(this::onRightButtonClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back is consumed in both cases; for a mandatory update it leaves the prompt
                // open.
                if (!forceUpdate) {
                    dismissUpdate();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onLeftButtonClick(View v) {
        if (forceUpdate) {
            exitApp();
        } else {
            dismissUpdate();
        }
    }

    private void onRightButtonClick(View v) {
        // Without a URL the prompt stays open and only a toast is shown.
        if (StringUtils.isEmpty(downloadUrl)) {
            showToastMessage("无新版本下载地址");
        } else {
            startDownload();
        }
    }

    public final void startDownload() {
        DownloadAppActivity.start(downloadUrl, forceUpdate, versionNo);
        // The prompt closes as soon as the download screen is started.
        dismissUpdate();
    }

    public final void dismissUpdate() {
        finish();
        // Zero enter and exit animations make the close instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent i) {
        super.onNewIntent(i);
        Logger.error("UpdateActivity onNewIntent");
    }

}
