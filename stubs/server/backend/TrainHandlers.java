// Stand-in for the app's travel backend (stubs/server): the train/* calls of TrainOrderApi over the
// daily train schedule of data.json (stations, query, booking, detail, list, pay, change, return,
// cancel).
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class TrainHandlers {
    private TrainHandlers() {
    }

    static void register(TravelServer s) {
        s.api("GET", "train/code", true, TrainHandlers::stations);
        s.api("POST", "train/query", true, TrainHandlers::query);
        s.api("POST", "train/booking", true, TrainHandlers::booking);
        s.api("POST", "train/detail", true, TrainHandlers::detail);
        s.api("POST", "train/list", true, r -> J.ok(Order.list(r, "T")));
        s.api("POST", "train/pay", true, TrainHandlers::pay);
        s.api("POST", "train/change", true, TrainHandlers::change);
        s.api("POST", "train/cancel", true, TrainHandlers::cancel);
        s.api("POST", "train/return", true, TrainHandlers::returnOrder);
        s.api("POST", "train/cancelchange", true, TrainHandlers::cancelChange);
    }

    static Object stations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Station st : r.store.stations.values()) {
            out.add(J.o("CityCode", st.city(), "IsHot", st.hot(), "StationCode", st.code(), "StationName", st.name()));
        }
        return J.ok(out);
    }

    /** The city of a station code, or the code itself when it is a city code. */
    static String city(Store s, String code) {
        String c = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        Store.Station st = s.stations.get(c);
        if (st != null) {
            return st.city();
        }
        if (s.stations.values().stream().anyMatch(x -> x.city().equals(c))) {
            return c;
        }
        throw new Fail("车站不存在：" + c);
    }

    /** A ride from stop i to stop j, boarding on boardDate, in a seat type. */
    static Order.Leg leg(Store s, Store.TrainDef t, int i, int j, LocalDate boardDate, String seat) {
        if (!t.seats().contains(seat)) {
            throw new Fail(t.no() + "次列车没有" + seat);
        }
        Store.Stop a = t.stops().get(i);
        Store.Stop b = t.stops().get(j);
        Order.Leg l = new Order.Leg();
        l.train = true;
        l.no = t.no();
        l.dep = a.station();
        l.arr = b.station();
        l.date = boardDate.minusDays(a.dep() / 1440);
        l.depTime = l.date.atStartOfDay().plusMinutes(a.dep());
        l.arrTime = l.date.atStartOfDay().plusMinutes(b.arr());
        l.bunk = seat;
        l.cabin = seat;
        double rate = J.d(J.obj(s.data.getAsJsonObject("seatTypes"), seat), "rate", 0);
        l.fare = Math.round((b.km() - a.km()) * rate * 2) / 2.0;
        return l;
    }

    /** The ride named by a booking or change segment: train number, station codes, date, seat. */
    static Order.Leg legOf(Store s, JsonObject seg) {
        Store.TrainDef t = s.trains.get(J.t(seg, "FlightNumber").toUpperCase(Locale.ROOT));
        if (t == null) {
            throw new Fail("车次不存在：" + J.t(seg, "FlightNumber"));
        }
        int i = stopIndex(t, J.t(seg, "OriginCityCode"), 0);
        int j = stopIndex(t, J.t(seg, "DestinationCityCode"), i + 1);
        if (i < 0 || j < 0) {
            throw new Fail(t.no() + "次列车不经停所选车站");
        }
        return leg(s, t, i, j, FlightHandlers.date(J.t(seg, "DepartureDate")), J.t(seg, "BookCode"));
    }

    private static int stopIndex(Store.TrainDef t, String station, int from) {
        for (int k = Math.max(0, from); k < t.stops().size(); k++) {
            if (t.stops().get(k).station().equalsIgnoreCase(station)) {
                return k;
            }
        }
        return -1;
    }

    static double fare(Order.Leg l, String typeCode) {
        return "ADU".equals(typeCode) ? l.fare : Math.round(l.fare) / 2.0;
    }

    static String letter(String no) {
        return Character.isLetter(no.charAt(0)) ? no.substring(0, 1) : "K";
    }

    /** Trains from any station of the departure city to any station of the arrival city on the day. */
    static Object query(Req r) {
        Store s = r.store;
        List<JsonObject> segments = r.objs("Segments");
        if (segments.isEmpty()) {
            throw new Fail("请选择出发站和到达站");
        }
        JsonObject seg = segments.get(0);
        String from = city(s, J.t(seg, "OriginCityCode"));
        String to = city(s, J.t(seg, "DestinationCityCode"));
        if (from.equals(to)) {
            throw new Fail("出发站与到达站不能在同一城市");
        }
        LocalDate day = FlightHandlers.date(J.t(seg, "DepartureDate"));
        if (day.isBefore(s.now().toLocalDate())) {
            throw new Fail("出发日期不能早于今天");
        }
        String company = s.companyFor(r.user, r.str("CompanyId"));
        double ticketFee = J.d(s.pricing, "trainTicketFee", 0);
        double third = r.user.isTC == 1 ? 0 : J.d(s.pricing, "trainThirdFee", 0);
        List<JsonObject> list = new ArrayList<>();
        List<Order.Leg> rides = new ArrayList<>();
        for (Store.TrainDef t : s.trains.values()) {
            for (int i = 0; i < t.stops().size(); i++) {
                for (int j = i + 1; j < t.stops().size(); j++) {
                    if (s.stations.get(t.stops().get(i).station()).city().equals(from)
                            && s.stations.get(t.stops().get(j).station()).city().equals(to)) {
                        Order.Leg l = leg(s, t, i, j, day, t.seats().get(0));
                        if (!l.depTime.isBefore(s.now())) {
                            rides.add(l);
                        }
                    }
                }
            }
        }
        rides.sort(Comparator.comparing(l -> l.depTime));
        for (Order.Leg first : rides) {
            Store.TrainDef t = s.trains.get(first.no);
            int i = stopIndex(t, first.dep, 0);
            int j = stopIndex(t, first.arr, i + 1);
            List<JsonObject> fares = new ArrayList<>();
            Order.Leg cheapest = null;
            for (String seat : t.seats()) {
                Order.Leg l = leg(s, t, i, j, day, seat);
                int left = s.seatsLeft(l.seatKey(), l.initialSeats(s));
                fares.add(J.o("ApprovedFlag", s.trainFlag(company, seat), "Bunk", seat, "Count", left, "Fare", l.fare));
                if (left > 0 && (cheapest == null || l.fare < cheapest.fare)) {
                    cheapest = l;
                }
            }
            Order.Leg shown = cheapest == null ? first : cheapest;
            String key = t.no() + "|" + first.dep + "|" + first.arr + "|" + day;
            JsonObject flight = J.o("Airline", letter(t.no()), "Arr", first.arr, "ArrName", s.stations.get(first.arr).name(),
                    "ArrTm", first.arrTime.format(Store.HM), "ArriveFullTime", first.arrTime.format(Store.SECOND),
                    "Bunk", shown.bunk, "BunkCount", s.seatsLeft(shown.seatKey(), shown.initialSeats(s)),
                    "Dep", first.dep, "DepName", s.stations.get(first.dep).name(), "DepTm", first.depTime.format(Store.HM),
                    "DepartureFullTime", first.depTime.format(Store.SECOND), "Dev", t.type(), "FltNo", t.no(), "RPH", "1");
            JsonObject route = J.o("Airline", letter(t.no()), "Arr", first.arr, "Dep", first.dep, "Flights", List.of(flight),
                    "IndexKey", key, "SubKey", key, "DT", day.toString());
            JsonObject price = J.o("AppThirdServiceFee", third, "Fare", shown.fare, "Fares", fares, "PassengerKind", "成人",
                    "ServiceFee", ticketFee, "SubTotal", shown.fare);
            list.add(J.o("ApprovedFlag", s.trainFlag(company, shown.bunk), "Carrier", letter(t.no()), "IndexKey", key,
                    "Prices", List.of(price), "Remark", t.type(), "Routes", List.of(route), "SubKey", key));
        }
        String queryId = "Q" + s.randomHex(8);
        s.queries.put(queryId, J.o("CompanyId", company));
        return J.ok(J.o("queryid", queryId, "list", list));
    }

    static Object booking(Req r) {
        Store s = r.store;
        List<JsonObject> segments = r.objs("Segments");
        if (segments.isEmpty()) {
            throw new Fail("请选择车次");
        }
        Order.Leg l = legOf(s, segments.get(0));
        if (l.depTime.isBefore(s.now())) {
            throw new Fail("列车已发车，请重新查询");
        }
        List<JsonObject> prices = r.objs("Prices");
        if (!prices.isEmpty() && Math.abs(J.d(prices.get(0), "Fare", l.fare) - l.fare) > 0.01) {
            throw new Fail("票价已变动，请重新查询");
        }
        JsonObject query = s.queries.get(r.str("QueryId"));
        String requested = r.str("CompanyId").isEmpty() && query != null ? J.t(query, "CompanyId") : r.str("CompanyId");
        String company = s.companyFor(r.user, requested);
        Order o = newOrder(s, r.user, company, l, r.objs("Passengers").stream().map(p -> J.t(p, "GuestId")).toList());
        o.seats = r.str("Seats");
        try {
            o.submit(r, "所选席别超出差旅标准，请提交审批");
        } catch (Fail f) {
            o.cancel(s);
            s.orders.remove(o.id);
            throw f;
        }
        o.draft = false;
        return J.ok(J.o("orderid", o.id));
    }

    /** A train order for the passengers, seats held; still a draft until the caller completes it. */
    static Order newOrder(Store s, Store.User u, String company, Order.Leg l, List<String> guestIds) {
        if (guestIds.isEmpty()) {
            throw new Fail("请添加乘车人");
        }
        Order o = new Order(s, false, Order.BASE, s.now());
        o.companyId = company;
        o.submitterId = u.guestId;
        o.draft = true;
        o.legs.add(l);
        for (String id : guestIds) {
            JsonObject g = s.guest(id);
            if (!J.t(g, "CompanyId").equals(company)) {
                throw new Fail(Store.showName(g) + "不属于所选公司");
            }
            if (o.pax.stream().anyMatch(p -> p.guestId.equals(id))) {
                throw new Fail("乘车人重复：" + Store.showName(g));
            }
            Order.Pax p = new Order.Pax();
            p.guestId = id;
            p.name = Store.showName(g);
            String[] doc = Store.showId(g);
            p.idKind = doc[0];
            p.idNumber = doc[1];
            p.kind = Store.passengerKind(g, l.depTime.toLocalDate());
            p.typeCode = Store.typeCode(p.kind);
            p.fare = fare(l, p.typeCode);
            p.serviceFee = J.d(s.pricing, "trainTicketFee", 0);
            p.thirdFee = u.isTC == 1 ? 0 : J.d(s.pricing, "trainThirdFee", 0);
            o.pax.add(p);
        }
        s.takeSeats(l.seatKey(), l.initialSeats(s), o.pax.size());
        o.approvedFlag = s.trainFlag(company, l.bunk);
        o.needApprove = u.isTC == 0 && !o.approvedFlag.isEmpty();
        o.total = J.round2(o.pax.stream().mapToDouble(Order.Pax::total).sum());
        s.orders.put(o.id, o);
        return o;
    }

    static Object detail(Req r) {
        Store s = r.store;
        Order o = Order.find(s, r.user, r.str("OrderId"), "T");
        String view = o.view(r.str("queryKey"));
        Order.Leg l = o.legs.get(0);
        Duration d = Duration.between(l.depTime, l.arrTime);
        List<JsonObject> passengers = new ArrayList<>();
        o.pax.forEach(p -> passengers.add(o.paxJson(s, p)));
        JsonObject seg = J.o("Arrival", l.arr, "ArrivalCityName", s.stations.get(l.arr).name(),
                "ArriveFullTime", l.arrTime.format(Store.MINUTE), "Bunk", l.bunk + (o.seats.isEmpty() ? "" : " " + o.seats),
                "Carrier", letter(l.no), "Departure", l.dep, "DepartureCityName", s.stations.get(l.dep).name(),
                "DepartureFullTime", l.depTime.format(Store.MINUTE), "FlightNumber", l.no);
        return J.ok(J.o("ApproveReason", o.applyReason, "ApproveResult", o.approveResult, "ApprovedFlag", o.approvedFlag,
                "ApproverId", o.approverId, "ArrivalCityName", o.arrCity(s), "BillFrom", o.billFrom,
                "ChangeStatus", o.changeStatus, "ConsignorId", "", "ConsignorName", "", "DepartureCityName", o.depCity(s),
                "Duration", d.toHours() + "小时" + d.toMinutesPart() + "分", "OrderBelong", s.company(o.companyId).name,
                "OrderStatusDesc", o.statusDesc(view), "OrderStatusName", o.statusName(view),
                "Order_CreateDate", o.created.format(Store.SECOND), "Order_Id", o.id, "Order_Number", o.number,
                "PayCommission", 0, "PayMent", o.paidAt == null ? 0 : 1, "PaymentStatus", o.paymentStatus,
                "ReturnStatus", o.returnStatus, "SaleStatus", o.saleStatus, "SubmitterId", o.submitterId,
                "SubmitterName", s.guestName(o.submitterId), "Total", J.money(o.total), "Pay_type", o.payKind,
                "ApproveStatus", o.approveStatus, "IsApproved", o.isApproved, "IsChange", o.isChangeFlag(),
                "IsReturn", o.isReturnFlag(), "IsSale", o.isSaleFlag(),
                "ChangeRules", List.of(J.o("Kind", 1, "Title", "改签规则",
                        "Remark", "开车前可改签一次；改签至低价车票退还差价，高价车票补足差价。")),
                "ReturnRules", List.of(J.o("Kind", 2, "Title", "退票规则",
                        "Remark", "开车前8天以上免费退票；48小时以上收取票价5%；24至48小时收取10%；24小时以内收取20%。")),
                "Passengers", passengers, "Segments", List.of(seg)));
    }

    static Object pay(Req r) {
        Order o = Order.find(r.store, r.user, r.str("OrderId"), "T");
        if (Order.RETURN.equals(o.type)) {
            throw new Fail("退票单无需支付");
        }
        Order.pay(r, o);
        return J.ok(J.o("msg", "出票成功", "changeserial", "", "success", true, "code", "0", "orderid", o.id,
                "transactionid", "P" + r.store.randomHex(6)));
    }

    /** A change order for the new train: the fare difference to pay (a lower fare is paid back). */
    static Object change(Req r) {
        Store s = r.store;
        Order base = Order.find(s, r.user, r.str("OrderId"), "T");
        if (!base.isBase()) {
            throw new Fail("该订单不是原订单");
        }
        List<Order.Pax> chosen = FlightOrderHandlers.chosen(r, base);
        List<JsonObject> segments = r.objs("Segments");
        if (segments.isEmpty()) {
            throw new Fail("请选择改签车次");
        }
        Order.Leg old = base.legs.get(0);
        Order.Leg l = legOf(s, segments.get(0));
        if (l.sameRide(old)) {
            throw new Fail("请选择与原车票不同的车次或席别");
        }
        if (!city(s, l.dep).equals(city(s, old.dep)) || !city(s, l.arr).equals(city(s, old.arr))) {
            throw new Fail("改签车次的出发到达城市须与原车票一致");
        }
        if (l.depTime.isBefore(s.now()) || old.depTime.isBefore(s.now())) {
            throw new Fail("列车已发车，不能改签");
        }
        s.takeSeats(l.seatKey(), l.initialSeats(s), chosen.size());
        Order c = new Order(s, false, Order.CHANGE, s.now());
        c.parentId = base.id;
        c.companyId = base.companyId;
        c.submitterId = r.user.guestId;
        c.legs.add(l);
        c.seats = r.str("Seats");
        for (Order.Pax bp : chosen) {
            Order.Pax p = bp.copy();
            p.fare = fare(l, bp.typeCode);
            p.amount = J.round2(Math.max(0, p.fare - bp.fare));
            c.pax.add(p);
            bp.isChange = 1;
            bp.changeOId = c.id;
        }
        c.total = J.round2(c.pax.stream().mapToDouble(p -> p.amount).sum());
        c.changeStatus = 2;
        c.isConfirm = 1;
        s.orders.put(c.id, c);
        s.notify(c.submitterId, c, "改签提醒", "改签待支付：" + l.no, "改签差价 ¥" + J.money(c.total) + "，请尽快支付。", 3, "ischange");
        return J.ok(J.o("orderid", c.id));
    }

    /** A return order, refunded at once: the fare less the fee for the time left before departure. */
    static Object returnOrder(Req r) {
        Store s = r.store;
        Order base = Order.find(s, r.user, r.str("OrderId"), "T");
        if (!base.isBase()) {
            throw new Fail("该订单不是原订单");
        }
        List<Order.Pax> chosen = FlightOrderHandlers.chosen(r, base);
        LocalDateTime now = s.now();
        Order.Leg l = base.legs.get(0);
        if (l.depTime.isBefore(now)) {
            throw new Fail("列车已发车，不能退票");
        }
        long hours = Duration.between(now, l.depTime).toHours();
        double pct = hours >= 192 ? 0 : hours >= 48 ? 5 : hours >= 24 ? 10 : 20;
        Order ret = new Order(s, false, Order.RETURN, now);
        ret.parentId = base.id;
        ret.companyId = base.companyId;
        ret.submitterId = r.user.guestId;
        ret.legs.add(l);
        for (Order.Pax bp : chosen) {
            Order.Pax p = bp.copy();
            p.fee = Math.round(bp.fare * pct / 100 * 2) / 2.0;
            p.amount = J.round2(bp.fare - p.fee);
            ret.pax.add(p);
            bp.isReturn = 1;
            bp.returnOId = ret.id;
        }
        ret.total = J.round2(ret.pax.stream().mapToDouble(p -> p.amount).sum());
        ret.returnStatus = 10;
        s.orders.put(ret.id, ret);
        Order.refund(s, ret);
        return J.ok(J.o("orderid", ret.id));
    }

    /** Cancels whatever the order is waiting for: payment, approval, a change or a return. */
    static Object cancel(Req r) {
        Order o = Order.find(r.store, r.user, r.str("OrderId"), "T");
        o.cancel(r.store);
        return J.ok(J.o("orderid", o.id));
    }

    static Object cancelChange(Req r) {
        Order o = Order.find(r.store, r.user, r.str("OrderId"), "T");
        if (!Order.CHANGE.equals(o.type)) {
            throw new Fail("该订单不是改签单");
        }
        o.cancel(r.store);
        return J.ok(J.o("orderid", o.id));
    }

    /** Replays a seed train order of data.json (see FlightHandlers.seedOrder). */
    static void seedOrder(Store s, JsonObject spec) {
        Store.User u = s.users.get(J.t(spec, "user"));
        s.clock = LocalDateTime.now().minusDays(J.i(spec, "daysAgo", 0)).withSecond(0);
        try {
            JsonObject seg = J.o("FlightNumber", J.t(spec, "train"), "OriginCityCode", J.t(spec, "from"),
                    "DestinationCityCode", J.t(spec, "to"), "DepartureDate", LocalDate.now().plusDays(J.i(spec, "dayOffset", 1)).toString(),
                    "BookCode", J.t(spec, "seat"));
            String company = J.t(spec, "company").isEmpty() ? u.companyId : J.t(spec, "company");
            Order o = newOrder(s, u, company, legOf(s, seg), J.strs(spec, "guests"));
            o.draft = false;
            o.paymentStatus = 1;
            if (J.has(spec, "payKind")) {
                Order.settle(s, u, o, J.i(spec, "payKind", 8));
            }
        } finally {
            s.clock = null;
        }
    }
}
