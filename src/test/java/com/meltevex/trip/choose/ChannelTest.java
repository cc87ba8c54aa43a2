/*
 * Checks the channel row of the home flight forms for a travel-agent login, phone 13800000002. A
 * channel picked in one form (one-way, round trip or PNR import) shows in all three and is carried
 * into the ReqAirQuery that a one-way search passes to FlyListActivity. For a government user the
 * pick fills the government unit instead. With no channels on the server the row hides, and a
 * traveller login sees no company, channel or PNR rows at all.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.ui.flight.FlyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The third-party or government channel of a travel-agent user's bookings. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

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
     * Switches to one-way, starts the search and returns the query that FlyListActivity received
     * in its "reqairquery" extra.
     */
    private ReqAirQuery searchFlights() {
        host.tapText("单程");
        host.tap(R.id.tv_check_air_single);
        return (ReqAirQuery) host.waitFor(FlyListActivity.class).getIntent().getSerializableExtra("reqairquery");
    }

    @Test
    public void pickedChannelFillsTheFormsAndClears() {
        host.startLoggedIn("13800000002", "123456");
        // The channel row appears only after the home screen has loaded the channels, so the test
        // waits for it.
        host.runUntil(() -> host.findText("第三方渠道") != null);
        host.tap(R.id.tv_third_num_single);
        assertNotNull(host.findText("三方协议号"));
        assertNotNull(host.findText("同程商旅"));
        host.tapText("携程商旅");
        assertEquals("携程商旅", host.text(R.id.tv_third_num_single));
        // Switching to the PNR and round-trip forms shows the same pick, so the three forms share
        // one choice.
        host.tapText("PNR导入");
        assertEquals("携程商旅", host.text(R.id.tv_third_num));
        host.tapText("往返");
        assertEquals("携程商旅", host.text(R.id.tv_third_num_round));
        assertEquals("携程商旅", searchFlights().getThirdPart());

        // Goes back from the flight list to home, where the clear icon empties the one-way
        // channel, and a new search then carries no third party.
        host.back();
        host.tap(R.id.iv_arrow_or_clear_third_single);
        assertEquals("", host.text(R.id.tv_third_num_single));
        assertNull(searchFlights().getThirdPart());
    }

    @Test
    public void governmentUserPicksAGovernmentUnit() {
        // Marking the phone as government on the server switches the chooser from channels to
        // government units.
        host.server.setGov("13800000002");
        host.startLoggedIn("13800000002", "123456");
        host.runUntil(() -> host.findText("第三方渠道") != null);
        // find is called only for its check that the government icon is on screen.
        host.find(R.id.iv_gov);
        host.tap(R.id.tv_third_num_single);
        host.tapText("市财政局");
        ReqAirQuery query = searchFlights();
        assertEquals("市财政局", query.getGovernmentUnit());
        // A government unit fills only that field and leaves the third party null.
        assertNull(query.getThirdPart());
    }

    @Test
    public void channelRowHidesWithoutChannels() {
        // Replacing the server's channel list with an empty array hides the channel row but keeps
        // the company row.
        host.server.data().add("channels", new JsonArray());
        host.startLoggedIn("13800000002", "123456");
        host.run(1000);
        assertNotNull(host.findText("出差公司"));
        assertNull(host.findText("第三方渠道"));
    }

    @Test
    public void travellerSeesNoCompanyChannelOrPnr() {
        host.startLoggedIn("13800000001", "123456");
        host.run(1000);
        assertNull(host.findText("出差公司"));
        assertNull(host.findText("第三方渠道"));
        assertNull(host.findText("PNR导入"));
    }
}
