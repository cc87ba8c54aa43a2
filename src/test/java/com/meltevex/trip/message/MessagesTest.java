/*
 * Runs end-to-end tests of the notice list on the Messages tab, and of the flight-change list that
 * the list header opens, against the host's local server. openMessages logs in, waits for the
 * unread red dot, switches tabs and waits for a known title, so every test starts from a loaded
 * list. A read is checked in three places: the total kept by UnreadCountManager, the fragment's
 * view-model list, and the server's own records as seen through filters and refresh. Tapping a
 * notice marks it read and opens the screen its link names, which the tests verify from the
 * launched activity's intent extras.
 */
package com.meltevex.trip.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.msg.MsgDetailActivity;
import com.meltevex.trip.ui.msg.SCListActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.web.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.SessionStore;
import app.message.UnreadCountManager;
import app.mine.MessageFragment;

/**
 * The Messages tab (notices: message/list, read marks) and the flight-change list behind its
 * header (message/sclist). A tall screen lets every row of the lists show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MessagesTest {
    private AppHost host;
    /**
     * Set only by openMessages; fragment() reads through it, so every test must call openMessages
     * first.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    private void openMessages(String phone, String shown) {
        home = host.startLoggedIn(phone, "123456");
        // Waiting for the red dot makes the tab open only after the unread state from login has
        // loaded.
        host.runUntil(() -> home.findViewById(R.id.iv_notice_red_dot).getVisibility() == View.VISIBLE);
        host.tap(R.id.tab_msg);
        host.runUntil(() -> host.findText(shown) != null);
        // Lets the unread counts asked for with the list land before the user taps.
        host.run(1000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void readsNoticesAndOpensWhatTheyLinkTo() {
        openMessages("13800000001", "春运出行提醒");
        assertEquals("1", host.text(R.id.tv_number));
        // The badge and the total differ. Three notices are opened below, and the total goes from
        // 4 down to 1.
        assertEquals(4, unread());

        host.tapText("春运出行提醒");
        host.waitFor(MsgDetailActivity.class);
        assertEquals("春运期间请提前2小时到达机场，并携带有效身份证件。", host.text(R.id.tv_content));
        // Opening the detail marks the notice read at once, which takes the total from 4 to 3.
        assertEquals(3, unread());
        host.back();
        // After each return, the next notice must be on screen again before it is tapped.
        host.runUntil(() -> host.findText("出票成功：CA1501") != null);

        host.tapText("出票成功：CA1501");
        // The flight notice passes an OrderReqInfo carrying the issued-ticket key. The train
        // notice below passes the same key as a plain string extra.
        OrderReqInfo info = (OrderReqInfo) host.waitFor(FlyOrderDetailsActivity.class).getIntent().getSerializableExtra("OrderReqInfo");
        assertEquals("issale", info.getQueryKey());
        host.back();
        host.runUntil(() -> host.findText("出票成功：G1") != null);
        host.tapText("出票成功：G1");
        assertEquals("issale", host.waitFor(TrainOrderDetailActivity.class).getIntent().getStringExtra("queryKey"));
        host.back();
        host.runUntil(() -> host.findText("差旅标准更新") != null);
        host.tapText("差旅标准更新");
        assertTrue(host.waitFor(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/protocol/index/2"));
        host.back();
        host.waitFor(HomeActivity.class);
        // Three of the four unread notices were opened, leaving one, so the red dot stays visible.
        assertEquals(1, unread());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_notice_red_dot).getVisibility());

        // The server kept the read marks: the unread filter shows none of them.
        host.tap(R.id.layout_filter);
        host.tapText("未读");
        assertEquals("未读", host.text(R.id.tv_filter_status));
        // The result is read from the fragment's view-model list and polled until it is empty.
        host.runUntil(() -> fragment().viewModel.getMessages().isEmpty());
        host.tap(R.id.layout_filter);
        host.tapText("已读");
        host.runUntil(() -> fragment().viewModel.getMessages().size() == 4);
    }

    @Test
    public void pullToRefreshShowsReadsMadeElsewhere() throws Exception {
        openMessages("13800000001", "春运出行提醒");
        // Looks the notice up by title to get its id for a read request sent outside the app.
        MsgItem notice = fragment().viewModel.getMessages().stream()
                .filter(m -> m.getTitle().equals("春运出行提醒")).findFirst().get();
        // Marks the notice read directly on the server with the session's auth token. The app has
        // not seen this change, so only the refresh below can show it.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/api/message/read/" + notice.getId()).openConnection();
        c.setRequestProperty("Authorization", SessionStore.getInstance().getUserInfo().getAuthToken());
        assertEquals(200, c.getResponseCode());

        // Starts the same refresh a pull gesture would. The wait then expects the unread total and
        // the row's read flag both to change.
        host.<SmartRefreshLayout>find(R.id.refresh_layout).autoRefresh();
        host.runUntil(() -> unread() == 3 && fragment().viewModel.getMessages().stream()
                .anyMatch(m -> m.getIsRead() == 1 && m.getTitle().equals("春运出行提醒")));
    }

    @Test
    public void failedMarkRollsBack() {
        openMessages("13800000001", "春运出行提醒");
        // With the server down, the read request fails. The detail still opens, and the wait then
        // expects the total back at 4 and the notice unread, so the local mark has been undone.
        host.server.stop();
        host.tapText("春运出行提醒");
        host.waitFor(MsgDetailActivity.class);
        host.runUntil(() -> unread() == 4);
        MsgItem notice = fragment().viewModel.getMessages().stream()
                .filter(m -> m.getTitle().equals("春运出行提醒")).findFirst().get();
        assertEquals(0, notice.getIsRead());
    }

    @Test
    public void flightChangeListFiltersAndOpensDetail() {
        openMessages("13800000001", "春运出行提醒");
        // The header shows the flight-change title, and tapping it opens the flight-change list.
        host.tapText("CA1519航班时刻调整");
        host.waitFor(SCListActivity.class);
        host.runUntil(() -> host.findText("HU7605航班取消通知") != null);

        host.tap(R.id.layout_filter);
        host.tapText("未读");
        // The unread filter drops the cancellation notice and keeps the schedule change.
        host.runUntil(() -> host.findText("HU7605航班取消通知") == null);
        assertNotNull(host.findText("CA1519航班时刻调整"));

        host.tapText("CA1519航班时刻调整");
        host.waitFor(MsgDetailActivity.class);
        assertEquals("航班调整", host.text(R.id.comm_tv_title));
        assertEquals("航班 CA1519 北京-上海\n原起飞时间 19:00\n新起飞时间 19:30", host.text(R.id.tv_content));
        // Opening the unread change notice lowers the same total that the notices use, to 3.
        assertEquals(3, unread());
        host.back();
        host.waitFor(SCListActivity.class);
        // Read on the server too: the unread filter now finds nothing.
        host.runUntil(() -> host.findText("暂无消息") != null);
    }

    @Test
    public void settlementNoticeOpensTheBillList() {
        // The second account has a settlement notice, and its link opens the pending bills screen.
        openMessages("13800000002", "您有待结算账单");
        host.tapText("您有待结算账单");
        host.waitFor(TcWaitSettlementActivity.class);
    }

    private int unread() {
        return UnreadCountManager.getInstance().getTotalUnread();
    }

    private MessageFragment fragment() {
        // Looks up the messages fragment by tag "3". The cast fails if that tag holds any other
        // fragment type.
        return (MessageFragment) home.getSupportFragmentManager().findFragmentByTag("3");
    }
}
