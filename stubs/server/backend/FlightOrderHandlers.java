// Stand-in for the app's travel backend (stubs/server): flight orders after booking — detail, list,
// confirm, pay, cancel, refund (return), change and their re-submit / cancel / confirm calls.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FlightOrderHandlers {
    private FlightOrderHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "ShoppingD/detail", true, FlightOrderHandlers::detail);
        s.api("POST", "shoppingd/list", true, r -> J.ok(Order.list(r, "F")));
        s.api("POST", "ShoppingD/confirm", true, FlightOrderHandlers::confirm);
        s.api("POST", "ShoppingD/pay", true, FlightOrderHandlers::pay);
        s.api("POST", "ShoppingD/cancel", true, r -> cancel(r, Order.BASE));
        s.api("POST", "ShoppingD/cancelbooking", true, FlightOrderHandlers::cancelBooking);
        s.api("POST", "ShoppingD/cancelchange", true, r -> cancel(r, Order.CHANGE));
        s.api("POST", "ShoppingD/cancelreturn", true, r -> cancel(r, Order.RETURN));
        s.api("POST", "ShoppingD/change", true, FlightOrderHandlers::change);
        s.api("POST", "ShoppingD/return", true, FlightOrderHandlers::returnOrder);
        s.api("POST", "ShoppingD/rechange", true, r -> resubmit(r, Order.CHANGE));
        s.api("POST", "ShoppingD/rereturn", true, r -> resubmit(r, Order.RETURN));
        s.api("POST", "ShoppingD/returnconfirm", true, FlightOrderHandlers::confirmReturn);
    }

    static JsonObject done(Order o) {
        return J.ok(J.o("orderid", o.id, "list", List.of()));
    }

    private static Order order(Req r, String type) {
        Order o = Order.find(r.store, r.user, r.str("OrderId"), "F");
        if (type != null && !type.equals(o.type)) {
            throw new Fail(Order.CHANGE.equals(type) ? "该订单不是改签单" : Order.RETURN.equals(type) ? "该订单不是退票单" : "该订单不是原订单");
        }
        return o;
    }

    /** AppShoppingDOrderInfo of a base, change or return order; QueryKey only picks the status wording. */
    static Object detail(Req r) {
        Store s = r.store;
        Order o = order(r, null);
        String view = o.view(r.str("QueryKey"));
        Order base = o.isBase() ? o : s.orders.get(o.parentId);
        JsonObject insurance = insurance(s, o.insuranceId);
        double insuranceTotal = o.pax.stream().mapToDouble(p -> p.insurance).sum();
        List<JsonObject> passengers = new ArrayList<>();
        o.pax.forEach(p -> passengers.add(o.paxJson(s, p)));
        List<JsonObject> routes = new ArrayList<>();
        List<JsonObject> simple = new ArrayList<>();
        Map<String, JsonObject> luggage = new LinkedHashMap<>();
        for (Order.Leg l : o.legs) {
            routes.add(FlightHandlers.routeJson(s, l));
            simple.add(J.o("Title", l.no, "Departure", l.dep, "DepartureCityCode", s.airportCity.get(l.dep),
                    "DepartureCityName", s.cities.get(s.airportCity.get(l.dep)).name(), "DepartureFullTime", l.depTime.format(Store.MINUTE),
                    "Arrival", l.arr, "ArrivalCityCode", s.airportCity.get(l.arr), "ArrivalCityName", s.cities.get(s.airportCity.get(l.arr)).name(),
                    "ArriveFullTime", l.arrTime.format(Store.MINUTE), "BunkSub", l.cabin + l.bunk));
            luggage.putIfAbsent(l.bunk, J.o("Title", l.cabin + "(" + l.bunk + ")行李规定", "Remark", "以航空公司规定为准",
                    "List", List.of(J.o("Title", "托运行李", "Content", J.t(FlightHandlers.bunk(s, l.bunk), "bag")),
                            J.o("Title", "手提行李", "Content", "1件，不超过5KG"))));
        }
        return J.ok(J.o("Order_CreateDate", o.created.format(Store.SECOND), "Order_Number", o.number, "Order_Id", o.id,
                "Pnr", o.pnr, "NewPnr", o.newPnr, "Total", J.money(o.total), "PayCommission", 0,
                "PaymentStatus", o.paymentStatus, "PayMent", o.paidAt == null ? 0 : 1, "ApprovedFlag", o.approvedFlag,
                "SubmitterName", s.guestName(o.submitterId), "SubmitterId", o.submitterId, "ApproverId", o.approverId,
                "TripKind", o.tripKind(), "PassengerName", o.passengerNames(), "ConsignorName", s.guestName(base.consignorId),
                "Remark", o.remark, "ApproveReason", o.applyReason, "ApproveResult", o.approveResult, "Attaches", o.attaches,
                "AttacheRootUrl", r.url() + "/api/files/", "OptionKind", o.optionKind, "OptionTitle", o.optionTitle,
                "Passengers", passengers, "Insureances", insurance == null ? List.of() : List.of(insurance),
                "InsureanceTitle", insurance == null ? "未购买保险" : J.t(insurance, "InsuranceProductName") + " " + J.t(insurance, "InsurancePlanName"),
                "InsureanceTotal", J.money(insuranceTotal), "LuggageRules", new ArrayList<>(luggage.values()),
                "ChangeRuleOptions", s.data.get("changeOptions"), "ReturnRuleOptions", s.data.get("returnOptions"),
                "ChangeRules", FlightHandlers.rules(s, o.legs, true), "ReturnRules", FlightHandlers.rules(s, o.legs, false),
                "Routes", routes, "SimSegments", simple, "DepartureCityName", o.depCity(s), "ArrivalCityName", o.arrCity(s),
                "FlightDate", o.legs.get(0).date.toString(),
                "Eticket", String.join(",", o.pax.stream().map(p -> p.newTicketNo.isEmpty() ? p.ticketNo : p.newTicketNo).toList()),
                "Pay_type", o.payKind, "IsReturn", o.isReturnFlag(), "IsChange", o.isChangeFlag(), "IsSale", o.isSaleFlag(),
                "IsConfirm", o.isConfirm, "ChangeStatus", o.changeStatus, "SaleStatus", o.saleStatus, "ReturnStatus", o.returnStatus,
                "ApproveStatus", o.approveStatus, "IsApproved", o.isApproved, "OrderStatusName", o.statusName(view),
                "OrderStatusDesc", o.statusDesc(view), "CompanyId", o.companyId, "BillFrom", base.billFrom,
                "ConsignorId", base.consignorId == null ? "" : base.consignorId));
    }

    static JsonObject insurance(Store s, String id) {
        for (JsonObject i : J.objs(s.data, "insurance")) {
            if (J.t(i, "ID").equals(id)) {
                return i;
            }
        }
        return null;
    }

    /** Fixes the chosen rate and insurance: the draft becomes an order awaiting payment or approval. */
    static Object confirm(Req r) {
        Store s = r.store;
        Order o = order(r, Order.BASE);
        if (!o.draft || !o.submitterId.equals(r.user.guestId)) {
            throw new Fail("订单已提交，请勿重复提交");
        }
        List<JsonObject> rates = r.objs("SupplierList");
        if (rates.isEmpty()) {
            throw new Fail("请选择舱位价格");
        }
        for (JsonObject rate : rates) {
            String type = J.t(rate, "PassengerTypeCode");
            if (!J.t(rate, "RateID").equals(o.id + "-" + type) || o.pax.stream().noneMatch(p -> p.typeCode.equals(type))) {
                throw new Fail("价格已失效，请重新预订");
            }
        }
        for (Order.Pax p : o.pax) {
            if (rates.stream().noneMatch(rate -> J.t(rate, "PassengerTypeCode").equals(p.typeCode))) {
                throw new Fail("请选择" + p.kind + "的价格");
            }
        }
        String insuranceId = r.str("InsuranceId");
        JsonObject insurance = insuranceId.isEmpty() ? null : insurance(s, insuranceId);
        if (!insuranceId.isEmpty() && insurance == null) {
            throw new Fail("保险产品不存在");
        }
        o.submit(r, "所选舱位超出差旅标准，请提交审批");
        o.insuranceId = insuranceId;
        for (Order.Pax p : o.pax) {
            p.insurance = insurance == null ? 0 : J.d(insurance, "SalePrice", 0);
        }
        o.total = J.round2(o.pax.stream().mapToDouble(Order.Pax::total).sum());
        o.draft = false;
        return J.ok(J.o("orderid", o.id, "list", List.of()));
    }

    static Object pay(Req r) {
        Order o = order(r, null);
        if (Order.RETURN.equals(o.type)) {
            throw new Fail("退票单无需支付");
        }
        Order.pay(r, o);
        return J.ok("支付成功");
    }

    static Object cancel(Req r, String type) {
        Order o = order(r, type);
        o.cancel(r.store);
        return done(o);
    }

    /** The product page leaves an unconfirmed draft: it is dropped and its seats released. */
    static Object cancelBooking(Req r) {
        Order o = order(r, Order.BASE);
        o.cancel(r.store);
        if (o.draft) {
            r.store.orders.remove(o.id);
        }
        return done(o);
    }

    /** Passengers of an issued base order named in the request by ticket number (or name). */
    static List<Order.Pax> chosen(Req r, Order base) {
        if (base.saleStatus != 2) {
            throw new Fail("订单尚未出票");
        }
        List<Order.Pax> out = new ArrayList<>();
        for (JsonObject p : r.objs("Passengers")) {
            String name = J.t(p, "Name").isEmpty() ? J.t(p, "Surname") : J.t(p, "Name");
            Order.Pax x = base.paxByTicket(J.t(p, "TicketNo"), name);
            if (x.isChange == 1 || x.isReturn == 1) {
                throw new Fail(x.name + "已申请退改，不能重复申请");
            }
            if (!out.contains(x)) {
                out.add(x);
            }
        }
        if (out.isEmpty()) {
            throw new Fail("请选择乘客");
        }
        return out;
    }

    static void fillRequestInfo(Req r, Order o, String kindKey, String titleKey) {
        o.optionKind = r.str(kindKey);
        o.optionTitle = r.str(titleKey);
        o.remark = r.str("Remark");
        o.attaches.addAll(r.strs("Attaches"));
    }

    /** A change order for the new flights (ChangeSegments): fee per changed leg plus any fare difference. */
    static Object change(Req r) {
        Store s = r.store;
        Order base = order(r, Order.BASE);
        List<Order.Pax> chosen = chosen(r, base);
        List<JsonObject> segments = r.objs("ChangeSegments");
        if (segments.size() != base.legs.size()) {
            throw new Fail(segments.isEmpty() ? "请选择改签航班" : "改签航段与原订单不符");
        }
        List<Order.Leg> legs = new ArrayList<>();
        for (JsonObject seg : segments) {
            Store.FlightDef f = FlightHandlers.flightByNumber(s, J.t(seg, "Carrier"), J.t(seg, "FlightNumber"));
            Order.Leg l = FlightHandlers.leg(s, f, FlightHandlers.date(J.t(seg, "DepartureDate")), J.t(seg, "BookCode").toUpperCase());
            legs.add(l);
        }
        boolean changed = false;
        for (int i = 0; i < legs.size(); i++) {
            Order.Leg old = base.legs.get(i);
            Order.Leg l = legs.get(i);
            if (l.sameRide(old)) {
                continue;
            }
            changed = true;
            if (!s.airportCity.get(l.dep).equals(s.airportCity.get(old.dep)) || !s.airportCity.get(l.arr).equals(s.airportCity.get(old.arr))) {
                throw new Fail("改签航班的出发到达城市须与原航班一致");
            }
            if (l.depTime.isBefore(s.now())) {
                throw new Fail("所选航班已起飞");
            }
        }
        if (!changed) {
            throw new Fail("请选择与原航班不同的航班");
        }
        boolean free = !"1".equals(r.str("ChangeOptionKind")) && !r.str("ChangeOptionKind").isEmpty();
        Order c = new Order(s, true, Order.CHANGE, s.now());
        c.parentId = base.id;
        c.companyId = base.companyId;
        c.submitterId = r.user.guestId;
        c.pnr = base.pnr;
        c.newPnr = s.randomChars("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        c.legs.addAll(legs);
        fillRequestInfo(r, c, "ChangeOptionKind", "ChangeOptionTitle");
        for (Order.Pax bp : chosen) {
            Order.Pax p = bp.copy();
            p.fare = 0;
            p.tax = 0;
            double diff = 0;
            for (int i = 0; i < legs.size(); i++) {
                double[] oldPrice = FlightHandlers.price(s, r.user, base.legs.get(i), bp.typeCode);
                double[] newPrice = FlightHandlers.price(s, r.user, legs.get(i), bp.typeCode);
                p.fare += newPrice[0];
                p.tax += newPrice[1];
                if (!legs.get(i).sameRide(base.legs.get(i))) {
                    p.fee += free ? 0 : J.round2(oldPrice[0] * FlightHandlers.feePercent(s, base.legs.get(i), true, s.now()) / 100);
                    diff += Math.max(0, newPrice[0] - oldPrice[0]);
                }
            }
            p.amount = J.round2(p.fee + diff);
            c.pax.add(p);
        }
        for (int i = 0; i < legs.size(); i++) {
            if (!legs.get(i).sameRide(base.legs.get(i))) {
                s.takeSeats(legs.get(i).seatKey(), legs.get(i).initialSeats(s), chosen.size());
            }
        }
        for (Order.Pax bp : chosen) {
            bp.isChange = 1;
            bp.changeOId = c.id;
        }
        // Reviewed at once: the change waits for its fee to be paid.
        c.total = J.round2(c.pax.stream().mapToDouble(p -> p.amount).sum());
        c.changeStatus = 2;
        c.isConfirm = 1;
        s.orders.put(c.id, c);
        s.notify(c.submitterId, c, "改签审核", "改签申请已审核：" + base.legs.get(0).no,
                "改签费用 ¥" + J.money(c.total) + "，请尽快支付。", 3, "ischange");
        return done(c);
    }

    /** A return order: per passenger the fare less the refund fee, taxes and insurance back. */
    static Object returnOrder(Req r) {
        Store s = r.store;
        Order base = order(r, Order.BASE);
        List<Order.Pax> chosen = chosen(r, base);
        boolean free = !"1".equals(r.str("ReturnOptionKind")) && !r.str("ReturnOptionKind").isEmpty();
        Order ret = new Order(s, true, Order.RETURN, s.now());
        ret.parentId = base.id;
        ret.companyId = base.companyId;
        ret.submitterId = r.user.guestId;
        ret.pnr = base.pnr;
        ret.legs.addAll(base.legs);
        fillRequestInfo(r, ret, "ReturnOptionKind", "ReturnOptionTitle");
        LocalDateTime now = s.now();
        for (Order.Pax bp : chosen) {
            Order.Pax p = bp.copy();
            p.insurance = bp.insurance;
            for (Order.Leg l : base.legs) {
                double fare = FlightHandlers.price(s, r.user, l, bp.typeCode)[0];
                p.fee += free ? 0 : J.round2(fare * FlightHandlers.feePercent(s, l, false, now) / 100);
            }
            boolean departed = base.legs.get(0).depTime.isBefore(now);
            p.amount = J.round2(Math.max(0, p.fare - p.fee + p.tax + (departed ? 0 : p.insurance)));
            ret.pax.add(p);
        }
        for (Order.Pax bp : chosen) {
            bp.isReturn = 1;
            bp.returnOId = ret.id;
        }
        // Reviewed at once: the refund amount waits for the traveller's confirmation.
        ret.total = J.round2(ret.pax.stream().mapToDouble(p -> p.amount).sum());
        ret.returnStatus = 2;
        ret.isConfirm = 1;
        s.orders.put(ret.id, ret);
        s.notify(ret.submitterId, ret, "退票审核", "退票申请已审核：" + base.legs.get(0).no,
                "退款金额 ¥" + J.money(ret.total) + "，请确认。", 4, "isreturn");
        return done(ret);
    }

    /** Re-audit of a change or return sent back (-2) or awaiting the traveller (2). */
    static Object resubmit(Req r, String type) {
        Order o = order(r, type);
        boolean change = Order.CHANGE.equals(type);
        int status = change ? o.changeStatus : o.returnStatus;
        if (status != -2 && status != 2) {
            throw new Fail("当前状态不可重新提交审核");
        }
        if (!r.str("ApplyReason").isEmpty()) {
            o.remark = r.str("ApplyReason");
        }
        if (change) {
            o.changeStatus = 2;
        } else {
            o.returnStatus = 2;
        }
        o.isConfirm = 1;
        return done(o);
    }

    /** The traveller accepts the refund: the return completes and the money goes back. */
    static Object confirmReturn(Req r) {
        Order o = order(r, Order.RETURN);
        if (o.returnStatus != 2 || o.isConfirm != 1) {
            throw new Fail("当前状态不可确认退票");
        }
        JsonElement remark = J.get(r.body(), "Remark");
        if (remark != null && remark.isJsonPrimitive() && !remark.getAsString().isBlank()) {
            o.remark = remark.getAsString().trim();
        }
        o.returnStatus = 10;
        Order.refund(r.store, o);
        return done(o);
    }
}
