/*
 * Stand-in for the JPush SDK (cn.jpush.android.*, not served): a plain stand-in for the push
 * service, with no server. It keeps the registration id and the alias of this install in
 * SharedPreferences and answers each call by a broadcast to the app's own JPushMessageReceiver.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    /**
     * Action of every message handed to the app's receiver (the manifest registers it for this
     * action). EXTRA_TYPE tells which callback it is for; a test may send such a broadcast too.
     */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "jpush_type";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_CONNECTED = "connected";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_CONNECTED = "connected";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "error_code";
    /** The notification's extras: a JSON object as text. */
    public static final String EXTRA_NOTIFICATION_EXTRAS = "notification_extras";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this install once: the id is made on the first call and kept from then on.
     */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // The id is a random UUID cut to 19 characters; the real SDK gets its registration id
            // from its server.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            send(context, message(context, TYPE_REGISTER).putExtra(EXTRA_REGISTRATION_ID, id));
        }
        send(context, message(context, TYPE_CONNECTED).putExtra(EXTRA_CONNECTED, true));
    }

    /**
     * Empty until init has registered this install.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sequence, prefs(context).getString(KEY_ALIAS, null));
    }

    /**
     * There is no server to report to, so the open is only logged.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        log("reportNotificationOpened msgId=" + msgId + " platform=" + platform);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        send(context, message(context, TYPE_ALIAS).putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias).putExtra(EXTRA_ERROR_CODE, 0));
    }

    private static Intent message(Context context, String type) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type);
    }

    private static void send(Context context, Intent intent) {
        log("send " + intent.getStringExtra(EXTRA_TYPE));
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d("JPushInterface", msg);
        }
    }
}
