/*
 * Tests of the train list for one day, run against the served trains G1, G11 and Z281. Each test
 * reads the list either as the window's text through shown or as train numbers through
 * shownTrains, after queryTomorrow has opened tomorrow's tab. The sort, filter and refresh test
 * relies on filter picks staying set between openings of the filter, so each later pick adds to
 * the earlier ones unless it is tapped again.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.train.TrainQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The train list of a day, its date tabs, refresh, fee, sort and filter. */
public class TrainQueryTest extends TrainFlow {

    /**
     * Reads the train numbers of the list's attached rows, top to bottom. Only rows that are laid
     * out count, which is why TrainFlow's tall screen is needed to see every train. A row without
     * tv_train_number would throw.
     */
    private List<String> shownTrains() {
        ViewGroup list = host.find(R.id.recyclerview);
        List<String> trains = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            trains.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_train_number)).getText().toString());
        }
        return trains;
    }

    @Test
    public void listsTheDaysTrainsWithSeatsAndPrices() {
        TrainQueryActivity query = queryTomorrow("13800000001");
        String list = shown(host);
        // G1's 4h28m runs from 09:00 to 13:28. Z281's 12h11m runs from 19:54 to 08:05 the next
        // day, hence the +1.
        assertTrue(list, list.contains("09:00 北京南 4h28m G1 13:28 上海虹桥 ¥553.5 商务座 10张 一等座 有 二等座 有 开票费 ¥5.0 服务费 ¥5.0"));
        assertTrue(list, list.contains("19:54 北京 12h11m Z281 08:05 +1 上海 ¥175.5 软卧 20张 硬卧 有 硬座 有"));
        assertEquals(List.of("G1", "G11", "Z281"), shownTrains());

        host.tap(R.id.tv_title_calendar);
        FlightFlow.pickDate(host, LocalDate.now().plusDays(2));
        host.runUntil(() -> !query.loading);
        assertEquals(LocalDate.now().plusDays(2).toString(), query.depDate);
        // The count covers every train/query request since the host started, so the first load,
        // the tomorrow tab and the picked date must make exactly three.
        assertEquals(3, host.server.served.stream().filter(s -> s.contains("train/query")).count());
        assertEquals(List.of("G1", "G11", "Z281"), shownTrains());
    }

    @Test
    public void missingStationsShowTheirMessageAndTheServersAnswer() {
        host.startLoggedIn("13800000001", "123456");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), TrainQueryActivity.class).putExtra("dep_date", "2030-01-01"));
        // Launched with only a date and no stations, the screen must toast 参数错误 and still show the
        // server's 车站不存在 message, with no trains listed.
        assertEquals("参数错误", host.toast());
        waitText("车站不存在：");
        assertTrue(shownTrains().isEmpty());
    }

    @Test
    public void sortsHidesFeesFiltersAndRefreshes() {
        TrainQueryActivity query = queryTomorrow("13800000001");
        // A first tap on 价格 sorts cheapest first, which puts Z281 at 175.5 ahead of G1 at 553.5.
        host.tapText("价格");
        assertEquals("价格 低-高", host.text(R.id.tv_sort_price));
        assertEquals("Z281", shownTrains().get(0));
        // The first tap on 耗时 leaves its label reading 耗时 短-长. Tapping that label again reverses
        // the order, so Z281 (12h11m) now comes before G1 (4h28m).
        host.tapText("耗时");
        host.tapText("耗时 短-长");
        assertEquals(List.of("Z281", "G11", "G1"), shownTrains());
        // 出发 orders the list by departure time again: G1 at 09:00 first, Z281 at 19:54 last.
        host.tapText("出发");
        assertEquals(List.of("G1", "G11", "Z281"), shownTrains());

        // Hiding the fees takes the 开票费 line out of every row.
        host.tapText("隐藏服务费");
        assertFalse(shown(host).contains("开票费"));

        // Of the three trains, only Z281 leaves between 18:00 and 24:00.
        host.tapText("筛选");
        host.tapText("18:00-24:00");
        host.tapText("确定");
        assertEquals(List.of("Z281"), shownTrains());
        // Picks stay set between openings, so 18:00-24:00 is tapped again to untick it. High-speed
        // only plus arrival at 上海虹桥 then keeps G1 and G11 and drops Z281, which arrives at 上海.
        host.tapText("筛选");
        host.tapText("18:00-24:00");
        host.tapText("只看高铁/动车");
        host.tapText("上海虹桥");
        host.tapText("确定");
        assertEquals(List.of("G1", "G11"), shownTrains());
        // 软卧 is added to the earlier picks, no train matches them all, and the empty message
        // shows.
        host.tapText("筛选");
        host.tapText("软卧");
        host.tapText("确定");
        waitText("暂无满足条件数据");

        // After a pull refresh, and after both the load and the refresh have ended, the filters
        // must still apply, so the list stays empty.
        query.binding.refreshLayout.autoRefresh();
        host.runUntil(() -> !query.loading && !query.binding.refreshLayout.isRefreshing());
        waitText("暂无满足条件数据");
    }
}
