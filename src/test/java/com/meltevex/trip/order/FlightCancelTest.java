/*
 * Covers two flight orders the traveller can withdraw: an unpaid booking and a pending refund.
 * Each test builds its order with the shared FlightFlow and FlightOrderSteps helpers and taps
 * cancel on the detail screen. It then checks the screen text, the status stored on the server
 * and, for the booking, the request that was served.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.flight.FlightFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancelling an unpaid order and a pending refund (the change: FlightChangeTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightCancelTest {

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

    @Test
    public void cancelsAnUnpaidOrder() {
        // Booking without paying leaves the detail screen on an unpaid order, and its cancel
        // button is tapped next.
        String id = FlightFlow.bookOneWay(host, "张伟").orderReqInfo.getOrderId();
        host.tapText("取消");
        host.runUntil(() -> shown(host).startsWith("北京 上海 已取消  订单已取消"));
        // Once the order is cancelled, the pay button with its amount must be gone.
        assertFalse(shown(host), shown(host).contains("支付 ¥"));
        assertEquals(-1, host.server.order(id).get("PaymentStatus").getAsInt());
        // The served log holds method and path together, so this pins the exact cancel endpoint.
        assertTrue(host.server.served.contains("POST /api/ShoppingD/cancel"));
    }

    @Test
    public void cancelsAPendingRefundAndThePassengerMayApplyAgain() {
        FlightFlow.bookAndPay(host, "张伟");
        // The id belongs to the order shown after the refund request, and the return status below
        // is read from it.
        String id = FlightOrderSteps.refund(host, "自愿退票").orderReqInfo.getOrderId();
        host.tapText("取消");
        host.runUntil(() -> shown(host).startsWith("北京 上海 已取消"));
        assertFalse(shown(host), shown(host).contains("确认退款"));
        assertEquals(-1, host.server.order(id).get("ReturnStatus").getAsInt());
        // Reopening the issued order shows the passenger back at issued, with change and refund
        // offered again.
        FlightOrderSteps.openFromOrders(host, "出票", "issale");
        assertTrue(shown(host), shown(host).contains("乘客信息 张伟 成人 已出票 "));
        assertTrue(shown(host), shown(host).contains("改签 退票"));
        FlightOrderSteps.refund(host, "自愿退票");
        // A second refund request goes through and waits for confirmation.
        assertTrue(shown(host), shown(host).contains("待确认"));
    }
}
