/*
 * Exercises the flight page of the Orders tab: the row text and status colour per status tab, and
 * the 出票 tab's status and time filters. It also covers paging by pull-up and pull-down, the fail
 * panel shown when the stub server stops, and how filter choices persist within a tab but reset
 * when another tab is chosen. Orders come either from a booking through FlightFlow or from
 * OrderListSteps.seed, which appends a dayOffset to ISSUED and closes its JSON object.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static com.meltevex.trip.order.OrderListSteps.row;
import static com.meltevex.trip.order.OrderListSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** The flight orders of the Orders tab by status, their filters and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class OrderListFlightTest {
    /**
     * Left without its closing brace because seed appends ",\"dayOffset\":n}"; the filter test
     * also splices a daysAgo field in before payKind.
     */
    private static final String ISSUED = "{\"user\":\"13800000001\",\"flight\":\"CA1519\",\"bunk\":\"Y\",\"guests\":[\"G1003\"],\"payKind\":8";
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
    public void browsesByStatusFiltersAndOpensAnOrder() {
        FlyOrderDetailsActivity booked = FlightFlow.bookOneWay(host, "张伟");
        JsonObject order = host.server.order(booked.orderReqInfo.getOrderId());
        OrderListSteps.home(host);
        OrderListSteps.open(host, "机票");
        // The whole row text is rebuilt from the server's Order_Number and Pnr and tomorrow's
        // date, so any change to the row layout fails here.
        assertEquals("单程 北京 上海 待支付 订单编号 : " + order.get("Order_Number").getAsString() + " 记录编号 : "
                + order.get("Pnr").getAsString() + " 日期 : " + LocalDate.now().plusDays(1) + " 08:00 出行人 : 张伟 所属公司 : 示例科技有限公司 945.00",
                row(host, 0));
        assertTrue(OrderListSteps.statusColor(host, 0, R.color.colorEB4E4E));

        tab(host, "flight", "出票");
        assertTrue(row(host, 0), row(host, 0).startsWith("单程 北京 上海 已出票 订单编号 : DLF"));
        assertTrue(OrderListSteps.statusColor(host, 0, R.color.color6ACD82));
        host.tapText("出票");
        // Tapping the current tab's name again opens its filter panel, which lists status and time
        // choices.
        assertEquals("状态 全部 待出票 已出票 时间 全部 1个月内 3个月内 6个月内", shown(host));
        host.tapText("待出票");
        OrderListSteps.waitLoaded(host, "flight");
        // No order is in 待出票 here, so the empty text shows.
        assertNotNull(host.findText("暂无订单"));
        host.tapText("出票");
        host.tapText("已出票");
        OrderListSteps.waitLoaded(host, "flight");

        OrderListSteps.tapRow(host, 0);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        host.runUntil(() -> detail.orderInfo != null);
        assertEquals("issale", detail.orderReqInfo.getQueryKey());
        assertTrue(shown(host), shown(host).startsWith("北京 上海 已出票"));
    }

    @Test
    public void loadsMorePagesUntilAllAreShown() throws Exception {
        // Seeds 11 issued orders on top of the one already issued, 12 in all.
        OrderListSteps.seed(host, 11, ISSUED, 10);
        OrderListSteps.open(host, "机票");
        tab(host, "flight", "出票");
        // The first page holds 10 of the 12; the pull-up loads the other 2, after which 没有更多数据了
        // shows.
        assertEquals(10, OrderListSteps.list(host).getAdapter().getItemCount());
        OrderListSteps.pullUp(host);
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 12);
        assertNotNull(host.findText("没有更多数据了"));
        // pulling down reloads the first page in place of what was shown
        OrderListSteps.pullDown(host);
        // The count drops back to 10, not 22, so a pull-down replaces the list with the first page
        // rather than adding to it.
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 10);
        OrderListSteps.pullUp(host);
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 12);
    }

    @Test
    public void failedLoadShowsTheFailPanelOverAnEmptyList() {
        OrderListSteps.open(host, "机票");
        tab(host, "flight", "退票");
        assertNotNull(host.findText("暂无订单"));
        // With the server stopped, the pull-down reload fails: a toast, the fail panel, and the
        // empty text hidden under it.
        host.server.stop();
        OrderListSteps.pullDown(host);
        host.runUntil(() -> host.findText("下拉页面重新加载") != null);
        assertEquals("网络不可用，请检查网络设置", host.toast());
        assertNull(host.findText("暂无订单"));
    }

    @Test
    public void filterKeepsTheOtherChoiceAndAnotherTabResetsIt() throws Exception {
        OrderListSteps.seed(host, 1, ISSUED.replace("\"payKind\"", "\"daysAgo\":70,\"payKind\""), -60);
        OrderListSteps.open(host, "机票");
        tab(host, "flight", "出票");
        // Two issued orders: the seeded one and the one already present.
        assertEquals(2, OrderListSteps.list(host).getAdapter().getItemCount());
        host.tapText("出票");
        host.tapText("1个月内");
        OrderListSteps.waitLoaded(host, "flight");
        // One of the two falls outside 1个月内.
        assertEquals(1, OrderListSteps.list(host).getAdapter().getItemCount());
        // a status picked next keeps the month
        host.tapText("出票");
        host.tapText("已出票");
        OrderListSteps.waitLoaded(host, "flight");
        // Still 1, so choosing a status kept the month filter.
        assertEquals(1, OrderListSteps.list(host).getAdapter().getItemCount());

        tab(host, "flight", "审批");
        assertNotNull(host.findText("暂无订单"));
        tab(host, "flight", "出票");
        // Back to 2 after visiting 审批, so switching tabs dropped the month filter.
        assertEquals(2, OrderListSteps.list(host).getAdapter().getItemCount());
    }
}
