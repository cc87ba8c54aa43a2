/*
 * Receives push SDK callbacks by subclassing JPushMessageReceiver. A notification open is passed
 * to the shared click handler with its extras, then recorded under last_notify_click with a fixed
 * label. Tag, tag-check, alias and mobile-number results go to the PushCallbackHandler singleton
 * before the base class handles them. Other callbacks log, and the settings check also defers to
 * the base class first.
 */
package com.meltevex.trip.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.core.SessionStore;

import app.push.JPushUtil;
import app.push.PushCallbackHandler;

import app.util.Logger;

/**
 * <p>
 * 极光推送消息接收器 jpush PushMessageReceiver
 * </p>
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged; no handling follows.
        Log.i("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
        Log.i("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        Logger.debug("推送通道:极光 in PushMessageReceiver");
        // The click is handled before the channel is recorded, the reverse of the click activity's
        // order. The fixed label stored here differs from the activity's channel names, so the
        // stored value shows which path handled the latest click.
        JPushUtil.handleNotificationClick(context, message.notificationExtras);
        SessionStore.getInstance().getStorage().putString("last_notify_click", "JPUSH_PushMessageReceiver");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The handler runs before super, so it sees each result before the base receiver's default
        // processing. The tag, alias and mobile-number callbacks keep the same order.
        PushCallbackHandler.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival and dismissal of notifications are only logged; neither touches storage or the
        // click handler.
        Log.i("PushMessageReceiver", "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.i("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.i("PushMessageReceiver", "[onRegister] " + registrationId);
        // The registration ID is logged twice, once to the Android log and once at warn level
        // through the app Logger.
        Logger.warn("JPUSH regist success：" + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean registered) {
        Log.i("PushMessageReceiver", "[onConnected] " + registered);
        // The registration ID is fetched only when registered is true; otherwise only the flag is
        // logged.
        if (registered) {
            Logger.warn("onConnected getRegistrationId=" + JPushInterface.getRegistrationID(context));
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.i("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.i("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's extra is read from the intent extras under the SDK's action-extra key.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Exact string matches choose one of three log lines, and any other value logs the
        // undefined-button message. No branch navigates or stores anything.
        if (nActionExtra.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base class runs first; the enabled flag and source code are then logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.i("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
