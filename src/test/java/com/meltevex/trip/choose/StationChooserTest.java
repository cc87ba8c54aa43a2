/*
 * Checks the train-station chooser opened from the home train tab, with the same permission prompt
 * and located-city cell as the flight city chooser. openChooser taps a station field, allows
 * location if asked and waits for the station list. Each pick goes back to HomeActivity and fills
 * only the field that opened the chooser. The tests cover direct and searched picks, the
 * eight-entry history, and mapping a located city to a station.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.comm.ChooseTrainCityActivity;
import com.meltevex.trip.ui.comm.SearchTrainCityActivity;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The station chooser from the home train form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class StationChooserTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        // Every test starts on the train tab, where the station fields are.
        host.tapText("火车票");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openChooser(int field) {
        host.tap(field);
        host.waitFor(ChooseTrainCityActivity.class);
        if (host.findText("应用需要以下权限") != null) {
            host.tapText("允许");
        }
        // A listed station showing is taken as the sign that the list has loaded.
        host.runUntil(() -> host.findText("南京南") != null);
    }

    @Test
    public void pickedStationsFillTheTrainForm() {
        openChooser(R.id.tv_start_location_train);
        host.tapText("南京南");
        host.waitFor(HomeActivity.class);
        assertEquals("南京南", host.text(R.id.tv_start_location_train));

        openChooser(R.id.tv_start_location_train);
        // Leaving without a pick must keep the start station as it was, which the last assertion
        // checks.
        host.back();
        host.waitFor(HomeActivity.class);
        openChooser(R.id.tv_end_location_train);
        host.tap(R.id.layout_search);
        host.waitFor(SearchTrainCityActivity.class);
        host.rotate();
        CityChooserTest.searchKey(host);
        assertEquals("请输入搜索关键字", host.toast());
        // A short key, expected to match 杭州东.
        host.type(R.id.edt_search, "hzh");
        host.runUntil(() -> host.findText("杭州东") != null);
        host.tapText("杭州东");
        host.waitFor(HomeActivity.class);
        assertEquals("杭州东", host.text(R.id.tv_end_location_train));
        assertEquals("南京南", host.text(R.id.tv_start_location_train));
    }

    @Test
    public void historyKeepsTheLastEightStations() {
        // Ten picks with 北京南 twice gives nine distinct stations, so the history has to drop
        // duplicates and also trim to eight.
        String[][] picks = {{"beijingnan", "北京南"}, {"beijingxi", "北京西"}, {"shanghaihong", "上海虹桥"}, {"nanjing", "南京南"},
                {"hangzhou", "杭州东"}, {"guangzhou", "广州南"}, {"shenzhen", "深圳北"}, {"beijingnan", "北京南"}, {"wuhan", "武汉"},
                {"shanghai", "上海"}};
        for (String[] pick : picks) {
            openChooser(R.id.tv_start_location_train);
            host.tap(R.id.layout_search);
            host.waitFor(SearchTrainCityActivity.class);
            host.type(R.id.edt_search, pick[0]);
            host.runUntil(() -> host.findText(pick[1]) != null);
            host.tapText(pick[1]);
            host.waitFor(HomeActivity.class);
        }
        openChooser(R.id.tv_start_location_train);
        // After 定位, newest first: 上海, 武汉, then 北京南 moved up by its second pick. 北京西 is the oldest
        // of the nine distinct stations and is dropped, and the earlier 北京南 is not listed twice.
        assertEquals("定位 上海 武汉 北京南 深圳北 广州南 杭州东 南京南 上海虹桥", AppHost.allText(host.find(R.id.gridview_his)));
    }

    @Test
    public void locatedCityPicksItsStation() {
        CityChooserTest.placeDevice("南京市");
        openChooser(R.id.tv_end_location_train);
        host.runUntil(() -> host.findText("南京") != null);
        host.tapText("南京");
        host.waitFor(HomeActivity.class);
        // The located 南京市 shows as 南京, but the field gets the station 南京南.
        assertEquals("南京南", host.text(R.id.tv_end_location_train));
    }
}
