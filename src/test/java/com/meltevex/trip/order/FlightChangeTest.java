/*
 * Walks a paid flight through a change request: the validation toasts in their fixed order,
 * choosing the evening flight, the new change order awaiting its fee, and cancelling it from the
 * base order's passenger row. The base order's id is kept to prove that the passenger row links to
 * the change order and not back to the base order. Each stage is checked on the screen text from
 * FlightFlow.shown and on the change status the server stores.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.flight.FlyChangeActivityV2;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Applying for a change to another flight, opening it from the passenger row, cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightChangeTest {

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
    public void changesToTheEveningFlightThenCancels() {
        String baseId = FlightFlow.bookAndPay(host, "张伟").orderReqInfo.getOrderId();
        host.tap(R.id.tv_change_order);
        host.waitFor(FlyChangeActivityV2.class);
        // Submit is tried after each missing input. The toasts show the checks run in this order:
        // agreement, passenger, reason, then flight.
        host.tap(R.id.tv_refund);
        assertEquals("请先勾选示例商旅平台采购商操作及管理规范总则", host.toast());
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_refund);
        assertEquals("请选择乘客", host.toast());
        // Ticks the select box on the first passenger row.
        FlightFlow.tapRow(host, R.id.recycle_persenger, 0, R.id.iv_select);
        host.tap(R.id.tv_refund);
        assertEquals("请选择改签原因", host.toast());
        host.tap(R.id.ll_appendix);
        host.tapText("自愿改期");
        host.tap(R.id.tv_refund);
        assertEquals("请选择改签航班", host.toast());

        FlightOrderSteps.pickEveningFlight(host);
        // The summary pairs the original 08:00 flight with the chosen 19:00 flight.
        assertTrue(shown(host), shown(host).matches("改签 .*CA1501 .*08:00 .*CA1519 .*改签 19:00 .*"));
        // The flight pick must have closed the list screens it opened, leaving the change form on
        // top.
        assertTrue(host.activities().stream().noneMatch(a -> a.getClass().getSimpleName().matches("FlyListActivity|FlyShippingActivity")));
        host.tap(R.id.tv_refund);

        // Submitting opens the change order's detail with the ischange query key. That order has
        // its own id, separate from baseId.
        FlyOrderDetailsActivity detail = FlightOrderSteps.waitDetail(host, "ischange");
        String id = detail.orderReqInfo.getOrderId();
        assertTrue(shown(host), shown(host).startsWith("北京 上海 待支付  改签已审核，请支付改签费用 ¥174.00"));
        assertTrue(shown(host), shown(host).contains("改签费用:  ¥174.00 明细 重新送审 取消 支付 ¥174.00 单程 中国国际航空CA1519"));
        // A change status of 2 on the server goes with the 174.00 fee shown as awaiting payment.
        assertEquals(2, host.server.order(id).get("ChangeStatus").getAsInt());

        // The order's passenger row shows the change and opens it, where it is cancelled.
        FlightOrderSteps.openFromOrders(host, "出票", "issale");
        // Back on the issued order, the top screen holds the base order, not the change order.
        assertEquals(baseId, ((FlyOrderDetailsActivity) host.top()).orderInfo.getOrder_Id());
        assertTrue(shown(host), shown(host).contains("乘客信息 张伟 成人 待支付 "));
        host.tapText("待支付");
        FlightOrderSteps.waitDetail(host, "ischange");
        // The passenger row's status opens the change order by its own id.
        assertEquals(id, ((FlyOrderDetailsActivity) host.top()).orderInfo.getOrder_Id());
        assertTrue(shown(host), shown(host).contains("通知 退改签规则 查看 自愿改期 改签原因"));
        host.tapText("取消");
        host.runUntil(() -> shown(host).startsWith("北京 上海 已取消"));
        // Cancelling sets the change status to -1 and removes the pay button.
        assertEquals(-1, host.server.order(id).get("ChangeStatus").getAsInt());
        assertTrue(shown(host), !shown(host).contains("支付 ¥"));
    }
}
