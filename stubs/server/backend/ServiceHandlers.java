// Stand-in for the app's travel backend (stubs/server): the smaller services — cfg/detail
// (PnrService), Insurance/list, Notification/gettplmessage and sendtrip, files/{path} uploads and
// the files served back (uploaded attachments, airline logos).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ServiceHandlers {
    private ServiceHandlers() {
    }

    static void register(TravelServer s) {
        s.api("GET", "cfg/detail", true, ServiceHandlers::config);
        s.api("GET", "Insurance/list", true, r -> J.ok(r.store.data.get("insurance")));
        s.api("POST", "Notification/gettplmessage", true, ServiceHandlers::template);
        s.api("POST", "Notification/sendtrip", true, ServiceHandlers::sendTrip);
        s.api("POST", "files/*", true, ServiceHandlers::upload);
        s.api("GET", "files/*", false, ServiceHandlers::file);
    }

    static Object config(Req r) {
        JsonObject c = r.store.data.getAsJsonObject("config");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : J.objs(c, "banners")) {
            banners.add(J.o("imgurl", J.t(b, "img"), "url", J.t(b, "url").isEmpty() ? "" : r.url() + J.t(b, "url")));
        }
        return J.ok(J.o("HomeBannerList", banners, "HomeBannerRootUrl", r.url() + "/img/banner/",
                "HomeBannerUrl", r.url() + "/img/banner/", "PnrDContents", J.t(c, "PnrDContents"), "PnrDTitle", J.t(c, "PnrDTitle")));
    }

    /** The trip text for one passenger of an order, with the passenger's mobile and e-mail. */
    static Object template(Req r) {
        Store s = r.store;
        Order o = Order.find(s, r.user, r.str("OrderId"), r.num("OrderKind", 1) == 2 ? "T" : "F");
        Order.Pax p = o.pax.stream().filter(x -> x.name.equals(r.str("Name"))).findFirst().orElse(o.pax.get(0));
        JsonObject g = s.guests.get(p.guestId);
        Order.Leg l = o.legs.get(0);
        String ticket = p.newTicketNo.isEmpty() ? p.ticketNo : p.newTicketNo;
        String text;
        if (o.isFlight()) {
            text = "【东立商旅】" + p.name + "您好，您预订的" + l.depTime.format(Store.MINUTE) + " " + l.no + "航班 "
                    + FlightHandlers.airportName(s, l.dep) + "-" + FlightHandlers.airportName(s, l.arr) + "（" + l.cabin + "）"
                    + (ticket.isEmpty() ? "" : "已出票，票号" + ticket) + "，请提前2小时到达机场办理乘机手续。";
        } else {
            text = "【东立商旅】" + p.name + "您好，您预订的" + l.depTime.format(Store.MINUTE) + " " + l.no + "次列车 "
                    + s.stations.get(l.dep).name() + "-" + s.stations.get(l.arr).name() + "（" + l.bunk + "）"
                    + (ticket.isEmpty() ? "" : "已出票，票号" + ticket) + "，请携带有效证件提前检票乘车。";
        }
        return J.ok(J.o("Content", text, "Email", g == null ? "" : J.t(g, "PersonEmail"), "Mobile", g == null ? "" : J.t(g, "PersonMobile")));
    }

    /** Sends the trip by SMS (1), e-mail (2) or WeChat (3): checked and written to the log. */
    static Object sendTrip(Req r) {
        int kind = r.num("Kind", 0);
        if (r.str("Content").isEmpty()) {
            throw new Fail("发送内容不能为空");
        }
        if (kind == 1 && !r.str("Mobile").matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (kind == 2 && !r.str("Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("邮箱格式不正确");
        }
        if (kind < 1 || kind > 3) {
            throw new Fail("不支持的发送方式");
        }
        r.store.notifications.add(J.o("Kind", kind, "Subject", r.str("Subject"), "Content", r.str("Content"),
                "Mobile", r.str("Mobile"), "Email", r.str("Email"), "By", r.user.mobile, "At", r.store.now().format(Store.SECOND)));
        return J.ok("发送成功");
    }

    /** Multipart upload (form name "file"): each file stored under <path>/ and its path returned. */
    static Object upload(Req r) {
        String type = r.headers.getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !m.find()) {
            throw new Fail("请上传文件");
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String folder = r.tail.replaceAll("[^A-Za-z0-9_-]", "");
        List<JsonObject> out = new ArrayList<>();
        int at = indexOf(r.bytes, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(r.bytes, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(r.bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(r.bytes, start, headerEnd - start, StandardCharsets.UTF_8);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (fn.find()) {
                    String name = fn.group(1);
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
                    String path = folder + "/" + System.currentTimeMillis() + "_" + r.store.nextSeq() + ext;
                    byte[] content = Arrays.copyOfRange(r.bytes, headerEnd + 4, next - 2);
                    r.store.files.put(path, content);
                    out.add(J.o("Path", path, "Name", name, "Url", r.url() + "/api/files/" + path));
                }
            }
            at = next;
        }
        if (out.isEmpty()) {
            throw new Fail("请上传文件");
        }
        return J.ok(out);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** An uploaded file, or an airline logo (airline/CA.png) drawn as a plain coloured square. */
    static Object file(Req r) {
        String path = r.tail;
        if (path.toLowerCase(Locale.ROOT).startsWith("airline/")) {
            String code = path.substring(8).replaceAll("\\..*", "").toUpperCase(Locale.ROOT);
            return new TravelServer.Raw(200, "image/png", SiteHandlers.png(80, 80, SiteHandlers.color(code)));
        }
        byte[] content = r.store.files.get(path);
        if (content == null) {
            return new TravelServer.Raw(404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        String lower = path.toLowerCase(Locale.ROOT);
        String mime = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".bmp") ? "image/bmp" : lower.endsWith(".tif") ? "image/tiff" : "image/jpeg";
        return new TravelServer.Raw(200, mime, content);
    }
}
