/*
 * Stand-in for the JPush SDK (not served): a notification handed to JPushMessageReceiver.
 */
package cn.jpush.android.api;

/**
 * Only the extras are carried here; the SDK's class also has the message id, title and content.
 */
public class NotificationMessage {
    /** The notification's extras: a JSON object as text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
