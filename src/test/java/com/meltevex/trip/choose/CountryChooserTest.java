/*
 * Tests the passport-country chooser reached from a saved traveller's editor under the Me tab.
 * setUp walks from the Me tab to the editor of one traveller from the list. search opens the
 * chooser from the passport country field, waits for its list, moves to the search screen and
 * types the key. Picks return to the editor, whose country field shows the country code, and the
 * chooser's history grid is read afterwards.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.comm.ChooseCountryActivity;
import com.meltevex.trip.ui.comm.SearchCountryActivity;
import com.meltevex.trip.ui.guest.CommonGuestActivity;
import com.meltevex.trip.ui.guest.EditPassengerMesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The country chooser of a passport, from a common traveller's editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CountryChooserTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_z_travellers);
        host.waitFor(CommonGuestActivity.class);
        // The traveller list fills in after the activity opens, so the test waits for the name
        // before tapping it.
        host.runUntil(() -> host.findText("刘洋") != null);
        host.tapText("刘洋");
        host.waitFor(EditPassengerMesActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private TextView countryField() {
        // The field is a text view nested inside the passport-country row, and the tests read and
        // click it directly.
        return host.find(R.id.cv_passport_card_country).findViewById(R.id.tv_cpv_phone);
    }

    /** Opens the chooser from the passport's country and searches the key. */
    private void search(String key) {
        countryField().performClick();
        host.waitFor(ChooseCountryActivity.class);
        host.runUntil(() -> host.findText("澳大利亚") != null);
        host.tap(R.id.layout_search);
        host.waitFor(SearchCountryActivity.class);
        host.type(R.id.edt_search, key);
    }

    @Test
    public void searchedCountryFillsThePassport() {
        // A single space counts as blank: after a rotation, the search key still gives the
        // empty-keyword toast.
        search(" ");
        host.rotate();
        CityChooserTest.searchKey(host);
        assertEquals("请输入搜索关键字", host.toast());
        host.type(R.id.edt_search, "hanguo");
        host.runUntil(() -> host.findText("韩国") != null);
        host.tapText("韩国");
        host.waitFor(EditPassengerMesActivity.class);
        // The field holds the code and not the name, so picking 韩国 yields "KR".
        assertEquals("KR", countryField().getText().toString());
    }

    @Test
    public void historyKeepsTheLastSixCountries() {
        // Seven picks for a history of six, so the first pick should drop out.
        String[][] picks = {{"meiguo", "美国"}, {"riben", "日本"}, {"hanguo", "韩国"}, {"yingguo", "英国"}, {"xinjiapo", "新加坡"},
                {"taiguo", "泰国"}, {"aoda", "澳大利亚"}};
        for (String[] pick : picks) {
            search(pick[0]);
            host.runUntil(() -> host.findText(pick[1]) != null);
            host.tapText(pick[1]);
            host.waitFor(EditPassengerMesActivity.class);
        }
        // The field holds the last pick, 澳大利亚.
        assertEquals("AU", countryField().getText().toString());
        countryField().performClick();
        host.waitFor(ChooseCountryActivity.class);
        host.runUntil(() -> host.findText("澳大利亚") != null);
        // Newest first, six entries; 美国, picked first, is gone.
        assertEquals("澳大利亚 泰国 新加坡 英国 韩国 日本", AppHost.allText(host.find(R.id.gridview_his)));
    }
}
