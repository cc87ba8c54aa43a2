/*
 * Covers resetting a forgotten password with an SMS code, each test starting on the reset screen
 * opened from the login screen's 忘记密码? link. One test checks that a phone is needed before a code
 * is sent, that the code button counts down 60 seconds, that the confirm button enables once the
 * fields are filled, and that afterwards only the new password logs in; the other checks that a
 * wrong code is refused.
 */
package com.meltevex.trip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.login.ResetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {

    private static final String PHONE = "13800000001";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.toLogin();
        host.tapText("忘记密码?");
        host.waitFor(ResetPwdActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Assumes the agreement box is already ticked, as the test does once before the first call.
     */
    private void login(String password) {
        host.type(R.id.edt_phone, PHONE);
        host.type(R.id.edt_pwd, password);
        host.tap(R.id.tv_login);
    }

    @Test
    public void resetWithCodeThenNewPasswordLogsIn() {
        host.tapText("获取验证码");
        assertEquals("请输入手机号", host.toast());
        assertFalse(host.server.served.toString().contains("sendvalicode"));

        host.type(R.id.edt_phone, PHONE);
        host.tapText("获取验证码");
        // The label reading 59S shows the code was sent and the countdown started, so the server
        // now holds the code.
        host.runUntil(() -> "59S".equals(host.text(R.id.tv_sms_code)));
        String code = host.server.code(PHONE);
        assertNotNull(code);
        // run advances app time in 50 ms looper steps, so 30 s of app time takes the label from
        // 59S to 29S, and another 30 s ends the countdown.
        host.run(30_000);
        assertEquals("29S", host.text(R.id.tv_sms_code));
        host.run(30_000);
        assertEquals("获取验证码", host.text(R.id.tv_sms_code));

        assertEquals(R.drawable.shape_login_btn_disable_bg, shadowOf(host.find(R.id.tv_confirm).getBackground()).getCreatedFromResId());
        host.type(R.id.edt_sms_code, code);
        host.type(R.id.edt_pwd, "abc789");
        assertEquals(R.drawable.shape_login_btn_enable_bg, shadowOf(host.find(R.id.tv_confirm).getBackground()).getCreatedFromResId());
        host.tapText("确定");
        host.waitFor(LoginActivity.class);
        assertEquals("密码修改成功", host.toast());
        assertEquals("", host.text(R.id.edt_phone));
        assertEquals("", host.text(R.id.edt_pwd));

        host.tap(R.id.layout_chbox);
        // The old password is refused after the reset.
        login("123456");
        host.runUntil(() -> "手机号或密码错误".equals(host.toast()));
        login("abc789");
        host.waitFor(HomeActivity.class);
    }

    @Test
    public void wrongCodeIsRefused() {
        host.type(R.id.edt_phone, PHONE);
        host.tapText("获取验证码");
        host.runUntil(() -> host.server.code(PHONE) != null);
        // Picks a code that cannot match the one sent: 000000, or 111111 when 000000 was the code
        // issued.
        host.type(R.id.edt_sms_code, "000000".equals(host.server.code(PHONE)) ? "111111" : "000000");
        host.type(R.id.edt_pwd, "abc789");
        host.tapText("确定");
        host.runUntil(() -> "验证码错误或已过期".equals(host.toast()));
        assertTrue(host.top() instanceof ResetPwdActivity);
    }
}
