/*
 * Checks the launch screen's sequence. Push registration and the crash reporter stay off until the
 * policy dialog is agreed. The storage permission is then explained and requested. Only after that
 * does the app route on, to login or, with a stored login, to home. Declining exits instead. Each
 * test gets its own AppHost in setUp and stops it in tearDown.
 */
package com.meltevex.trip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.ui.LunchActivity;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.SessionStore;
import cn.jpush.android.api.JPushInterface;

/** The launch screen, its policy dialog, the storage permission and the route onwards. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstLaunchAgreesAsksStorageThenOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        host.launch(LunchActivity.class);
        assertNotNull(host.findText("用户协议和隐私政策"));
        assertEquals("", JPushInterface.getRegistrationID(app));
        // The crash reporter is not yet bound to this application, whether or not it has any
        // context at all.
        assertFalse(CrashReport.getContext() != null && CrashReport.getContext().getApplicationContext() == app);

        host.tapText("同意");
        assertTrue(SessionStore.getInstance().isPolicyAgreed());
        // Agreeing is what gives the push SDK a registration id, so it was held back until now.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertSame(app, CrashReport.getContext().getApplicationContext());
        assertNotNull(host.findText("应用需要以下权限"));

        host.tapText("允许");
        assertTrue(host.requestedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        // After one second the launch screen is still on top, so the route onward comes after a
        // delay, which waitFor then runs through.
        host.run(1000);
        assertTrue(host.top() instanceof LunchActivity);
        host.waitFor(LoginActivity.class);
        // The launch screen has finished by the time login shows, so login is the only activity
        // left.
        assertEquals(1, host.activities().size());
    }

    @Test
    public void laterLaunchWithStoredLoginOpensHome() {
        // Logging in first stores the agreement, the login and the storage grant, so the relaunch
        // below skips both dialogs.
        HomeActivity first = host.startLoggedIn("13800000001", "123456");
        host.launch(LunchActivity.class);
        assertNull(host.findText("用户协议和隐私政策"));
        // The storage permission is already granted: no explanation this time.
        assertNull(host.findText("应用需要以下权限"));
        // The home screen reached through the relaunch must be a new instance, not the one
        // startLoggedIn opened.
        assertNotSame(first, host.waitFor(HomeActivity.class));
    }

    @Test
    public void decliningThePolicyExitsTheApp() {
        Activity lunch = host.launch(LunchActivity.class);
        host.tapText("不同意");
        // Declining sets the host's exit flag and finishes the launch screen, and records no
        // agreement.
        assertTrue(host.exited);
        assertTrue(lunch.isFinishing());
        assertFalse(SessionStore.getInstance().isPolicyAgreed());
    }
}
