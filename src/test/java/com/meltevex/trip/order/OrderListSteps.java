/*
 * Static helpers that find the Orders tab's flight or train fragment inside HomeActivity, or the
 * search screen's list, and drive it with taps, scrolls and synthetic drags. Most steps end in
 * waitLoaded or a timed host.run so the next lookup sees a settled list. row and tapRow scroll
 * first because a RecyclerView only has view holders for positions laid out on screen. seed adds
 * orders to the stub server, and listCalls counts list requests so tests can prove a row was
 * updated without a reload.
 */
package com.meltevex.trip.order;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;

import app.order.list.OrderListFragment;
import app.order.list.TrainOrderListFragment;

/** The Orders tab steps the order list and search tests share. */
final class OrderListSteps {
    private OrderListSteps() {
    }

    /** Back to the home screen. */
    static void home(AppHost host) {
        // Pops activities until HomeActivity is on top.
        while (!(host.top() instanceof HomeActivity)) {
            host.back();
        }
    }

    /** The list of the Orders tab's "flight" or "train" page. */
    static Fragment page(AppHost host, String tag) {
        // Casts activities().get(0), so home must be at the bottom of the stack; if either tag is
        // missing, findFragmentByTag returns null and the chain throws.
        HomeActivity home = (HomeActivity) host.activities().get(0);
        return home.getSupportFragmentManager().findFragmentByTag("2").getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until the page's last chosen tab or filter has loaded and the list is at rest. */
    static void waitLoaded(AppHost host, String tag) {
        host.runUntil(() -> {
            Fragment f = page(host, tag);
            // Requires the page to be idle and its current query to be the same object (==) as the
            // last loaded one, so a freshly built query that has not loaded yet fails even if it
            // is equal.
            if (f instanceof OrderListFragment flight) {
                return flight.isIdle() && flight.viewModel.getQuery() != null && flight.viewModel.getQuery() == flight.viewModel.getLastQuery();
            }
            // Any page other than the flight one is cast to train; a null page keeps the wait
            // going.
            TrainOrderListFragment train = (TrainOrderListFragment) f;
            return train != null && train.isIdle() && train.viewModel.getQuery() != null
                    && train.viewModel.getQuery() == train.viewModel.getLastQuery();
        });
        // Gives the loaded rows time to bind before callers read them.
        host.run(300);
    }

    /** 订单 tab, then 机票 or 火车票: its first tab (待支付) loaded. */
    static void open(AppHost host, String tab) {
        host.tapText("订单");
        host.tapText(tab);
        // Any tab other than 机票 is treated as the train page.
        waitLoaded(host, tab.equals("机票") ? "flight" : "train");
    }

    /** Taps a status tab (出票, 退票 ...) of the page showing and waits for its list. */
    static void tab(AppHost host, String tag, String tab) {
        host.tapText(tab);
        waitLoaded(host, tag);
    }

    /** The list showing: of the Orders tab's page showing (both pages use the same ids), or of the search screen. */
    static RecyclerView list(AppHost host) {
        return (RecyclerView) layout(host).findViewById(R.id.recyclerview);
    }

    private static View layout(AppHost host) {
        if (!(host.top() instanceof HomeActivity)) {
            // Off home, for example on SearchOrderActivity, the layout is found on the top
            // activity.
            return host.find(R.id.refresh_layout);
        }
        Fragment flight = page(host, "flight");
        // Uses the flight page while it is visible, otherwise the train page; both inflate a
        // refresh_layout.
        return (flight != null && flight.isVisible() ? flight : page(host, "train")).getView().findViewById(R.id.refresh_layout);
    }

    /** All the text of a row of the list showing. */
    static String row(AppHost host, int position) {
        RecyclerView list = list(host);
        list.scrollToPosition(position);
        // Lets a layout pass run after the scroll; without it, findViewHolderForAdapterPosition
        // can return null for a position that was off screen.
        host.run(100);
        return AppHost.allText(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a row of the list showing. */
    static void tapRow(AppHost host, int position) {
        // Calling row scrolls the position into view and binds it before the click.
        row(host, position);
        list(host).findViewHolderForAdapterPosition(position).itemView.performClick();
        host.run(300);
    }

    /** The colour resource's value equals that of the row's status text. */
    static boolean statusColor(AppHost host, int position, int colorRes) {
        TextView status = list(host).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_order_status);
        // Compares resolved colour ints, not resource ids.
        return status.getCurrentTextColor() == ContextCompat.getColor(status.getContext(), colorRes);
    }

    /** Scrolls the list showing to its end and pulls it further up, as a user does to load more. */
    static void pullUp(AppHost host) {
        RecyclerView list = list(host);
        // Scrolls to the last item before dragging up, so the drag reaches the load-more footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(300);
        drag(host, -60);
    }

    /** At the top of the list showing, pulls it down to reload it. */
    static void pullDown(AppHost host) {
        list(host).scrollToPosition(0);
        host.run(300);
        drag(host, 60);
    }

    private static void drag(AppHost host, int step) {
        View layout = layout(host);
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        // Starts near the bottom for an upward drag and near the top for a downward one. For
        // example, step -60 on a 1000-pixel layout starts at y 950, moves in ten 16 ms steps to
        // 350, and lifts at 200 ms.
        int y = step < 0 ? layout.getHeight() - 50 : 50;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        // Waits a second for the refresh or load-more request it triggered.
        host.run(1000);
    }

    /** How many order list pages (shoppingd/list, train/list) the app has asked for. */
    static long listCalls(AppHost host) {
        // Matches on the served path's ending, so flight and train list pages are both counted.
        return host.server.served.stream().filter(s -> s.endsWith("shoppingd/list") || s.endsWith("train/list")).count();
    }

    /** Seed orders (an entry like those of data.json's "orders", less its closing brace), one a day from dayOffset on. */
    static void seed(AppHost host, int count, String entry, int dayOffset) throws Exception {
        for (int i = 0; i < count; i++) {
            // Each entry gets its own offset: with count 11 and dayOffset 10, offsets run 10 to
            // 20.
            host.server.seedOrder(entry + ",\"dayOffset\":" + (dayOffset + i) + "}");
        }
    }
}
