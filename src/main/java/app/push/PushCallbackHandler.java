/*
 * Singleton handler for JPush operation results. Tag, tag-check and mobile-number results are only
 * logged. Alias results also record the outcome of a pending set-alias request in the session
 * storage and are broadcast on the default EventBus.
 */
package app.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

import com.meltevex.trip.entity.events.EventAliasResult;

import app.core.SessionStore;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送操作结果处理：标签、别名、手机号
 */
public class PushCallbackHandler {
    public static final String TAG = "JPushUtil_JIGUANG";

    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed handler.
     */
    public static volatile PushCallbackHandler instance;

    public static PushCallbackHandler getInstance() {
        if (instance == null) {
            synchronized (PushCallbackHandler.class) {
                if (instance == null) {
                    instance = new PushCallbackHandler();
                }
            }
        }
        return instance;
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "checkTag seq=" + message.getSequence() + " errorCode=" + message.getErrorCode());
    }

    public void handleTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag seq=" + message.getSequence() + " errorCode=" + message.getErrorCode());
    }

    /**
     * A set-alias request is the only one that raises JPushUtil.aliasInProgress, so a result that
     * arrives while it is raised belongs to a set: its failure code is stored under
     * "set_alias_fail" (blank on success). The flag is then cleared so a waiting setUserAlias can
     * run, and every result is posted as EventAliasResult.
     */
    public void handleAliasResult(Context context, JPushMessage message) {
        // The code below treats 0 as success.
        int code = message.getErrorCode();
        Log.i(TAG, "alias seq=" + message.getSequence() + " alias=" + message.getAlias() + " errorCode=" + code);
        if (JPushUtil.aliasInProgress) {
            // For example, failure code 6002 is stored as "6002", while success stores an empty
            // string and so overwrites any earlier failure.
            SessionStore.getInstance().getStorage().putString("set_alias_fail", code == 0 ? "" : String.valueOf(code));
            JPushUtil.aliasInProgress = false;
        }
        // Sequence, alias and code are copied so that subscribers can tell which request the
        // result answers.
        EventAliasResult result = new EventAliasResult();
        result.setSeq(message.getSequence());
        result.setAlias(message.getAlias());
        result.setCode(code);
        EventBus.getDefault().post(result);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobileNumber seq=" + message.getSequence() + " errorCode=" + message.getErrorCode());
    }
}
