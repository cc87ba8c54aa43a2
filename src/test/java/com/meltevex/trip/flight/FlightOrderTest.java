/*
 * Tests the flight order detail and paying for the order, starting from an order booked through
 * FlightFlow. The detail's numbers are compared with the order the host server stores. The copy
 * buttons are checked through the system clipboard. The price and rules views are opened from the
 * detail, and payment goes through the pay screen, first with a wrong password and then with the
 * right one.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.PolicyDetailsActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The flight order detail and paying the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightOrderTest {

    /**
     * One host per test, created in setUp and logged in; each test books its own order.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Precondition: something was copied, since the first item of the primary clip is read
     * directly.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailCopiesNumbersAndShowsPricesAndRules() {
        FlyOrderDetailsActivity detail = FlightFlow.bookOneWay(host, "张伟");
        JsonObject order = host.server.order(detail.orderReqInfo.getOrderId());
        // The header must carry the order number and the PNR exactly as the server stores them.
        assertTrue(shown(host), shown(host).startsWith("北京 上海 待支付  请尽快完成支付，超时座位可能被取消 订单号 "
                + order.get("Order_Number").getAsString() + " 复制 记录编号： " + order.get("Pnr").getAsString()));
        host.tap(R.id.tv_order_copy);
        assertEquals(order.get("Order_Number").getAsString(), clipboard());
        host.tap(R.id.tv_record_copy);
        assertEquals(order.get("Pnr").getAsString(), clipboard());
        host.tap(R.id.tv_price_details);
        assertEquals("价格明细 张伟 票价 ¥870 服务费 ¥20 开票费 ¥5 ¥945", shown(host));
        host.tap(R.id.iv_close);
        host.tapText("退改签规则");
        host.waitFor(PolicyDetailsActivity.class);
        // The rules page names the flight and the booked class, B, that FlightFlow books.
        assertTrue(shown(host), shown(host).contains("退订收费规则 退票规则 退票规则 CA1501 经济舱(B)"));
        host.tap(R.id.tv_tab_air);
        assertTrue(shown(host), shown(host).contains("免费行李规定 经济舱(B)行李规定 托运行李 免费托运行李20KG"));
    }

    @Test
    public void wrongPayPasswordShowsTheServersMessageThenPays() {
        FlyOrderDetailsActivity detail = FlightFlow.bookOneWay(host, "张伟");
        // Pays from the credit balance with a wrong password.
        FlightFlow.pay(host, "东立额度", "111111");
        // The failure dialog shows the message the server returned.
        assertEquals("支付失败 支付密码错误 关闭", shown(host));
        host.tapText("关闭");
        // Closing the dialog empties the password field so it can be typed again, and the order
        // stays unpaid on the server.
        assertEquals("", host.text(R.id.input_pwd));
        assertEquals(0, host.server.order(detail.orderReqInfo.getOrderId()).get("PayMent").getAsInt());
        host.type(R.id.input_pwd, "123456");
        // Typing the right password pays at once and returns to the detail.
        host.waitFor(FlyOrderDetailsActivity.class);
        assertEquals("支付成功", host.toast());
        // Waits for a ticket number, which appears only once the order is issued.
        host.runUntil(() -> shown(host).contains("票号 999-"));
        assertTrue(shown(host), shown(host).contains("已出票  出票成功，祝您旅途愉快") && shown(host).contains("改签 退票"));
        JsonObject order = host.server.order(detail.orderReqInfo.getOrderId());
        assertEquals(1, order.get("PayMent").getAsInt());
        assertEquals(2, order.get("SaleStatus").getAsInt());
    }
}
