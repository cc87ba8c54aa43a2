/*
 * Converts between JSON text and objects through one shared Gson instance. Gson parse failures are
 * rethrown as org.json JSONException with the same message.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class JsonUtils {
    /**
     * HTML escaping is off, so characters such as < > & are written literally instead of as
     * unicode escapes.
     */
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromJson(String json, Class<T> classOfT) throws JSONException {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static <T> List<T> fromJsonList(String json, Type type) throws JSONException {
        // type must describe a list, for example one built with a Gson TypeToken. Null or empty
        // input returns null.
        if (json == null || json.length() == 0) {
            return null;
        }

        try {
            if (gson == null) {
                return null;
            }
            List<T> list = gson.fromJson(json, type);
            return list;
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static String toJson(Object object) {
        String json = null;
        // A null object gives a null string rather than the text null.
        if (object != null) {
            json = gson.toJson(object);
        }
        return json;
    }
}
