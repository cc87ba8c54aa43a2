/*
 * Binds the logged-in user's name to the device as a JPush alias and routes taps on push
 * notifications to screens. setUserAlias needs a registration ID and an active session, then posts
 * a runnable to the main looper that waits while aliasInProgress is set before calling applyAlias
 * and setAlias. handleNotificationClick parses the extras JSON into PushExtras and picks an
 * activity by its kind. Unknown kinds and JSON errors fall back to the home screen.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.PushExtras;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.msg.SCListActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.setting.SettingActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.base.BaseApplication;
import app.core.SessionStore;
import app.util.JsonUtils;
import app.util.StringUtils;

import org.json.JSONException;

/**
 * 极光推送工具
 */
public class JPushUtil {
    /**
     * Counter behind nextSequence; it starts at 0, so the first number handed out is 1.
     */
    public static int sequence;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * setUserAlias.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(){return mainHandler;}
    // 这个方法用于修改别名为用户名
    public static void setUserAlias(final int seq) {
        String id = JPushInterface.getRegistrationID(BaseApplication.getAppContext());
        boolean isLogin = SessionStore.getInstance().isLoggedIn();
        // A blank registration ID or a missing session only logs a warning; no alias is set.
        if (!StringUtils.isBlank(id) && isLogin) {
            // The name is read now and captured by the runnable, so a delayed retry still uses it
            // even if the session changes meanwhile.
            final String userName = SessionStore.getInstance().getUserInfo().getUserName();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 上一次设置别名未完成时延迟重试
                    if (aliasInProgress) {
                        // this is the anonymous Runnable itself, so the same check is re-posted
                        // every 3000 ms; the wait ends only once aliasInProgress is set back to
                        // false.
                        getMainHandler().postDelayed(this, 3000);
                        return;
                    }
                    applyAlias(userName, seq);
                }
            });
        }else{
            Log.w("JPushUtil_JIGUANG", "setAlias not ready isLogin="+isLogin+"  registrationId=" + id);
        }
    }
    public static int nextSequence() {
        return ++sequence;
    }
    public static void applyAlias(String alias, int seq) {
        setAlias(alias, seq);
    }

    /**
     * volatile so the main-thread runnable sees a value written from another thread.
     */
    public static volatile boolean aliasInProgress = false;

    public static void setAlias(final String alias, final int seq) {
        // Raised before the JPush call so a setUserAlias runnable posted meanwhile waits instead
        // of starting a second alias request.
        aliasInProgress = true;
        Log.i("JPushUtil_JIGUANG", "setAlias seq=" + seq + " alias=" + alias);
        JPushInterface.setAlias(BaseApplication.getAppContext(), seq, alias);
    }
    /**
     * deleteAlias and getAlias leave aliasInProgress untouched.
     */
    public static void deleteAlias(int seq) {
        Log.i("JPushUtil_JIGUANG", "deleteAlias seq=" + seq);
        JPushInterface.deleteAlias(BaseApplication.getAppContext(), seq);
    }

    public static void getAlias(int seq) {
        Log.i("JPushUtil_JIGUANG", "getAlias seq=" + seq);
        JPushInterface.getAlias(BaseApplication.getAppContext(), seq);
    }

    public static void handleNotificationClick(Context context, String extras) {
        Log.i("JPushUtil_JIGUANG", "handleNotificationClick extras=" + extras);
        try {
            if (StringUtils.isBlank(extras)) {
                return;
            }
            // A parse failure throwing JSONException is caught below and sends the user home;
            // other exceptions reach the caller.
            PushExtras pushExtras = app.util.JsonUtils.fromJson(extras, PushExtras.class);
            if (pushExtras == null) return;
            // Kinds are matched with equals on string constants, so a null or unmatched kind, e.g.
            // "5", falls to the final else and opens home.
            String kind = pushExtras.getKind();
            // Most branches check the session first and, if it is inactive, open login and stop;
            // kinds "2" and "3" skip that check.
            if ("1".equals(kind)){
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                openHome(context);
            } // 首页
            else if ("2".equals(kind)) {
                Intent intent = new Intent(context, SettingActivity.class);
                // NEW_TASK is required when starting an activity from a non-Activity context;
                // CLEAR_TOP finishes activities above an existing instance of the target.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } // 支持中心
            else if ("3".equals(kind)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", "");
                // url is copied from PushExtras as is; a missing url is passed on as null.
                intent.putExtra("url", pushExtras.getUrl());
                context.startActivity(intent);
            } // 通知
            else if ("4".equals(kind)) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("def_tab", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } // 机票详情
            else if ("10".equals(kind)) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                // Flight detail receives queryKey and id wrapped in one OrderReqInfo extra, while
                // kind "20" passes them as two separate extras.
                OrderReqInfo orderInfo = new OrderReqInfo();
                orderInfo.setQueryKey(pushExtras.getQkey());
                orderInfo.setOrderId(pushExtras.getId());
                Intent intent = new Intent(context, FlyOrderDetailsActivity.class);
                intent.putExtra("OrderReqInfo", orderInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } // 火车详情
            else if ("20".equals(kind)) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                Intent intent = new Intent(context, TrainOrderDetailActivity.class);
                intent.putExtra("queryKey", pushExtras.getQkey());
                intent.putExtra("orderId", pushExtras.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } // 差标消息
            else if ("30".equals(kind)) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                Intent intent = new Intent(context, SCListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } //TC待结算通知
            else if ("40".equals(kind)){
                if (!SessionStore.getInstance().isLoggedIn()) {
                    openLogin(context);
                    return;
                }
                Intent intent = new Intent(context, TcWaitSettlementActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            else {

                openHome(context);
            }
        } catch (JSONException e) {
           e.printStackTrace();
            // A malformed payload still lands on the home screen after the stack trace is printed.
            openHome(context);
        }
    };
    public static void openHome(Context context) {
        Log.i("JPushUtil_JIGUANG", "openDefault");
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    public static void openLogin(Context context) {
        Log.i("JPushUtil_JIGUANG", "openLogin");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
