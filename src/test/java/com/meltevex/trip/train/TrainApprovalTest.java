/*
 * Covers approval of a train order over the travel policy. bookForApproval from TrainFlow submits
 * such an order, and openAsApprover switches to the approver's account and opens it, waiting for
 * the reason and the refuse, hand-on and pass buttons. The tests pass, refuse and hand on the
 * order, checking the result on screen and in the fake server's records (order and the served
 * request log). The last test is the submitter's side: reminding an approver and cancelling.
 */
package com.meltevex.trip.train;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltevex.trip.R;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import org.junit.Test;

/** A train order over the travel policy, approved, refused or handed on, and the submitter's side. */
public class TrainApprovalTest extends TrainFlow {

    private TrainOrderDetailActivity openAsApprover() {
        // The order must be booked under the submitter before the switch, so the approver has
        // something to open.
        bookForApproval();
        host.switchUser("13800000003", "123456");
        TrainOrderDetailActivity detail = openOrder("审批", "北京南");
        waitScreen("待审批", "申请理由 紧急预订 驳回 转审 通过");
        return detail;
    }

    @Test
    public void approverPassesTheOrder() {
        TrainOrderDetailActivity detail = openAsApprover();
        host.tapText("通过");
        host.runUntil(() -> "审核通过".equals(host.text(R.id.tv_order_status)));
        // Once the order is passed, the action buttons are gone.
        assertEquals(View.GONE, host.top().findViewById(R.id.layout_actions).getVisibility());
        // The server's order moves on to awaiting payment.
        assertEquals("待支付", host.server.order(detail.orderId).get("OrderStatusName").getAsString());
    }

    @Test
    public void approverRefusesWithAReasonOnly() {
        openAsApprover();
        host.tapText("驳回");
        // Confirming a refusal with no reason sends nothing, which the served log shows by having
        // no Approve/refuse request.
        host.tapText("确定");
        assertTrue(host.server.served.stream().noneMatch(s -> s.contains("Approve/refuse")));
        host.type(R.id.edt_reason, "行程取消");
        host.tapText("确定");
        host.runUntil(() -> "审核拒绝".equals(host.text(R.id.tv_order_status)));
        assertEquals("行程取消", host.text(R.id.tv_approve_reason));
    }

    @Test
    public void approverHandsTheOrderOnToTheNextApprover() {
        openAsApprover();
        host.tapText("转审");
        host.waitFor(ApproveUserListActivity.class);
        waitText("刘洋");
        // The list of approvers shown for the hand-on includes the other seeded users.
        assertTrue(shown(host), shown(host).contains("张伟"));
        host.tapText("刘洋");
        host.waitFor(TrainOrderDetailActivity.class);
        // Waits until train/detail has been served at least three times and the pass button is
        // gone, so the assertions read the reloaded screen.
        host.runUntil(() -> host.server.served.stream().filter(s -> s.contains("train/detail")).count() >= 3
                && host.findText("通过") == null);
        assertEquals("待审批", host.text(R.id.tv_order_status));
        // After the hand-on the order waits for the next approver, and this user can no longer
        // hand it on.
        assertNull(host.findText("转审"));
    }

    @Test
    public void submitterRemindsTheApproverThenCancels() {
        bookForApproval();
        // Leaves the detail the booking opened and reopens the order from the list as its
        // submitter.
        host.back();
        openOrder("审批", "北京南");
        waitScreen("撤销审批 审批进度");
        host.tapText("审批进度");
        waitText("王芳");
        host.tapText("王芳");
        host.waitFor(TrainOrderDetailActivity.class);
        // Tapping an approver in the progress list sends an Approve/transfer request.
        host.runUntil(() -> host.server.served.stream().anyMatch(s -> s.contains("Approve/transfer")));
        host.run(500);
        assertEquals("待审批", host.text(R.id.tv_order_status));
        // The order stays pending and the app shows no invalid-approver message.
        assertFalse("请选择有效的审批人".equals(host.toast()));
        host.tapText("撤销审批");
        host.runUntil(() -> "已取消".equals(host.text(R.id.tv_order_status)));
        // Once cancelled, the order no longer offers to withdraw the approval.
        assertNull(host.findText("撤销审批"));
    }
}
