// Stand-in for the app's travel backend (stubs/server): the user/* calls of UserApi (login, logout,
// passwords, verification codes, version check, approver list, profile).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserHandlers {
    private UserHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "user/login", false, UserHandlers::login);
        s.api("POST", "user/logout", true, UserHandlers::logout);
        s.api("POST", "user/changepassword", true, UserHandlers::changePassword);
        s.api("POST", "user/resetpassword", false, UserHandlers::resetPassword);
        s.api("POST", "user/changepaypassword", true, UserHandlers::changePayPassword);
        s.api("POST", "user/sendvalicode", false, UserHandlers::sendCode);
        s.api("POST", "user/checkversion", false, UserHandlers::checkVersion);
        s.api("POST", "user/userlist", true, UserHandlers::userList);
        s.api("GET", "user/detail", true, UserHandlers::detail);
    }

    private static Store.User byMobile(Req r, String mobile) {
        Store.User u = r.store.users.get(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        return u;
    }

    static Object login(Req r) {
        Store.User u = r.store.users.get(r.str("username"));
        if (r.str("username").isEmpty() || r.str("password").isEmpty()) {
            throw new Fail("请输入手机号和密码");
        }
        if (u == null || !u.password.equals(r.str("password"))) {
            throw new Fail("手机号或密码错误");
        }
        u.registrationId = r.str("registrationId");
        Store.Company c = r.store.company(u.companyId);
        return J.ok(J.o("AppUserId", u.guestId, "IsGov", u.isGov, "AgreementType", c.agreementType,
                "CompanyName", c.name, "IsTC", u.isTC, "ShortCompany", c.shortName, "Token", r.store.newSession(u),
                "UserName", u.mobile, "SeqName", c.shortName));
    }

    static Object logout(Req r) {
        r.store.sessions.remove(r.token);
        return J.ok("已退出登录");
    }

    static Object sendCode(Req r) {
        Store.User u = byMobile(r, r.str("username"));
        String code = r.store.randomChars("0123456789", 6);
        r.store.codes.put(u.mobile, new Store.Code(code, LocalDateTime.now().plusMinutes(J.i(r.store.pricing, "codeMinutes", 10))));
        // No SMS can be sent: the code is printed (a test reads it through TravelServer.code).
        System.out.println("verification code for " + u.mobile + ": " + code);
        return J.ok("验证码已发送");
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("密码长度须为6-20位");
        }
    }

    static Object resetPassword(Req r) {
        Store.User u = byMobile(r, r.str("username"));
        checkNewPassword(r.str("password"));
        r.store.useCode(u.mobile, r.str("valicode"));
        u.password = r.str("password");
        r.store.endSessions(u);
        return J.ok("密码已重置");
    }

    static Object changePassword(Req r) {
        Store.User u = r.user;
        if (!u.password.equals(r.str("password"))) {
            throw new Fail("原密码错误");
        }
        checkNewPassword(r.str("newpassword"));
        r.store.useCode(u.mobile, r.str("valicode"));
        u.password = r.str("newpassword");
        r.store.endSessions(u);
        return J.ok("密码已修改，请重新登录");
    }

    static Object changePayPassword(Req r) {
        String pwd = r.str("password");
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("支付密码须为6位数字");
        }
        if (!pwd.equals(r.str("paypassword"))) {
            throw new Fail("两次输入的支付密码不一致");
        }
        r.store.useCode(r.user.mobile, r.str("valicode"));
        r.user.payPassword = pwd;
        return J.ok("支付密码已设置");
    }

    /** errcode 0 with the newer version (no package file: no DownloadUrl), or errcode 1 when the app is up to date. */
    static Object checkVersion(Req r) {
        JsonObject v = r.store.data.getAsJsonObject("version");
        if (compare(J.t(v, "Version"), r.str("version")) <= 0) {
            throw new Fail(1, "已是最新版本");
        }
        return J.ok(J.o("Platform", J.t(v, "Platform"), "DownloadUrl", J.t(v, "file").isEmpty() ? "" : r.url() + "/download/" + J.t(v, "file"),
                "Id", J.i(v, "Id", 1), "IsMustUpgrade", J.i(v, "IsMustUpgrade", 0), "Version", J.t(v, "Version"),
                "VersionDescription", J.t(v, "VersionDescription")));
    }

    /** Dotted version compare: "1.10.0" > "1.9.2"; missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Approvers of the caller's company; any text value in the body filters by name or mobile. */
    static Object userList(Req r) {
        List<String> words = new ArrayList<>();
        collectText(r.body(), words);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (!u.approver || u == r.user || !u.companyId.equals(r.user.companyId)) {
                continue;
            }
            String name = r.store.guestName(u.guestId);
            String text = (name + " " + u.mobile).toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(w -> text.contains(w.toLowerCase(Locale.ROOT)))) {
                out.add(J.o("AppUserId", u.guestId, "GuestContact", u.mobile, "GuestId", u.guestId, "GuestName", name,
                        "IsGov", u.isGov, "IsGovernment", u.isGov, "IsTc", u.isTC));
            }
        }
        return J.ok(r.page(out));
    }

    private static void collectText(JsonElement e, List<String> out) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                collectText(en.getValue(), out);
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collectText(x, out));
        } else if (e.getAsJsonPrimitive().isString() && !e.getAsString().isBlank()) {
            out.add(e.getAsString().trim());
        }
    }

    static Object detail(Req r) {
        Store.User u = r.user;
        Store.Company c = r.store.company(u.companyId);
        JsonObject g = r.store.guest(u.guestId);
        return J.ok(J.o("AgreementId", c.agreementId, "AgreementType", c.agreementType, "AppUserId", u.guestId,
                "Avatar", r.url() + "/img/avatar/" + u.guestId + ".png", "CompanyName", c.name,
                "Credit", J.money(r.store.balance(c, 5)), "MeltevexPay", J.money(r.store.balance(c, 8)),
                "EmergencyContact", u.emergencyContact, "EmergencyMobile", u.emergencyMobile,
                "Gender", Store.sexName(g), "GuestContact", u.mobile, "GuestId", u.guestId, "GuestName", Store.showName(g),
                "IsTC", u.isTC, "ServiceCompanyName", serviceCompany(r.store, u), "ShortCompany", c.shortName,
                "Token", r.token, "UserName", u.mobile, "Links", r.store.data.get("links")));
    }

    /** The travel agency serving the user's company (a TC user's own company). */
    private static String serviceCompany(Store s, Store.User u) {
        if (u.isTC == 1) {
            return s.company(u.companyId).name;
        }
        return s.users.values().stream().filter(t -> t.isTC == 1 && t.serves.contains(u.companyId))
                .map(t -> s.company(t.companyId).name).findFirst().orElse("");
    }
}
