/*
 * Covers the settings screen: setUp logs in and goes from the Me tab to SettingActivity, so every
 * test starts there with a live session. The tests cover logout, checked against the server with
 * status, a raw HTTP call outside the app. They also cover a login password change by SMS code and
 * the re-login it forces, checks that stop a bad form before anything is sent, and a pay password
 * change read back from the server's copy. The last two cover the hidden info screen and the
 * version check against the server's version record.
 */
package com.meltevex.trip.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.login.LoginExpiredActivity;
import com.meltevex.trip.ui.setting.ChangePayPwdActivity;
import com.meltevex.trip.ui.setting.ChangePwdActivity;
import com.meltevex.trip.ui.setting.InfoActivity;
import com.meltevex.trip.ui.setting.SettingActivity;
import com.meltevex.trip.ui.setting.UpdateActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionStore;
import cn.jpush.android.api.JPushInterface;

/** SettingActivity: log out, login and pay passwords, app info, version check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_setting);
        host.waitFor(SettingActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void logsOutAndTheOldTokenIsRefused() throws Exception {
        // The token is read before logout because the user info is null afterwards.
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        // The 200 here shows the token was accepted, so the later 401 can only come from the
        // logout.
        assertEquals(200, status(token));
        host.tap(R.id.tv_logout);
        assertEquals("是否确认登出?", host.text(R.id.tv_content));
        host.tapText("确定");
        host.waitFor(LoginActivity.class);
        assertFalse(SessionStore.getInstance().isLoggedIn());
        assertNull(SessionStore.getInstance().getUserInfo());
        // Logout clears the stack down to the login screen alone.
        assertEquals(1, host.activities().size());
        assertEquals(401, status(token));
    }

    @Test
    public void changesLoginPasswordWithTheSmsCode() {
        host.tap(R.id.layout_change_pwd);
        host.waitFor(ChangePwdActivity.class);
        assertEquals("13800000001", host.text(R.id.tv_phone));
        host.tap(R.id.tv_sms_code);
        // The code sent (the server's side) and the countdown started (the app's side of the answer).
        host.runUntil(() -> host.server.code("13800000001") != null && host.text(R.id.tv_sms_code).matches("[56]\\dS"));
        // The fake server keeps the code it sent for each phone, so the test types the real one.
        host.type(R.id.edt_sms_code, host.server.code("13800000001"));
        host.type(R.id.edt_pwd, "123456");
        host.type(R.id.edt_pwd2, "654321");
        host.tap(R.id.tv_confirm);
        host.runUntil(() -> host.findText("登录密码修改成功") != null);
        host.tapText("关闭");

        // The server ended the session: the next call sends the user to log in again.
        host.back();
        host.back();
        host.waitFor(LoginExpiredActivity.class);
        host.tapText("重新登录");
        host.waitFor(LoginActivity.class);
        host.type(R.id.edt_phone, "13800000001");
        host.type(R.id.edt_pwd, "123456");
        host.tap(R.id.layout_chbox);
        host.tap(R.id.tv_login);
        // After the change the old password is refused and the new one is accepted.
        assertEquals("手机号或密码错误", host.toast());
        host.type(R.id.edt_pwd, "654321");
        host.tap(R.id.tv_login);
        host.waitFor(HomeActivity.class);
    }

    @Test
    public void loginPasswordChecksStopBeforeSending() {
        host.tap(R.id.layout_change_pwd);
        host.waitFor(ChangePwdActivity.class);
        // Each row holds the SMS code, the old password, the new password and the expected
        // message; the rows fill the fields in form order, so each one trips only the first
        // failing check, ending with a five-character password under the minimum of six.
        String[][] cases = {{"", "123456", "654321", "请输入验证码"}, {"111111", "", "654321", "请输入原密码"},
                {"111111", "123456", "", "请输入新密码"}, {"111111", "123456", "12345", "密码长度最少6位"}};
        for (String[] c : cases) {
            host.type(R.id.edt_sms_code, c[0]);
            host.type(R.id.edt_pwd, c[1]);
            host.type(R.id.edt_pwd2, c[2]);
            host.tap(R.id.tv_confirm);
            assertEquals(c[3], host.toast());
        }
        // With a six-character new password every local check passes, so the form is sent; the
        // made-up code 111111 is refused by the server, which shows the earlier messages came from
        // local checks.
        host.type(R.id.edt_pwd2, "654321");
        host.tap(R.id.tv_confirm);
        host.runUntil(() -> "验证码错误或已过期".equals(host.toast()));
    }

    @Test
    public void changesPayPasswordOnTheServer() {
        host.tap(R.id.layout_change_pay_pwd);
        host.waitFor(ChangePayPwdActivity.class);
        host.tap(R.id.tv_sms_code);
        host.runUntil(() -> host.server.code("13800000001") != null);
        host.type(R.id.edt_sms_code, host.server.code("13800000001"));
        // The first row is not six digits and the second has two entries that differ, each stopped
        // with its own message.
        String[][] cases = {{"12345a", "12345a", "支付密码不是6位数字"}, {"135790", "135791", "两次密码不一致,请确定后重新输入"}};
        for (String[] c : cases) {
            host.type(R.id.edt_pwd, c[0]);
            host.type(R.id.edt_pwd2, c[1]);
            host.tap(R.id.tv_confirm);
            assertEquals(c[2], host.toast());
        }
        // The server still holds the old pay password, so neither refused form reached it.
        assertEquals("123456", host.server.payPassword("13800000001"));
        // The first field still holds 135790 from the last row, so retyping only the second makes
        // the two match.
        host.type(R.id.edt_pwd2, "135790");
        host.tap(R.id.tv_confirm);
        host.runUntil(() -> host.findText(" 支付密码修改成功") != null);
        assertEquals("135790", host.server.payPassword("13800000001"));
    }

    @Test
    public void titleTappedFiveTimesShowsPushIdAndAlias() {
        // Five clicks on the title open InfoActivity.
        for (int i = 0; i < 5; i++) {
            host.find(R.id.comm_tv_title).performClick();
        }
        InfoActivity info = host.waitFor(InfoActivity.class);
        // The screen shows JPush's registration ID, and it must not be empty.
        assertEquals(JPushInterface.getRegistrationID(info), host.text(R.id.tv_jpush_regist_id));
        assertFalse(host.text(R.id.tv_jpush_regist_id).isEmpty());
        // The alias appears only after it has loaded, so the test polls for it.
        host.runUntil(() -> "13800000001".equals(host.text(R.id.tv_jpush_alias)));
        assertEquals("复制", host.text(R.id.tv_copy_jpush_alias));
    }

    @Test
    public void versionButtonSaysUpToDateOrOpensTheUpdate() {
        // The update marker is hidden while the server reports no newer version.
        assertEquals(android.view.View.INVISIBLE, host.top().findViewById(R.id.layout_update).getVisibility());
        host.tap(R.id.layout_version_check);
        host.runUntil(() -> "已是最新版本".equals(host.toast()));
        assertTrue(host.top() instanceof SettingActivity);

        // Editing the server's version record is enough to make the same tap open UpdateActivity.
        host.server.data().getAsJsonObject("version").addProperty("Version", "1.0.1");
        host.tap(R.id.layout_version_check);
        host.waitFor(UpdateActivity.class);
        assertEquals("发现新版本", host.text(R.id.tv_title));
    }

    /** What the server answers user/detail for the given Authorization. */
    private int status(String authorization) throws Exception {
        // The request goes straight to the server without the app, so the code reflects only how
        // the server treats this token.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/api/user/detail").openConnection();
        c.setRequestProperty("Authorization", authorization);
        // getResponseCode returns a 401 as a number without throwing, which lets the test compare
        // it.
        return c.getResponseCode();
    }
}
