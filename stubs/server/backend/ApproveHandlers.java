// Stand-in for the app's travel backend (stubs/server): Approve/pass, refuse and transfer for flight
// (ApproveKind 1) and train (2) orders, posted with a JSON body.
package backend;

final class ApproveHandlers {
    private ApproveHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "Approve/pass", true, ApproveHandlers::pass);
        s.api("POST", "Approve/refuse", true, ApproveHandlers::refuse);
        s.api("POST", "Approve/transfer", true, ApproveHandlers::transfer);
    }

    /** The order named by OrderId. */
    private static Order pending(Req r) {
        Order o = r.store.orders.get(r.str("OrderId"));
        if (o == null || !o.visibleTo(r.store, r.user)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static Order waiting(Req r) {
        Order o = pending(r);
        if (o.approveStatus != 1 || o.paymentStatus != 0) {
            throw new Fail("该订单不在审批中");
        }
        return o;
    }

    private static Object approve(Req r, Order o) {
        if (!r.user.guestId.equals(o.approverId)) {
            throw new Fail("您不是该订单的审批人");
        }
        o.approveStatus = 2;
        o.paymentStatus = 1;
        o.approveResult = "同意";
        r.store.notify(o.submitterId, o, "审批结果", "审批已通过：" + o.legs.get(0).no,
                r.store.guestName(o.approverId) + "已同意您的出差申请，请尽快支付。", 1, "ispayment");
        return J.ok(J.o("orderid", o.id));
    }

    static Object pass(Req r) {
        return approve(r, waiting(r));
    }

    static Object refuse(Req r) {
        Order o = waiting(r);
        if (!r.user.guestId.equals(o.approverId)) {
            throw new Fail("您不是该订单的审批人");
        }
        o.approveStatus = -1;
        o.approveResult = r.str("ApplyResult").isEmpty() ? "不同意" : r.str("ApplyResult");
        o.paymentStatus = -1;
        o.legs.forEach(l -> o.releaseLeg(r.store, l, o.pax.size()));
        r.store.notify(o.submitterId, o, "审批结果", "审批未通过：" + o.legs.get(0).no, "驳回原因：" + o.approveResult, 5, "isapproved");
        return J.ok(J.o("orderid", o.id));
    }

    /**
     * A new ApproverId hands the approval on. The current approver sending their own id approves
     * (the app's flight "approve" button); the submitter sending it reminds the approver.
     */
    static Object transfer(Req r) {
        Order o = waiting(r);
        String next = r.str("ApproverId");
        if (next.equals(o.approverId)) {
            if (r.user.guestId.equals(o.approverId)) {
                return approve(r, o);
            }
            if (!r.user.guestId.equals(o.submitterId)) {
                throw new Fail("无权操作该订单");
            }
            r.store.notify(o.approverId, o, "审批提醒", r.store.guestName(o.submitterId) + "提醒您审批",
                    "申请理由：" + o.applyReason, 5, "isapproved");
            return J.ok(J.o("orderid", o.id));
        }
        if (!r.user.guestId.equals(o.approverId) && !r.user.guestId.equals(o.submitterId)) {
            throw new Fail("无权操作该订单");
        }
        Store.User approver = r.store.userByGuest(next);
        if (approver == null || !approver.approver || !approver.companyId.equals(o.companyId) || next.equals(o.submitterId)) {
            throw new Fail("请选择有效的审批人");
        }
        o.formerApprovers.add(o.approverId);
        o.approverId = next;
        r.store.notify(next, o, "审批提醒", r.store.guestName(o.submitterId) + "提交了出差审批",
                "申请理由：" + o.applyReason + "，请及时处理。", 5, "isapproved");
        return J.ok(J.o("orderid", o.id));
    }
}
