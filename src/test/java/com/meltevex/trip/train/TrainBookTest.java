/*
 * Covers booking a train ticket through TrainFlow's queryTomorrow and fillBooking helpers. The
 * tests check each seat class's row and that a sold-out class cannot be booked, and they book two
 * passengers with seats and open the resulting order. They also check that missing or excess
 * choices stop with a message before any train/booking request. Last, a fare over the policy must
 * name an approver and a reason and pass a warning before it is sent for approval.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.train.TrainBookActivity;
import com.meltevex.trip.ui.train.TrainBunksActivity;

import org.junit.Test;

import java.util.List;

/** A train's seats, and booking a ticket with its checks and approval. */
public class TrainBookTest extends TrainFlow {

    @Test
    public void showsSeatsAndIgnoresSoldOutOnes() {
        queryTomorrow("13800000001");
        host.tapText("G11");
        host.waitFor(TrainBunksActivity.class);
        String seats = shown(host);
        // Each seat row reads class, availability, issuing fee, service fee, price and book
        // button; the class with "无" has no seats.
        assertTrue(seats, seats.contains("商务座 仅剩10张 开票费¥5.0 服务费¥5.0 ¥1763.0 预订 特等座 无"));
        assertTrue(seats, seats.contains("二等座 有票 开票费¥5.0 服务费¥5.0 ¥563.5 预订"));
        // Booking the sold-out class leaves the user on the seat list.
        tapInRow("特等座", R.id.tv_book);
        assertTrue(host.top() instanceof TrainBunksActivity);
    }

    @Test
    public void booksPassengersWithSeatsAndOpensTheOrder() {
        queryTomorrow("13800000001");
        fillBooking("G1", "二等座", "张伟", "刘洋");
        // Two second-class fares at 563.5 each give 2 × 563.5 = 1127.0.
        assertEquals("¥1127.0", host.text(R.id.tv_total_price));
        host.tap(R.id.iv_seat_a);
        host.tap(R.id.iv_seat_f);
        // One seat picked per passenger gives "2/2".
        assertEquals("2/2", host.text(R.id.tv_seat_count));
        host.tapText("提交订单");
        host.waitFor(TrainOrderDetailActivity.class);
        waitScreen("待支付 订单总额 ¥1127.00", "张伟 成人", "刘洋 成人", "取消订单 支付¥1127.00");
        // the train list closed: back from the order goes home
        assertEquals(List.of(HomeActivity.class, TrainOrderDetailActivity.class),
                host.activities().stream().map(Object::getClass).toList());
    }

    @Test
    public void emptyCasesShowTheirMessagesAndSendNothing() {
        queryTomorrow("13800000001");
        host.tapText("G1");
        tapInRow("二等座", R.id.tv_book);
        // Agreement to the rules is checked first, then the passenger list.
        host.tapText("提交订单");
        assertEquals("请阅读并同意采购商操作管理规范", host.toast());
        host.tap(R.id.iv_chbox);
        host.tapText("提交订单");
        assertEquals("请选择旅客", host.toast());

        host.tap(R.id.layout_add);
        // Seven guests are tapped; the seventh is refused with the six-passenger limit message,
        // and six stay chosen.
        for (String guest : new String[]{"陈静", "陈乐乐", "陈小雨", "刘洋", "王芳", "张伟", "赵磊"}) {
            waitText(guest);
            host.tapText(guest);
        }
        assertEquals("最多选择6位旅客", host.toast());
        host.tapText("确定");
        assertEquals("(6人)", host.text(R.id.tv_count));
        // One seat for six passengers is a mismatch, so submission stops.
        host.tap(R.id.iv_seat_a);
        host.tapText("提交订单");
        assertEquals("选座人数与乘客数量不匹配", host.toast());
        assertTrue(host.top() instanceof TrainBookActivity);
        // None of these stops sent a booking request to the server.
        assertTrue(host.server.served.stream().noneMatch(s -> s.contains("train/booking")));
    }

    @Test
    public void fareOverThePolicyNeedsAnApproverAndIsSentForApproval() {
        queryTomorrow("13800000001");
        fillBooking("G1", "商务座", "张伟");
        // A business-class fare is marked as over the policy.
        assertEquals("超标", host.text(R.id.tv_single_price_status));
        host.tap(R.id.iv_seat_f);
        assertEquals("1/1", host.text(R.id.tv_seat_count));
        host.tapText("提交订单");
        // An over-policy order cannot be submitted until an approver is chosen.
        assertEquals("请选择审批人", host.toast());
        host.tap(R.id.layout_reviewer);
        waitText("王芳");
        host.tapText("王芳");
        assertEquals("王芳", host.text(R.id.tv_reviewer));
        // Picks one of the offered reasons for booking over the policy.
        host.tapText("与领导同行");
        host.tapText("提交订单");
        // Before sending, a dialog warns that the price breaks the travel rules.
        assertTrue(shown(host), shown(host).contains("此价格违反差旅规则，\n是否继续预订？"));
        host.tapText("确定");
        host.waitFor(TrainOrderDetailActivity.class);
        // The order opens pending approval with the chosen reason shown.
        waitScreen("待审批", "申请理由 与领导同行");
    }
}
