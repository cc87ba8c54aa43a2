/*
 * Covers the company picker on the home form for a travel-agent login: picking from the list,
 * picking from the search screen, clearing with the arrow, and the company's effect on the flight
 * query. Each test opens the chooser from the one-way company field. The pick then shows on the
 * train and PNR tabs as well. It reaches FlyListActivity inside the serialized "reqairquery"
 * extra, whose company id is asserted.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.ui.comm.ChooseCompanyActivity;
import com.meltevex.trip.ui.comm.SearchCompanyActivity;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A travel-agent user picks the company the bookings are for, or clears it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyChooserTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        // A different account from the other chooser tests; the company field is exercised on this
        // login.
        host.startLoggedIn("13800000002", "123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openChooser() {
        host.tap(R.id.tv_company_name_single);
        host.waitFor(ChooseCompanyActivity.class);
        // Waiting for a company in the list makes sure companies have loaded before any tap.
        host.runUntil(() -> host.findText("星海贸易有限公司") != null);
    }

    @Test
    public void pickedCompanyAppliesToEveryTab() {
        openChooser();
        host.tapText("星海贸易有限公司");
        host.waitFor(HomeActivity.class);
        assertEquals("星海贸易有限公司", host.text(R.id.tv_company_name_single));
        host.tapText("火车票");
        assertEquals("星海贸易有限公司", host.text(R.id.tv_company_name_train));
        host.tapText("PNR导入");
        assertEquals("星海贸易有限公司", host.text(R.id.tv_company_name_pnr));
        host.tapText("单程");
        host.tap(R.id.tv_check_air_single);
        // The flight list's intent carries the query, and the picked company is expected as id
        // "C002".
        ReqAirQuery query = (ReqAirQuery) host.waitFor(FlyListActivity.class).getIntent().getSerializableExtra("reqairquery");
        assertEquals("C002", query.getCompanyId());
    }

    @Test
    public void arrowClearsTheCompany() {
        openChooser();
        host.tapText("示例科技有限公司");
        host.waitFor(HomeActivity.class);
        host.tapText("往返");
        // Once a company is set, this icon on the round tab clears it; the clear also empties the
        // one-way field and leaves the query with a null company id.
        host.tap(R.id.iv_arrow_or_clear_round);
        assertEquals("", host.text(R.id.tv_company_name_round));
        host.tapText("单程");
        assertEquals("", host.text(R.id.tv_company_name_single));
        host.tap(R.id.tv_check_air_single);
        ReqAirQuery query = (ReqAirQuery) host.waitFor(FlyListActivity.class).getIntent().getSerializableExtra("reqairquery");
        assertNull(query.getCompanyId());
    }

    @Test
    public void searchedCompanyIsPickedAndRemembered() {
        openChooser();
        host.tap(R.id.layout_search);
        host.waitFor(SearchCompanyActivity.class);
        // Rotated before the blank search, so the empty-keyword toast is checked after a restart.
        host.rotate();
        // The shared helper works here because the company search box uses the same edt_search id.
        CityChooserTest.searchKey(host);
        assertEquals("请输入搜索关键字", host.toast());
        host.type(R.id.edt_search, "xinghai");
        host.runUntil(() -> host.findText("星海贸易有限公司") != null);
        host.tapText("星海贸易有限公司");
        host.waitFor(HomeActivity.class);
        assertEquals("星海贸易有限公司", host.text(R.id.tv_company_name_single));

        openChooser();
        // Only one company was picked, so the history grid holds just that one.
        assertEquals("星海贸易有限公司", AppHost.allText(host.find(R.id.gridview_his)));
    }
}
