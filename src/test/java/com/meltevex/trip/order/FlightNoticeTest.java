/*
 * Tests the trip notice a passenger can send from a paid flight order's passenger row, by text
 * message, e-mail or WeChat. setUp books and pays the flight and builds the expected opening of
 * the server-written message, including tomorrow's date from LocalDate, so a dialog counts as
 * filled once its text contains that opening. open() checks that the three ways are offered, picks
 * one and waits for the filled dialog. Sends are verified through the server's list of recorded
 * notifications, whose Kind field tells the ways apart.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A passenger's trip notice by SMS, e-mail or WeChat, built by the server from the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightNoticeTest {

    private AppHost host;
    /**
     * Holds only the start of the expected message, because the ticket number and the rest vary,
     * so the tests match it with contains.
     */
    private String trip;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.bookAndPay(host, "张伟");
        // The booked flight leaves tomorrow, so the expected date is computed from the clock when
        // the test runs.
        trip = "【东立商旅】张伟您好，您预订的" + java.time.LocalDate.now().plusDays(1) + " 08:00 CA1501航班";
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** 通知 on the passenger row, then the way named: its dialog opens filled in. */
    private void open(String way) {
        host.tapText("通知");
        assertEquals("行程通知 短信 邮件 微信", shown(host));
        host.tapText(way);
        host.runUntil(() -> shown(host).contains(trip));
    }

    private JsonObject lastSent() {
        List<JsonObject> sent = host.server.notifications();
        // The newest notification recorded. get throws if none has been sent yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void sendsBySmsAfterTheEmptyFieldChecks() {
        open("短信");
        // The phone number is filled in from the logged-in traveller.
        assertEquals("13800000001", host.text(R.id.edt_phone));
        String content = host.text(R.id.edt_content);
        assertTrue(content, content.contains("已出票，票号999-"));
        // Blank content is refused first and an empty phone second, and neither check reaches the
        // server.
        host.type(R.id.edt_content, " ");
        host.tapText("发送");
        assertEquals("请填写通知内容", host.toast());
        host.type(R.id.edt_content, content);
        host.type(R.id.edt_phone, "");
        host.tapText("发送");
        assertEquals("请输入手机号", host.toast());
        assertTrue(host.server.notifications().isEmpty());
        host.type(R.id.edt_phone, "13912345678");
        host.tapText("发送");
        host.runUntil(() -> "发送成功".equals(host.toast()));
        // This send is recorded as kind 1, with the edited phone number and the untouched content.
        assertEquals(1, lastSent().get("Kind").getAsInt());
        assertEquals("13912345678", lastSent().get("Mobile").getAsString());
        assertEquals(content, lastSent().get("Content").getAsString());
    }

    @Test
    public void sendsByEmailThenByWechatWhenTicked() {
        open("邮件");
        assertEquals("zhangwei@example.com", host.text(R.id.edt_email));
        host.type(R.id.edt_email, "");
        host.tapText("发送");
        assertEquals("请输入电子邮箱", host.toast());
        // An address with no dot after the @ fails the format check.
        host.type(R.id.edt_email, "zhangwei@example");
        host.tapText("发送");
        assertEquals("电子邮箱格式不正确", host.toast());
        host.type(R.id.edt_email, "zw@example.com");
        // Ticking the box adds a WeChat send after the e-mail, so two notifications are recorded:
        // the e-mail first as kind 2 and WeChat last as kind 3.
        host.tap(R.id.layout_chbox);
        host.tapText("发送");
        host.runUntil(() -> host.server.notifications().size() == 2 && "发送成功".equals(host.toast()));
        assertEquals(2, host.server.notifications().get(0).get("Kind").getAsInt());
        assertEquals("zw@example.com", host.server.notifications().get(0).get("Email").getAsString());
        assertEquals(3, lastSent().get("Kind").getAsInt());
        // After sending, the dialog is gone and the order detail is back on top.
        assertTrue(host.describe(), host.describe().equals("FlyOrderDetailsActivity"));
    }

    @Test
    public void wechatDialogShowsTheTrip() {
        open("微信");
        // The WeChat dialog shows the same server-written trip text below its title.
        assertTrue(shown(host), shown(host).startsWith("微信通知 " + trip));
    }
}
