/*
 * Covers the update flow: setUp sets the fake server's version record to 1.1.0 with a package
 * file, so logging in leads to UpdateActivity. The tests follow the download through
 * DownloadAppActivity, with progress read from EventDownloadApk events and the install handed out
 * through the FileProvider. They also check that an optional update dismissed once does not return
 * on relaunch, that a forced one blocks back, and that an empty file name shows a message.
 * signedLikeTheApp sets up the package manager before a download so the app can compare the
 * archive's signer with its own, and a differing signer gets the file deleted.
 */
package com.meltevex.trip.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.events.EventDownloadApk;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.setting.DownloadAppActivity;
import com.meltevex.trip.ui.setting.UpdateActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The version check on HomeActivity, UpdateActivity and the download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private AppHost host;
    private JsonObject version;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // version refers to the server's live data, so each test's addProperty changes what the
        // server answers.
        version = host.server.data().getAsJsonObject("version");
        version.addProperty("Version", "1.1.0");
        version.addProperty("file", "travel-1.1.0.apk");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void newerVersionDownloadsAndOffersInstall() {
        // The path where the test expects the download to land for version 1.1.0.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "差旅_1_1_0.apk");
        // Gives the app and the archive the same signer, so the downloaded file is kept.
        signedLikeTheApp(apk, "3082aa01");
        host.startLoggedIn("13800000001", "123456");
        host.waitFor(UpdateActivity.class);
        assertEquals("发现新版本", host.text(R.id.tv_title));
        assertEquals(version.get("VersionDescription").getAsString(), host.text(R.id.tv_content));
        assertEquals("以后再说", host.text(R.id.btn_left));

        // Registered before the tap so that no progress event from the download is missed.
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        host.tapText("体验新版");
        host.waitFor(DownloadAppActivity.class);
        // The right button turns into "安装" once the download is complete.
        host.runUntil(() -> "安装".contentEquals(host.<android.widget.TextView>find(R.id.btn_right).getText()));
        EventBus.getDefault().unregister(progress);
        assertEquals("已下载100%", host.text(R.id.text));
        // The last progress report reached 100 with a total equal to the file's length on disk.
        assertEquals(100, progress.percent);
        assertEquals(apk.length(), progress.total);
        // The last intent sent outside the app is the installer request, with the package-archive
        // MIME type.
        Intent installer = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.meltevex.trip.fileprovider", installer.getData().toString().replaceAll("(//[^/]+)/.*", "$1"));

        host.tapText("安装");
        // Tapping install again sends the same content URI.
        assertEquals(installer.getData(), host.outsideIntents.get(host.outsideIntents.size() - 1).getData());
    }

    @Test
    public void optionalUpdateShowsOncePerDay() {
        host.startLoggedIn("13800000001", "123456");
        host.waitFor(UpdateActivity.class);
        host.tapText("以后再说");
        host.waitFor(HomeActivity.class);
        // A relaunch through LunchActivity reaches the home screen, and 3000 later it is still on
        // top, so the dismissed update did not return.
        host.launch(com.meltevex.trip.ui.LunchActivity.class);
        host.waitFor(HomeActivity.class);
        host.run(3000);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void forcedUpdateBlocksBackAndOffersOnlyExitAndUpdate() {
        // IsMustUpgrade set to 1 turns the update into a forced one.
        version.addProperty("IsMustUpgrade", 1);
        host.startLoggedIn("13800000001", "123456");
        host.waitFor(UpdateActivity.class);
        assertEquals("退出应用", host.text(R.id.btn_left));
        assertEquals("立即更新", host.text(R.id.btn_right));
        // Back leaves the forced update screen on top.
        host.pressBackKey();
        assertTrue(host.top() instanceof UpdateActivity);
        host.tapText("退出应用");
        assertTrue(host.exited);
    }

    @Test
    public void noDownloadUrlShowsItsMessage() {
        // An empty file name means there is no download address, so the app shows a message and
        // stays put.
        version.addProperty("file", "");
        host.startLoggedIn("13800000001", "123456");
        host.waitFor(UpdateActivity.class);
        host.tapText("体验新版");
        assertEquals("无新版本下载地址", host.toast());
        assertTrue(host.top() instanceof UpdateActivity);
    }

    @Test
    public void packageOfAnotherSignerIsDroppedAndOffersRetry() {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "差旅_1_1_0.apk");
        signedLikeTheApp(apk, "3082aa01");
        // Replaces the archive's signer after signedLikeTheApp, so the app and the downloaded file
        // no longer match.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.meltevex.trip";
        other.signatures = new Signature[]{new Signature("3082bb02")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), other);
        host.startLoggedIn("13800000001", "123456");
        host.waitFor(UpdateActivity.class);
        host.tapText("体验新版");
        host.waitFor(DownloadAppActivity.class);
        host.runUntil(() -> "重新下载".contentEquals(host.<android.widget.TextView>find(R.id.btn_right).getText()));
        // The mismatching file is deleted, no installer is launched, and the button offers a new
        // download.
        assertFalse(apk.exists());
        assertTrue(host.outsideIntents.isEmpty());
    }

    /** Listens to the download's progress events as DownloadAppActivity does. */
    public static class Progress {
        int percent;
        long total;

        @Subscribe
        public void on(EventDownloadApk event) {
            // Only unfinished events update the fields, so after the run they hold the last
            // progress report.
            if (!event.isFinished()) {
                percent = event.getProgress();
                total = event.getTotalSize();
            }
        }
    }

    /** The device's package manager: the app is signed by signer, and so is the archive at apk. */
    private static void signedLikeTheApp(File apk, String signer) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Changes the signer of the installed app's own package info.
        pm.getInternalMutablePackageInfo("com.meltevex.trip").signatures = new Signature[]{new Signature(signer)};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.meltevex.trip";
        archive.signatures = new Signature[]{new Signature(signer)};
        // From here on the package manager returns archive for this path, and the app reads the
        // downloaded file's signer from it.
        pm.setPackageArchiveInfo(apk.getPath(), archive);
    }
}
