/*
 * Exercises the guest and approver choosers, starting from a train booking; TrainFlow supplies
 * host, queryTomorrow and tapInRow. bookTrainSeat opens the booking page for a seat class.
 * waitForList blocks until a results list is both visible and holds text. The guest test checks
 * that a blank query sends nothing, picks a guest by name, lists passengers by phone number and
 * saves one from the edit screen. The approver test checks that filtering happens with no server
 * request at all, even after a rotation.
 */
package com.meltevex.trip.guest;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.train.TrainFlow;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.guest.EditPassengerMesActivity;
import com.meltevex.trip.ui.guest.SearchApproveUserActivity;
import com.meltevex.trip.ui.guest.SearchGuestActivity;
import com.meltevex.trip.ui.train.TrainBookActivity;

import org.junit.Test;

/** The searches of the guest and approver choosers, reached from a train booking. */
public class GuestSearchTest extends TrainFlow {

    /** Home -> trains -> tomorrow's G1 -> books the given seat class. */
    private void bookTrainSeat(String seat) {
        // Logs in with this account and queries tomorrow's trains.
        queryTomorrow("13800000001");
        host.tapText("G1");
        // Taps the book button in the row labelled with the seat class, not the first such button
        // on screen.
        tapInRow(seat, R.id.tv_book);
        host.waitFor(TrainBookActivity.class);
    }

    private void waitForList() {
        // Needs both checks: the list view can be visible before results fill it, which would let
        // the test read an empty list.
        host.runUntil(() -> host.top().findViewById(R.id.list_view).isShown() && !AppHost.allText(host.find(R.id.list_view)).isEmpty());
    }

    @Test
    public void searchesCompanyGuestsToPickOrEdit() {
        bookTrainSeat("二等座");
        host.tap(R.id.layout_add);
        host.waitFor(ChooseGuestActivity.class);
        host.tap(R.id.layout_search);
        host.waitFor(SearchGuestActivity.class);
        // A request count taken here proves the blank search was stopped before any request,
        // because the count is unchanged afterwards.
        int sent = host.server.served.size();
        host.tap(R.id.tv_confirm);
        assertEquals("请输入搜索内容", host.toast());
        assertEquals(sent, host.server.served.size());
        host.type(R.id.edt_search, "liu");
        host.tap(R.id.tv_confirm);
        waitForList();
        host.tapText("刘洋");
        host.waitFor(ChooseGuestActivity.class);
        // One guest is now chosen, out of a limit of six.
        assertEquals("已选1/6人", host.text(R.id.tv_choosed));

        host.tap(R.id.layout_search);
        host.waitFor(SearchGuestActivity.class);
        host.type(R.id.edt_search, "13800000005");
        host.tap(R.id.tv_confirm);
        waitForList();
        // A phone number returns every passenger listed under it, each with type and document, in
        // this order.
        assertEquals("陈静 成人 护照 EA7654321 陈小雨 儿童 身份证 110101201806010047 陈乐乐 婴儿 身份证 110101202508200058",
                AppHost.allText(host.find(R.id.list_view)));
        tapInRow("陈小雨", R.id.iv_edit);
        host.waitFor(EditPassengerMesActivity.class);
        assertEquals("编辑旅客", host.text(R.id.comm_tv_title));
        // Saving without changing anything still reports success and returns to the search screen.
        host.tap(R.id.tv_right_text);
        assertEquals("修改成功", host.toast());
        host.waitFor(SearchGuestActivity.class);
    }

    @Test
    public void searchesApproversLocally() {
        bookTrainSeat("一等座");
        host.tap(R.id.layout_reviewer);
        host.waitFor(ApproveUserListActivity.class);
        // The approver list must be loaded before searching, since the search filters these rows
        // and does not query the server.
        host.runUntil(() -> host.findText("王芳") != null);
        host.tap(R.id.layout_search);
        host.waitFor(SearchApproveUserActivity.class);
        // Rotating first checks that the search screen still works after it is recreated.
        host.rotate();
        int sent = host.server.served.size();
        ((EditText) host.find(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", host.toast());
        // Typing alone filters the list; no confirm tap is needed.
        host.type(R.id.edt_search, "wang");
        waitForList();
        assertEquals("王芳", AppHost.allText(host.find(R.id.list_view)));
        host.tapText("王芳");
        host.waitFor(TrainBookActivity.class);
        assertEquals("王芳", host.text(R.id.tv_reviewer));
        // No request was served since the count was taken, so the whole approver search ran
        // locally.
        assertEquals(sent, host.server.served.size());
    }
}
