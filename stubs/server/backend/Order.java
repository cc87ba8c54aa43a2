// Stand-in for the app's travel backend (stubs/server): a flight or train order (base order, or the
// return or change order made from one) and what flights and trains share: the status names of
// each view, the order lists, paying, cancelling and the passenger rows.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Order {
    static final String BASE = "base", CHANGE = "change", RETURN = "return";
    static final String[] VIEWS = {"ispayment", "issale", "isreturn", "ischange", "isapproved"};
    private static final Map<Integer, String> RETURN_NAMES = Map.of(1, "审核中", 2, "待确认", 3, "处理中", 4, "待退款",
            5, "退款中", 10, "已完成", -2, "错误退回", -1, "已取消");
    private static final Map<Integer, String> CHANGE_NAMES = Map.of(1, "审核中", 2, "待支付", 3, "处理中", 10, "已完成",
            -2, "错误退回", -1, "已取消");
    private static final Map<String, String> DESCRIPTIONS = Map.ofEntries(
            Map.entry("待支付", "请尽快完成支付，超时座位可能被取消"), Map.entry("待审批", "已提交审批，等待审批人处理"),
            Map.entry("审核通过", "审批已通过，请尽快支付"), Map.entry("审核拒绝", "审批未通过"),
            Map.entry("已出票", "出票成功，祝您旅途愉快"), Map.entry("待出票", "正在出票，请稍候"),
            Map.entry("已取消", "订单已取消"), Map.entry("待确认", "退票已审核，请确认退款金额"),
            Map.entry("已完成", "办理完成"), Map.entry("待确认订单", "请确认舱位并提交订单"));

    /** One flight or one train ride of an order. */
    static final class Leg {
        boolean train;
        String no, dep, arr, bunk, cabin;
        /** Flights: the departure day. Trains: the day the train leaves its first station. */
        LocalDate date;
        LocalDateTime depTime, arrTime;
        double fare;

        String seatKey() {
            return (train ? "T|" : "F|") + no + "|" + date + "|" + bunk;
        }

        int initialSeats(Store s) {
            JsonObject table = s.data.getAsJsonObject(train ? "seatTypes" : "bunks");
            return J.i(J.obj(table, bunk), train ? "count" : "seats", 0);
        }

        boolean sameRide(Leg o) {
            return no.equals(o.no) && depTime.equals(o.depTime) && bunk.equals(o.bunk) && dep.equals(o.dep);
        }
    }

    static final class Pax {
        String guestId, name, idKind, idNumber, kind, typeCode;
        double fare, tax, serviceFee, thirdFee, insurance, fee;
        /** What this order charges (base, change) or refunds (return) for this passenger. */
        double amount;
        String ticketNo = "", newTicketNo = "", changeOId = "", returnOId = "";
        int isSale, isChange, isReturn;

        double total() {
            return J.round2(fare + tax + serviceFee + thirdFee + insurance);
        }

        Pax copy() {
            Pax p = new Pax();
            p.guestId = guestId;
            p.name = name;
            p.idKind = idKind;
            p.idNumber = idNumber;
            p.kind = kind;
            p.typeCode = typeCode;
            p.fare = fare;
            p.tax = tax;
            p.serviceFee = serviceFee;
            p.thirdFee = thirdFee;
            p.ticketNo = ticketNo;
            return p;
        }
    }

    String id, number, kind, type = BASE, parentId;
    String companyId, payCompanyId, submitterId, consignorId, approverId = "";
    String applyReason = "", approveResult = "", remark = "", optionKind = "", optionTitle = "";
    String pnr = "", newPnr = "", seats = "", insuranceId = "", billFrom = "东立商旅", approvedFlag = "";
    boolean draft, needApprove;
    LocalDateTime created, paidAt;
    int paymentStatus, saleStatus, approveStatus, isApproved, returnStatus, changeStatus, isConfirm, payKind;
    double total;
    final List<Leg> legs = new ArrayList<>();
    final List<Pax> pax = new ArrayList<>();
    final List<String> attaches = new ArrayList<>();
    /** Approvers who handed the approval on: they still see the order. */
    final List<String> formerApprovers = new ArrayList<>();

    Order(Store s, boolean flight, String type, LocalDateTime created) {
        int n = s.nextSeq();
        this.kind = flight ? "F" : "T";
        this.type = type;
        this.id = kind + n;
        this.number = "DL" + kind + created.format(DateTimeFormatter.BASIC_ISO_DATE) + n;
        this.created = created;
    }

    boolean isFlight() {
        return "F".equals(kind);
    }

    boolean isBase() {
        return BASE.equals(type);
    }

    String tripKind() {
        return legs.size() > 1 ? "往返" : "单程";
    }

    String passengerNames() {
        return pax.stream().map(p -> p.name).collect(Collectors.joining(","));
    }

    /** City name (flights) or station name (trains) where the trip starts. */
    String depCity(Store s) {
        return placeName(s, legs.get(0).dep);
    }

    String arrCity(Store s) {
        return placeName(s, legs.get(0).arr);
    }

    private String placeName(Store s, String code) {
        if (!isFlight()) {
            return s.stations.get(code).name();
        }
        return s.cities.get(s.airportCity.get(code)).name();
    }

    Pax paxByTicket(String ticketNo, String name) {
        for (Pax p : pax) {
            if (!p.ticketNo.isEmpty() && p.ticketNo.equals(ticketNo) || (ticketNo == null || ticketNo.isEmpty()) && p.name.equals(name)) {
                return p;
            }
        }
        throw new Fail("乘客" + (name == null ? "" : name) + "不在该订单中");
    }

    int isChangeFlag() {
        return pax.stream().anyMatch(p -> p.isChange == 1) ? 1 : 0;
    }

    int isReturnFlag() {
        return pax.stream().anyMatch(p -> p.isReturn == 1) ? 1 : 0;
    }

    int isSaleFlag() {
        return pax.stream().anyMatch(p -> p.isSale == 1) ? 1 : 0;
    }

    // --- status names ---

    String statusName(String view) {
        if (RETURN.equals(type)) {
            return RETURN_NAMES.getOrDefault(returnStatus, "处理中");
        }
        if (CHANGE.equals(type)) {
            return "issale".equals(view) && saleStatus == 2 ? "已出票" : CHANGE_NAMES.getOrDefault(changeStatus, "处理中");
        }
        if (paymentStatus == -1) {
            return approveStatus == -1 ? "审核拒绝" : "已取消";
        }
        if ("isapproved".equals(view) && isApproved == 1) {
            return approveStatus == 2 ? "审核通过" : approveStatus == -1 ? "审核拒绝" : "待审批";
        }
        if (approveStatus == 1) {
            return "待审批";
        }
        if (paymentStatus == 1) {
            return "待支付";
        }
        if (saleStatus == 2) {
            return "已出票";
        }
        if (saleStatus == 1) {
            return "待出票";
        }
        if (saleStatus == -2 || paymentStatus == -2) {
            return "错误退回";
        }
        return draft ? "待确认订单" : "处理中";
    }

    String statusDesc(String view) {
        String name = statusName(view);
        if (name.equals("审核拒绝") && !approveResult.isEmpty()) {
            return "审批未通过：" + approveResult;
        }
        if (CHANGE.equals(type) && name.equals("待支付")) {
            return "改签已审核，请支付改签费用 ¥" + J.money(total);
        }
        if (RETURN.equals(type) && name.equals("已完成")) {
            return "退款 ¥" + J.money(total) + " 已退回" + Store.payKindName(payKind);
        }
        return DESCRIPTIONS.getOrDefault(name, name);
    }

    // --- access and lists ---

    /** Whether u may see the order: its submitter or approver, or a TC user serving its company. */
    boolean visibleTo(Store s, Store.User u) {
        return u.guestId.equals(submitterId) || u.guestId.equals(approverId) || formerApprovers.contains(u.guestId)
                || u.isTC == 1 && s.canSee(u, companyId);
    }

    /** The caller's order of the given kind ("F" or "T"), or a failure. */
    static Order find(Store s, Store.User u, String id, String kind) {
        Order o = id == null ? null : s.orders.get(id);
        if (o == null || !o.kind.equals(kind) || !o.visibleTo(s, u)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** Orders of shoppingd/list and train/list: the flag set in querys picks the view (§ list semantics). */
    static JsonObject list(Req r, String kind) {
        Store s = r.store;
        JsonObject q = r.querys();
        String view = null;
        int n = 0;
        for (String v : VIEWS) {
            if (J.has(q, v)) {
                view = v;
                n = J.i(q, v, 0);
                break;
            }
        }
        String key = J.t(q, "searchkey").toLowerCase(Locale.ROOT);
        String inMonth = J.t(q, "inmonth").toUpperCase(Locale.ROOT);
        LocalDateTime since = inMonth.matches("\\d+M") ? s.now().minusMonths(Integer.parseInt(inMonth.replace("M", ""))) : null;
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (!o.kind.equals(kind) || o.draft || !o.visibleTo(s, r.user) || !o.inView(view, n, r.user)
                    || since != null && o.created.isBefore(since) || !key.isEmpty() && !o.matches(s, key)) {
                continue;
            }
            found.add(o);
        }
        found.sort(Comparator.comparing((Order o) -> o.created).thenComparing(o -> o.id).reversed());
        final String shown = view;
        return r.page(found.stream().map(o -> o.listItem(s, shown)).toList());
    }

    private boolean inView(String view, int n, Store.User u) {
        if (view == null) {
            return isBase();
        }
        return switch (view) {
            case "ispayment" -> isBase() && (n == 0 ? paymentStatus != 0 : paymentStatus == n);
            case "issale" -> isBase() && (n == 0 ? saleStatus == 1 || saleStatus == 2 || saleStatus == -2 : saleStatus == n);
            case "isreturn" -> RETURN.equals(type) && (n == 0 || returnStatus == n);
            case "ischange" -> CHANGE.equals(type) && (n == 0 || changeStatus == n);
            default -> isBase() && isApproved == 1 && (u.isTC == 1 || u.guestId.equals(submitterId) || u.guestId.equals(approverId))
                    && (n == 0 || approveStatus == n);
        };
    }

    private boolean matches(Store s, String key) {
        String text = String.join(" ", number, pnr, newPnr, passengerNames(), depCity(s), arrCity(s),
                legs.get(0).no).toLowerCase(Locale.ROOT);
        return text.contains(key);
    }

    /** FlightOrderListItem / TrainOrderListItem. */
    JsonObject listItem(Store s, String view) {
        List<JsonObject> segments = new ArrayList<>();
        for (Leg l : legs) {
            segments.add(J.o("Arrival", l.arr, "ArrivalCityName", isFlight() ? s.cities.get(s.airportCity.get(l.arr)).name() : placeName(s, l.arr),
                    "ArriveFullTime", l.arrTime.format(Store.MINUTE), "Departure", l.dep,
                    "DepartureCityName", isFlight() ? s.cities.get(s.airportCity.get(l.dep)).name() : placeName(s, l.dep),
                    "DepartureFullTime", l.depTime.format(Store.MINUTE), "Title", l.no));
        }
        return J.o("ApproveStatus", approveStatus, "ApprovedFlag", approvedFlag, "ArrivalCityName", arrCity(s),
                "ChangeStatus", changeStatus, "DepartureCityName", depCity(s), "IsApproved", isApproved,
                "IsChange", isChangeFlag(), "IsReturn", isReturnFlag(), "IsSale", isSaleFlag(),
                "OrderBelong", s.company(companyId).name, "OrderStatusDesc", statusDesc(view), "OrderStatusName", statusName(view),
                "Order_CreateDate", created.format(Store.SECOND), "Order_Id", id, "Order_Number", number,
                "PassengerName", passengerNames(), "PayMent", paidAt == null ? 0 : 1, "PaymentStatus", paymentStatus,
                "Pnr", isFlight() ? pnr : null, "ReturnStatus", returnStatus, "SaleStatus", saleStatus,
                "SimSegments", segments, "Total", J.money(total), "TripKind", tripKind());
    }

    private static final List<String> TRAIN_PAX_KEYS = List.of("AgentFee", "AppThirdServiceFee", "ChangeStatusName", "Fare",
            "IsApproved", "IsChange", "IsReturn", "IsSale", "PassPortRemark", "PassengerKind", "ReturnStatusName", "ServiceFee",
            "ShowIDKind", "ShowIDNumber", "ShowName", "TicketNo", "Total");

    /** AppShoppingDPassengerInfo, or for a train order the keys of TrainOrderDetail.Passenger. */
    JsonObject paxJson(Store s, Pax p) {
        JsonObject all = flightPaxJson(s, p);
        if (!isFlight()) {
            all.keySet().removeIf(k -> !TRAIN_PAX_KEYS.contains(k));
        }
        return all;
    }

    private JsonObject flightPaxJson(Store s, Pax p) {
        JsonObject g = s.guests.get(p.guestId);
        Order change = p.changeOId.isEmpty() ? null : s.orders.get(p.changeOId);
        Order ret = p.returnOId.isEmpty() ? null : s.orders.get(p.returnOId);
        return J.o("GuestId", p.guestId, "ShowIDKind", p.idKind, "ShowIDNumber", p.idNumber, "ShowName", p.name,
                "SexName", g == null ? "" : Store.sexName(g), "PersonMobile", g == null ? "" : J.t(g, "PersonMobile"),
                "ChangeBillNo", change == null ? "" : change.number, "ReturnBillNo", ret == null ? "" : ret.number,
                "ChangeOId", p.changeOId, "ReturnOId", p.returnOId,
                "ChangeStatus", change == null ? 0 : change.changeStatus, "ReturnStatus", ret == null ? 0 : ret.returnStatus,
                "ChangeStatusName", change == null ? "" : change.statusName("ischange"),
                "ReturnStatusName", ret == null ? "" : ret.statusName("isreturn"),
                "IsChange", p.isChange, "IsReturn", p.isReturn, "IsSale", p.isSale, "IsApproved", isApproved,
                "ServiceFee", p.serviceFee, "Fare", p.fare, "Tax", p.tax, "AgentFee", 0, "AppThirdServiceFee", p.thirdFee,
                "Total", isBase() ? p.total() : p.amount, "PassPortRemark", g == null ? "" : J.t(g, "PersonRemark"),
                "PassengerKind", p.kind, "NewTicketNo", p.newTicketNo, "PriceLevel", "",
                "InsureanceTicketNo", p.insurance > 0 && !p.ticketNo.isEmpty() ? "BX" + p.ticketNo.replace("-", "") : "", "TripKind", tripKind(),
                "TicketNo", p.ticketNo);
    }

    // --- actions shared by flights and trains ---

    /**
     * Submits a booking (ShoppingD/confirm, train/booking): for approval when IsApproved is 1 (the
     * approver is told), else straight to payment unless it breaks the travel policy (overPolicy).
     */
    void submit(Req r, String overPolicy) {
        Store s = r.store;
        if (r.num("IsApproved", 0) == 1) {
            Store.User approver = s.userByGuest(r.str("ApproverId"));
            if (approver == null || !approver.approver || !approver.companyId.equals(companyId)) {
                throw new Fail("请选择有效的审批人");
            }
            if (approver == r.user) {
                throw new Fail("不能选择自己作为审批人");
            }
            if (r.str("ApplyReason").isEmpty()) {
                throw new Fail("请输入申请理由");
            }
            isApproved = 1;
            approveStatus = 1;
            approverId = approver.guestId;
            applyReason = r.str("ApplyReason");
            s.notify(approverId, this, "审批提醒", s.guestName(submitterId) + "提交了出差审批",
                    "申请理由：" + applyReason + "，请及时处理。", 5, "isapproved");
        } else if (needApprove) {
            throw new Fail(overPolicy);
        } else {
            paymentStatus = 1;
        }
    }

    /** Pay with the pay password (ShoppingD/pay, train/pay). */
    static void pay(Req r, Order o) {
        if (!r.str("Password").equals(r.user.payPassword)) {
            throw new Fail("支付密码错误");
        }
        if (Math.abs(r.dbl("Total", -1) - o.total) > 0.005) {
            throw new Fail("支付金额与订单金额不符");
        }
        settle(r.store, r.user, o, r.num("PayType", 0));
    }

    /** Takes the money and issues the tickets (a base order) or the new tickets (a change order). */
    static void settle(Store s, Store.User u, Order o, int payKind) {
        boolean change = CHANGE.equals(o.type);
        if (o.isBase() ? o.paymentStatus != 1 || o.draft : !change || o.changeStatus != 2 || o.isConfirm != 1) {
            throw new Fail("订单当前状态不可支付");
        }
        Store.Company payer = s.company(u.companyId);
        String view = change ? "ischange" : "issale";
        s.debit(payer, payKind, o.total, (o.isFlight() ? "机票" : "火车票") + (change ? "改签 " : "预订 ")
                + o.depCity(s) + "-" + o.arrCity(s), o, view);
        o.payKind = payKind;
        o.payCompanyId = payer.id;
        o.paidAt = s.now();
        o.paymentStatus = 2;
        o.saleStatus = 2;
        Order base = change ? s.orders.get(o.parentId) : o;
        for (Pax p : o.pax) {
            String ticket = ticketNo(s, o);
            if (change) {
                p.newTicketNo = ticket;
                base.paxByTicket(p.ticketNo, p.name).newTicketNo = ticket;
            } else {
                p.ticketNo = ticket;
            }
            p.isSale = 1;
            double billed = o.isBase() ? p.total() : p.amount;
            if (u.isTC == 1 && payKind == 5 && billed > 0) {
                addBill(s, payer, o, p, billed);
            }
        }
        if (change) {
            o.changeStatus = 10;
            for (int i = 0; i < o.legs.size(); i++) {
                if (!o.legs.get(i).sameRide(base.legs.get(i))) {
                    base.releaseLeg(s, base.legs.get(i), o.pax.size());
                }
            }
            double back = 0;
            for (Pax p : o.pax) {
                back += Math.max(0, base.paxByTicket(p.ticketNo, p.name).fare - p.fare);
            }
            if (!o.isFlight() && back > 0) {
                s.credit(payer, payKind, J.round2(back), "火车票改签退差价", o, "ischange");
            }
            s.notify(o.submitterId, o, "改签成功", "改签成功：" + o.legs.get(0).no, "您的改签已完成，新票号已生成。", 3, "ischange");
        } else {
            s.notify(o.submitterId, o, "出票成功", "出票成功：" + o.legs.get(0).no,
                    o.depCity(s) + "-" + o.arrCity(s) + " " + o.legs.get(0).depTime.format(Store.MINUTE) + " 已出票。", 2, "issale");
        }
    }

    private static String ticketNo(Store s, Order o) {
        if (!o.isFlight()) {
            return "E" + s.randomChars("0123456789", 9);
        }
        String prefix = J.t(J.obj(s.data, "airlineTicketPrefix"), o.legs.get(0).no.substring(0, 2));
        return (prefix.isEmpty() ? "999" : prefix) + "-" + s.randomChars("0123456789", 10);
    }

    /** A bill line for a ticket a TC user paid on credit (negative for a refund). */
    static void addBill(Store s, Store.Company payer, Order o, Pax p, double amount) {
        Store.Bill b = new Store.Bill();
        b.billNo = "B" + s.nextSeq();
        b.companyId = payer.id;
        b.customerName = s.company(o.companyId).name;
        b.kind = (o.isFlight() ? "机票" : "火车票") + (RETURN.equals(o.type) ? "退票" : CHANGE.equals(o.type) ? "改签" : "");
        b.name = p.name;
        b.pnr = o.pnr;
        b.ticketNo = p.newTicketNo.isEmpty() ? p.ticketNo : p.newTicketNo;
        b.orderId = o.id;
        b.saleDate = s.now().toLocalDate();
        b.due = b.saleDate.plusDays(J.i(s.pricing, "billDays", 15));
        b.amount = J.round2(amount);
        s.bills.add(b);
    }

    /** Refunds a completed return order to where its base order was paid from. */
    static void refund(Store s, Order ret) {
        Order base = s.orders.get(ret.parentId);
        Store.Company payer = s.company(base.payCompanyId);
        ret.payKind = base.payKind;
        ret.payCompanyId = base.payCompanyId;
        ret.paidAt = s.now();
        s.credit(payer, base.payKind, ret.total, (ret.isFlight() ? "机票" : "火车票") + "退票 "
                + ret.depCity(s) + "-" + ret.arrCity(s), ret, "isreturn");
        boolean billed = s.bills.stream().anyMatch(b -> b.orderId.equals(base.id));
        if (billed && base.payKind == 5) {
            for (Pax p : ret.pax) {
                addBill(s, payer, ret, p, -p.amount);
            }
        }
        for (Pax p : ret.pax) {
            for (Leg l : base.legs) {
                if (l.depTime.isAfter(s.now())) {
                    base.releaseLeg(s, l, 1);
                }
            }
        }
        s.notify(base.submitterId, ret, "退票完成", "退款已完成：" + ret.number,
                "退款 ¥" + J.money(ret.total) + " 已退回" + Store.payKindName(base.payKind) + "。", 4, "isreturn");
    }

    void releaseLeg(Store s, Leg l, int n) {
        s.releaseSeats(l.seatKey(), l.initialSeats(s), n);
    }

    /** Cancels a base order (before payment or during approval), a change or a return. */
    void cancel(Store s) {
        if (isBase()) {
            if (!(draft || paymentStatus == 1 || paymentStatus == -2 || approveStatus == 1 && paymentStatus == 0 || saleStatus == -2)) {
                throw new Fail("订单当前状态不可取消");
            }
            paymentStatus = -1;
            if (approveStatus == 1) {
                approveStatus = 0;
            }
            legs.forEach(l -> releaseLeg(s, l, pax.size()));
            Store.Pnr p = s.pnrs.get(pnr);
            if (p != null && id.equals(p.orderId)) {
                p.orderId = null;
            }
            return;
        }
        Order base = s.orders.get(parentId);
        boolean change = CHANGE.equals(type);
        int status = change ? changeStatus : returnStatus;
        if (status != 1 && status != 2 && status != -2) {
            throw new Fail("当前状态不可取消");
        }
        if (change) {
            changeStatus = -1;
            for (int i = 0; i < legs.size(); i++) {
                if (!legs.get(i).sameRide(base.legs.get(i))) {
                    releaseLeg(s, legs.get(i), pax.size());
                }
            }
        } else {
            returnStatus = -1;
        }
        for (Pax p : pax) {
            Pax bp = base.paxByTicket(p.ticketNo, p.name);
            if (change) {
                bp.isChange = 0;
                bp.changeOId = "";
            } else {
                bp.isReturn = 0;
                bp.returnOId = "";
            }
        }
    }

    /** The view a detail asks for, or the one that fits the order. */
    String view(String requested) {
        for (String v : VIEWS) {
            if (v.equalsIgnoreCase(requested)) {
                return v;
            }
        }
        return RETURN.equals(type) ? "isreturn" : CHANGE.equals(type) ? "ischange"
                : isApproved == 1 && paymentStatus <= 0 ? "isapproved" : saleStatus != 0 ? "issale" : "ispayment";
    }
}
