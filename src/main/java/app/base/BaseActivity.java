/*
 * Base activity that, in onCreate, gives each subclass its own exit-broadcast helper, async
 * helper, click helper and a main-thread Handler whose messages arrive in onMessage. In onDestroy
 * it unregisters the exit receiver and cancels async work. Subclasses must call super.onCreate
 * before using the getters, which return null until then.
 */
package app.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.welrevo.app.MainHandlerHolder;
import cn.welrevo.async.AsyncHelper;
import cn.welrevo.util.ClickUtil;

/**
 * 只继承这个就可以，啥都不用管，别人我不管~（除非有超级情况要重写）
 */

public abstract class BaseActivity  extends AppCompatActivity implements Handler.Callback {
    public AppExitHelper exitHelper = null;
    public AsyncHelper asyncHelper = null;
    public ClickUtil clickUtil = null;
    public Handler handler=null;

    public AsyncHelper getAsyncHelper() {
        return asyncHelper;
    }

    public ClickUtil getClickUtil() {
        return clickUtil;
    }

    public Handler getHandler() {
        return handler;
    }

    @TargetApi(21)
    public void setStatusBarColor2(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    @TargetApi(23)
    public void setLightStatusBar(boolean setLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Read-modify-write keeps the other system UI flags, so only the light-status-bar bit
            // is set or cleared.
            int flags = window.getDecorView().getSystemUiVisibility();
            if (setLight) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }


    @TargetApi(21)
    public void setFullScreenLayout() {
        // Lets content draw behind the status bar; with colour 0 (fully transparent ARGB) the
        // content shows through, and below API 21 only these layout flags apply.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor2(0);
    }

    /**
     * 接受消息
     */
    public void onMessage(Message message) {
    }

    /**
     * Returning true tells the Handler the message is handled, so its own handleMessage is not
     * called; it is final so subclasses override onMessage instead.
     */
    public final boolean handleMessage(Message message){
        onMessage(message);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.exitHelper = new AppExitHelper();
        this.exitHelper.register(this);
        this.asyncHelper = new AsyncHelper(this);
        this.handler =new MainHandlerHolder(this,this).getHandler();
        this.clickUtil = new ClickUtil(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the receiver from outliving the activity, and getAsyncHelper
        // returns null once destroyed.
        this.exitHelper.unregister();
        this.exitHelper = null;
        this.asyncHelper.cancelAll();
        this.asyncHelper = null;
    }
}
