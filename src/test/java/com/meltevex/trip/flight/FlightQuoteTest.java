/*
 * Checks the quote list of tomorrow's first flight and the three dialogs reached from the first
 * quote's row. FlightFlow.tapRow opens the flight, and the test waits for FlyShippingActivity's
 * queryList to fill before reading the screen text in list order.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.FlyShippingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A flight's quotes and the dialogs of a quote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightQuoteTest {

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
    public void quotesAndTheirDialogs() {
        FlightFlow.searchTomorrow(host);
        FlightFlow.tapRow(host, R.id.rv_list, 0, 0);
        FlyShippingActivity shipping = host.waitFor(FlyShippingActivity.class);
        host.runUntil(() -> !shipping.queryList.isEmpty());
        String quotes = shown(host);
        // Quotes are listed cheapest first, each with its cabin, change-fee rate, price and tax.
        assertTrue(quotes, quotes.contains("经济舱 B舱 经济舱 退改30%起 ¥945.0 成人 税¥50.0 预订 经济舱 Y舱 经济舱 退改20%起 ¥1315.0"));
        // The first-class quote carries the 超标 mark that the booking tests send for approval.
        assertTrue(quotes, quotes.contains("头等舱 F舱 头等舱 退改10%起 ¥4415.0 成人 税¥50.0 超标 预订"));
        // Four quotes in all.
        assertEquals(4, shipping.queryList.size());

        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_tab2);
        assertTrue(shown(host), shown(host).contains("活动详情 经济舱 免费托运行李20KG 退改30%起 退票费30%起，改期费20%起"));
        host.tapText("关闭");
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_award_clause);
        // The award dialog splits the price: 870 + 50 + 20 + 0 rebate + 5 = 945.
        assertTrue(shown(host), shown(host).contains("奖励详情 成人 票价 ¥870.0 税费 ¥50.0 服务费 ¥20.0 返利 ¥0.0 开票费 ¥5.0 ¥945.0"));
        host.tapText("关闭");
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_rejected_clause);
        String rules = shown(host);
        // Both fees are percentages of the 870 fare: 30% gives 261.00 and 40% gives 348.00.
        assertTrue(rules, rules.contains("退票规则 CA1501 经济舱(B)") && rules.contains("收取票面价30%（¥261.00）"));
        assertTrue(rules, rules.contains("改期规则 CA1501 经济舱(B)") && rules.contains("收取票面价40%（¥348.00）"));
    }
}
