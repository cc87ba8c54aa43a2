// Stand-in for the app's travel backend (stubs/server): domestic flight search and booking
// (shoppingd/code, ShoppingD/query, querymore, booking, PnrD/query) over the daily schedule of
// data.json, and the flight JSON (routes, segments, prices, rules) the order calls reuse.
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FlightHandlers {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String PNR_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private FlightHandlers() {
    }

    static void register(TravelServer s) {
        s.api("GET", "shoppingd/code", true, FlightHandlers::cities);
        s.api("POST", "ShoppingD/query", true, FlightHandlers::query);
        s.api("POST", "ShoppingD/querymore", true, FlightHandlers::queryMore);
        s.api("POST", "ShoppingD/booking", true, FlightHandlers::booking);
        s.api("POST", "PnrD/query", true, FlightHandlers::pnr);
    }

    static Object cities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.City c : r.store.cities.values()) {
            out.add(J.o("CityCode", c.code(), "CityName", c.name(), "IsHot", c.hot()));
        }
        return J.ok(out);
    }

    // --- schedule helpers ---

    /** A city by its code, one of its airport codes, or its name. */
    static Store.City city(Store s, String code, String name) {
        String c = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        Store.City city = s.cities.containsKey(c) ? s.cities.get(c) : s.cities.get(s.airportCity.get(c));
        if (city == null) {
            city = s.cities.values().stream().filter(x -> x.name().equals(name)).findFirst().orElse(null);
        }
        if (city == null) {
            throw new Fail("暂不支持该城市：" + (c.isEmpty() ? name : c));
        }
        return city;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw new Fail("日期格式不正确");
        }
    }

    static JsonObject bunk(Store s, String bunk) {
        return J.obj(s.data.getAsJsonObject("bunks"), bunk);
    }

    /** The flight on a day in one booking class. */
    static Order.Leg leg(Store s, Store.FlightDef f, LocalDate date, String bunk) {
        if (f == null || bunk == null || bunk.length() != 1 || !f.bunks().contains(bunk)) {
            throw new Fail("航班或舱位不存在");
        }
        Order.Leg l = new Order.Leg();
        l.no = f.no();
        l.dep = f.from();
        l.arr = f.to();
        l.date = date;
        l.bunk = bunk;
        l.cabin = J.t(bunk(s, bunk), "cabin");
        l.depTime = date.atTime(f.dep());
        l.arrTime = date.atTime(f.arr());
        if (!l.arrTime.isAfter(l.depTime)) {
            l.arrTime = l.arrTime.plusDays(1);
        }
        l.fare = Math.round(f.y() * J.d(bunk(s, bunk), "factor", 1) / 10) * 10.0;
        return l;
    }

    /** "CA1501|2026-12-20" names a flight on a day; a third part names the booking class. */
    static String indexKey(Order.Leg l) {
        return l.no + "|" + l.date;
    }

    static Order.Leg legByKey(Store s, String key) {
        String[] p = key == null ? new String[0] : key.split("\\|");
        if (p.length < 3 || !s.flights.containsKey(p[0])) {
            throw new Fail("航班信息已失效，请重新查询");
        }
        return leg(s, s.flights.get(p[0]), date(p[1]), p[2]);
    }

    /** A flight by carrier and number ("CA" + "1501" or "CA1501"). */
    static Store.FlightDef flightByNumber(Store s, String carrier, String number) {
        String no = number == null ? "" : number.trim().toUpperCase(Locale.ROOT);
        Store.FlightDef f = s.flights.get(no);
        if (f == null && carrier != null) {
            f = s.flights.get(carrier.trim().toUpperCase(Locale.ROOT) + no);
        }
        if (f == null) {
            throw new Fail("航班不存在：" + (carrier == null ? "" : carrier) + no);
        }
        return f;
    }

    private static String cheapest(Store s, Store.FlightDef f, LocalDate date, List<String> cabins) {
        String best = null;
        double fare = Double.MAX_VALUE;
        for (char b : f.bunks().toCharArray()) {
            Order.Leg l = leg(s, f, date, String.valueOf(b));
            if ((cabins.isEmpty() || cabins.contains(l.cabin)) && s.seatsLeft(l.seatKey(), l.initialSeats(s)) > 0 && l.fare < fare) {
                best = l.bunk;
                fare = l.fare;
            }
        }
        return best;
    }

    /** {fare, tax, ticket fee, service fee} per passenger of a type for one leg. */
    static double[] price(Store s, Store.User u, Order.Leg l, String typeCode) {
        double third = u.isTC == 1 ? 0 : J.d(s.pricing, "thirdFee", 0);
        double ticket = J.d(s.pricing, "ticketFee", 0);
        return switch (typeCode) {
            case "CHD" -> new double[]{Math.round(l.fare * J.d(s.pricing, "childRate", 0.5) / 10) * 10.0, 0, ticket, third};
            case "INF" -> new double[]{Math.round(l.fare * J.d(s.pricing, "infantRate", 0.1) / 10) * 10.0, 0, 0, 0};
            default -> new double[]{l.fare, J.d(s.pricing, "tax", 50), ticket, third};
        };
    }

    static String kindName(String typeCode) {
        return switch (typeCode) {
            case "CHD" -> "儿童";
            case "INF" -> "婴儿";
            default -> "成人";
        };
    }

    // --- JSON of the schedule ---

    static JsonObject segmentJson(Store s, Order.Leg l) {
        Store.FlightDef f = s.flights.get(l.no);
        String from = s.airportCity.get(f.from());
        String to = s.airportCity.get(f.to());
        List<String> bunks = new ArrayList<>();
        f.bunks().chars().forEach(c -> bunks.add(String.valueOf((char) c)));
        return J.o("Airline", f.carrier(), "AirlineName", J.t(s.data.getAsJsonObject("airlines"), f.carrier()),
                "Arr", f.to(), "ArrName", s.cities.get(to).airports().get(f.to()), "ArrTm", l.arrTime.format(Store.HM),
                "ArriveFullTime", l.arrTime.format(Store.MINUTE), "Bunk", l.bunk,
                "BunkCount", Math.min(9, s.seatsLeft(l.seatKey(), l.initialSeats(s))), "Bunks", bunks, "Cabin", l.cabin,
                "Codeshare", "", "DT", l.date.toString(), "DTFullTime", l.date.toString(),
                "Dep", f.from(), "DepName", s.cities.get(from).airports().get(f.from()), "DepTm", l.depTime.format(Store.HM),
                "DepartureFullTime", l.depTime.format(Store.MINUTE), "Dev", f.plane(),
                "DevDesc", J.t(s.data.getAsJsonObject("aircraft"), f.plane()),
                "Discount", String.format(Locale.ROOT, "%.1f", l.fare / f.y() * 10), "FltNo", f.no().substring(2),
                "Meal", f.meal(), "StopOver", f.stop(), "StopOverName", f.stop().isEmpty() ? "" : airportName(s, f.stop()),
                "StopOverTime", f.stopTime(), "TPM", "", "Term", f.term());
    }

    static String airportName(Store s, String code) {
        Store.City c = s.cities.get(s.airportCity.get(code));
        return c == null ? code : c.airports().get(code);
    }

    /** AppRouteItemInfo of one leg: Dep/Arr are city codes, the segment carries the airports. */
    static JsonObject routeJson(Store s, Order.Leg l) {
        Store.City from = s.cities.get(s.airportCity.get(l.dep));
        Store.City to = s.cities.get(s.airportCity.get(l.arr));
        Duration d = Duration.between(l.depTime, l.arrTime);
        return J.o("Airline", l.no.substring(0, 2), "Arr", to.code(), "ArrName", to.name(), "DT", l.date.toString(),
                "DTFullTime", l.depTime.format(Store.MINUTE), "Dep", from.code(), "DepName", from.name(),
                "Duration", d.toHours() + "小时" + d.toMinutesPart() + "分", "Flights", List.of(segmentJson(s, l)),
                "IndexKey", indexKey(l), "RPH", "1", "SubKey", indexKey(l), "Week", WEEK[l.date.getDayOfWeek().getValue() - 1]);
    }

    /** Change (change = true) or refund percentage of the fare at a moment: doubled within 2 hours of departure. */
    static double feePercent(Store s, Order.Leg l, boolean change, LocalDateTime at) {
        double pct = J.d(bunk(s, l.bunk), change ? "change" : "refund", 0);
        return at.isAfter(l.depTime.minusHours(2)) ? pct * 2 : pct;
    }

    /** AppChangeRuleDInfo / AppReturnRuleDInfo rows of the legs. */
    static List<JsonObject> rules(Store s, List<Order.Leg> legs, boolean change) {
        List<JsonObject> out = new ArrayList<>();
        for (Order.Leg l : legs) {
            double pct = J.d(bunk(s, l.bunk), change ? "change" : "refund", 0);
            String limit = l.depTime.minusHours(2).format(Store.MINUTE);
            List<JsonObject> fees = List.of(
                    J.o("DateRange", "起飞前2小时（含）以前", "StartDate", "", "EndDate", limit, "Fee", J.round2(l.fare * pct / 100),
                            "FeePercent", pct, "FeeDesc", "收取票面价" + (int) pct + "%（¥" + J.money(l.fare * pct / 100) + "）"),
                    J.o("DateRange", "起飞前2小时以内及起飞后", "StartDate", limit, "EndDate", l.depTime.format(Store.MINUTE),
                            "Fee", J.round2(l.fare * pct / 50), "FeePercent", pct * 2,
                            "FeeDesc", "收取票面价" + (int) (pct * 2) + "%（¥" + J.money(l.fare * pct / 50) + "）"));
            out.add(J.o("Bunk", l.bunk, "Cabin", l.cabin, "Carrier", l.no.substring(0, 2), "FeeList", fees, "PriceLevel", "",
                    "Remark", change ? "同舱位改期收取改期费，改为高价舱位另补差价；航班延误或取消改期免费" : "退票按票面价收取退票费，税费全退；航班延误或取消退票免费",
                    "Title", (change ? "改期规则 " : "退票规则 ") + l.no + " " + l.cabin + "(" + l.bunk + ")"));
        }
        return out;
    }

    static List<String> types(Req r) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : r.objs("Passengers")) {
            String t = J.t(p, "PassengerTypeCode").toUpperCase(Locale.ROOT);
            if (!t.isEmpty() && !out.contains(t)) {
                out.add(t);
            }
        }
        if (!out.contains("ADU")) {
            out.add(0, "ADU");
        }
        return out;
    }

    /** AirQueryInfoList: one fare of one flight; matchRouteKey only in querymore (the booking key). */
    static JsonObject fareJson(Req r, String company, Order.Leg l, List<String> types, boolean bookable) {
        Store s = r.store;
        Store.FlightDef f = s.flights.get(l.no);
        JsonObject b = bunk(s, l.bunk);
        List<JsonObject> prices = new ArrayList<>();
        for (String t : types) {
            double[] p = price(s, r.user, l, t);
            prices.add(J.o("AgentFee", 0, "AppThirdServiceFee", p[3], "BandList", List.of(), "Fare", p[0],
                    "FareBasis", l.bunk, "Fares", List.of(), "PassengerCount", 1, "PassengerKind", kindName(t),
                    "PassengerTypeCode", t, "PriceRuleId", "", "RateID", indexKey(l) + "|" + l.bunk + "|" + t,
                    "ServiceFee", p[2], "SubTotal", J.round2(p[0] + p[1] + p[2] + p[3]), "SupplierAgentFee", 0, "Tax", p[1], "Taxs", List.of()));
        }
        List<JsonObject> bands = List.of(J.o("BandName", l.cabin, "BandDescription", J.t(b, "bag")),
                J.o("BandName", "退改" + (int) J.d(b, "refund", 0) + "%起", "BandDescription", "退票费" + (int) J.d(b, "refund", 0)
                        + "%起，改期费" + (int) J.d(b, "change", 0) + "%起"));
        return J.o("ApprovedFlag", s.flightFlag(company, l.cabin, l.fare), "BandList", bands, "Carrier", f.carrier(),
                "CarrierName", J.t(s.data.getAsJsonObject("airlines"), f.carrier()),
                "ChangeRules", rules(s, List.of(l), true), "IndexKey", indexKey(l), "Prices", prices,
                "Remark", f.stop().isEmpty() ? "" : "经停" + airportName(s, f.stop()), "ReturnRules", rules(s, List.of(l), false),
                "RouteTitle", l.cabin + " " + l.bunk + "舱", "Routes", List.of(routeJson(s, l)),
                "SimRoutes", List.of(f.from() + "-" + f.to()), "SubKey", indexKey(l), "Supplier", "东立商旅",
                "TicketTimeLimit", "支付后立即出票", "matchRouteKey", bookable ? indexKey(l) + "|" + l.bunk : null);
    }

    // --- handlers ---

    /** Flights of the day between the two cities, each with its cheapest fare among the cabins asked for. */
    static Object query(Req r) {
        Store s = r.store;
        List<JsonObject> segments = r.objs("Segments");
        if (segments.isEmpty()) {
            throw new Fail("请选择出发城市和到达城市");
        }
        JsonObject seg = segments.get(0);
        Store.City from = city(s, J.t(seg, "OriginCityCode"), J.t(seg, "Origin"));
        Store.City to = city(s, J.t(seg, "DestinationCityCode"), J.t(seg, "Destination"));
        if (from == to) {
            throw new Fail("出发城市与到达城市不能相同");
        }
        LocalDate day = date(J.t(seg, "DepartureDate"));
        if (day.isBefore(s.now().toLocalDate())) {
            throw new Fail("出发日期不能早于今天");
        }
        String company = s.companyFor(r.user, r.str("CompanyId"));
        List<String> cabins = r.strs("Cabins");
        String carrier = r.str("Carrier").toUpperCase(Locale.ROOT);
        List<String> types = types(r);
        List<Order.Leg> found = new ArrayList<>();
        for (Store.FlightDef f : s.flights.values()) {
            if (!from.code().equals(s.airportCity.get(f.from())) || !to.code().equals(s.airportCity.get(f.to()))
                    || !carrier.isEmpty() && !carrier.equals(f.carrier()) || day.atTime(f.dep()).isBefore(s.now())) {
                continue;
            }
            String bunk = cheapest(s, f, day, cabins);
            if (bunk != null) {
                found.add(leg(s, f, day, bunk));
            }
        }
        found.sort(Comparator.comparing(l -> l.depTime));
        List<JsonObject> list = new ArrayList<>();
        found.forEach(l -> list.add(fareJson(r, company, l, types, false)));
        String queryId = "Q" + s.randomHex(8);
        s.queries.put(queryId, J.o("CompanyId", company));
        return J.ok(J.o("queryid", queryId, "list", list));
    }

    /** The fares of one flight (IndexKey), one per booking class allowed by Cabins. */
    static Object queryMore(Req r) {
        Store s = r.store;
        String queryId = r.str("QueryId");
        if (!queryId.isEmpty() && !s.queries.containsKey(queryId)) {
            throw new Fail("查询结果已过期，请重新查询");
        }
        String[] key = r.str("IndexKey").split("\\|");
        Store.FlightDef f = key.length >= 2 ? s.flights.get(key[0]) : null;
        if (f == null) {
            throw new Fail("航班信息已失效，请重新查询");
        }
        LocalDate day = date(key[1]);
        if (day.atTime(f.dep()).isBefore(s.now())) {
            throw new Fail("航班已起飞，请重新查询");
        }
        String company = s.companyFor(r.user, r.str("CompanyId"));
        List<String> cabins = r.strs("Cabins");
        List<Order.Leg> legs = new ArrayList<>();
        for (char b : f.bunks().toCharArray()) {
            Order.Leg l = leg(s, f, day, String.valueOf(b));
            if ((cabins.isEmpty() || cabins.contains(l.cabin)) && s.seatsLeft(l.seatKey(), l.initialSeats(s)) > 0) {
                legs.add(l);
            }
        }
        if (legs.isEmpty()) {
            throw new Fail("该航班暂无可售舱位");
        }
        legs.sort(Comparator.comparingDouble(l -> l.fare));
        List<String> types = types(r);
        List<JsonObject> list = new ArrayList<>();
        legs.forEach(l -> list.add(fareJson(r, company, l, types, true)));
        return J.ok(J.o("queryid", queryId, "list", list));
    }

    /** A draft order for the chosen fares (RouteKeys, outbound first) and passengers. */
    static Object booking(Req r) {
        Store s = r.store;
        List<String> keys = r.strs("RouteKeys");
        if (keys.isEmpty() || keys.stream().anyMatch(k -> k.split("\\|").length < 3)) {
            throw new Fail("请选择航班舱位");
        }
        List<Order.Leg> legs = new ArrayList<>();
        for (String k : keys) {
            Order.Leg l = legByKey(s, k);
            if (l.depTime.isBefore(s.now())) {
                throw new Fail("航班已起飞，请重新查询");
            }
            legs.add(l);
        }
        String company = s.companyFor(r.user, r.str("CompanyId"));
        List<String[]> guests = new ArrayList<>();
        for (JsonObject p : r.objs("Passengers")) {
            guests.add(new String[]{J.t(p, "GuestId"), J.t(p, "IDKind")});
        }
        Order o = newOrder(s, r.user, company, legs, guests, null);
        o.consignorId = r.str("ConsignorId");
        String channel = r.str("ThirdPart").isEmpty() ? r.str("GovernmentUnit") : r.str("ThirdPart");
        if (!channel.isEmpty()) {
            o.billFrom = channel;
        }
        return J.ok(J.o("orderid", o.id, "list", List.of(supplierJson(r, o))));
    }

    /** Imports a PNR: a draft order like a booking, for the PNR's flight and passengers. */
    static Object pnr(Req r) {
        Store s = r.store;
        String code = r.str("Pnr").toUpperCase(Locale.ROOT);
        if (code.isEmpty()) {
            throw new Fail("请输入PNR码");
        }
        Store.Pnr p = s.pnrs.get(code);
        if (p == null) {
            throw new Fail("PNR不存在");
        }
        String company = s.companyFor(r.user, r.str("CompanyId"));
        if (!p.companyId.equals(company)) {
            throw new Fail("该PNR不属于所选公司");
        }
        Order existing = p.orderId == null ? null : s.orders.get(p.orderId);
        if (existing != null && existing.paymentStatus != -1) {
            if (!existing.draft) {
                throw new Fail("该PNR已生成订单：" + existing.number);
            }
            return J.ok(J.o("orderid", existing.id, "list", List.of(supplierJson(r, existing))));
        }
        if (p.legs.get(0).depTime.isBefore(s.now())) {
            throw new Fail("PNR中的航班已起飞");
        }
        List<String[]> guests = new ArrayList<>();
        p.guests.forEach(g -> guests.add(new String[]{g, ""}));
        Order o = newOrder(s, r.user, company, p.legs, guests, code);
        p.orderId = o.id;
        String channel = r.str("ThirdPart").isEmpty() ? r.str("GovernmentUnit") : r.str("ThirdPart");
        if (!channel.isEmpty()) {
            o.billFrom = channel;
        }
        return J.ok(J.o("orderid", o.id, "list", List.of(supplierJson(r, o))));
    }

    /** Makes a draft flight order: prices per passenger, seats held, a PNR (new unless given). */
    static Order newOrder(Store s, Store.User u, String company, List<Order.Leg> legs, List<String[]> guests, String pnr) {
        if (guests.isEmpty()) {
            throw new Fail("请添加乘机人");
        }
        Order o = new Order(s, true, Order.BASE, s.now());
        o.companyId = company;
        o.submitterId = u.guestId;
        o.draft = true;
        o.legs.addAll(legs);
        for (String[] gk : guests) {
            JsonObject g = s.guest(gk[0]);
            if (!J.t(g, "CompanyId").equals(company)) {
                throw new Fail(Store.showName(g) + "不属于所选公司");
            }
            if (o.pax.stream().anyMatch(p -> p.guestId.equals(gk[0]))) {
                throw new Fail("乘机人重复：" + Store.showName(g));
            }
            Order.Pax p = new Order.Pax();
            p.guestId = gk[0];
            p.name = Store.showName(g);
            String[] id = Store.idFor(g, gk[1]);
            p.idKind = id[0];
            p.idNumber = id[1];
            p.kind = Store.passengerKind(g, legs.get(0).date);
            p.typeCode = Store.typeCode(p.kind);
            for (Order.Leg l : legs) {
                double[] pr = price(s, u, l, p.typeCode);
                p.fare += pr[0];
                p.tax += pr[1];
                p.serviceFee += pr[2];
                p.thirdFee += pr[3];
            }
            o.pax.add(p);
        }
        for (Order.Leg l : legs) {
            if (!s.flightFlag(company, l.cabin, l.fare).isEmpty()) {
                o.approvedFlag = "超标";
            }
        }
        o.needApprove = u.isTC == 0 && !o.approvedFlag.isEmpty();
        List<Order.Leg> taken = new ArrayList<>();
        try {
            for (Order.Leg l : legs) {
                s.takeSeats(l.seatKey(), l.initialSeats(s), o.pax.size());
                taken.add(l);
            }
        } catch (Fail f) {
            taken.forEach(l -> o.releaseLeg(s, l, o.pax.size()));
            throw f;
        }
        o.total = J.round2(o.pax.stream().mapToDouble(Order.Pax::total).sum());
        if (pnr == null) {
            do {
                pnr = s.randomChars(PNR_CHARS, 6);
            } while (s.pnrs.containsKey(pnr));
            Store.Pnr record = new Store.Pnr();
            record.code = pnr;
            record.companyId = company;
            record.orderId = o.id;
            record.legs.addAll(legs);
            o.pax.forEach(p -> record.guests.add(p.guestId));
            s.pnrs.put(pnr, record);
        }
        o.pnr = pnr;
        s.orders.put(o.id, o);
        return o;
    }

    /** AppSupplierInfo of a draft: passengers, the rate to confirm (RateID per passenger type), routes. */
    static JsonObject supplierJson(Req r, Order o) {
        Store s = r.store;
        Map<String, List<Order.Pax>> byType = new LinkedHashMap<>();
        o.pax.forEach(p -> byType.computeIfAbsent(p.typeCode, k -> new ArrayList<>()).add(p));
        List<JsonObject> prices = new ArrayList<>();
        byType.forEach((type, list) -> {
            Order.Pax p = list.get(0);
            prices.add(J.o("AgentFee", 0, "BandList", List.of(), "Fare", p.fare,
                    "FareBasis", String.join("/", o.legs.stream().map(l -> l.bunk).toList()), "PassengerCount", list.size(),
                    "PassengerKind", p.kind, "PassengerTypeCode", type, "PriceKind", "公布运价", "PriceRuleId", "",
                    "RateID", o.id + "-" + type, "ServiceFee", p.serviceFee, "SubTotal", J.round2(p.fare + p.tax + p.serviceFee + p.thirdFee),
                    "Tax", p.tax, "ThirdServiceFee", p.thirdFee, "TravelPolicyId", ""));
        });
        List<JsonObject> guests = new ArrayList<>();
        for (Order.Pax p : o.pax) {
            JsonObject g = s.guest(p.guestId).deepCopy();
            g.addProperty("ShowName", p.name);
            g.addProperty("ShowIDKind", p.idKind);
            g.addProperty("ShowIDNumber", p.idNumber);
            g.addProperty("PassengerKind", p.kind);
            g.addProperty("SexName", Store.sexName(g));
            g.addProperty("CompanyName", s.company(o.companyId).name);
            guests.add(g);
        }
        List<JsonObject> routes = new ArrayList<>();
        o.legs.forEach(l -> routes.add(routeJson(s, l)));
        JsonObject rate = J.o("ApprovedFlag", o.approvedFlag, "ChangeRules", rules(s, o.legs, true), "PriceList", prices,
                "Remark", o.needApprove ? "超出差旅标准，需提交审批" : "", "ReturnRules", rules(s, o.legs, false),
                "Total", o.total, "needApprove", o.needApprove);
        return J.o("ArrivalCityName", o.arrCity(s), "ChangeRules", rules(s, o.legs, true), "DepartureCityName", o.depCity(s),
                "Passengers", guests, "Pnr", o.pnr, "RateList", List.of(rate), "Remark", "", "ReturnRules", rules(s, o.legs, false),
                "Routes", routes, "Supplier", "东立商旅", "TripKind", o.tripKind());
    }

    /** Replays a seed order of data.json: booked (and paid with payKind) daysAgo days before today. */
    static void seedOrder(Store s, JsonObject spec) {
        Store.User u = s.users.get(J.t(spec, "user"));
        s.clock = LocalDateTime.now().minusDays(J.i(spec, "daysAgo", 0)).withSecond(0);
        try {
            LocalDate day = LocalDate.now().plusDays(J.i(spec, "dayOffset", 1));
            Order.Leg l = leg(s, s.flights.get(J.t(spec, "flight")), day, J.t(spec, "bunk"));
            List<String[]> guests = new ArrayList<>();
            J.strs(spec, "guests").forEach(g -> guests.add(new String[]{g, ""}));
            String company = J.t(spec, "company").isEmpty() ? u.companyId : J.t(spec, "company");
            Order o = newOrder(s, u, company, List.of(l), guests, null);
            o.draft = false;
            o.paymentStatus = 1;
            if (J.has(spec, "payKind")) {
                Order.settle(s, u, o, J.i(spec, "payKind", 8));
            }
        } catch (DateTimeParseException e) {
            throw new IllegalStateException("bad seed order " + spec, e);
        } finally {
            s.clock = null;
        }
    }
}
