// Stand-in for the app's travel backend, which can't be had: a small working replacement on the
// JDK's HTTP server and Gson. This file holds the plumbing: start/stop, routing (paths matched
// ignoring case), the Authorization check (HTTP 401) and the JSON envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TravelServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: a page, an image or a file. */
    record Raw(int status, String type, byte[] body) {
    }

    private record Route(String method, String path, boolean prefix, boolean auth, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    /** Every request served, as "METHOD /path" in order: a test reads what the app sent. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    private TravelServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        // One thread: requests are served one after the other, so the state needs no locks.
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "travel-server");
            t.setDaemon(true);
            return t;
        });
        UserHandlers.register(this);
        CompanyHandlers.register(this);
        FlightHandlers.register(this);
        FlightOrderHandlers.register(this);
        TrainHandlers.register(this);
        ApproveHandlers.register(this);
        MessageHandlers.register(this);
        BillHandlers.register(this);
        ServiceHandlers.register(this);
        SiteHandlers.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one), loads the seed data and starts serving. */
    public static TravelServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        TravelServer server = new TravelServer(http, Store.load());
        http.start();
        return server;
    }

    /** "http://127.0.0.1:port": the app's hostUrl; its apiUrl is url() + "/api/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** For tests: the push registration id the user's last login sent. */
    public String registrationId(String mobile) {
        return store.users.get(mobile).registrationId;
    }

    /** For tests: the user books through government units (IsGov=1) from the next login on. */
    public void setGov(String mobile) {
        store.users.get(mobile).isGov = 1;
    }

    /** For tests: every login token expires, as after the server's token lifetime. */
    public void expireSessions() {
        store.sessions.clear();
    }

    /** The seed data the handlers read as they answer (version, config, links): a test may change it. */
    public JsonObject data() {
        return store.data;
    }

    /** The verification code last sent to mobile (no SMS goes out), or null. */
    public String code(String mobile) {
        Store.Code c = store.codes.get(mobile);
        return c == null ? null : c.code();
    }

    /** The pay password the server holds for the user of mobile (the pay screens check against it). */
    public String payPassword(String mobile) {
        return store.users.get(mobile).payPassword;
    }

    /** For tests: the order with this id as the order lists show it, or null (none, or a dropped draft). */
    public JsonObject order(String id) {
        Order o = store.orders.get(id);
        return o == null ? null : o.listItem(store, null);
    }

    /** For tests: the trip notices sent (Notification/sendtrip), oldest first. */
    public List<JsonObject> notifications() {
        return new ArrayList<>(store.notifications);
    }

    /** For tests: the agent's review sends a return or change order back (错误退回, -2), as its back office would. */
    public void sendBack(String id) throws Exception {
        executor.submit(() -> {
            Order o = store.orders.get(id);
            if (Order.CHANGE.equals(o.type)) {
                o.changeStatus = -2;
            } else {
                o.returnStatus = -2;
            }
            o.isConfirm = 0;
        }).get();
    }

    /** For tests: replays one more seed order (an entry of data.json's "orders") on the serving thread. */
    public void seedOrder(String json) throws Exception {
        JsonObject spec = JsonParser.parseString(json).getAsJsonObject();
        executor.submit(() -> store.seedOrder(spec)).get();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers an API call under /api/; a path ending in "/*" takes the rest as Req.tail. */
    void api(String method, String path, boolean auth, Handler handler) {
        route(method, "/api/" + path, auth, handler);
    }

    void route(String method, String path, boolean auth, Handler handler) {
        boolean prefix = path.endsWith("/*");
        String p = (prefix ? path.substring(0, path.length() - 1) : path).toLowerCase(Locale.ROOT);
        routes.add(new Route(method.toUpperCase(Locale.ROOT), p, prefix, auth, handler));
    }

    private Route find(String method, String path) {
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) {
                continue;
            }
            if (!r.prefix && r.path.equals(path)) {
                return r;
            }
            if (r.prefix && path.startsWith(r.path) && path.length() > r.path.length()
                    && (best == null || r.path.length() > best.path.length())) {
                best = r;
            }
        }
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            served.add(method + " " + path);
            Route route = find(method, path.toLowerCase(Locale.ROOT));
            Object out;
            int status = 200;
            if (route == null) {
                status = 404;
                out = J.fail(404, "接口不存在");
            } else {
                String tail = route.prefix ? URLDecoder.decode(path.substring(route.path.length()), StandardCharsets.UTF_8) : "";
                Req req = new Req(this, tail, ex.getRequestHeaders(), body);
                if (route.auth && !authorize(req, ex.getRequestHeaders().getFirst("Authorization"))) {
                    status = 401;
                    out = J.fail(401, "登录已失效，请重新登录");
                } else {
                    try {
                        out = route.handler.handle(req);
                    } catch (Fail f) {
                        out = J.fail(f.code, f.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        out = J.fail(500, "服务器内部错误");
                    }
                }
            }
            if (out instanceof Raw raw) {
                send(ex, raw.status(), raw.type(), raw.body());
            } else {
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** "Basic base64(token:<Token>)" naming a live session. */
    private boolean authorize(Req req, String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int colon = pair.indexOf(':');
        if (colon < 0 || !pair.substring(0, colon).equals("token")) {
            return false;
        }
        req.token = pair.substring(colon + 1);
        req.user = store.session(req.token);
        return req.user != null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }
}
