/*
 * Tests of a train order's detail screen, each on a fresh host and logged in as the same user. Two
 * tests read an already issued order, which openOrder finds under the 出票 filter. The other two
 * book a new unpaid second-class order with bookSecondClass, then pay for it or cancel it. The
 * amounts they check tie together: the 563.50 total is the 553.5 fare plus the list's 5.0 issue
 * fee and 5.0 service fee.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.R;
import com.meltevex.trip.ui.orderdetail.PayActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderPolicyActivity;

import org.junit.Test;

/** A train order's detail, rules and prices, paying, cancelling, trip notices. */
public class TrainOrderTest extends TrainFlow {

    @Test
    public void showsTheIssuedOrderItsRulesAndPrices() {
        host.startLoggedIn("13800000001", "123456");
        openOrder("出票", "北京南");
        waitScreen("已出票 订单总额 ¥563.50 出票成功，祝您旅途愉快", "09:00 北京南 G1 13:28 上海虹桥",
                "张伟 成人 已出票 通知 身份证 110101198803120019 票号 E");
        host.tap(R.id.tv_copy_order_num);
        assertEquals("复制成功", host.toast());

        host.tapText("退改说明");
        host.waitFor(TrainOrderPolicyActivity.class);
        // Each of these checks passes the shown text as the failure message, so a failure prints
        // what the screen held.
        assertTrue(shown(host), shown(host).contains("开车前可改签一次"));
        assertTrue(shown(host), shown(host).contains("开车前8天以上免费退票"));
        host.back();

        host.tap(R.id.ll_price_detail);
        String prices = shown(host);
        // The price detail must name the passenger and show both the fare, 553.5, and the total,
        // 563.5.
        assertTrue(prices, prices.contains("张伟") && prices.contains("¥553.5") && prices.contains("¥563.5"));
    }

    @Test
    public void paysWithThePayPasswordAndTheOrderIsIssued() {
        bookSecondClass();
        // The pay button's label carries the order total, so tapping it by that text also checks
        // the amount.
        host.tapText("支付¥563.50");
        waitScreen("东立额度", "东立钱包");
        host.tapText("东立钱包");
        host.waitFor(PayActivity.class);
        // The pay screen shows the same total without the trailing zero.
        assertEquals("¥563.5", host.text(R.id.tv_pay_money));
        // A wrong password comes first: its error has to appear and be closed with 关闭 before the
        // right one is typed.
        host.type(R.id.input_pwd, "111111");
        waitText("支付密码错误");
        host.tapText("关闭");
        host.type(R.id.input_pwd, "123456");
        // A correct password returns to the detail screen, which must now show the order as
        // issued.
        host.waitFor(TrainOrderDetailActivity.class);
        assertEquals("支付成功", host.toast());
        waitScreen("已出票 订单总额", "张伟 成人 已出票 通知");
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        bookSecondClass();
        host.tapText("取消订单");
        // The status is polled rather than read once, since the cancelled state shows only after
        // the order reloads; once it is cancelled, the pay button must be gone.
        host.runUntil(() -> "已取消".equals(host.text(R.id.tv_order_status)));
        assertTrue(host.findText("支付¥563.50") == null);
    }

    @Test
    public void sendsTripNoticesForAnIssuedTicket() {
        host.startLoggedIn("13800000001", "123456");
        openOrder("出票", "北京南");
        host.tapText("通知");
        host.tapText("短信");
        waitText("短信通知");
        // The SMS form starts with the logged-in user's phone number and a text that names the
        // train.
        assertEquals("13800000001", host.text(R.id.edt_phone));
        assertTrue(host.text(R.id.edt_content), host.text(R.id.edt_content).contains("G1"));
        // A seven-digit number is too short and must be refused with the format toast.
        host.type(R.id.edt_phone, "1380000");
        host.tapText("发送");
        host.runUntil(() -> "手机号格式不正确".equals(host.toast()));
        host.tapText("通知");
        host.tapText("邮件");
        waitText("邮件通知");
        host.tap(R.id.layout_chbox);
        host.tapText("发送");
        host.runUntil(() -> "发送成功".equals(host.toast()));
        // the e-mail, then the same notice again by WeChat (kind 3)
        assertEquals(3, host.server.served.stream().filter(s -> s.contains("Notification/sendtrip")).count());
    }
}
