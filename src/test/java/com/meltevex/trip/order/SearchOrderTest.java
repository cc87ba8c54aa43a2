/*
 * Drives SearchOrderActivity from the Orders tab's search icon. A blank keyword is rejected with a
 * toast and sends no list request. A search by order number finds one row that opens the detail
 * under ispayment, a broad keyword pages through the results, and a keyword that matches nothing
 * shows the empty image. search leaves the activity open, so later searches retype into the same
 * field, and OrderListSteps.list finds this screen's list through the top activity's
 * refresh_layout.
 */
package com.meltevex.trip.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.train.TrainFlow;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.orderlist.SearchOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** Searching the flight or train orders by a keyword, page by page. */
@Config(qualifiers = FlightFlow.SCREEN)
public class SearchOrderTest extends TrainFlow {

    /** The search icon of the Orders tab's page (机票 / 火车票), a keyword, 搜索. */
    private SearchOrderActivity search(String page, String keyword) {
        OrderListSteps.home(host);
        OrderListSteps.open(host, page);
        host.tap(R.id.iv_search);
        SearchOrderActivity search = host.waitFor(SearchOrderActivity.class);
        host.type(R.id.edt_search, keyword);
        host.tapText("搜索");
        return search;
    }

    @Test
    public void searchesFlightOrdersByKeyword() {
        host.startLoggedIn("13800000001", "123456");
        FlyOrderDetailsActivity booked = FlightFlow.bookOneWay(host, "张伟");
        String number = host.server.order(booked.orderReqInfo.getOrderId()).get("Order_Number").getAsString();
        // Two spaces count as blank.
        search("机票", "  ");
        assertEquals("请输入搜索内容", host.toast());
        long sent = OrderListSteps.listCalls(host);
        host.run(500);
        // After 500 ms the count is unchanged, so the blank search sent no list request.
        assertEquals(sent, OrderListSteps.listCalls(host));

        host.type(R.id.edt_search, number);
        host.tapText("搜索");
        // The order number matches exactly one row.
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 1);
        assertTrue(OrderListSteps.row(host, 0), OrderListSteps.row(host, 0).startsWith("单程 北京 上海 待支付 订单编号 : " + number));
        OrderListSteps.tapRow(host, 0);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        assertEquals(booked.orderReqInfo.getOrderId(), detail.orderReqInfo.getOrderId());
        // A search result opens the unpaid order under ispayment.
        assertEquals("ispayment", detail.orderReqInfo.getQueryKey());
    }

    @Test
    public void searchesTrainOrdersByKeyword() {
        TrainOrderDetailActivity booked = bookSecondClass();
        String number = host.server.order(booked.orderId).get("Order_Number").getAsString();
        search("火车票", number);
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 1);
        assertTrue(OrderListSteps.row(host, 0).startsWith("火车 北京南 上海虹桥 待支付 订单号 " + number + " 出发日期 "
                + LocalDate.now().plusDays(1) + " 09:00 乘客 张伟"));
        OrderListSteps.tapRow(host, 0);
        TrainOrderDetailActivity detail = host.waitFor(TrainOrderDetailActivity.class);
        assertEquals(booked.orderId, detail.orderId);
        assertEquals("ispayment", detail.queryKey);
    }

    @Test
    public void loadsMoreResultsAndShowsWhenNoneMatch() throws Exception {
        host.startLoggedIn("13800000001", "123456");
        // Seeded without a payKind and left unclosed; seed closes it.
        OrderListSteps.seed(host, 11, "{\"user\":\"13800000001\",\"flight\":\"CA1519\",\"bunk\":\"Y\",\"guests\":[\"G1003\"]", 10);
        search("机票", "北京");
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 10);
        OrderListSteps.pullUp(host);
        // The first page holds 10; the pull-up brings the total to 13, the last page of results.
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 13);
        assertNotNull(host.findText("没有更多数据了"));

        host.type(R.id.edt_search, "广州");
        host.tapText("搜索");
        // A keyword matching nothing empties the adapter and shows iv_empty.
        host.runUntil(() -> OrderListSteps.list(host).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, host.find(R.id.iv_empty).getVisibility());
    }
}
