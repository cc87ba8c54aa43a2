package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class OrderListFlightTest {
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
    public void loadMore() throws Exception {
        for (int i = 0; i < 11; i++) {
            host.server.seedOrder("{\"user\":\"13800000001\",\"flight\":\"CA1519\",\"bunk\":\"Y\",\"dayOffset\":" + (10 + i) + ",\"daysAgo\":3,\"guests\":[\"G1001\"]}");
        }
        host.tapText("订单");
        host.run(1000);
        RecyclerView list = host.find(R.id.recyclerview);
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.run(300);
        android.view.View layout = host.find(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() - 50;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, 2, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, 1, x, y - 600, 0));
        host.run(2000);
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        System.out.println("SHOWN " + shown(host));
    }
}
