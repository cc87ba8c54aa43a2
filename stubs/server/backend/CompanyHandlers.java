// Stand-in for the app's travel backend (stubs/server): the AgentCompany/* calls of CompanyService
// (channels, served companies, guests and their documents, balances, countries).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CompanyHandlers {
    private static final String[] GUEST_KEYS = {"AllowLogin", "BusinessGuid", "CompanyId", "DateOfBirth",
            "HongKongMacaoHomecomeId", "HongKongMacaoHomecomeInvalidDate", "HongKongMacaoPassId",
            "HongKongMacaoPassInvalidDate", "IDCard", "PassPortCountry", "PassPortId", "PassPortInvalidDate",
            "PassPortIssuer", "PassengerNameCH", "PassengerNameEN", "PermanentResidenceForeignersId",
            "PermanentResidenceForeignersInvalidDate", "PersonEmail", "PersonMobile", "PersonRemark", "SeqId", "Sex",
            "TaiwanCompatriotsId", "TaiwanCompatriotsInvalidDate", "TaiwanPassId", "TaiwanPassInvalidDate"};
    /** The documents EditPassengerMesActivity shows, with their dates and countries. */
    private static final String[] EDITOR_DOCUMENT_KEYS = {"IDCard", "HongKongMacaoPassId", "HongKongMacaoPassInvalidDate",
            "HongKongMacaoHomecomeId", "HongKongMacaoHomecomeInvalidDate", "TaiwanPassId", "TaiwanPassInvalidDate",
            "PassPortId", "PassPortInvalidDate", "PassPortCountry", "PassPortIssuer", "PermanentResidenceForeignersId",
            "PermanentResidenceForeignersInvalidDate"};

    private CompanyHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "AgentCompany/government", true, r -> channels(r, "government"));
        s.api("POST", "AgentCompany/thirdpart", true, r -> channels(r, "thirdpart"));
        s.api("POST", "agentcompany/companylist", true, CompanyHandlers::companies);
        s.api("POST", "agentcompany/guestlist", true, CompanyHandlers::guests);
        s.api("GET", "agentcompany/balance", true, CompanyHandlers::balance);
        s.api("GET", "AgentCompany/countrylist", true, r -> J.ok(r.store.data.get("countries")));
        s.api("GET", "AgentCompany/getguest/*", true, CompanyHandlers::getGuest);
        s.api("POST", "AgentCompany/addguest", true, r -> saveGuest(r, false));
        s.api("POST", "AgentCompany/editguest", true, r -> saveGuest(r, true));
    }

    /** Third-party channels or government units of the companies the caller works for. */
    static Object channels(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.objs(r.store.data, "channels")) {
            String company = J.t(c, "CompanyID");
            if (J.t(c, "kind").equals(kind) && r.store.canSee(r.user, company)) {
                out.add(J.o("CompanyID", company, "CompanyName", r.store.company(company).name, "ThirdPart", J.t(c, "ThirdPart")));
            }
        }
        return J.ok(r.page(out));
    }

    /** TcCompany rows: the companies a TC user serves, else the caller's own company. */
    static Object companies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = r.user.isTC == 1 && !r.user.serves.isEmpty() ? r.user.serves : List.of(r.user.companyId);
        for (String id : ids) {
            Store.Company c = r.store.company(id);
            out.add(J.o("CompanyId", c.id, "Credit", (int) r.store.balance(c, 5), "ParentID", 0, "PriceRuleId", 1,
                    "SeqId", c.seqId, "SeqName", c.name, "Status", 1, "TravelPolicyId", c.policy == null ? 0 : 1));
        }
        return J.ok(J.page(out, 1, 0));
    }

    static Object guests(Req r) {
        JsonObject q = r.querys();
        String company = r.store.companyFor(r.user, J.t(q, "companyid"));
        String key = J.t(q, "guest").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.guests.values()) {
            if (!J.t(g, "CompanyId").equals(company)) {
                continue;
            }
            StringBuilder text = new StringBuilder(J.t(g, "PassengerNameCH") + " " + J.t(g, "PassengerNameEN") + " " + J.t(g, "PersonMobile"));
            for (String f : Store.ID_FIELDS) {
                text.append(' ').append(J.t(g, f));
            }
            if (key.isEmpty() || text.toString().toLowerCase(Locale.ROOT).contains(key)) {
                out.add(r.store.guestSimple(g));
            }
        }
        return J.ok(r.page(out));
    }

    static Object balance(Req r) {
        Store.Company c = r.store.company(r.user.companyId);
        List<JsonObject> out = new ArrayList<>();
        for (int kind : new int[]{5, 8}) {
            out.add(J.o("Balance", J.round2(r.store.balance(c, kind)), "Name", Store.payKindName(kind), "PayKind", kind, "Status", 1));
        }
        return J.ok(out);
    }

    private static JsonObject ownGuest(Req r, String id) {
        JsonObject g = r.store.guest(id);
        if (!r.store.canSee(r.user, J.t(g, "CompanyId"))) {
            throw new Fail("出行人不存在");
        }
        return g;
    }

    static Object getGuest(Req r) {
        return J.ok(ownGuest(r, r.tail));
    }

    /** addguest (no GuestId) and editguest: checks the name and documents, then stores the guest. */
    static Object saveGuest(Req r, boolean edit) {
        JsonObject body = r.body();
        JsonObject g;
        if (edit) {
            g = ownGuest(r, r.str("GuestId"));
        } else {
            g = new JsonObject();
            g.addProperty("GuestId", "G" + r.store.nextSeq());
        }
        JsonObject next = g.deepCopy();
        // The editor sends every document it shows: one it left out was removed there.
        for (String k : EDITOR_DOCUMENT_KEYS) {
            next.remove(k);
        }
        for (String k : GUEST_KEYS) {
            JsonElement v = J.get(body, k);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive()) {
                next.add(k, v.getAsJsonPrimitive().isString() ? new JsonPrimitive(v.getAsString().trim()) : v);
            }
        }
        String company = r.store.companyFor(r.user, J.t(next, "CompanyId"));
        next.addProperty("CompanyId", company);
        if (J.t(next, "PassengerNameCH").isEmpty() && J.t(next, "PassengerNameEN").isEmpty()) {
            throw new Fail("请填写出行人姓名");
        }
        boolean anyId = false;
        for (int i = 0; i < Store.ID_FIELDS.length; i++) {
            String f = Store.ID_FIELDS[i];
            if (J.t(next, f).isEmpty()) {
                continue;
            }
            anyId = true;
            String expiry = f.equals("PassPortId") ? "PassPortInvalidDate" : f.replace("Id", "InvalidDate");
            if (!f.equals("IDCard") && J.t(next, expiry).isEmpty()) {
                throw new Fail(Store.ID_NAMES[i] + "有效期不能为空");
            }
        }
        if (!anyId) {
            throw new Fail("请至少填写一种证件");
        }
        String idCard = J.t(next, "IDCard").toUpperCase(Locale.ROOT);
        if (!idCard.isEmpty()) {
            if (!idCard.matches("\\d{17}[\\dX]")) {
                throw new Fail("身份证号格式不正确");
            }
            next.addProperty("IDCard", idCard);
            LocalDate born;
            try {
                born = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (DateTimeParseException e) {
                throw new Fail("身份证号格式不正确");
            }
            if (J.t(next, "DateOfBirth").isEmpty()) {
                next.addProperty("DateOfBirth", born.toString());
            }
            if (J.i(next, "Sex", 0) == 0) {
                next.addProperty("Sex", (idCard.charAt(16) - '0') % 2 == 1 ? 1 : 2);
            }
            for (JsonObject other : r.store.guests.values()) {
                if (other != g && J.t(other, "CompanyId").equals(company) && idCard.equals(J.t(other, "IDCard"))) {
                    throw new Fail("该身份证号的出行人已存在");
                }
            }
        }
        if (J.i(next, "Sex", 0) == 0) {
            next.addProperty("Sex", 1);
        }
        String mobile = J.t(next, "PersonMobile");
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        r.store.guests.put(J.t(next, "GuestId"), next);
        return J.ok(J.t(next, "GuestId"));
    }
}
