/*
 * Base for the Robolectric train tests: each test gets a fresh AppHost in the host field, created
 * before it and stopped after it, and every helper drives the app only through that host. The
 * helpers tap shown texts or view ids, then poll with runUntil until the screen has settled.
 * queryTomorrow logs in and leaves the train list open on tomorrow, and fillBooking continues from
 * that list. bookSecondClass and bookForApproval chain the two through to submitting an order.
 * openOrder instead starts from a logged-in home screen, so the test must call startLoggedIn
 * first.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.train.TrainQueryActivity;

import app.mine.OrderListFragment;
import app.order.list.TrainOrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The train tests' shared steps, taken through the app's own screens (a tall screen shows whole lists). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public abstract class TrainFlow {
    /**
     * Shared by every helper and by the subclasses' tests; setUp replaces it for each test, so no
     * app state carries from one test to the next.
     */
    protected AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test, including one that fails, so a failed test still stops
        // its host.
        host.stop();
    }

    /** Waits until the top window shows all the texts (a reload's loading dialog gone). */
    protected void waitScreen(String... texts) {
        // shown(host) is read afresh on each poll, because the method reference is evaluated every
        // time the lambda runs. With no texts given, allMatch on the empty stream is true and the
        // wait ends at once.
        host.runUntil(() -> java.util.Arrays.stream(texts).allMatch(shown(host)::contains));
    }

    protected void waitText(String text) {
        host.runUntil(() -> host.findText(text) != null);
    }

    /** Home's train tab, 查询车票 (北京 to 上海), then tomorrow's tab of the list. */
    protected TrainQueryActivity queryTomorrow(String phone) {
        host.startLoggedIn(phone, "123456");
        host.tapText("火车票");
        host.tapText("查询车票");
        TrainQueryActivity query = host.waitFor(TrainQueryActivity.class);
        // This wait lets the screen's own load finish before the date tab is tapped. The tab's
        // label is tomorrow as a two-digit month and day joined by a dash. Tapping it starts a
        // second load, which the wait after the tap sees out so the caller gets tomorrow's trains.
        host.runUntil(() -> !query.loading);
        host.tapText(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd")));
        host.runUntil(() -> !query.loading);
        return query;
    }

    /** Taps the view with the given id in the row (list item) that shows text. */
    protected void tapInRow(String text, int id) {
        View view = host.findText(text);
        // Climbs from the view showing text to the nearest ancestor that holds a view with this
        // id, which is that row. Stopping at the nearest matters: the list itself also holds the
        // id, and its findViewById would return the first row's view. The loop has no other end,
        // so if no ancestor holds the id the climb runs past the views and fails with an
        // exception.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        // Lets the app act on the click before the caller's next step.
        host.run(300);
    }

    /** From the train list: the train's seats, 预订 on a seat, passengers picked, terms ticked. */
    protected void fillBooking(String train, String seat, String... guests) {
        // Must start on the train list that queryTomorrow leaves open; tapping the train shows its
        // seat rows, each with its own book button.
        host.tapText(train);
        tapInRow(seat, R.id.tv_book);
        host.tap(R.id.layout_add);
        for (String guest : guests) {
            // The picker's names are waited for one by one because its list fills in after it
            // opens.
            waitText(guest);
            host.tapText(guest);
        }
        // 确定 closes the picker with the ticked passengers, and iv_chbox then ticks the terms box;
        // the order is not submitted here.
        host.tapText("确定");
        host.tap(R.id.iv_chbox);
    }

    /** 张伟 books a second-class seat on tomorrow's G1: the order's detail, loaded. */
    protected TrainOrderDetailActivity bookSecondClass() {
        queryTomorrow("13800000001");
        fillBooking("G1", "二等座", "张伟");
        host.tapText("提交订单");
        TrainOrderDetailActivity detail = host.waitFor(TrainOrderDetailActivity.class);
        // Returns only once the view model holds the loaded order, so callers can read it at once.
        host.runUntil(() -> detail.viewModel.getOrder() != null);
        return detail;
    }

    /** 张伟 books a first-class seat (over the policy) with 王芳 as approver. */
    protected void bookForApproval() {
        queryTomorrow("13800000001");
        fillBooking("G1", "一等座", "张伟");
        host.tap(R.id.layout_reviewer);
        waitText("王芳");
        host.tapText("王芳");
        host.tapText("提交订单");
        // Here a 确定 has to follow the submit before the detail screen opens, unlike in
        // bookSecondClass.
        host.tapText("确定");
        host.waitFor(TrainOrderDetailActivity.class);
    }

    /** 订单 tab, 火车票, a filter (出票, 审批 ...), then the order of the row showing text. */
    protected TrainOrderDetailActivity openOrder(String filter, String text) {
        // Starts from the home screen, so the caller must already have logged in.
        host.tapText("订单");
        host.tapText("火车票");
        // the list ignores filter taps while it loads
        host.runUntil(() -> {
            // Looks among the top activity's fragments for the orders tab and its child tagged
            // "train". Until that tab is attached, the poll returns false and keeps waiting. If
            // the child is missing or of another type, the poll throws instead of waiting.
            for (Fragment tab : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
                if (tab instanceof OrderListFragment) {
                    return ((TrainOrderListFragment) tab.getChildFragmentManager().findFragmentByTag("train")).isIdle();
                }
            }
            return false;
        });
        // The filter is tapped only once the list is idle; waitText then waits for the reloaded
        // list to show the row.
        host.tapText(filter);
        waitText(text);
        host.tapText(text);
        TrainOrderDetailActivity detail = host.waitFor(TrainOrderDetailActivity.class);
        host.runUntil(() -> detail.viewModel.getOrder() != null);
        return detail;
    }
}
