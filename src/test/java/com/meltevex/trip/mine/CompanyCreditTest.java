/*
 * Checks the non-TC company statement reached from the Mine tab: the ledger grouped by month, its
 * pull-to-refresh, and that each row opens the matching flight or train order. Dates and month
 * totals are matched with regular expressions, while amounts per row and route labels are pinned
 * exactly. Refresh is proven on the server side, by counting served requests before and after a
 * synthetic drag gesture.
 */
package com.meltevex.trip.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.me.CompanyCreditListActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine "对账单" (non-TC): the company ledger by month; a row opens its order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CompanyCreditTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private int count(String path) {
        // Matches by suffix, so a recorded call with anything after the path is not counted.
        return (int) host.server.served.stream().filter(call -> call.endsWith(path)).count();
    }

    /** A finger dragging the view down from near its top. */
    private void pullDown(View view) {
        // All events share one down time, as one gesture requires, and their event times grow with
        // y so the moves read as a steady drag.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger goes down 50 px below the top edge, in the horizontal middle of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Moves in 30 px steps from 60 to 630, and the up event then lands at 650, for a 600 px
        // drag that the test expects to start a refresh.
        for (int y = 60; y <= 650; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 650, 0));
    }

    @Test
    public void listsMonthsAndOpensOrders() {
        host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_z_zhangdan);
        host.waitFor(CompanyCreditListActivity.class);
        assertEquals("账单明细", host.text(R.id.comm_tv_title));
        host.runUntil(() -> host.findText("机票预订 北京-上海") != null);
        String list = AppHost.allText(host.find(R.id.list_view));
        // Each row is a title, two non-blank tokens and a negative amount, and the train row comes
        // before the flight row.
        assertTrue(list, list.matches("火车票预订 北京南-上海虹桥 \\S+ \\S+ -563.50 .*机票预订 北京-上海 \\S+ \\S+ -1315.00 .*"));
        // A month header shows spending and a recharge of zero. The spending figure itself is not
        // pinned.
        assertTrue(list, list.matches(".*\\d{4}年\\d{2}月 支出 ¥\\d+\\.\\d\\d 充值 ¥0.00.*"));

        // Pulling the list down asks for the statement again.
        int asked = count("CompanyCredit/list");
        pullDown(host.find(R.id.refresh_layout));
        // Waits for exactly one more list request. If no request is made, the wait never ends.
        host.runUntil(() -> count("CompanyCredit/list") == asked + 1);

        host.tapText("机票预订 北京-上海");
        host.waitFor(FlyOrderDetailsActivity.class);
        host.back();
        host.waitFor(CompanyCreditListActivity.class);
        host.tapText("火车票预订 北京南-上海虹桥");
        host.waitFor(TrainOrderDetailActivity.class);
    }
}
