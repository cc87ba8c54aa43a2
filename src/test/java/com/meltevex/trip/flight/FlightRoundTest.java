/*
 * Searches, filters and books round trips, with the outbound and return lists both shown by
 * FlyRoundListActivity. searchTomorrow, pick and waitForReturnList are called in that order, and
 * each waits for content before the next tap. A pick on the outbound list leads to the return
 * list, and a pick there leads to the round-trip passenger page. The booking test checks the
 * return leg on the server order, dated three days from today.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.round.FillInRoundTravellerActivity;
import com.meltevex.trip.ui.flight.round.FlyRoundListActivity;
import com.meltevex.trip.ui.flight.round.FlyRoundShippingActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** Searching, filtering and booking a round trip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightRoundTest {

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

    /** Home, round-trip tab -> the outbound list, moved to tomorrow (the return two days later). */
    private void searchTomorrow() {
        host.tapText("往返");
        host.tap(R.id.tv_check_air_round);
        host.waitFor(FlyRoundListActivity.class);
        // Lets the list settle before the date tab is tapped.
        host.run(300);
        host.tapText(FlightFlow.day(1));
        // Waits for both the selected date tab and a listed flight, so the list has reloaded for
        // the new date.
        host.runUntil(() -> host.findText(FlightFlow.day(1)).isSelected() && shown(host).contains("CA1519"));
    }

    /** A flight row of the list showing -> its quotes -> 预订 on the first (cheapest) quote. */
    private void pick(int row) {
        FlightFlow.tapRow(host, R.id.rv_list, row, 0);
        FlyRoundShippingActivity shipping = host.waitFor(FlyRoundShippingActivity.class);
        // Quotes fill in after the activity opens, so the first row is tapped only once
        // queryInfoList has data.
        host.runUntil(() -> !shipping.queryInfoList.isEmpty());
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_booking);
    }

    private void waitForReturnList() {
        host.waitFor(FlyRoundListActivity.class);
        // CA1520 is expected only on the return list, so its presence marks the switch.
        host.runUntil(() -> shown(host).contains("CA1520"));
    }

    @Test
    public void booksARoundTrip() {
        searchTomorrow();
        assertTrue(shown(host), shown(host).startsWith("北京 上海 去程："));
        pick(0);
        waitForReturnList();
        // Outbound tomorrow plus the two-day gap: today + 3.
        String back = LocalDate.now().plusDays(3).toString();
        String text = shown(host);
        assertTrue(text, text.startsWith("上海 北京 回程："));
        assertTrue(text, text.contains("CA1501 首都国际机场-虹桥国际机场 | 经济舱B 出发: " + LocalDate.now().plusDays(1) + " 08:00"));
        // The return list repeats the chosen outbound summary and shows return flights only.
        assertTrue(text, text.contains("11:30 直飞 13:45 ¥945.0 虹桥国际机场 T2 首都国际机场 T3") && !text.contains("MU5137"));
        pick(1);
        host.waitFor(FillInRoundTravellerActivity.class);
        host.tap(R.id.tv_choose);
        // The round fill-in page also stays on top after tv_choose.
        assertTrue(host.top() instanceof FillInRoundTravellerActivity);
        FlightFlow.choosePassengers(host, "张伟");
        text = shown(host);
        assertTrue(text, text.contains("去程 中国国际航空CA1501") && text.contains("回程 中国国际航空CA1502"));
        // One passenger on two legs at 945 each: 1890.
        assertEquals("¥1890.0", host.text(R.id.tv_price));
        FlightFlow.next(host);
        host.runUntil(() -> shown(host).contains("航空意外险"));
        // Cabin B on both legs, with tax 2 × 50 = 100.
        assertTrue(shown(host), shown(host).contains("舱位 B/B   ¥1890.0 成人 税¥100.0"));
        FlyOrderDetailsActivity detail = FlightFlow.confirm(host);
        text = shown(host);
        assertTrue(text, text.contains("待支付") && text.contains("支付 ¥1890.00"));
        assertTrue(text, text.contains("去程 中国国际航空CA1501") && text.contains("回程 中国国际航空CA1502"));
        JsonObject order = host.server.order(detail.orderReqInfo.getOrderId());
        assertEquals("往返", order.get("TripKind").getAsString());
        JsonObject returnLeg = order.getAsJsonArray("SimSegments").get(1).getAsJsonObject();
        assertEquals("CA1502", returnLeg.get("Title").getAsString());
        assertEquals(back + " 11:30", returnLeg.get("DepartureFullTime").getAsString());
    }

    @Test
    public void backFromTheReturnListGoesBackToTheOutboundLeg() {
        searchTomorrow();
        pick(0);
        waitForReturnList();
        // Back from the return list lands on the outbound quotes; booking the second quote then
        // shows cabin Y in the summary.
        host.back();
        host.waitFor(FlyRoundShippingActivity.class);
        FlightFlow.tapRow(host, R.id.recyclerView, 1, R.id.tv_booking);
        waitForReturnList();
        String text = shown(host);
        assertTrue(text, text.startsWith("上海 北京 回程：") && text.contains("CA1501 首都国际机场-虹桥国际机场 | 经济舱Y"));
        assertTrue(text, text.contains("中国国际航空 CA1502") && !text.contains("中国国际航空 CA1519"));
    }

    @Test
    public void filtersAndSortsTheRoundList() {
        searchTomorrow();
        host.tapText("时间排序");
        host.tapText("出发 早-晚");
        // Sorting early to late puts CA1519 before CA1501.
        assertTrue(shown(host), shown(host).indexOf("CA1519") < shown(host).indexOf("CA1501"));
        host.tapText("价格排序");
        assertTrue(shown(host), shown(host).indexOf("HU7605") > shown(host).indexOf("MU5138"));
        host.tapText("隐藏服务费");
        // Hiding the fee removes the 服务费¥20 text from the rows.
        assertFalse(shown(host).contains("服务费¥20"));
        host.tapText("筛选");
        host.tapText("航空公司");
        host.tapText("海南航空");
        host.tapText("确定");
        String text = shown(host);
        // The airline filter keeps only 海南航空 flights.
        assertTrue(text, text.contains("HU7605") && !text.contains("CA1501") && !text.contains("MU5138"));
    }
}
