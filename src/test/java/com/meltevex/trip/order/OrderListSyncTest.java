/*
 * Opens an order from the list and changes its status in the detail, either by paying a flight or
 * by cancelling a train ticket. The test then returns home and checks that the row shows the new
 * status and colour while listCalls is unchanged, proving the row was updated without a reload.
 * Extends TrainFlow, which supplies host and bookSecondClass; the flight test logs in itself.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.order.OrderListSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.train.TrainFlow;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A status changed in an order's detail shows in its row of the list, without a reload. */
@Config(qualifiers = FlightFlow.SCREEN)
public class OrderListSyncTest extends TrainFlow {

    @Test
    public void paidFlightOrderShowsIssuedInItsRow() {
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.bookOneWay(host, "张伟");
        OrderListSteps.home(host);
        OrderListSteps.open(host, "机票");
        assertTrue(row(host, 0), row(host, 0).contains("北京 上海 待支付"));
        // Counts list requests before leaving the list, to compare after returning.
        long sent = OrderListSteps.listCalls(host);
        OrderListSteps.tapRow(host, 0);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        host.runUntil(() -> detail.orderInfo != null);
        FlightFlow.pay(host, "东立钱包", "123456");
        host.waitFor(FlyOrderDetailsActivity.class);
        // Waits for the detail to show 已出票 after payment, before going home.
        host.runUntil(() -> FlightFlow.shown(host).contains("已出票"));
        OrderListSteps.home(host);

        assertTrue(row(host, 0), row(host, 0).contains("北京 上海 已出票"));
        assertTrue(OrderListSteps.statusColor(host, 0, R.color.color6ACD82));
        // The same count means the row changed in place, with no new list request.
        assertEquals(sent, OrderListSteps.listCalls(host));
        OrderListSteps.tapRow(host, 0);
        FlyOrderDetailsActivity again = host.waitFor(FlyOrderDetailsActivity.class);
        // The updated row now opens the detail under the issued key.
        assertEquals("issale", again.orderReqInfo.getQueryKey());
    }

    @Test
    public void cancelledTrainOrderShowsCancelledInItsRow() {
        bookSecondClass();
        OrderListSteps.home(host);
        OrderListSteps.open(host, "火车票");
        assertTrue(row(host, 0), row(host, 0).contains("北京南 上海虹桥 待支付"));
        // Counted before the cancel, as in the flight test.
        long sent = OrderListSteps.listCalls(host);
        OrderListSteps.tapRow(host, 0);
        TrainOrderDetailActivity detail = host.waitFor(TrainOrderDetailActivity.class);
        host.runUntil(() -> detail.viewModel.getOrder() != null);
        host.tapText("取消订单");
        // Waits for the detail's status text before going home.
        host.runUntil(() -> "已取消".equals(host.text(R.id.tv_order_status)));
        OrderListSteps.home(host);

        assertTrue(row(host, 0), row(host, 0).contains("北京南 上海虹桥 已取消"));
        assertTrue(OrderListSteps.statusColor(host, 0, R.color.colorCCCCCC));
        // No list request was sent for the row to show 已取消.
        assertEquals(sent, OrderListSteps.listCalls(host));
    }
}
