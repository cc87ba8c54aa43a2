/*
 * Books and pays an order, applies for a refund or a change through FlightOrderSteps, then has the
 * stub server send the request back. The tests reopen the order from the order list and resubmit
 * it for review. Each test starts a fresh AppHost logged in and stops it afterwards. The refund
 * test also proves that confirming with an empty reason keeps the dialog open and sends no
 * ShoppingD/rereturn request.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A refund or change the agent sent back (错误退回) is sent for review again with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightRecheckTest {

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
    public void refusedRefundGoesBackToReviewOnlyWithAReason() throws Exception {
        FlightFlow.bookAndPay(host, "张伟");
        // The order id is read from the detail that refund returns, so later server lookups use
        // the same record.
        String id = FlightOrderSteps.refund(host, "自愿退票").orderReqInfo.getOrderId();
        // Once the server sends the request back, the detail opened from the list shows 错误退回.
        host.server.sendBack(id);
        FlightOrderSteps.openFromOrders(host, "退票", "isreturn");
        assertTrue(shown(host), shown(host).startsWith("北京 上海 错误退回"));
        assertTrue(shown(host), shown(host).contains("明细 重新送审 取消 单程"));
        host.tapText("重新送审");
        host.tapText("确定");
        // The dialog's whole text is unchanged after 确定 with no reason, showing it stayed open.
        assertEquals("重新送审  取消 确定", shown(host));
        assertEquals("请输入送审理由", ((EditText) host.find(R.id.edt_reason)).getHint().toString());
        // No rereturn request has reached the server yet, so the empty reason was rejected on the
        // client.
        assertTrue(host.server.served.stream().noneMatch(s -> s.contains("ShoppingD/rereturn")));
        host.type(R.id.edt_reason, "已补充病历证明");
        host.tapText("确定");
        host.runUntil(() -> shown(host).startsWith("北京 上海 待确认"));
        assertTrue(shown(host), shown(host).contains("确认退款"));
        // The server record is checked as well as the screen.
        assertEquals(2, host.server.order(id).get("ReturnStatus").getAsInt());
    }

    @Test
    public void refusedChangeGoesBackToReview() throws Exception {
        FlightFlow.bookAndPay(host, "张伟");
        String id = FlightOrderSteps.change(host).orderReqInfo.getOrderId();
        host.server.sendBack(id);
        FlightOrderSteps.openFromOrders(host, "改签", "ischange");
        assertTrue(shown(host), shown(host).startsWith("北京 上海 错误退回"));
        host.tapText("重新送审");
        host.type(R.id.edt_reason, "改签航班有误，请重新审核");
        host.tapText("确定");
        // A resent change lands on 待支付 with a pay button, whereas a resent refund lands on 待确认
        // with 确认退款.
        host.runUntil(() -> shown(host).startsWith("北京 上海 待支付"));
        assertTrue(shown(host), shown(host).contains("支付 ¥174.00"));
        assertEquals(2, host.server.order(id).get("ChangeStatus").getAsInt());
    }
}
