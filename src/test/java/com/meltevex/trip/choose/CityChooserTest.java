/*
 * Drives the flight city chooser end to end through AppHost. Each test logs in, opens the chooser
 * from a field on the home form, and checks what the form or the chooser shows afterwards.
 * openChooser answers the optional location-permission prompt and waits for the hot-city list, so
 * every test starts from a loaded chooser. placeDevice and searchKey are static so the station,
 * company and country tests can call them too. The DeviceGeocoder shadow, fed by placeDevice,
 * decides which city the located-city cell shows.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.comm.ChooseCityActivity;
import com.meltevex.trip.ui.comm.SearchCityActivity;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

/** The flight city chooser from the home form, its search, history and located city. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class CityChooserTest {

    /**
     * A new host per test: setUp starts it and logs in, and tearDown stops it.
     */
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

    /** Opens the chooser from the given home field and answers the location permission. */
    private void openChooser(int field, String answer) {
        host.tap(field);
        host.waitFor(ChooseCityActivity.class);
        // The prompt is tapped only if it is showing, so a later open in the same test that gets
        // no prompt goes straight on.
        if (host.findText("应用需要以下权限") != null) {
            host.tapText(answer);
        }
        // Both texts must be present, so the hot-city block has rendered and not just the activity
        // started.
        host.runUntil(() -> host.findText("热门城市") != null && host.findText("北京") != null);
    }

    /** The user's finger on the letter index, at the given label. */
    private void touchIndex(String[] letters, String letter) {
        View index = host.find(R.id.indexer_view);
        // Aims at the middle of the label's band, with the index height split evenly over the
        // labels: with 20 labels on a 400 px index, "H" at position 7 gives (7 + 0.5) * 400 / 20 =
        // 150. A label not in the array gives indexOf -1, which puts y above the view.
        float y = (java.util.Arrays.asList(letters).indexOf(letter) + 0.5f) * index.getHeight() / letters.length;
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // A full down-up pair at one point, then 300 ms of run so the list can scroll before the
        // city is tapped.
        host.run(300);
    }

    /** The keyboard's search key on the search box. */
    static void searchKey(AppHost host) {
        EditText edit = host.find(R.id.edt_search);
        // Fires the search action on the box directly; with an empty box the tests expect the
        // "请输入搜索关键字" toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(300);
    }

    /** The device: its last position and the address its geocoder gives for it. */
    static void placeDevice(String city) {
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        location.setTime(System.currentTimeMillis());
        // Fixed coordinates; only the locality given to the geocoder decides the city.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setLocality(city);
        // A single address, so the chooser can only read this locality; callers pass names with
        // the 市 suffix and then look for the city without it.
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    @Test
    public void pickedCitiesFillBothFlightForms() {
        openChooser(R.id.tv_end_location, "允许");
        // The labels come from the live activity, so the touch matches the index it draws.
        touchIndex(((ChooseCityActivity) host.top()).letters, "H");
        host.tapText("杭州");
        host.waitFor(HomeActivity.class);
        assertEquals("杭州", host.text(R.id.tv_end_location));

        host.tapText("往返");
        openChooser(R.id.tv_start_location_round, "允许");
        host.tap(R.id.layout_search);
        host.waitFor(SearchCityActivity.class);
        // Rotating before typing checks that the search screen still works after the restart.
        host.rotate();
        host.type(R.id.edt_search, "wuhan");
        host.runUntil(() -> host.findText("武汉") != null);
        host.tapText("武汉");
        host.waitFor(HomeActivity.class);
        assertEquals("武汉", host.text(R.id.tv_start_location_round));
        // The round-trip destination shows the one-way destination picked earlier, and the last
        // assertion checks the start city carrying the other way.
        assertEquals("杭州", host.text(R.id.tv_end_location_round));
        host.tapText("单程");
        assertEquals("武汉", host.text(R.id.tv_start_location));
    }

    @Test
    public void searchMatchesCodeAndBlankKeyShowsMessage() {
        openChooser(R.id.tv_start_location, "允许");
        host.tap(R.id.layout_search);
        host.waitFor(SearchCityActivity.class);
        // The box is still empty here, so the search key gives the empty-keyword toast.
        searchKey(host);
        assertEquals("请输入搜索关键字", host.toast());

        host.type(R.id.edt_search, "ctu");
        host.runUntil(() -> host.findText("成都") != null);
        // Replaces the earlier key; a key that matches nothing must show the empty image and drop
        // the earlier match.
        host.type(R.id.edt_search, "xyz");
        View empty = host.top().findViewById(R.id.iv_empty);
        host.runUntil(empty::isShown);
        assertNull(host.findText("成都"));
    }

    @Test
    public void pickedCityLeadsTheHistory() {
        openChooser(R.id.tv_start_location, "允许");
        host.tapText("深圳");
        host.waitFor(HomeActivity.class);
        openChooser(R.id.tv_start_location, "允许");
        host.tapText("广州");
        host.waitFor(HomeActivity.class);
        openChooser(R.id.tv_end_location, "允许");
        // After the located-city cell, newest first: 广州 was picked last, so it comes before 深圳.
        assertEquals("定位 广州 深圳", AppHost.allText(host.find(R.id.gridview_his)));
    }

    @Test
    public void locatedCityIsPicked() {
        placeDevice("杭州市");
        openChooser(R.id.tv_start_location, "允许");
        // The located cell fills in after the chooser loads, so the test waits for it before
        // tapping.
        host.runUntil(() -> host.findText("杭州") != null);
        host.tapText("杭州");
        host.waitFor(HomeActivity.class);
        assertEquals("杭州", host.text(R.id.tv_start_location));
    }

    @Test
    public void locatedCityOutsideTheListShowsMessage() {
        placeDevice("南京市");
        openChooser(R.id.tv_start_location, "允许");
        host.runUntil(() -> host.findText("南京") != null);
        host.tapText("南京");
        // A located city that is not in the list gives a toast and leaves the chooser open.
        assertEquals("定位城市不支持", host.toast());
        assertTrue(host.top() instanceof ChooseCityActivity);
    }

    @Test
    public void refusedPermissionShowsMessage() {
        openChooser(R.id.tv_start_location, "拒绝");
        assertEquals("请开启定位权限", host.toast());
    }

    @Test
    public void switchedOffLocationShowsMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // Location is switched off in the shadowed service before the chooser opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        openChooser(R.id.tv_start_location, "允许");
        host.run(300);
        assertEquals("请打开定位", host.toast());
        // The located cell keeps its default label "定位".
        assertNotNull(host.findText("定位"));
    }
}
