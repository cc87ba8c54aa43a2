// Stand-in for the app's travel backend (stubs/server): JSON helpers shared by the handlers.
// Reading is case-insensitive on keys; building skips null values.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class J {
    private J() {
    }

    /** An object from key/value pairs; a null value leaves its key out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], v(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(v(x));
        }
        return a;
    }

    static JsonElement v(Object x) {
        if (x == null) {
            return JsonNull.INSTANCE;
        } else if (x instanceof JsonElement e) {
            return e;
        } else if (x instanceof Number n) {
            return new JsonPrimitive(n);
        } else if (x instanceof Boolean b) {
            return new JsonPrimitive(b);
        } else if (x instanceof Collection<?> c) {
            return a(c);
        } else if (x instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, val) -> o.add(String.valueOf(k), v(val)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    /** The member whose name equals key ignoring case (exact name first). */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e != null) {
            return e;
        }
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (en.getKey().equalsIgnoreCase(key)) {
                return en.getValue();
            }
        }
        return null;
    }

    /** Text of a primitive member; null when missing, null or not a primitive. */
    static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** Text, trimmed, "" when missing. */
    static String t(JsonObject o, String key) {
        String s = s(o, key);
        return s == null ? "" : s.trim();
    }

    static double d(JsonObject o, String key, double def) {
        try {
            String s = s(o, key);
            return s == null || s.isBlank() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int i(JsonObject o, String key, int def) {
        double d = d(o, key, Double.NaN);
        return Double.isNaN(d) ? def : (int) d;
    }

    static boolean has(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && !e.isJsonNull();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsString());
                }
            }
        }
        return out;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // --- envelope (DL_Rsp: errcode / message / data) ---

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("message", "成功");
        o.add("data", v(data));
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** PageData {list, count}: pageindex is 1-based, a pagesize of 0 returns everything. */
    static JsonObject page(List<?> all, int pageindex, int pagesize) {
        List<?> list = all;
        if (pagesize > 0) {
            int from = Math.min(all.size(), Math.max(0, pageindex - 1) * pagesize);
            list = all.subList(from, Math.min(all.size(), from + pagesize));
        }
        return o("list", a(list), "count", all.size());
    }
}
