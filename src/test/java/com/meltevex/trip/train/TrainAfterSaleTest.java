/*
 * Covers after-sale actions on an issued seed order, using the host and helpers inherited from
 * TrainFlow. A change is refused without a train and then without a passenger. Picking a train
 * three days ahead returns to the change screen, and confirming brings the same detail instance
 * back with queryKey "ischange" and a payable order that is then cancelled. A return is refused
 * without a passenger, then reloads the detail with queryKey "isreturn" and shows the refund.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.orderdetail.TrainOrderChangeActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderReturnActivity;
import com.meltevex.trip.ui.train.TrainQueryActivity;

import org.junit.Test;

import java.time.LocalDate;

/** Changing a ticket (and cancelling the change) and returning one, from the issued seed order. */
public class TrainAfterSaleTest extends TrainFlow {

    @Test
    public void changesToAnotherTrainThenCancelsTheChange() {
        host.startLoggedIn("13800000001", "123456");
        TrainOrderDetailActivity detail = openOrder("出票", "北京南");
        host.tapText("改签");
        host.waitFor(TrainOrderChangeActivity.class);
        host.tapText("确认改签");
        // Confirming with no train picked stops with a message before anything is sent.
        assertEquals("未选择改签班次", host.toast());

        host.tapText("选择改签车次");
        // A date counted from today stays in the future whenever the test runs.
        FlightFlow.pickDate(host, LocalDate.now().plusDays(3));
        TrainQueryActivity query = host.waitFor(TrainQueryActivity.class);
        // The list is filled only once loading ends, so the train can be tapped after that.
        host.runUntil(() -> !query.loading);
        host.tapText("G11");
        tapInRow("一等座", R.id.tv_book);
        host.waitFor(TrainOrderChangeActivity.class);
        assertTrue(shown(host), shown(host).contains("新车次 重选"));
        assertEquals("G11", host.text(R.id.tv_train_no_new));
        host.tapText("确认改签");
        // With a train chosen, the next check requires a passenger.
        assertEquals("请选择改签旅客", host.toast());
        host.tapText("张伟");
        host.tapText("确认改签");

        host.waitFor(TrainOrderDetailActivity.class);
        // detail is the instance captured before the change; polling its queryKey shows that this
        // same screen reloaded for the changed order.
        host.runUntil(() -> "ischange".equals(detail.queryKey) && "待支付".equals(host.text(R.id.tv_order_status)));
        assertEquals("支付¥382.50", host.text(R.id.tv_pay_order));
        host.tapText("取消订单");
        host.runUntil(() -> "已取消".equals(host.text(R.id.tv_order_status)));
    }

    @Test
    public void returnsAPassengersTicket() {
        host.startLoggedIn("13800000001", "123456");
        TrainOrderDetailActivity detail = openOrder("出票", "北京南");
        host.tapText("退票");
        host.waitFor(TrainOrderReturnActivity.class);
        host.tapText("确认退票");
        assertEquals("请选择旅客", host.toast());
        host.tapText("张伟");
        host.tapText("确认退票");
        host.waitFor(TrainOrderDetailActivity.class);
        // Waits for the view model's order status to mention a refund before reading the refund
        // line from the screen.
        host.runUntil(() -> "isreturn".equals(detail.queryKey) && detail.viewModel.getOrder().getOrderStatusDesc().contains("退款"));
        waitScreen("退款 ¥526.00 已退回东立额度");
    }
}
