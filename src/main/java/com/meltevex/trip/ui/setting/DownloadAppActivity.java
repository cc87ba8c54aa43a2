/*
 * Shows a dialog-sized download screen that fetches a new APK through DownloadAppService and lets
 * the user install it. The activity sends the URL and a target path under the app's files
 * directory to the service. It then updates its progress bar from EventDownloadApk posts on the
 * main thread. The right button is disabled during a download, then turns into "install" on
 * success or "retry" on failure. When forceUpdate is set, the user cannot simply close the screen.
 */
package com.meltevex.trip.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.events.EventDownloadApk;

import app.base.BaseApplication;
import core.android.intent.FileIntents;
import app.util.FileSizeFormatter;
import app.util.Logger;

import app.ui.binding.DownloadProgressBinding;
import app.ui.base.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadAppActivity extends BaseActivity {
    /**
     * Decides whether the right button restarts the download or installs the APK.
     */
    public boolean downloadFailed;  // 下载失败
    public boolean forceUpdate;    //强制更新
    public String downloadUrl;  //下载地址
    /**
     * Set by startDownload; installApk reads it when the user confirms.
     */
    public File apkFile;   //下载的apk文件
    public String newVersionNo;   //新的版本号
    public DownloadProgressBinding binding;

    private void onCancelClick(View view) {
        if (!forceUpdate) {
            dismiss();
        } else {
            // In forced-update mode, cancelling leaves the app instead of closing the dialog.
            exitApp();
        }
    }

    private void onConfirmClick(View view) {
        if (downloadFailed) {
            // 下载失败,重新开始下载
            startDownload();
        } else {
            installApk(apkFile);
        }
    }


    /**
     * Uses the application context, which has no task of its own, hence FLAG_ACTIVITY_NEW_TASK;
     * SINGLE_TOP reuses an instance already on top.
     */
    public static void start(String url, boolean forceUpdate, String newVersionNo) {
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(context, DownloadAppActivity.class);
        intent.putExtra("forceUpdate", forceUpdate);
        intent.putExtra("downloadUrl", url);
        intent.putExtra("newVersionNo", newVersionNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取Window对象的LayoutParams
        // Width is 80% of the shorter screen side, so a 1080x2340 screen gives 864 px in either
        // orientation.
        params.width = (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8);
        getWindow().setAttributes(params);
        Logger.error("DownloadApkActivity onCreate");
        forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        newVersionNo = getIntent().getStringExtra("newVersionNo");

        binding.progressBar.setMax(100);
        downloadFailed = false;
        binding.btnLeft.setOnClickListener(this::onCancelClick);
        binding.btnRight.setOnClickListener(this::onConfirmClick);
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Progress events update the bar and the size text; a finished event re-enables the right
     * button and relabels it as install or retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadApk(EventDownloadApk event) {
        if (event.isFinished()) {
            if (event.isSuccess()) {
                binding.btnRight.setEnabled(true);
                binding.btnRight.setText("安装");
                binding.progressBar.setProgress(100);
                binding.loadingText.setText("已下载" + 100 + "%");
            } else {
                downloadFailed = true;
                binding.btnRight.setText("重新下载");
                binding.btnRight.setEnabled(true);
            }
        } else {
            binding.progressBar.setProgress(event.getProgress());
            binding.loadingText.setText("已下载(" + event.getProgress() + "%)      "
                    + FileSizeFormatter.formatFileSize(event.getDownloadedSize())
                    + "/" + FileSizeFormatter.formatFileSize(event.getTotalSize()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; it only closes the screen when the update is not forced.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!forceUpdate) {
                dismiss();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    public final void startDownload() {
        downloadFailed = false;
        binding.btnRight.setEnabled(false);
        binding.btnRight.setText("下载中...");

        File file = getFilesDir();
        // Example: version "2.3.0" gives "<app_name>_2.3.0.apk" inside getFilesDir(), the
        // directory the service requires the target to be in.
        apkFile = new File(file, getString(R.string.app_name) + "_" + newVersionNo + ".apk");
        Intent intent = new Intent(this, DownloadAppService.class);
        intent.putExtra("url", downloadUrl);
        intent.putExtra("full_file_name", apkFile.getAbsolutePath());
        startService(intent);
    }

    /**
     * The service also launches the installer after a verified download; this lets the user launch
     * it again from the dialog.
     */
    public final void installApk(File apk) {
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileIntents.setDataAndType(this, localIntent, "application/vnd.android.package-archive", apk, true);
        BaseApplication.getAppContext().startActivity(localIntent);
    }
}
