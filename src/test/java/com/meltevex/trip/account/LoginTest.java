/*
 * Drives the login screen end to end through AppHost against the local backend: a right password,
 * empty fields or an unticked box that never reach the server, a wrong password, and a session the
 * server expires. Each test gets a fresh host in setUp and stops it in tearDown, so the server,
 * the back stack and the System.exit trap do not carry over between tests.
 */
package com.meltevex.trip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.login.LoginExpiredActivity;
import com.meltevex.trip.push.PushTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.SessionStore;
import cn.jpush.android.api.JPushInterface;

/** Logging in, its checks, and the expired login with its alias deleted. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void rightPasswordSavesUserAndOpensHome() {
        host.toLogin();
        // The phone is typed with spaces around it, and the check on the saved user name below
        // expects them gone.
        host.type(R.id.edt_phone, " 13800000001 ");
        host.type(R.id.edt_pwd, "123456");
        host.tap(R.id.layout_chbox);
        host.tap(R.id.tv_login);
        host.waitFor(HomeActivity.class);
        // One activity means the launcher and login screens are no longer on the back stack.
        assertEquals(1, host.activities().size());
        assertTrue(SessionStore.getInstance().isLoggedIn());
        assertEquals("13800000001", SessionStore.getInstance().getUserInfo().getUserName());
        Context app = RuntimeEnvironment.getApplication();
        // The push registration id this device holds must match the one the server stored for the
        // account at login.
        assertEquals(JPushInterface.getRegistrationID(app), host.server.registrationId("13800000001"));
    }

    @Test
    public void emptyFieldsAndUntickedBoxSendNothing() {
        host.toLogin();
        host.tap(R.id.tv_login);
        assertEquals("请输入手机号", host.toast());
        host.type(R.id.edt_phone, "13800000001");
        // Spaces alone count as no password.
        host.type(R.id.edt_pwd, "   ");
        host.tap(R.id.tv_login);
        assertEquals("请输入密码", host.toast());
        host.type(R.id.edt_pwd, "123456");
        host.tap(R.id.tv_login);
        assertEquals("请先勾选同意用户协议", host.toast());
        // None of the three refused taps sent a login call to the server.
        assertFalse(host.server.served.toString().contains("user/login"));
        assertTrue(host.top() instanceof LoginActivity);
        // The login button keeps the disabled background until the agreement box is ticked, then
        // switches to the enabled one.
        assertEquals(R.drawable.shape_login_btn_disable_bg, shadowOf(host.find(R.id.tv_login).getBackground()).getCreatedFromResId());
        host.tap(R.id.layout_chbox);
        assertEquals(R.drawable.shape_login_btn_enable_bg, shadowOf(host.find(R.id.tv_login).getBackground()).getCreatedFromResId());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        host.toLogin();
        host.type(R.id.edt_phone, "13800000001");
        host.type(R.id.edt_pwd, "654321");
        host.tap(R.id.layout_chbox);
        host.tap(R.id.tv_login);
        // The message comes back in the server's reply, so the test waits for the toast rather
        // than checking it at once.
        host.runUntil(() -> "手机号或密码错误".equals(host.toast()));
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SessionStore.getInstance().isLoggedIn());
    }

    @Test
    public void expiredLoginAsksToLogInAgain() {
        host.startLoggedIn("13800000001", "123456");
        host.run(300);
        PushTest.AliasResults aliases = new PushTest.AliasResults();
        // Registered before the sessions expire, so the alias result posted after the expiry is
        // caught.
        EventBus.getDefault().register(aliases);
        host.server.expireSessions();
        host.tapText("我的");
        host.waitFor(LoginExpiredActivity.class);
        EventBus.getDefault().unregister(aliases);
        // A null alias on the last result shows the alias was deleted.
        assertNull(aliases.last().getAlias());
        assertEquals("您的登录已过期，请重新登录", host.text(R.id.tv_content));
        // The back key leaves the expired-login screen open; the only way on is 重新登录.
        host.pressBackKey();
        assertTrue(host.top() instanceof LoginExpiredActivity);
        host.tapText("重新登录");
        host.waitFor(LoginActivity.class);
        host.run(300);
        // Home and the expired-login screen have been cleared, leaving only the login screen.
        assertEquals(1, host.activities().size());
    }
}
