/*
 * Chains the app's one-way flight screens into steps shared by the flight and order tests.
 * searchTomorrow, openQuote, choosePassengers, next and confirm must run in that order. Each
 * starts on the screen the previous one left and waits for that screen and its data to load before
 * returning, so the next step finds its views. bookOneWay runs the whole chain, and bookAndPay
 * then pays the order. tapRow, shown and pickDate are the low-level helpers the steps use, working
 * on the host's top activity and top window.
 */
package com.meltevex.trip.flight;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.flight.FillInTravellerActivity;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.flight.FlyShippingActivity;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.PayActivity;

import app.trip.core.widget.dialog.DatePickerDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * The one-way flight steps through the app's own screens, for the flight tests and the order
 * tests that need an order the app booked. Tests that use it run on a tall screen
 * (@Config(qualifiers = FlightFlow.SCREEN)) so every row of the lists is laid out. shown and
 * pickDate serve the train and home-form tests too.
 */
public final class FlightFlow {
    /**
     * Robolectric qualifiers for a screen 360dp wide and 1600dp tall.
     */
    public static final String SCREEN = "w360dp-h1600dp";

    private FlightFlow() {
    }

    /** The date tab text of a day from today, e.g. "12-16". */
    public static String day(int fromToday) {
        // Month and day are both padded: for a day that is 2025-12-16, day(0) gives "12-16".
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("MM-dd"));
    }

    /** All the text the top window shows. */
    public static String shown(AppHost host) {
        // The last window in the host's list is the topmost, so while a dialog shows this reads
        // the dialog rather than the activity under it.
        return AppHost.allText(host.windows().get(host.windows().size() - 1));
    }

    /** Taps a row of a list showing, or the view childId inside it (0 = the row itself). */
    public static void tapRow(AppHost host, int listId, int position, int childId) {
        RecyclerView list = host.find(listId);
        // A RecyclerView returns no view holder for a row it has not laid out, which is why the
        // tests run on the tall screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Lets the click's posted work and any activity start run before the caller continues.
        host.run(300);
    }

    /** In the date-picker dialog showing, taps the given day. */
    public static void pickDate(AppHost host, LocalDate date) {
        // Precondition: a DatePickerDialog fragment is showing on the top activity; if more than
        // one is attached, the loop keeps the last.
        FragmentActivity activity = (FragmentActivity) host.top();
        DatePickerDialog picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            picker = f instanceof DatePickerDialog ? (DatePickerDialog) f : picker;
        }
        // Turns the LocalDate into a Date at local midnight so that equals can compare it with the
        // cells' dates.
        Date day = java.sql.Date.valueOf(date);
        int index = 0;
        // Cells without a date are padding in the grid and are skipped; the day must lie within
        // the picker's range, since the scan has no end.
        while (picker.cells.get(index).date == null || !picker.cells.get(index).date.equals(day)) {
            index++;
        }
        RecyclerView grid = host.find(R.id.rv_date_picker);
        // Scrolling first creates the cell's view holder, and the short run lets it lay out before
        // the click.
        grid.scrollToPosition(index);
        host.run(100);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        host.run(300);
    }

    /** Home (one-way tab, Beijing - Shanghai) -> 查询 -> the flight list of tomorrow. */
    public static FlyListActivity searchTomorrow(AppHost host) {
        host.tap(R.id.tv_check_air_single);
        FlyListActivity list = host.waitFor(FlyListActivity.class);
        host.run(300); // today's search answered (late in the day it may hold no flight)
        host.tapText(day(1));
        // Waits until the tab shows tomorrow, the list is filled and its first flight departs
        // tomorrow, so results still showing from today's search are not taken for tomorrow's.
        host.runUntil(() -> shown(host).contains(day(1)) && !list.adapter.getData().isEmpty()
                && list.adapter.getData().get(0).getRoutes().get(0).getDT().equals(LocalDate.now().plusDays(1).toString()));
        return list;
    }

    /** Flight row -> its quotes -> 预订 on a quote -> the passengers form. */
    public static FillInTravellerActivity openQuote(AppHost host, int flight, int quote) {
        tapRow(host, R.id.rv_list, flight, 0);
        FlyShippingActivity shipping = host.waitFor(FlyShippingActivity.class);
        // The quotes load after the page opens, so the row is tapped only once the list is filled.
        host.runUntil(() -> !shipping.queryList.isEmpty());
        tapRow(host, R.id.recyclerView, quote, R.id.tv_booking);
        return host.waitFor(FillInTravellerActivity.class);
    }

    /** + 添加乘客 -> tick the guests by name -> 确定. */
    public static void choosePassengers(AppHost host, String... names) {
        host.tap(R.id.btn_add_guest);
        ChooseGuestActivity choose = host.waitFor(ChooseGuestActivity.class);
        host.runUntil(() -> !choose.viewModel.getGuestSimpleList().isEmpty());
        for (String name : names) {
            host.tapText(name);
        }
        host.tapText("确定");
        // The chooser closes on 确定, and the form is only ready once it is no longer on top.
        host.runUntil(() -> !(host.top() instanceof ChooseGuestActivity));
    }

    /** 下一步 -> the product page with the booked draft. */
    public static SelectedProductSpecActivity next(AppHost host) {
        host.tapText("下一步");
        return host.waitFor(SelectedProductSpecActivity.class);
    }

    /** Ticks the first rate and the rules box and submits: the order detail opens. */
    public static FlyOrderDetailsActivity confirm(AppHost host) {
        // iv_icon ticks the first rate and iv_agree the rules box; the page refuses to submit
        // without both.
        host.tap(R.id.iv_icon);
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_submit);
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        // The detail opens before its order arrives, so the step waits for orderInfo.
        host.runUntil(() -> detail.orderInfo != null);
        return detail;
    }

    /**
     * From home (logged in as 13800000001): tomorrow's first Beijing - Shanghai flight (CA1501
     * 08:00) in its cheapest class (B, within the company's policy, no approval) for the guests
     * named; the detail shows the order awaiting payment (key ispayment).
     */
    public static FlyOrderDetailsActivity bookOneWay(AppHost host, String... names) {
        searchTomorrow(host);
        openQuote(host, 0, 0);
        choosePassengers(host, names);
        next(host);
        return confirm(host);
    }

    /** On an order detail: 支付 -> the balance named (东立钱包 / 东立额度) -> the pay password. */
    public static void pay(AppHost host, String balance, String password) {
        host.tap(R.id.tv_pay_order);
        host.runUntil(() -> host.findText(balance) != null);
        host.tapText(balance);
        host.waitFor(PayActivity.class);
        host.type(R.id.input_pwd, password);
        // Typing the whole password submits it; the run gives the pay request time to be answered.
        host.run(500);
    }

    /** bookOneWay, then paid from the wallet: the detail shows the order issued (key issale). */
    public static FlyOrderDetailsActivity bookAndPay(AppHost host, String... names) {
        bookOneWay(host, names);
        pay(host, "东立钱包", "123456");
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        // Waits for the issued status, which shows only after the payment is answered.
        host.runUntil(() -> shown(host).contains("已出票"));
        return detail;
    }
}
