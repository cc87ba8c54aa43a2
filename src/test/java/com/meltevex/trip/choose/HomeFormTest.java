/*
 * Exercises the home search forms: swapping the two cities or stations, picking dates, choosing a
 * cabin class, and taking children along. Each test taps controls on the home screen and reads
 * back the fields. Where a search starts, it reads the ReqAirQuery extra handed to the flight
 * list. Dates are computed from today, so the checks hold whatever day the tests run, and date
 * picks go through FlightFlow.pickDate on the picker the tapped field opens.
 */
package com.meltevex.trip.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.QueryPassengerBeen;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.flight.round.FlyRoundListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Swapping, dates, cabin class and children on the home search form. */
@RunWith(RobolectricTestRunner.class)
public class HomeFormTest {

    /**
     * One host per test, created in setUp and stopped in tearDown.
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

    /**
     * Counts from the host clock's today, the same day the form's pickers start from.
     */
    private static LocalDate daysFromToday(int days) {
        return LocalDate.now().plusDays(days);
    }

    /** The label the form shows for a date, e.g. "3月05日". */
    private static String monthDay(LocalDate date) {
        // The month is unpadded and the day is padded: 2025-03-05 gives "3月05日".
        return date.format(DateTimeFormatter.ofPattern("M月dd日"));
    }

    /** Opens the date picker from a field and taps the day. */
    private void pickDate(int field, LocalDate day) {
        // The field opens a date-picker dialog; pickDate then finds it among the top activity's
        // fragments.
        host.tap(field);
        FlightFlow.pickDate(host, day);
    }

    @Test
    public void swapsCitiesAndStations() {
        // The forms start Beijing to Shanghai, so one swap shows Shanghai first; the round-trip
        // form, opened afterwards, already shows the swapped pair.
        host.tap(R.id.iv_air);
        assertEquals("上海", host.text(R.id.tv_start_location));
        assertEquals("北京", host.text(R.id.tv_end_location));
        host.tapText("往返");
        assertEquals("上海", host.text(R.id.tv_start_location_round));
        assertEquals("北京", host.text(R.id.tv_end_location_round));
        host.tapText("火车票");
        // Each form has its own swap icon under the same id: the train form's.
        host.find(R.id.layout_train_passenger).findViewById(R.id.iv_air).performClick();
        // Gives the click's posted work time to update the fields before they are read.
        host.run(300);
        assertEquals("上海", host.text(R.id.tv_start_location_train));
        assertEquals("北京", host.text(R.id.tv_end_location_train));
    }

    @Test
    public void departureMovesReturnTwoDaysLater() {
        host.tapText("往返");
        // The return date is set first, to 20 days out, so the check below proves the later
        // departure pick moves it.
        pickDate(R.id.tv_select_day_round2, daysFromToday(20));
        assertEquals(monthDay(daysFromToday(20)), host.text(R.id.tv_select_day_round2));

        pickDate(R.id.tv_select_day_round, daysFromToday(10));
        assertEquals(monthDay(daysFromToday(10)), host.text(R.id.tv_select_day_round));
        // Picking a departure 10 days out sets the return to 10 + 2 = 12 days out, even though the
        // earlier return of day 20 was still after the departure.
        assertEquals(monthDay(daysFromToday(12)), host.text(R.id.tv_select_day_round2));
        host.tap(R.id.tv_check_air_round);
        host.runUntil(() -> host.top() instanceof FlyRoundListActivity);
        // A round trip sends one segment holding both dates.
        QuerySegmentBeen segment = ((ReqAirQuery) host.top().getIntent().getSerializableExtra("reqairquery")).getSegments().get(0);
        assertEquals(daysFromToday(10).toString(), segment.getDepartureDate());
        // Both dates are ISO yyyy-MM-dd strings, the same form as LocalDate.toString.
        assertEquals(daysFromToday(12).toString(), segment.getRoundDeparturnDate());
        host.back();
        host.tapText("火车票");
        // The train form takes over the departure day chosen on the round-trip form.
        assertEquals(monthDay(daysFromToday(10)), host.text(R.id.tv_select_day_train));
    }

    @Test
    public void cabinClassAndChildGoIntoTheQuery() {
        host.tap(R.id.tv_tourst_class);
        host.tapText("经济舱");
        assertEquals("经济舱", host.text(R.id.tv_tourst_class));
        // The child switch is tapped once and so ends on; the infant switch is tapped twice and so
        // ends off.
        host.tap(R.id.ll_carry_children);
        host.tap(R.id.ll_carry_baby);
        host.tap(R.id.ll_carry_baby);
        pickDate(R.id.tv_select_day_single, daysFromToday(3));
        host.tap(R.id.tv_check_air_single);

        ReqAirQuery query = (ReqAirQuery) host.waitFor(FlyListActivity.class).getIntent().getSerializableExtra("reqairquery");
        assertEquals(Arrays.asList("经济舱"), query.getCabins());
        List<String> types = new ArrayList<>();
        for (QueryPassengerBeen passenger : query.getPassengers()) {
            // Each entry reads as type code plus count, so one adult and one child give "ADU1" and
            // "CHD1".
            types.add(passenger.getPassengerTypeCode() + passenger.getCount());
        }
        assertEquals(Arrays.asList("ADU1", "CHD1"), types);
        assertTrue(query.isSupportChild());
        // The infant flag follows the switch's final state, not whether it was ever tapped.
        assertFalse(query.isSupportBaby());
        assertEquals(daysFromToday(3).toString(), query.getSegments().get(0).getDepartureDate());
    }

    @Test
    public void anyCabinShowsAllCabins() {
        host.tap(R.id.tv_tourst_class);
        // The class chosen on the one-way form carries over to the round-trip form.
        host.tapText("商务舱");
        host.tapText("往返");
        assertEquals("商务舱", host.text(R.id.tv_round_tourst_class));
        host.tap(R.id.tv_round_tourst_class);
        host.tapText("不限");
        // The option that sets no limit is labelled differently in the field than in the list.
        assertEquals("全部舱等", host.text(R.id.tv_round_tourst_class));
        host.tap(R.id.tv_check_air_round);
        host.runUntil(() -> host.top() instanceof FlyRoundListActivity);
        ReqAirQuery query = (ReqAirQuery) host.top().getIntent().getSerializableExtra("reqairquery");
        // With no limit the query lists all four cabins, from first class down to economy.
        assertEquals(Arrays.asList("头等舱", "商务舱", "超级经济舱", "经济舱"), query.getCabins());
    }
}
