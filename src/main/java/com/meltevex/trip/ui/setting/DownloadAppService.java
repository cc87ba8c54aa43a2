/*
 * Downloads an update APK on IntentService's worker thread and reports progress and results as
 * EventDownloadApk posts on the EventBus. The target path must be inside the app's files
 * directory. The saved file is kept only if its package name and signer set match the installed
 * app. After a verified download, the worker asks a main-thread Handler to launch the package
 * installer. It then blocks on a lock until that launch has happened, so onHandleIntent does not
 * return first.
 */
package com.meltevex.trip.ui.setting;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.welrevo.exception.BaseException;
import cn.welrevo.exception.HttpStatusException;

import com.meltevex.trip.entity.events.EventDownloadApk;

import app.api.FileDownloadService;
import app.core.AppConfig;
import app.exception.handler.ExceptionHandler;
import app.net.http.ApiClient;
import app.net.http.ProgressListener;

import app.base.BaseApplication;
import core.android.intent.FileIntents;
import core.android.util.FileSaver;
import app.util.FileSizeFormatter;
import app.util.Logger;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadAppService extends IntentService {
    /**
     * Main-looper handler; message 0 starts the installer and wakes the waiting worker.
     */
    public Handler mainHandler;
    public String fullFileName;
    public String downloadUrl;  //下载地址
    /**
     * Monitor shared by the worker thread, which waits on it, and the main-thread handler, which
     * notifies it.
     */
    public Object lock = new Object();
    /**
     * Volatile because it is written on the main thread and read in the worker's wait loop.
     */
    public volatile boolean finished;
    public long lastPercent; // 上一次报告已经下载的百分百
    /**
     * Fixed at 1 in downloadFile, so a progress event is posted for each new whole percent.
     */
    public long percentStep; // 进度步长占比,下载百分比间隔大于此进度会触发更新,用于进度更新

    public DownloadAppService() {
        super("downloadApk");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        File saveFile = new File(fullFileName);
                        installApk(saveFile);
                        finished = true;
                        // finished is set before notify, so the worker's loop sees it when it
                        // wakes.
                        synchronized (lock) {
                            lock.notify();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onHandleIntent(Intent intent) {
        downloadUrl = intent.getStringExtra("url");
        fullFileName = intent.getStringExtra("full_file_name");

        // An empty URL or path ends the intent without posting any event.
        if (StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(fullFileName)) {
            Logger.error("url或fileName为空");
            return;
        }
        File fullFile = new File(fullFileName);
        // The path must resolve inside getFilesDir(); otherwise nothing is downloaded.
        if (!isInFilesDir(fullFile)) {
            Logger.error("fileName不在应用目录内");
            return;
        }
        downloadFile(fullFile);
    }

    private boolean isInFilesDir(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links. The trailing separator keeps a
            // sibling such as ".../files2" from matching the ".../files" prefix.
            String base = getFilesDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A missing archive, no signatures, or a different package name all count as a mismatch.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // The signers are compared as sets, so order does not matter, but the archive must
            // have exactly the same signers as the installed package.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void downloadFile(File saveFile) {
        Logger.error("downLoadFile savePath=" + saveFile.getAbsolutePath());
        lastPercent = 0;
        percentStep = 1;
        ProgressListener listener = this::onProgress;
        // ApiClient builds the client with a progress listener, so onProgress is called while the
        // response body is read.
        OkHttpClient client = ApiClient.buildClientWithProgress(20L, 20L, 20L, listener);
        FileDownloadService service = ApiClient.buildRetrofit(AppConfig.apiUrl, client).create(FileDownloadService.class);
        Call<ResponseBody> apiCall = service.downloadFile(downloadUrl);
        Logger.startTimerWithLevel("download", Log.ERROR);
        Response<ResponseBody> apiResponse;
        try {
            apiResponse = apiCall.execute();
            if (!apiResponse.isSuccessful()) {
                // A non-2xx status becomes an HttpStatusException carrying the code and message,
                // and the save step is skipped.
                notifyError(new HttpStatusException(String.valueOf(apiResponse.code()), apiResponse.message()));
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            notifyError(e);
            return;
        }
        Logger.debug("onSuccess");
        ResponseBody responseBody = apiResponse.body();
        Logger.stopTimerWithLevel("download", Log.ERROR);
        try {
            Logger.startTimerWithLevel("save", Log.ERROR);
            saveResponse(responseBody, saveFile);
            Logger.stopTimerWithLevel("save", Log.ERROR);
        } catch (BaseException e) {
            e.printStackTrace();
            notifyError(e);
            return;
        }
        // A file that fails the signer check is deleted, and an error is posted instead of
        // success.
        if (!hasSameSigner(saveFile)) {
            saveFile.delete();
            notifyError(new IOException("安装包签名校验失败"));
            return;
        }
        notifySuccess();
        // finished is reset before posting message 0, so the loop below waits for this install
        // launch and not an earlier one.
        finished = false;
        mainHandler.sendEmptyMessage(0);
        // 等待主线程启动安装后再结束
        synchronized (lock) {
            // The while loop rechecks the flag, so a notify that arrives before wait is not
            // missed, and an interrupt simply waits again.
            while (!finished) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.debug("onHandleIntent finished");
    }

    public final void installApk(File apk) {
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileIntents.setDataAndType(this, localIntent, "application/vnd.android.package-archive", apk, true);
        BaseApplication.getAppContext().startActivity(localIntent);
    }

    private void onProgress(long bytesReaded, long contentLength, boolean done) {
        // Example: 3 800 000 of 10 000 000 bytes gives 100 * 3 800 000 / 10 000 000 = 38.
        long currentPercent = 100 * bytesReaded / contentLength;
        // 当前百分比大于上一次报告百分比+步骤百分比的时候,调整上一次百分比并触发更新
        if (currentPercent >= lastPercent + percentStep - lastPercent % percentStep) {
            Logger.error("onProgerss=" + bytesReaded + " ," + contentLength + "  ," + done + "   ,%=" + currentPercent);
            lastPercent = currentPercent;
            notifyProgress((int) currentPercent, bytesReaded, contentLength);
        }
    }

    //下载成功之后,将apk保存到指定路径
    public final void saveResponse(ResponseBody responseBody, File saveFile) throws BaseException {
        try {
            //将responseBody的数据保存为文件
            FileSaver.saveStream(responseBody.byteStream(), saveFile);
            Logger.debug("下载完成");
            Logger.debug("contentLength=" + FileSizeFormatter.formatFileSize(responseBody.contentLength()));
        } catch (IOException e) {
            e.printStackTrace();
            throw new BaseException(e);
        }
    }

    /// ****** 发送事件
    public final void notifySuccess() {
        EventDownloadApk event = new EventDownloadApk();
        event.setFinished(true);
        event.setSuccess(true);
        EventBus.getDefault().post(event);
    }

    public final void notifyError(Exception e) {
        // The exception is converted by ExceptionHandler and attached, so subscribers get a
        // BaseException whatever the original type.
        BaseException be = ExceptionHandler.handleException(e, true);
        EventDownloadApk event = new EventDownloadApk();
        event.setFinished(true);
        event.setSuccess(false);
        event.setException(be);
        EventBus.getDefault().post(event);
    }

    public final void notifyProgress(int progress, long downloadedSize, long totalSize) {
        EventDownloadApk event = new EventDownloadApk();
        event.setFinished(false);
        event.setProgress(progress);
        event.setDownloadedSize(downloadedSize);
        event.setTotalSize(totalSize);
        EventBus.getDefault().post(event);
    }

}
