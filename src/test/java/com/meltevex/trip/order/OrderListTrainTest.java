/*
 * Exercises the train page of the Orders tab: row text and colour for a booked order, the 出票 tab's
 * time filter, and the 审批 tab's status filter. It also covers paging over seeded orders and
 * opening an issued order into its detail. Booking, host setup and waitScreen come from TrainFlow,
 * and list handling comes from OrderListSteps with the "train" tag.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static com.meltevex.trip.order.OrderListSteps.row;
import static com.meltevex.trip.order.OrderListSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.R;
import com.meltevex.trip.train.TrainFlow;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import org.junit.Test;

import java.time.LocalDate;

/** The train orders of the Orders tab by status, their filters and paging. */
public class OrderListTrainTest extends TrainFlow {

    @Test
    public void browsesByStatusFiltersAndOpensAnOrder() {
        TrainOrderDetailActivity booked = bookSecondClass();
        String number = host.server.order(booked.orderId).get("Order_Number").getAsString();
        OrderListSteps.home(host);
        OrderListSteps.open(host, "火车票");
        // The whole row text is built from the server's Order_Number and tomorrow's date.
        assertEquals("火车 北京南 上海虹桥 待支付 订单号 " + number + " 出发日期 " + LocalDate.now().plusDays(1)
                + " 09:00 乘客 张伟 所属公司 示例科技有限公司 563.50", row(host, 0));
        assertTrue(OrderListSteps.statusColor(host, 0, R.color.colorEB4E4E));

        tab(host, "train", "出票");
        assertTrue(row(host, 0), row(host, 0).startsWith("火车 北京南 上海虹桥 已出票 订单号 DLT"));
        host.tapText("出票");
        // The train 出票 filter offers time choices only, unlike the flight page's status and time.
        assertEquals("时间 全部 1个月内 3个月内 6个月内", shown(host));
        host.tapText("1个月内");
        OrderListSteps.waitLoaded(host, "train");
        // One issued train order falls within 1个月内.
        assertEquals(1, OrderListSteps.list(host).getAdapter().getItemCount());

        tab(host, "train", "审批");
        assertNotNull(host.findText("暂无订单"));
        host.tapText("审批");
        // 审批's filter offers status choices only.
        assertEquals("状态 全部 待审批 已通过 已驳回", shown(host));
        host.tapText("全部");
        OrderListSteps.waitLoaded(host, "train");

        tab(host, "train", "出票");
        OrderListSteps.tapRow(host, 0);
        TrainOrderDetailActivity detail = host.waitFor(TrainOrderDetailActivity.class);
        host.runUntil(() -> detail.viewModel.getOrder() != null);
        // The detail was opened with the issued query key.
        assertEquals("issale", detail.queryKey);
        waitScreen("已出票 订单总额 ¥563.50");
    }

    @Test
    public void loadsMorePagesUntilAllAreShown() throws Exception {
        host.startLoggedIn("13800000001", "123456");
        // The entry is left unclosed, as seed appends the dayOffset and closing brace.
        OrderListSteps.seed(host, 11, "{\"user\":\"13800000001\",\"train\":\"G1\",\"from\":\"VNP\",\"to\":\"AOH\","
                + "\"seat\":\"二等座\",\"guests\":[\"G1003\"],\"payKind\":5", 10);
        OrderListSteps.open(host, "火车票");
        tab(host, "train", "出票");
        assertEquals(10, OrderListSteps.list(host).getAdapter().getItemCount());
        OrderListSteps.pullUp(host);
        // First page of 10, then the rest after the pull-up, for 12 in all.
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 12);
        assertNotNull(host.findText("没有更多数据了"));
    }

    /** The approvals filter picks the status only; 张伟 books a first-class seat (over the policy) for 王芳 to approve. */
    @Test
    public void approvalsFilterByStatus() {
        bookForApproval();
        OrderListSteps.home(host);
        OrderListSteps.open(host, "火车票");
        tab(host, "train", "审批");
        assertTrue(row(host, 0), row(host, 0).contains("北京南 上海虹桥 待审批"));
        host.tapText("审批");
        host.tapText("已驳回");
        OrderListSteps.waitLoaded(host, "train");
        // Nothing has been rejected, so 已驳回 is empty.
        assertNotNull(host.findText("暂无订单"));
        host.tapText("审批");
        host.tapText("待审批");
        OrderListSteps.waitLoaded(host, "train");
        // Only the order just sent for approval is 待审批.
        assertEquals(1, OrderListSteps.list(host).getAdapter().getItemCount());
    }
}
