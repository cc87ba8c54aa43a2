// Stand-in for the app's travel backend (stubs/server): the message/* calls of MessageService —
// schedule-change ("SC") messages and notices of the signed-in user, read marks, unread counts.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageHandlers {
    private MessageHandlers() {
    }

    static void register(TravelServer s) {
        s.api("POST", "message/sclist", true, r -> list(r, true));
        s.api("POST", "message/list", true, r -> list(r, false));
        s.api("GET", "message/read/*", true, MessageHandlers::read);
        s.api("GET", "Message/scinfo", true, MessageHandlers::info);
    }

    private static List<Store.Msg> mine(Req r, boolean sc) {
        List<Store.Msg> out = new ArrayList<>();
        for (Store.Msg m : r.store.messages) {
            if (m.userId.equals(r.user.guestId) && m.sc == sc) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((Store.Msg m) -> m.created).thenComparing(m -> m.id).reversed());
        return out;
    }

    /** Newest first; querys.isread (0 unread, 1 read) filters when present; pageSize 0 = all. */
    static Object list(Req r, boolean sc) {
        JsonObject q = r.obj("querys");
        int isRead = q == null ? -1 : J.i(q, "isread", -1);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Msg m : mine(r, sc)) {
            if (isRead < 0 || m.isRead == isRead) {
                out.add(json(r, m));
            }
        }
        return J.ok(r.page(out));
    }

    static JsonObject json(Req r, Store.Msg m) {
        List<JsonObject> info = new ArrayList<>();
        m.info.forEach(i -> info.add(J.o("title", i[0], "content", i[1])));
        String url = m.url.startsWith("/") ? r.url() + m.url : m.url;
        return J.o("AppUserId", m.userId, "BusinessGuid", "", "Contents", m.contents, "Created", m.created.format(Store.SECOND),
                "Id", m.id, "IsRead", m.isRead, "Kind", m.sc ? 1 : 2, "LabelName", m.label, "List", info, "MsgId", m.id,
                "OrderId", m.orderId, "OrderKind", m.orderKind, "QueryKey", m.queryKey, "TicketKind", m.ticketKind,
                "Title", m.title, "Url", url);
    }

    static Object read(Req r) {
        for (Store.Msg m : r.store.messages) {
            if (String.valueOf(m.id).equals(r.tail) && m.userId.equals(r.user.guestId)) {
                m.isRead = 1;
                return J.ok("已读");
            }
        }
        throw new Fail("消息不存在");
    }

    static Object info(Req r) {
        List<Store.Msg> sc = mine(r, true);
        long scUnread = sc.stream().filter(m -> m.isRead == 0).count();
        long noticeUnread = mine(r, false).stream().filter(m -> m.isRead == 0).count();
        return J.ok(J.o("Message", sc.isEmpty() ? "暂无航变消息" : sc.get(0).title, "NotReadCount", scUnread,
                "NoticeNotReadCount", noticeUnread));
    }
}
