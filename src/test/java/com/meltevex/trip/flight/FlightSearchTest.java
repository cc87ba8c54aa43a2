/*
 * Drives the app under Robolectric through a one-way flight search and checks what the result list
 * shows. Each test gets a fresh AppHost, logged in with a fixed account, from setUp, and tearDown
 * stops it, so no state passes between tests. The list is reached through
 * FlightFlow.searchTomorrow or by tapping through the home screen. Tests then change the date,
 * sort order, service-fee display and filter stages. flights() reduces the adapter rows to flight
 * codes so their order can be compared, and shown supplies the visible text for the rest.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.ui.comm.ChooseCityActivity;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The one-way flight list, its dates, filters and sorts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightSearchTest {

    /**
     * Rebuilt before every test, so the tests never share a screen or a server log.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // Every test here starts from this logged-in session.
        host.startLoggedIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // JUnit runs this even when the test fails, so a broken test still releases its host.
        host.stop();
    }

    /** The flight numbers the list shows, top to bottom. */
    private static List<String> flights(FlyListActivity list) {
        List<String> out = new ArrayList<>();
        for (AirQueryInfoList item : list.adapter.getData()) {
            // Reads only the first flight of the first route and joins carrier and flight number
            // with no separator, which gives codes such as the asserted CA1501; a row with no
            // routes or flights would throw here.
            out.add(item.getCarrier() + item.getRoutes().get(0).getFlights().get(0).getFltNo());
        }
        return out;
    }

    @Test
    public void searchShowsTheScheduleOfTheDay() {
        FlyListActivity list = FlightFlow.searchTomorrow(host);
        // Without any sort or filter, the list keeps the order in which the search returned the
        // rows.
        assertEquals(List.of("CA1501", "MU5138", "HU7605", "CA1519"), flights(list));
        String text = shown(host);
        assertTrue(text, text.contains("北京 上海"));
        // The parts add up to the shown price: 870 fare + 50 tax + 0 rebate + 5 invoice + 20
        // service = 945.
        assertTrue(text, text.contains("08:00 直飞 10:15 ¥945.0 首都国际机场 T3 虹桥国际机场 T2 面价¥870 | 税收¥50 | 返利费¥0 | 开票费¥5.0 | 服务费¥20.0"));
        assertTrue(text, text.contains("海南航空 HU7605 | 有餐食 | 大型 789"));
    }

    @Test
    public void routeWithoutFlightsShowsAnEmptyList() {
        host.tap(R.id.tv_end_location);
        host.waitFor(ChooseCityActivity.class);
        // The city chooser first shows a prompt answered by 允许, and the city list is awaited only
        // after that.
        host.tapText("允许");
        host.runUntil(() -> host.findText("武汉") != null);
        host.tapText("武汉");
        host.waitFor(HomeActivity.class);
        host.tap(R.id.tv_check_air_single);
        FlyListActivity list = host.waitFor(FlyListActivity.class);
        // A non-null queryId marks a finished search, so the empty check cannot pass just because
        // results have not arrived yet.
        host.runUntil(() -> list.queryId != null);
        assertTrue(list.adapter.getData().isEmpty());
        assertTrue(shown(host), shown(host).contains("北京 武汉"));
    }

    @Test
    public void dateTabPickerAndPullToRefreshReload() {
        FlyListActivity list = FlightFlow.searchTomorrow(host);
        // Twenty days ahead can never equal tomorrow, so the wait below can only end once the list
        // has reloaded for the new date.
        LocalDate later = LocalDate.now().plusDays(20);
        host.tap(R.id.iv_calender);
        FlightFlow.pickDate(host, later);
        host.runUntil(() -> list.adapter.getData().get(0).getRoutes().get(0).getDT().equals(later.toString()));
        // The date also has to reach the outgoing request, not only the rows.
        assertEquals(later.toString(), list.request.getSegments().get(0).getDepartureDate());
        assertEquals(4, list.adapter.getData().size());

        host.tapText("时间排序");
        assertEquals("出发 早-晚", host.text(R.id.tv_time));
        // The old queryId is kept so the wait can tell when the refresh has produced a new search.
        String before = list.queryId;
        list.binding.refreshLayout.autoRefresh();
        host.runUntil(() -> !before.equals(list.queryId));
        // A refresh resets the sort label to 时间排序 but keeps the chosen date.
        assertEquals("时间排序", host.text(R.id.tv_time));
        assertEquals(later.toString(), list.adapter.getData().get(0).getRoutes().get(0).getDT());
    }

    @Test
    public void filterSortAndServiceFeeWorkOnTheLoadedList() {
        FlyListActivity list = FlightFlow.searchTomorrow(host);
        host.tapText("时间排序");
        host.tapText("出发 早-晚");
        // After the second tap the order is exactly the default order reversed.
        assertEquals(List.of("CA1519", "HU7605", "MU5138", "CA1501"), flights(list));
        host.tapText("价格排序");
        assertEquals("价格 高-低", list.priceSortText.getText().toString());
        // The first price tap labels the sort 高-低 and puts HU7605 last; tapping the label again
        // puts it first.
        assertEquals("HU7605", flights(list).get(3));
        host.tapText("价格 高-低");
        assertEquals("HU7605", flights(list).get(0));

        host.tapText("隐藏服务费");
        // Hiding the fee removes only the service fee from the breakdown; the invoice fee stays.
        assertFalse(shown(host).contains("服务费¥20"));
        assertTrue(shown(host).contains("开票费¥5"));

        host.tapText("筛选");
        host.tapText("航空公司");
        host.tapText("中国国际航空");
        host.tapText("起飞时间");
        host.tapText("06:00-12:00");
        host.tapText("确定");
        // The filter stages combine: of the two CA rows, only CA1501 passes both the airline and
        // the time choice.
        assertEquals(List.of("CA1501"), flights(list));
        // The service-fee toggle still applies after filtering rebuilds the list.
        assertFalse(shown(host).contains("服务费¥20"));
    }

    @Test
    public void aStageThatLeavesNothingKeepsTheListEmpty() {
        FlyListActivity list = FlightFlow.searchTomorrow(host);
        host.tapText("筛选");
        host.tapText("航空公司");
        host.tapText("海南航空");
        host.tapText("机型");
        host.tapText("中型机");
        host.tapText("起飞时间");
        host.tapText("06:00-12:00");
        host.tapText("确定");
        // When the stages leave no row, the list stays empty and does not fall back to the
        // unfiltered rows.
        assertEquals(List.of(), flights(list));
    }
}
