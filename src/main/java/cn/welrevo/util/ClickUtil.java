/*
 * Throttles repeated clicks and posts delayed work on the main thread, bound to an activity or a
 * fragment's view lifecycle. isRepeatClick remembers only the last id and time, so runIfAllowed
 * runs the action only for a different view or after enough time. The handler is created on
 * ON_CREATE, so postDelayed and cancelPending rely on that event having fired.
 */
package cn.welrevo.util;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.Logger;

/**
 * 主要功能：点击控件相关工具类
 */
public class ClickUtil implements LifecycleObserver {
    public Handler handler;
    public long lastClickTime = 0;
    public int lastClickId = -1;

    public ClickUtil(LifecycleOwner owner) {
        if(owner instanceof Fragment){
            ((Fragment)owner).getViewLifecycleOwner().getLifecycle().addObserver(this);
        }else if(owner instanceof AppCompatActivity) {
            owner.getLifecycle().addObserver(this);
        }else{
            throw new RuntimeException("需要在AppCompatActivity或fragment中使用");
        }
    }

    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps at most one delayed runnable pending, because posting removes whatever was queued
     * before.
     */
    public void postDelayed(Runnable runnable, long delay) {
        this.cancelPending();
        handler.postDelayed(runnable, delay);
    }

    public final boolean isRepeatClick(int viewResId, long minPeriod) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastClickTime;
        // With minPeriod 1000, the same id clicked at 5000 and then at 5600 gives 600 < 1000, a
        // repeat. The stored time stays 5000, so a click at 6100 passes. lastTime > 0 lets the
        // first click through.
        if (lastClickId == viewResId && (lastTime > 0) && (currentTime - lastTime < minPeriod)) {
            Logger.verbose(viewResId + "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentTime;
        lastClickId = viewResId;
        return false;
    }

    /**
     * 1秒内执行一次点击事件
     * 
     * @param viewResId
     *            按钮id
     */
    public boolean runOnClick(Runnable runnable, int viewResId) {
        return runIfAllowed(runnable, 1000, viewResId);
    }

    /**
     * 控制事件触发的频率
     * @param minPeriod 时间间隔
     * @param viewResId 按钮id
     */
    public boolean runIfAllowed(Runnable runnable, long minPeriod, int viewResId) {
        if (!isRepeatClick(viewResId, minPeriod)) {
            runnable.run();
            return true;
        }
        return false;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner){
        this.handler = new Handler(Looper.getMainLooper());
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner){
        this.cancelPending();
    }

}
