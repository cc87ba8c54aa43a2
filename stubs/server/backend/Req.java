// Stand-in for the app's travel backend (stubs/server): one request as a handler sees it, with the
// signed-in user and case-insensitive access to the JSON body.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Req {
    final TravelServer server;
    final Store store;
    /** The rest of the path after a route ending in "/*", URL-decoded. */
    final String tail;
    final Headers headers;
    final byte[] bytes;
    Store.User user;
    String token;
    private JsonObject json;

    Req(TravelServer server, String tail, Headers headers, byte[] bytes) {
        this.server = server;
        this.store = server.store;
        this.tail = tail;
        this.headers = headers;
        this.bytes = bytes;
    }

    JsonObject body() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: an empty body
            }
        }
        return json;
    }

    String url() {
        return server.url();
    }

    String str(String key) {
        return J.t(body(), key);
    }

    int num(String key, int def) {
        return J.i(body(), key, def);
    }

    double dbl(String key, double def) {
        return J.d(body(), key, def);
    }

    JsonObject obj(String key) {
        return J.obj(body(), key);
    }

    List<JsonObject> objs(String key) {
        return J.objs(body(), key);
    }

    List<String> strs(String key) {
        return J.strs(body(), key);
    }

    /** The "querys" object of list requests, empty when absent. */
    JsonObject querys() {
        JsonObject q = obj("querys");
        return q == null ? new JsonObject() : q;
    }

    /** pageindex / pageIndex (1 when absent) and pagesize / pageSize (0 = all). */
    JsonObject page(List<?> all) {
        return J.page(all, num("pageindex", 1), num("pagesize", 0));
    }
}
