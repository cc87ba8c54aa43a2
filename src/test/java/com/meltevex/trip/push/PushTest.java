/*
 * Exercises the app's JPush handling under Robolectric against the AppHost's app and server. An
 * AliasResults subscriber on the default EventBus records every alias result the app posts, and
 * deliver injects broadcasts to the app's own receiver the way JPush does. The tests check three
 * things: login sets the alias and logout clears it; a set issued while another is pending is held
 * back, and JPush's error code for the pending one is stored; and an opened notification routes by
 * its "kind" extra, whether it came through the receiver or a vendor channel through
 * OpenClickActivity. Each test gets its own host and its own registered subscriber.
 */
package com.meltevex.trip.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.events.EventAliasResult;
import com.meltevex.trip.jpush.OpenClickActivity;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.msg.SCListActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.setting.SettingActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.push.JPushUtil;
import cn.jpush.android.api.JPushInterface;

/** The push alias of the logged-in user, and opening the app from a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Collects the alias results the app posts. */
    public static class AliasResults {
        /**
         * Results are kept in arrival order, so last() is the most recent answer.
         */
        final List<EventAliasResult> list = new ArrayList<>();

        /**
         * EventBus's default thread mode calls this on the posting thread, so the list fills in as
         * the app posts.
         */
        @Subscribe
        public void on(EventAliasResult result) {
            list.add(result);
        }

        public EventAliasResult last() {
            // An empty list makes size() - 1 equal -1 and get throws, so tests call last() only
            // after a wait in which a result must have arrived.
            return list.get(list.size() - 1);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AliasResults results = new AliasResults();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A fresh host per test means no login, alias or stored key carries over from another
        // test.
        host = AppHost.start();
        EventBus.getDefault().register(results);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is process-wide, so a subscriber left registered would keep
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(results);
        host.stop();
    }

    /** JPush's answer to the app's receiver, as the service delivers it. */
    private void deliver(Intent message) {
        // Setting both the action and the package makes this an explicit broadcast for the app's
        // receiver; setAction and setPackage return the same Intent, so the caller's extras go
        // with it.
        app.sendBroadcast(message.setAction(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()));
        // The 300 given to the host is the time the tests allow the receiver to act before they
        // assert on its effects.
        host.run(300);
    }

    private Activity notificationOpened(String extras) {
        // The receiver reads the screen to open from the JSON in EXTRA_NOTIFICATION_EXTRAS, e.g.
        // {"kind":"2"} for settings.
        deliver(new Intent().putExtra(JPushInterface.EXTRA_TYPE, JPushInterface.TYPE_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS, extras));
        return host.top();
    }

    /** Waits until the top screen shows the text (the seed orders F100002 and T100003 are MU5137 and G1). */
    private void showing(String text) {
        // Polling the decor view's text proves the screen loaded its order from the server, not
        // only that it opened.
        host.runUntil(() -> AppHost.allText(host.top().getWindow().getDecorView()).contains(text));
    }

    private String lastClick() {
        // Holds the name of the channel that delivered the last click; null means nothing was
        // recorded.
        return SessionStore.getInstance().getStorage().getString("last_notify_click", null);
    }

    @Test
    public void aliasIsSetAfterLoginAndDeletedOnLogout() {
        host.startLoggedIn("13800000001", "123456");
        host.run(300);
        // A successful set reports the login phone as the alias with code 0, leaves no set pending
        // and stores "" as the last failure.
        assertEquals("13800000001", results.last().getAlias());
        assertEquals(0, results.last().getCode());
        assertFalse(JPushUtil.aliasInProgress);
        assertEquals("", SessionStore.getInstance().getStorage().getString("set_alias_fail", null));

        host.tapText("我的");
        host.tap(R.id.layout_setting);
        host.waitFor(SettingActivity.class);
        host.tap(R.id.tv_logout);
        host.tapText("确定");
        host.waitFor(LoginActivity.class);
        // After logout the app posts a result whose alias is null, so the alias was deleted.
        assertNull(results.last().getAlias());
        // Asking JPush for the alias with a fresh sequence checks that the alias JPush reports is
        // gone as well, not only the app's record of it.
        JPushUtil.getAlias(JPushUtil.nextSequence());
        host.run(300);
        assertNull(results.last().getAlias());
    }

    /** A set waits while another is pending; JPush's failure code for that one is stored. */
    @Test
    public void aliasWaitsForPendingSetAndStoresItsFailure() {
        host.startLoggedIn("13800000001", "123456");
        host.run(300);
        // The count taken here lets the test prove that no result at all is posted while the flag
        // is held.
        int before = results.list.size();
        // Raising the flag by hand makes the app see a set as already pending.
        JPushUtil.aliasInProgress = true;
        JPushUtil.setUserAlias(JPushUtil.nextSequence());
        // Even after 6500 no new result may appear, so the new set waited instead of running
        // alongside the pending one.
        host.run(6500);
        assertEquals(before, results.list.size());

        // JPush's alias answer for sequence 1 with error 6002 ends the pending set; the app posts
        // it, stores the code as text and clears the flag.
        deliver(new Intent().putExtra(JPushInterface.EXTRA_TYPE, JPushInterface.TYPE_ALIAS)
                .putExtra(JPushInterface.EXTRA_SEQUENCE, 1).putExtra(JPushInterface.EXTRA_ERROR_CODE, 6002));
        assertEquals(6002, results.last().getCode());
        assertEquals("6002", SessionStore.getInstance().getStorage().getString("set_alias_fail", null));
        assertFalse(JPushUtil.aliasInProgress);

        // The waiting set then runs on its own, succeeds with the login phone and resets the
        // stored failure to "".
        host.run(3000);
        assertEquals("13800000001", results.last().getAlias());
        assertEquals("", SessionStore.getInstance().getStorage().getString("set_alias_fail", null));
    }

    @Test
    public void notificationOpensScreenOfItsKind() {
        host.startLoggedIn("13800000001", "123456");
        // Kind 2 opens settings, and a click that came through the receiver is recorded as
        // "JPUSH_PushMessageReceiver".
        assertTrue(notificationOpened("{\"kind\":\"2\"}") instanceof SettingActivity);
        assertEquals("JPUSH_PushMessageReceiver", lastClick());
        Activity web = notificationOpened("{\"kind\":\"3\",\"url\":\"" + host.server.url() + "/protocol/index/1\"}");
        assertEquals(host.server.url() + "/protocol/index/1", ((WebViewActivity) web).url);

        // For kind 10 the qkey and id extras travel to the flight detail inside an OrderReqInfo,
        // as its query key and order id.
        Activity flight = notificationOpened("{\"kind\":\"10\",\"qkey\":\"Q1\",\"id\":\"F100002\"}");
        OrderReqInfo info = (OrderReqInfo) flight.getIntent().getSerializableExtra("OrderReqInfo");
        assertTrue(flight instanceof FlyOrderDetailsActivity);
        assertEquals("Q1", info.getQueryKey());
        assertEquals("F100002", info.getOrderId());
        showing("MU5137");
        // For kind 20 only the id is passed on, as the "orderId" string extra.
        Activity train = notificationOpened("{\"kind\":\"20\",\"qkey\":\"Q2\",\"id\":\"T100003\"}");
        assertTrue(train instanceof TrainOrderDetailActivity);
        assertEquals("T100003", train.getIntent().getStringExtra("orderId"));
        showing("北京南 G1 13:28 上海虹桥");
        assertTrue(notificationOpened("{\"kind\":\"30\"}") instanceof SCListActivity);
        assertTrue(notificationOpened("{\"kind\":\"40\"}") instanceof TcWaitSettlementActivity);

        // Kind 4 lands on the home screen at tab 3 with every other screen closed, so one activity
        // remains; kind 1 selects tab 1.
        HomeActivity home = (HomeActivity) notificationOpened("{\"kind\":\"4\"}");
        assertEquals(3, home.currentTab);
        assertEquals(1, host.activities().size());
        assertEquals(1, ((HomeActivity) notificationOpened("{\"kind\":\"1\"}")).currentTab);
        // An unknown kind such as 99 falls back to the home screen.
        assertTrue(notificationOpened("{\"kind\":\"99\"}") instanceof HomeActivity);
    }

    @Test
    public void vendorClickWhenLoggedOutOpensLoginOrFreeScreen() {
        // Starts logged out on the login screen.
        Activity login = host.toLogin();
        // Every kind that needs a session sends the user to a new LoginActivity instead of its own
        // screen; each click replaces the previous login screen, so one activity remains at the
        // end.
        for (String kind : new String[]{"1", "4", "10", "20", "30", "40"}) {
            // A vendor click carries JMessageExtra with the notification extras under n_extras;
            // rom_type picks the recorded channel, 2 giving "huawei" here and 1 giving "xiaomi"
            // below.
            host.launch(new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                    "{\"msg_id\":\"7\",\"rom_type\":2,\"n_extras\":{\"kind\":\"" + kind + "\",\"id\":\"F1\"}}"));
            host.run(300);
            assertTrue(kind, host.top() instanceof LoginActivity);
            assertTrue(kind, host.top() != login);
            login = host.top();
        }
        assertEquals("huawei", lastClick());
        assertEquals(1, host.activities().size());
        // Kind 2 opens settings even without a session.
        host.launch(new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"8\",\"rom_type\":1,\"n_extras\":{\"kind\":\"2\"}}"));
        host.run(300);
        assertTrue(host.top() instanceof SettingActivity);
        assertEquals("xiaomi", lastClick());
    }
}
