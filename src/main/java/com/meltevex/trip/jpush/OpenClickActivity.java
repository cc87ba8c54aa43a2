/*
 * Handles a notification click routed to this activity. onCreate installs an empty text view and
 * at once reads the payload from the intent, parses it as JSON and saves the delivery channel name
 * in session storage. It then reports the open to the push SDK, passes the extras string to the
 * shared click handler and closes. The last_notify_click key it writes is also written by the push
 * receiver, so whichever path runs last wins.
 */
package com.meltevex.trip.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import app.core.SessionStore;

import app.push.JPushUtil;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送点击 页面跳转界面
 */
public class OpenClickActivity extends Activity {
    public TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new TextView(this);
        setContentView(contentView);
        handleClickedNotification();
    }

    public final void handleClickedNotification() {
        Log.d("OpenClickActivity", "JPush OpenClickActivity opened");
        String rawMsg = null;

        Intent intent = getIntent();
        // The data URI is tried first; the JMessageExtra extra is consulted only when the URI is
        // absent or gives an empty string.
        if (intent.getData() != null) {
            rawMsg = intent.getData().toString();
        }
        if (TextUtils.isEmpty(rawMsg) && getIntent().getExtras() != null) {
            rawMsg = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("OpenClickActivity", "msg content is " + rawMsg);
        // With no payload nothing is stored, reported or forwarded, and this method does not call
        // finish.
        if (TextUtils.isEmpty(rawMsg)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(rawMsg);
            String msgId = jsonObject.optString("msg_id");
            // optInt returns 0 when rom_type is missing or not numeric, and 0 has no case in
            // getPlatformName, so the name falls back to "jpush". The byte cast keeps only the low
            // eight bits.
            byte romType = (byte) jsonObject.optInt("rom_type");
            String title = jsonObject.optString("n_title");
            String content = jsonObject.optString("n_content");
            String extras = jsonObject.optString("n_extras");

            StringBuilder showMsg = new StringBuilder();
            showMsg.append("msgId:").append(String.valueOf(msgId)).append("\n");
            showMsg.append("title:").append(String.valueOf(title)).append("\n");
            showMsg.append("content:").append(String.valueOf(content)).append("\n");
            showMsg.append("extras:").append(String.valueOf(extras)).append("\n");
            String platform = "platform:" + getPlatformName(romType);
            showMsg.append(platform);

            String pname = getPlatformName(romType);
            Logger.debug("推送通道:" + pname);
            // This overwrites any earlier value, so storage holds only the channel of the most
            // recent click.
            SessionStore.getInstance().getStorage().putString("last_notify_click", pname);

            // Reports the open with the same msg_id and rom_type code read from the payload.
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            JPushUtil.handleNotificationClick(this, extras);

            // Reached only after a successful parse; a JSONException skips reporting, forwarding
            // and finish, and only logs a warning.
            finish();
        } catch (JSONException e) {
            Log.w("OpenClickActivity", "parse notification error");
        }
    }

    @SuppressWarnings("all")
    public final String getPlatformName(byte platform) {
        String result = "jpush";
        switch (platform) {
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 6:
                result = "asus";
                break;
            case 8:
                result = "fcm";
                break;
            default:
                break;
        }
        return result;
    }
}
