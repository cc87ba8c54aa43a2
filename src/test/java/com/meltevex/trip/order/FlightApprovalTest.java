/*
 * Follows a flight order booked over the travel policy through approval. setUp books the order as
 * the traveller and keeps its id, and each test then acts either as the approver or as the
 * submitter. openAsApprover switches the session, opens the order from the approvals list and
 * checks that it waits with refuse and approve actions. Every outcome is checked twice: on the
 * screen text collected by FlightFlow.shown and on the order record the server holds.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A flight order over the policy, approved or refused by 王芳, or cancelled by its submitter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightApprovalTest {

    private AppHost host;
    /**
     * Id of the order booked in setUp, used to read its server record after each action.
     */
    private String id;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
        id = FlightOrderSteps.bookForApproval(host).orderReqInfo.getOrderId();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openAsApprover() {
        // The booking stays on the server across the user switch, so the approver sees the order
        // the traveller has just submitted.
        host.switchUser("13800000003", "123456");
        FlightOrderSteps.openFromOrders(host, "审批", "isapproved");
        assertTrue(shown(host), shown(host).startsWith("北京 上海 待审批  已提交审批，等待审批人处理"));
        assertTrue(shown(host), shown(host).contains("明细 驳回 同意 审批通过 单程"));
    }

    @Test
    public void approverApproves() {
        openAsApprover();
        host.tapText("同意");
        host.runUntil(() -> shown(host).startsWith("北京 上海 审核通过"));
        assertTrue(shown(host), shown(host).contains("明细 单程"));
        JsonObject order = host.server.order(id);
        // After approval the server record must carry approval status 2 and the awaiting-payment
        // status name.
        assertEquals(2, order.get("ApproveStatus").getAsInt());
        assertEquals("待支付", order.get("OrderStatusName").getAsString());
    }

    @Test
    public void approverRefusesOnlyWithAReason() {
        openAsApprover();
        host.tapText("驳回");
        host.tapText("确定");
        // With no reason typed, confirming leaves the refuse dialog open and sends no refuse
        // request.
        assertEquals("驳回  取消 确定", shown(host));
        assertTrue(host.server.served.stream().noneMatch(s -> s.contains("Approve/refuse")));
        host.type(R.id.edt_reason, "行程取消");
        host.tapText("确定");
        host.runUntil(() -> shown(host).startsWith("北京 上海 审核拒绝  审批未通过：行程取消"));
        // A refused order ends with payment status -1, the value the cancel tests also expect.
        assertEquals(-1, host.server.order(id).get("PaymentStatus").getAsInt());
    }

    @Test
    public void submitterCancelsWhileItWaits() {
        // With no user switch, the submitter's own view of the waiting order offers cancel next to
        // the other actions.
        assertTrue(shown(host), shown(host).contains("明细 同意 取消 单程"));
        host.tapText("取消");
        host.runUntil(() -> shown(host).startsWith("北京 上海 已取消"));
        assertEquals(-1, host.server.order(id).get("PaymentStatus").getAsInt());
    }
}
