/*
 * Books one-way flights through the FlightFlow helpers: search tomorrow, open a quote, choose
 * passengers, go on to the product page, then confirm. Prices are checked on screen and then
 * against the order stored by host.server, so shown totals and saved totals must agree. The tests
 * cover insurance pricing, the checks made before submit, an over-standard quote sent for
 * approval, cancelling a draft by leaving, the passenger chooser's limits and a travel-agent
 * booking. setUp does not log in; each test does, which lets the service-fee test change server
 * pricing first.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.FillInTravellerActivity;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Passengers, booking, the product page and confirming the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightBookTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The shared path to a loaded product page for the first flight's first quote; waiting for the
     * insurance label means the page has its data.
     */
    private SelectedProductSpecActivity toProductPage(String... names) {
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        FlightFlow.choosePassengers(host, names);
        SelectedProductSpecActivity spec = FlightFlow.next(host);
        host.runUntil(() -> shown(host).contains("航空意外险"));
        return spec;
    }

    /** The message of the dialog showing, closed with its button. */
    private String dialogMessage(String button) {
        // The dialog text is captured before the button dismisses it.
        String text = shown(host);
        host.tapText(button);
        return text;
    }

    @Test
    public void booksTwoPassengersWithInsurance() {
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        FlightFlow.choosePassengers(host, "张伟", "刘洋");
        // The screen text is passed as the failure message, so a failed match shows what was on
        // screen.
        assertTrue(shown(host), shown(host).contains("2成人, 0儿童 选择乘客 张伟 成人 110101198803120019 刘洋 成人"));
        // 945 per adult, times two, gives 1890.
        assertEquals("¥1890.0", host.text(R.id.tv_price));
        FlightFlow.next(host);
        host.runUntil(() -> shown(host).contains("航空意外险"));
        // A regex because the PNR is generated: it only has to be six uppercase letters or digits.
        assertTrue(shown(host), shown(host).matches(".*PNR: [A-Z0-9]{6} 乘客 2成人 张伟 成人 .* 刘洋 成人 .*"));
        // iv_icon picks the cabin; before that the total stays "¥0", as
        // productPageChecksTheRulesBoxAndTheRate asserts.
        host.tap(R.id.iv_icon);
        assertEquals("¥1890.0", host.text(R.id.tv_total_price));
        host.tapText("航空意外险");
        // Insurance adds 20 per passenger: 1890 + 2 × 20 = 1930.
        assertEquals("¥1930.0", host.text(R.id.tv_total_price));
        host.tapText("基础款");
        View wheel = host.find(R.id.wheelview_right);
        // Taps 48 dp below the wheel's centre, turned into pixels by the display density; the next
        // total expects this to land on a tier costing 10 more per passenger: 1930 + 2 × 10 =
        // 1950.
        float y = wheel.getHeight() / 2f + 48 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        host.tapText("确定");
        assertEquals("¥1950.0", host.text(R.id.tv_total_price));
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_submit);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        // Order details arrive after the activity starts; a non-null orderInfo means they have
        // loaded.
        host.runUntil(() -> detail.orderInfo != null);
        String text = shown(host);
        assertTrue(text, text.contains("待支付") && text.contains("支付 ¥1950.00") && text.contains("航空旅客意外伤害保险 尊享款"));
        // The server's copy of the order must match the screen: both names, the 1950.00 total and
        // payment status 1.
        JsonObject order = host.server.order(detail.orderReqInfo.getOrderId());
        assertEquals("张伟,刘洋", order.get("PassengerName").getAsString());
        assertEquals("1950.00", order.get("Total").getAsString());
        assertEquals(1, order.get("PaymentStatus").getAsInt());
        host.tapText("航空旅客意外伤害保险 尊享款");
        // Tapping the insurance line opens a dialog whose text starts with the product's terms.
        assertTrue(dialogMessage("确定").startsWith("保险 保障乘机期间意外身故、伤残及医疗，保额300万元。"));
    }

    @Test
    public void productPageChecksTheRulesBoxAndTheRate() {
        toProductPage("张伟");
        host.tapText("航空意外险");
        // Insurance cannot be added before a cabin is picked.
        assertEquals("请先选择舱位", host.toast());
        host.tap(R.id.tv_submit);
        // Submit checks the rules box first, and only after it is ticked does it complain about
        // the cabin.
        assertTrue(dialogMessage("确定").contains("请先阅读并同意规范规则"));
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_submit);
        assertTrue(dialogMessage("确定").contains("请选择舱位"));
        assertEquals("¥0", host.text(R.id.tv_total_price));
        // The served request log, lower-cased, must not contain the confirm call.
        assertFalse(host.server.served.toString().toLowerCase().contains("shoppingd/confirm"));
    }

    @Test
    public void aDeselectedInsuranceIsNotOrdered() {
        toProductPage("张伟");
        host.tap(R.id.iv_icon);
        host.tapText("航空意外险");
        host.tapText("航空意外险");
        // The second tap deselects it, leaving one passenger at 945 with no insurance.
        assertEquals("¥945.0", host.text(R.id.tv_total_price));
        FlyOrderDetailsActivity detail = FlightFlow.confirm(host);
        // The order records "未购买保险" as its insurance title.
        assertEquals("未购买保险", detail.orderInfo.getInsureanceTitle());
    }

    @Test
    public void aServiceFeeWithCentsKeepsItsCents() {
        // Raises the service fee before login: 870 + 50 + 20.5 + 5 = 945.5, which must reach the
        // screen without rounding.
        host.server.data().getAsJsonObject("pricing").addProperty("thirdFee", 20.5);
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        FlightFlow.choosePassengers(host, "张伟");
        assertEquals("¥945.5", host.text(R.id.tv_price));
        FlightFlow.next(host);
        host.runUntil(() -> shown(host).contains("航空意外险"));
        assertTrue(shown(host), shown(host).contains("¥945.5 成人"));
        host.tap(R.id.iv_icon);
        assertEquals("¥945.5", host.text(R.id.tv_total_price));
    }

    @Test
    public void overStandardRateGoesToApproval() {
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.searchTomorrow(host);
        // The fourth quote of the first flight, the first-class fare at 4415 marked 超标.
        FlightFlow.openQuote(host, 0, 3);
        FlightFlow.choosePassengers(host, "张伟");
        FlightFlow.next(host);
        host.runUntil(() -> shown(host).contains("航空意外险"));
        assertTrue(shown(host), shown(host).contains("¥4415.0 成人 税¥50.0 需审批"));
        host.tap(R.id.iv_icon);
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_submit);
        // An over-standard order needs a reason, and after that an approver, before submit goes
        // through.
        assertTrue(dialogMessage("确定").contains("请输入申请理由"));
        host.type(R.id.et_reason, "客户现场会议");
        host.tap(R.id.tv_submit);
        assertTrue(dialogMessage("确定").contains("请选择审核人"));
        host.tap(R.id.tv_choose_approver);
        ChooseGuestActivity choose = host.waitFor(ChooseGuestActivity.class);
        host.runUntil(() -> !choose.viewModel.getGuestSimpleList().isEmpty());
        host.tapText("王芳");
        host.tapText("确定");
        host.waitFor(SelectedProductSpecActivity.class);
        host.tap(R.id.tv_submit);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        host.runUntil(() -> detail.orderInfo != null);
        // The details page opens with the "isapproved" query key, and the server order records
        // pending approval with the 超标 flag.
        assertEquals("isapproved", detail.orderReqInfo.getQueryKey());
        assertTrue(shown(host), shown(host).contains("待审批"));
        JsonObject order = host.server.order(detail.orderReqInfo.getOrderId());
        assertEquals(1, order.get("ApproveStatus").getAsInt());
        assertEquals("超标", order.get("ApprovedFlag").getAsString());
    }

    @Test
    public void leavingTheProductPageCancelsTheBooking() {
        SelectedProductSpecActivity spec = toProductPage("张伟");
        // Reaching the product page has already created a draft order on the server.
        String draft = spec.orderData.getOrderid();
        assertEquals("待确认订单", host.server.order(draft).get("OrderStatusName").getAsString());
        host.back();
        // The first back only asks; the page stays until tv_pay confirms leaving, after which the
        // draft is gone from the server.
        assertTrue(host.top() instanceof SelectedProductSpecActivity);
        host.tap(R.id.tv_pay);
        host.waitFor(HomeActivity.class);
        assertNull(host.server.order(draft));
    }

    @Test
    public void passengerChooserKeepsToTheFlagsAndSix() {
        host.startLoggedIn("13800000001", "123456");
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        host.tap(R.id.btn_add_guest);
        ChooseGuestActivity choose = host.waitFor(ChooseGuestActivity.class);
        host.runUntil(() -> !choose.viewModel.getGuestSimpleList().isEmpty());
        host.tapText("陈小雨");
        // With the home form's child and baby options off, child and infant passengers are refused
        // at selection.
        assertEquals("当前不支持儿童预订", host.toast());
        host.tapText("陈乐乐");
        assertEquals("当前不支持婴儿预订", host.toast());
        host.tapText("确定");
        // Confirming with nobody chosen is refused, and so is 下一步 with no passengers.
        assertEquals("请选择旅客", host.toast());
        host.back();
        host.tapText("下一步");
        assertEquals("请添加乘机人", host.toast());

        // Three backs reach the home form, where the two options turn on child and baby passengers
        // for the next search.
        host.back();
        host.back();
        host.back();
        host.waitFor(HomeActivity.class);
        host.tap(R.id.ll_carry_children);
        host.tap(R.id.ll_carry_baby);
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        host.tap(R.id.btn_add_guest);
        ChooseGuestActivity again = host.waitFor(ChooseGuestActivity.class);
        host.runUntil(() -> !again.viewModel.getGuestSimpleList().isEmpty());
        // Seven taps against a limit of six: the seventh is refused with a toast and the counter
        // stays at 6/6.
        for (String name : new String[]{"陈静", "陈乐乐", "陈小雨", "刘洋", "王芳", "张伟", "赵磊"}) {
            host.tapText(name);
        }
        assertEquals("最多选择6位旅客", host.toast());
        assertTrue(shown(host), shown(host).contains("已选6/6人"));
        host.tapText("确定");
        host.waitFor(FillInTravellerActivity.class);
        // Of the six chosen, the summary counts 4 adults and 1 child, with a total of 4335.
        assertTrue(shown(host), shown(host).contains("4成人, 1儿童"));
        assertEquals("¥4335.0", host.text(R.id.tv_price));
        host.tap(R.id.tv_choose);
        // With six already chosen, tapping tv_choose keeps the fill-in page on top.
        assertTrue(host.top() instanceof FillInTravellerActivity);
    }

    @Test
    public void travelAgentPicksAConsignor() {
        host.startLoggedIn("13800000002", "123456");
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 0);
        // On the agent login, tv_choose opens the guest chooser to pick who the booking is for.
        host.tap(R.id.tv_choose);
        ChooseGuestActivity choose = host.waitFor(ChooseGuestActivity.class);
        host.runUntil(() -> !choose.viewModel.getGuestSimpleList().isEmpty());
        host.tapText("李娜");
        host.tapText("确定");
        host.waitFor(FillInTravellerActivity.class);
        assertTrue(shown(host), shown(host).contains("选择乘客 李娜 + 添加乘客"));
        FlightFlow.choosePassengers(host, "李娜");
        FlightFlow.next(host);
        FlightFlow.confirm(host);
        assertTrue(shown(host), shown(host).contains("支付 ¥925.00"));
        // The details end with the booker and the consignor, both the person picked here.
        assertTrue(shown(host), shown(host).endsWith("预订人 李娜 委托人 李娜"));
    }
}
