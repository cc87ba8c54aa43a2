// Stand-in for the app's travel backend (stubs/server): the state it keeps in memory, seeded from
// data.json beside this file (users, companies, guests, cities, flights, stations, trains, orders,
// messages, bills, balances, PNRs, version), and the lookups the handlers share.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final String[] ID_FIELDS = {"IDCard", "PassPortId", "HongKongMacaoHomecomeId", "TaiwanPassId",
            "HongKongMacaoPassId", "PermanentResidenceForeignersId", "TaiwanCompatriotsId"};
    static final String[] ID_NAMES = {"身份证", "护照", "港澳居民来往内地通行证", "台湾居民来往大陆通行证",
            "港澳台居民居住证", "外国人永久居留身份证", "台胞证"};

    static final class User {
        String mobile, password, payPassword, guestId, companyId, emergencyContact, emergencyMobile;
        /** The push registration id of the device the user last logged in on. */
        String registrationId;
        int isTC, isGov;
        boolean approver;
        List<String> serves = new ArrayList<>();
    }

    static final class Company {
        String id, name, shortName, agreementId, agreementType;
        int seqId;
        double creditLimit, creditUsed, wallet;
        JsonObject policy;
    }

    record Session(User user, LocalDateTime expires) {
    }

    record Code(String code, LocalDateTime expires) {
    }

    record City(String code, String name, int hot, Map<String, String> airports) {
    }

    record FlightDef(String no, String from, String to, LocalTime dep, LocalTime arr, String plane, String term,
                     String meal, double y, String bunks, String stop, String stopTime) {
        String carrier() {
            return no.substring(0, 2);
        }
    }

    record Station(String code, String name, String city, int hot) {
    }

    /** A stop: station, minutes after the first departure for arrival and departure, km from the start. */
    record Stop(String station, int arr, int dep, int km) {
    }

    record TrainDef(String no, String type, List<String> seats, List<Stop> stops) {
    }

    static final class Pnr {
        String code, companyId, orderId;
        final List<Order.Leg> legs = new ArrayList<>();
        final List<String> guests = new ArrayList<>();
    }

    static final class Msg {
        int id, orderKind, ticketKind, isRead;
        boolean sc;
        String userId, label, title, contents, orderId = "", queryKey = "", url = "";
        LocalDateTime created;
        List<String[]> info = new ArrayList<>();
    }

    static final class Bill {
        String billNo, companyId, customerName, kind, name, pnr, ticketNo, orderId;
        LocalDate saleDate, due;
        double amount;
        int payFlag;
    }

    static final class Ledger {
        String companyId, title, orderId, queryKey, remark;
        LocalDateTime time;
        double amount;
        int costType, orderKind, payKind;
    }

    final JsonObject data;
    final JsonObject pricing;
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> guests = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, String> airportCity = new HashMap<>();
    final Map<String, FlightDef> flights = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, TrainDef> trains = new LinkedHashMap<>();
    final Map<String, Integer> seats = new HashMap<>();
    final Map<String, JsonObject> queries = new LinkedHashMap<>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, JsonObject> eldest) {
            return size() > 500;
        }
    };
    final Map<String, Pnr> pnrs = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** Set while seed orders are replayed, so they carry their past dates; null = the real clock. */
    LocalDateTime clock;
    private int seq = 100000;

    private Store(JsonObject data) {
        this.data = data;
        this.pricing = data.getAsJsonObject("pricing");
    }

    static Store load() throws IOException {
        JsonObject data;
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Store s = new Store(data);
        s.seed();
        return s;
    }

    private void seed() {
        for (JsonObject c : J.objs(data, "companies")) {
            Company co = new Company();
            co.id = J.t(c, "CompanyId");
            co.name = J.t(c, "CompanyName");
            co.shortName = J.t(c, "ShortCompany");
            co.seqId = J.i(c, "SeqId", 0);
            co.agreementId = J.t(c, "AgreementId");
            co.agreementType = J.t(c, "AgreementType");
            co.creditLimit = J.d(c, "credit", 0);
            co.wallet = J.d(c, "wallet", 0);
            co.policy = J.obj(c, "policy");
            companies.put(co.id, co);
        }
        for (JsonObject g : J.objs(data, "guests")) {
            guests.put(J.t(g, "GuestId"), g.deepCopy());
        }
        for (JsonObject u : J.objs(data, "users")) {
            User us = new User();
            us.mobile = J.t(u, "UserName");
            us.password = J.t(u, "password");
            us.payPassword = J.t(u, "payPassword");
            us.guestId = J.t(u, "GuestId");
            us.companyId = J.t(u, "CompanyId");
            us.isTC = J.i(u, "IsTC", 0);
            us.isGov = J.i(u, "IsGov", 0);
            us.approver = J.has(u, "approver") && J.get(u, "approver").getAsBoolean();
            us.serves = J.strs(u, "serves");
            us.emergencyContact = J.t(u, "EmergencyContact");
            us.emergencyMobile = J.t(u, "EmergencyMobile");
            users.put(us.mobile, us);
        }
        for (JsonObject c : J.objs(data, "cities")) {
            Map<String, String> airports = new LinkedHashMap<>();
            J.obj(c, "airports").entrySet().forEach(e -> airports.put(e.getKey(), e.getValue().getAsString()));
            City city = new City(J.t(c, "CityCode"), J.t(c, "CityName"), J.i(c, "IsHot", 0), airports);
            cities.put(city.code(), city);
            airports.keySet().forEach(a -> airportCity.put(a, city.code()));
        }
        for (JsonObject f : J.objs(data, "flights")) {
            JsonObject stop = J.obj(f, "stop");
            flights.put(J.t(f, "no"), new FlightDef(J.t(f, "no"), J.t(f, "from"), J.t(f, "to"),
                    LocalTime.parse(J.t(f, "dep")), LocalTime.parse(J.t(f, "arr")), J.t(f, "plane"), J.t(f, "term"),
                    J.t(f, "meal"), J.d(f, "y", 0), J.t(f, "bunks"), stop == null ? "" : J.t(stop, "code"),
                    stop == null ? "" : J.t(stop, "time")));
        }
        for (JsonObject st : J.objs(data, "stations")) {
            stations.put(J.t(st, "StationCode"), new Station(J.t(st, "StationCode"), J.t(st, "StationName"),
                    J.t(st, "CityCode"), J.i(st, "IsHot", 0)));
        }
        for (JsonObject t : J.objs(data, "trains")) {
            List<Stop> stops = new ArrayList<>();
            int last = -1;
            int day = 0;
            for (JsonElement e : t.getAsJsonArray("stops")) {
                String st = e.getAsJsonArray().get(0).getAsString();
                String a = e.getAsJsonArray().get(1).getAsString();
                String d = e.getAsJsonArray().get(2).getAsString();
                int[] minutes = new int[2];
                String[] times = {a.isEmpty() ? d : a, d.isEmpty() ? a : d};
                for (int i = 0; i < 2; i++) {
                    int m = LocalTime.parse(times[i]).toSecondOfDay() / 60 + day * 1440;
                    if (m < last) {
                        day++;
                        m += 1440;
                    }
                    minutes[i] = last = m;
                }
                stops.add(new Stop(st, minutes[0], minutes[1], e.getAsJsonArray().get(3).getAsInt()));
            }
            trains.put(J.t(t, "no"), new TrainDef(J.t(t, "no"), J.t(t, "type"), J.strs(t, "seats"), stops));
        }
        seedPnrs();
        J.objs(data, "orders").forEach(this::seedOrder);
        for (JsonObject m : J.objs(data, "messages")) {
            Msg msg = new Msg();
            msg.userId = users.get(J.t(m, "user")).guestId;
            msg.sc = J.has(m, "sc") && J.get(m, "sc").getAsBoolean();
            msg.label = J.t(m, "LabelName");
            msg.title = J.t(m, "Title");
            msg.contents = J.t(m, "Contents");
            msg.orderKind = J.i(m, "OrderKind", msg.sc ? 1 : 4);
            msg.url = J.t(m, "Url");
            msg.isRead = J.i(m, "IsRead", 0);
            msg.created = LocalDateTime.now().minusDays(J.i(m, "daysAgo", 0)).withSecond(0).withNano(0);
            for (JsonObject i : J.objs(m, "List")) {
                msg.info.add(new String[]{J.t(i, "title"), J.t(i, "content")});
            }
            addMessage(msg);
        }
    }

    /** Replays one seed order (an entry of data.json's "orders"): a flight or a train order. */
    void seedOrder(JsonObject spec) {
        if (J.has(spec, "flight")) {
            FlightHandlers.seedOrder(this, spec);
        } else {
            TrainHandlers.seedOrder(this, spec);
        }
    }

    private void seedPnrs() {
        for (JsonObject p : J.objs(data, "pnrs")) {
            FlightDef f = flights.get(J.t(p, "flight"));
            Pnr pnr = new Pnr();
            pnr.code = J.t(p, "Pnr").toUpperCase();
            pnr.companyId = J.t(p, "CompanyId");
            pnr.legs.add(FlightHandlers.leg(this, f, LocalDate.now().plusDays(J.i(p, "dayOffset", 1)), J.t(p, "bunk")));
            pnr.guests.addAll(J.strs(p, "guests"));
            pnrs.put(pnr.code, pnr);
        }
    }

    // --- sessions, codes, ids ---

    User session(String token) {
        Session s = sessions.get(token);
        if (s == null || s.expires().isBefore(LocalDateTime.now())) {
            sessions.remove(token);
            return null;
        }
        return s.user();
    }

    String newSession(User u) {
        String token = randomHex(16);
        sessions.put(token, new Session(u, LocalDateTime.now().plusDays(J.i(pricing, "tokenDays", 30))));
        return token;
    }

    void endSessions(User u) {
        sessions.values().removeIf(s -> s.user() == u);
    }

    /** Checks and uses up the verification code last sent to mobile. */
    void useCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (code == null || code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (c == null || c.expires().isBefore(LocalDateTime.now()) || !c.code().equals(code)) {
            throw new Fail("验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    String randomChars(String alphabet, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    int nextSeq() {
        return ++seq;
    }

    LocalDateTime now() {
        return (clock != null ? clock : LocalDateTime.now()).withNano(0);
    }

    // --- users, companies, guests ---

    User userByGuest(String guestId) {
        return users.values().stream().filter(u -> u.guestId.equals(guestId)).findFirst().orElse(null);
    }

    Company company(String id) {
        Company c = companies.get(id);
        if (c == null) {
            throw new Fail("公司不存在");
        }
        return c;
    }

    boolean canSee(User u, String companyId) {
        return u.companyId.equals(companyId) || u.serves.contains(companyId);
    }

    /** The company a request acts for: the one asked for (if the user may), else the user's own. */
    String companyFor(User u, String requested) {
        if (requested == null || requested.isBlank()) {
            return u.companyId;
        }
        company(requested);
        if (!canSee(u, requested)) {
            throw new Fail("无权操作该公司");
        }
        return requested;
    }

    JsonObject guest(String id) {
        JsonObject g = guests.get(id);
        if (g == null) {
            throw new Fail("出行人不存在");
        }
        return g;
    }

    String guestName(String id) {
        JsonObject g = id == null ? null : guests.get(id);
        return g == null ? "" : showName(g);
    }

    static String showName(JsonObject g) {
        String ch = J.t(g, "PassengerNameCH");
        return ch.isEmpty() ? J.t(g, "PassengerNameEN") : ch;
    }

    /** {label, number} of the first ID document the guest holds. */
    static String[] showId(JsonObject g) {
        for (int i = 0; i < ID_FIELDS.length; i++) {
            if (!J.t(g, ID_FIELDS[i]).isEmpty()) {
                return new String[]{ID_NAMES[i], J.t(g, ID_FIELDS[i])};
            }
        }
        return new String[]{"", ""};
    }

    /** The guest's number for the ID document named label, else the first one. */
    static String[] idFor(JsonObject g, String label) {
        for (int i = 0; i < ID_FIELDS.length; i++) {
            if (ID_NAMES[i].equals(label) && !J.t(g, ID_FIELDS[i]).isEmpty()) {
                return new String[]{label, J.t(g, ID_FIELDS[i])};
            }
        }
        return showId(g);
    }

    /** 成人 / 儿童 (2-11) / 婴儿 (under 2) on the given day. */
    static String passengerKind(JsonObject g, LocalDate on) {
        try {
            int age = Period.between(LocalDate.parse(J.t(g, "DateOfBirth").substring(0, 10)), on).getYears();
            return age < 2 ? "婴儿" : age < 12 ? "儿童" : "成人";
        } catch (RuntimeException e) {
            return "成人";
        }
    }

    static String typeCode(String kind) {
        return switch (kind) {
            case "儿童" -> "CHD";
            case "婴儿" -> "INF";
            default -> "ADU";
        };
    }

    static String sexName(JsonObject g) {
        return J.i(g, "Sex", 1) == 2 ? "女" : "男";
    }

    /** GuestSimple, also the base of AgentCompanyGuestInfo. */
    JsonObject guestSimple(JsonObject g) {
        String[] id = showId(g);
        return J.o("GuestId", J.t(g, "GuestId"), "DateOfBirth", J.t(g, "DateOfBirth"),
                "PassengerKind", passengerKind(g, LocalDate.now()), "PassengerNameCH", J.t(g, "PassengerNameCH"),
                "PersonMobile", J.t(g, "PersonMobile"), "PersonRemark", J.t(g, "PersonRemark"),
                "Sex", J.i(g, "Sex", 1), "SexName", sexName(g), "ShowIDKind", id[0], "ShowIDNumber", id[1],
                "ShowName", showName(g));
    }

    // --- policy, inventory ---

    /** "超标" when a fare breaks the company's travel policy, else "". */
    String flightFlag(String companyId, String cabin, double fare) {
        JsonObject p = companies.get(companyId) == null ? null : companies.get(companyId).policy;
        if (p == null) {
            return "";
        }
        boolean cabinOk = !J.has(p, "cabins") || J.strs(p, "cabins").contains(cabin);
        return cabinOk && fare <= J.d(p, "maxFare", Double.MAX_VALUE) ? "" : "超标";
    }

    String trainFlag(String companyId, String seat) {
        JsonObject p = companies.get(companyId) == null ? null : companies.get(companyId).policy;
        return p == null || !J.has(p, "trainSeats") || J.strs(p, "trainSeats").contains(seat) ? "" : "超标";
    }

    int seatsLeft(String key, int initial) {
        return seats.getOrDefault(key, initial);
    }

    void takeSeats(String key, int initial, int n) {
        int left = seatsLeft(key, initial);
        if (left < n) {
            throw new Fail("余票不足，请选择其他航班或车次");
        }
        seats.put(key, left - n);
    }

    void releaseSeats(String key, int initial, int n) {
        seats.put(key, Math.min(initial, seatsLeft(key, initial) + n));
    }

    // --- messages, money ---

    void addMessage(Msg m) {
        m.id = messages.size() + 1;
        if (m.created == null) {
            m.created = now();
        }
        messages.add(m);
    }

    /** A notice about an order to one user (by AppUserId). */
    void notify(String userId, Order o, String label, String title, String contents, int ticketKind, String queryKey) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        Msg m = new Msg();
        m.userId = userId;
        m.label = label;
        m.title = title;
        m.contents = contents;
        m.orderKind = o.isFlight() ? 1 : 2;
        m.ticketKind = ticketKind;
        m.orderId = o.id;
        m.queryKey = queryKey;
        m.info.add(new String[]{"订单号", o.number});
        m.info.add(new String[]{o.isFlight() ? "航班" : "车次", o.legs.get(0).no + " " + o.depCity(this) + "-" + o.arrCity(this)});
        m.info.add(new String[]{"出发时间", o.legs.get(0).depTime.format(MINUTE)});
        m.info.add(new String[]{"出行人", o.passengerNames()});
        addMessage(m);
    }

    double balance(Company c, int payKind) {
        return payKind == 5 ? c.creditLimit - c.creditUsed : c.wallet;
    }

    static String payKindName(int payKind) {
        return payKind == 5 ? "东立额度" : "东立钱包";
    }

    /** Takes amount from a company's credit line (5) or wallet (8) and writes the ledger. */
    void debit(Company c, int payKind, double amount, String title, Order o, String queryKey) {
        if (payKind != 5 && payKind != 8) {
            throw new Fail("不支持的支付方式");
        }
        if (balance(c, payKind) + 1e-6 < amount) {
            throw new Fail(payKindName(payKind) + "余额不足");
        }
        if (payKind == 5) {
            c.creditUsed = J.round2(c.creditUsed + amount);
        } else {
            c.wallet = J.round2(c.wallet - amount);
        }
        book(c, -amount, 1, payKind, title, o, queryKey);
    }

    /** Gives amount back to the credit line or wallet it was paid from. */
    void credit(Company c, int payKind, double amount, String title, Order o, String queryKey) {
        if (payKind == 5) {
            c.creditUsed = J.round2(Math.max(0, c.creditUsed - amount));
        } else {
            c.wallet = J.round2(c.wallet + amount);
        }
        book(c, amount, 2, payKind, title, o, queryKey);
    }

    private void book(Company c, double amount, int costType, int payKind, String title, Order o, String queryKey) {
        Ledger l = new Ledger();
        l.companyId = c.id;
        l.time = now();
        l.amount = amount;
        l.costType = costType;
        l.payKind = payKind;
        l.title = title;
        l.orderId = o == null ? "" : o.id;
        l.orderKind = o == null ? 0 : o.isFlight() ? 1 : 2;
        l.queryKey = queryKey;
        l.remark = o == null ? "" : o.number;
        ledger.add(l);
    }
}
