/*
 * Owns a main-thread Handler that hands its messages to the given callback, and ties that
 * handler's life to an activity or to a fragment's view lifecycle. On ON_DESTROY every pending
 * message and callback is dropped and the field is set to null, so getHandler returns null from
 * then on.
 */
package cn.welrevo.app;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class MainHandlerHolder implements LifecycleObserver {
    public Handler handler;
    public MainHandlerHolder(LifecycleOwner owner, Handler.Callback callback){
        bindLifecycle(owner);
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    /**
     * Fragments are observed through their view lifecycle, so destroy fires when the view is torn
     * down rather than the fragment. Any owner other than a Fragment or an AppCompatActivity is
     * rejected with a RuntimeException.
     */
    public final void bindLifecycle(LifecycleOwner owner){
        if(owner instanceof Fragment){
            ((Fragment)owner).getViewLifecycleOwner().getLifecycle().addObserver(this);
        }else if(owner instanceof AppCompatActivity) {
            owner.getLifecycle().addObserver(this);
        }else{
            throw new RuntimeException("需要在AppCompatActivity或fragment中使用");
        }
    }

    public Handler getHandler() {
        return handler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner){
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner){
        // A null token removes every pending callback and message posted to this handler.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
    }

}
