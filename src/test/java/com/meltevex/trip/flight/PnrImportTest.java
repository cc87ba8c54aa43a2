/*
 * Checks PNR import for a travel-agent account. The cases are a blank code, a code that belongs to
 * another company, an unknown code, and finally a match that opens the product page and ends in an
 * unpaid order. importPnr types the code, taps import and advances the host a fixed time so the
 * toast or the next screen is in place. The test logs in itself after the host starts.
 */
package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.comm.ChooseCompanyActivity;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Importing an order by PNR (travel-agent users). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class PnrImportTest {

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
     * Types the code, taps import and runs the host 500 ms; the failure cases end in only a toast,
     * so there is no new screen to wait for.
     */
    private void importPnr(String pnr) {
        host.type(R.id.et_pnr_code, pnr);
        host.tap(R.id.tv_lead_in);
        host.run(500);
    }

    @Test
    public void importsAPnrOfTheChosenCompany() {
        host.startLoggedIn("13800000002", "123456");
        host.tapText("PNR导入");
        importPnr("  ");
        assertEquals("请输入PNR码", host.toast());
        // A whitespace-only code is rejected before any pnrd/query request appears in the served
        // log, checked case-insensitively.
        assertFalse(host.server.served.toString().toLowerCase().contains("pnrd/query"));

        importPnr("KX3P2M");
        // A valid code is refused until the company that owns it is chosen.
        assertEquals("该PNR不属于所选公司", host.toast());
        host.tap(R.id.tv_company_name_pnr);
        host.waitFor(ChooseCompanyActivity.class);
        host.runUntil(() -> host.findText("示例科技有限公司") != null);
        host.tapText("示例科技有限公司");
        host.waitFor(HomeActivity.class);
        importPnr("ZZZ999");
        assertEquals("PNR不存在", host.toast());
        // An unknown code only shows a toast and leaves the home screen on top.
        assertTrue(host.top() instanceof HomeActivity);
        // Lowercase input is accepted, and the next page shows it as KX3P2M.
        importPnr("kx3p2m");
        host.waitFor(SelectedProductSpecActivity.class);
        // The insurance line appears last, so the page is fully loaded once it is present.
        host.runUntil(() -> shown(host).contains("航空意外险"));
        String text = shown(host);
        assertTrue(text, text.contains("中国东方航空MU5138") && text.contains("PNR: KX3P2M 乘客 1成人 陈静 成人 EA7654321"));
        assertTrue(text, text.contains("舱位 Y   ¥1295.0 成人"));
        FlightFlow.confirm(host);
        text = shown(host);
        // After confirming, the order is unpaid and uses the PNR as its record number.
        assertTrue(text, text.contains("待支付") && text.contains("记录编号： KX3P2M") && text.contains("预订人 李娜"));
    }
}
