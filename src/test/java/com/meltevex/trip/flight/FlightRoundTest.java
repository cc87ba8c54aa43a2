package com.meltevex.trip.flight;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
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

/** Job 24: searching and booking a round trip. */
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

    @Test
    public void backFromTheReturnListGoesBackToTheOutboundLeg() {
        host.tapText("往返");
        host.tap(R.id.tv_check_air_round);
        host.waitFor(FlyRoundListActivity.class);
        host.run(1000);
        host.tapText(FlightFlow.day(1));
        host.run(1000);
        FlightFlow.tapRow(host, R.id.rv_list, 0, 0);
        host.waitFor(FlyRoundShippingActivity.class);
        host.run(1000);
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_booking);
        host.waitFor(FlyRoundListActivity.class);
        host.run(1000);
        System.out.println("K1 " + shown(host));
        host.back();
        host.waitFor(FlyRoundShippingActivity.class);
        System.out.println("K2 " + shown(host));
        FlightFlow.tapRow(host, R.id.recyclerView, 1, R.id.tv_booking);
        host.waitFor(FlyRoundListActivity.class);
        host.run(1000);
        System.out.println("K3 " + shown(host));
    }

    @Test
    public void booksARoundTrip() {
        host.tapText("往返");
        host.tap(R.id.tv_check_air_round);
        host.waitFor(FlyRoundListActivity.class);
        host.run(1000);
        host.tapText(FlightFlow.day(1));
        host.run(1000);
        System.out.println("R1 " + shown(host));
        FlightFlow.tapRow(host, R.id.rv_list, 0, 0);
        host.waitFor(FlyRoundShippingActivity.class);
        host.run(1000);
        System.out.println("R2 " + shown(host));
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_booking);
        host.waitFor(FlyRoundListActivity.class);
        host.run(1000);
        System.out.println("R3 " + shown(host));
        FlightFlow.tapRow(host, R.id.rv_list, 1, 0);
        host.waitFor(FlyRoundShippingActivity.class);
        host.run(1000);
        System.out.println("R4 " + shown(host));
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_booking);
        host.waitFor(FillInRoundTravellerActivity.class);
        System.out.println("R5 " + shown(host));
        FlightFlow.choosePassengers(host, "张伟");
        host.waitFor(FillInRoundTravellerActivity.class);
        System.out.println("R6 " + shown(host));
        host.tapText("下一步");
        host.waitFor(SelectedProductSpecActivity.class);
        host.run(1000);
        System.out.println("R7 " + shown(host));
        FlightFlow.confirm(host);
        System.out.println("R8 " + shown(host));
    }
}
