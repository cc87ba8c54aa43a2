/*
 * Logs in, switches through the four bottom tabs and leaves with two back presses. shown looks up
 * each tab's fragment by tag, so a check fails if the fragment is missing or hidden.
 */
package com.meltevex.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MessageFragment;
import app.mine.MineFragment;
import app.mine.OrderListFragment;

/** HomeActivity's tabs, the unread badge and leaving with a double back press. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void switchesTabsShowsBadgeAndLeavesOnDoubleBack() {
        HomeActivity home = host.startLoggedIn("13800000001", "123456");
        // The unread dot appears asynchronously, so the test waits for it before switching tabs.
        host.runUntil(() -> home.findViewById(R.id.iv_notice_red_dot).getVisibility() == View.VISIBLE);

        host.tap(R.id.tab_order);
        assertTrue(shown(home, "2") instanceof OrderListFragment);
        host.tap(R.id.tab_msg);
        assertTrue(shown(home, "3") instanceof MessageFragment);
        host.tap(R.id.tab_me);
        assertTrue(shown(home, "4") instanceof MineFragment);
        assertTrue(home.findViewById(R.id.tab_me).isSelected());
        host.tap(R.id.tab_home);
        assertTrue(home.findViewById(R.id.tab_home).isSelected());

        // The first back press only warns and keeps HomeActivity on top. The second exits and
        // leaves no activity.
        host.pressBackKey();
        assertEquals("再按一次退出", host.toast());
        assertTrue(home == host.top());
        host.pressBackKey();
        assertTrue(host.exited);
        assertNull(host.top());
    }

    private static Object shown(HomeActivity home, String tag) {
        // Tags "2" to "4" belong to the order, message and mine fragments. findFragmentByTag
        // returns null for a missing tag, which the assertion catches.
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(f != null && f.isVisible());
        return f;
    }
}
