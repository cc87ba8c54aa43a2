package com.meltevex.trip.guest;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.guest.EditPassengerMesActivity;
import com.meltevex.trip.ui.guest.SearchApproveUserActivity;
import com.meltevex.trip.ui.guest.SearchGuestActivity;
import com.meltevex.trip.ui.train.TrainBookActivity;
import com.meltevex.trip.ui.train.TrainQueryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The searches of the guest and approver choosers, reached from a train booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GuestSearchTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Home -> trains -> G1 -> books the given seat class. */
    private void bookTrainSeat(String seat) {
        host.startLoggedIn("13800000001", "123456");
        host.tapText("火车票");
        host.tapText("查询车票");
        host.waitFor(TrainQueryActivity.class);
        host.runUntil(() -> host.findText("G1") != null);
        host.tapText("G1");
        View row = host.findText(seat);
        while (row.findViewById(R.id.tv_book) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_book).performClick();
        host.waitFor(TrainBookActivity.class);
    }

    private void waitForList() {
        host.runUntil(() -> !AppHost.allText(host.find(R.id.list_view)).isEmpty());
    }

    @Test
    public void searchesCompanyGuestsToPickOrEdit() {
        bookTrainSeat("二等座");
        host.tap(R.id.layout_add);
        host.waitFor(ChooseGuestActivity.class);
        host.tap(R.id.layout_search);
        host.waitFor(SearchGuestActivity.class);
        int sent = host.server.served.size();
        host.tap(R.id.tv_confirm);
        assertEquals("请输入搜索内容", host.toast());
        assertEquals(sent, host.server.served.size());
        host.type(R.id.edt_search, "liu");
        host.tap(R.id.tv_confirm);
        waitForList();
        host.tapText("刘洋");
        host.waitFor(ChooseGuestActivity.class);
        assertEquals("已选1/6人", host.text(R.id.tv_choosed));

        host.tap(R.id.layout_search);
        host.waitFor(SearchGuestActivity.class);
        host.type(R.id.edt_search, "13800000005");
        host.tap(R.id.tv_confirm);
        waitForList();
        assertEquals("陈静 成人 护照 EA7654321 陈小雨 儿童 身份证 110101201806010047 陈乐乐 婴儿 身份证 110101202508200058",
                AppHost.allText(host.find(R.id.list_view)));
        View row = host.findText("陈小雨");
        while (row.findViewById(R.id.iv_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_edit).performClick();
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("编辑旅客", host.text(R.id.comm_tv_title));
        host.tap(R.id.tv_right_text);
        assertEquals("修改成功", host.toast());
        host.waitFor(SearchGuestActivity.class);
    }

    @Test
    public void searchesApproversLocally() {
        bookTrainSeat("一等座");
        host.tap(R.id.layout_reviewer);
        host.waitFor(ApproveUserListActivity.class);
        host.runUntil(() -> host.findText("王芳") != null);
        host.tap(R.id.layout_search);
        host.waitFor(SearchApproveUserActivity.class);
        int sent = host.server.served.size();
        ((EditText) host.find(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", host.toast());
        host.type(R.id.edt_search, "wang");
        waitForList();
        assertEquals("王芳", AppHost.allText(host.find(R.id.list_view)));
        host.tapText("王芳");
        host.waitFor(TrainBookActivity.class);
        assertEquals("王芳", host.text(R.id.tv_reviewer));
        assertEquals(sent, host.server.served.size());
    }
}
