/*
 * Base fragment that, once its view exists, builds a main-thread Handler whose messages arrive in
 * onMessage, and constructs an AsyncHelper and ClickUtil for itself without storing them.
 */
package app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.welrevo.app.MainHandlerHolder;
import cn.welrevo.async.AsyncHelper;
import cn.welrevo.util.ClickUtil;

/**
 * 只继承这个就可以，啥都不用管，别人我不管~（除非有超级情况要重写）
 */

public abstract class BaseFragment extends Fragment implements Handler.Callback {
    /**
     * Null until onViewCreated runs, so getHandler must not be used earlier.
     */
    public Handler handler=null;

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 接受消息
     */
    public void onMessage(Message message) {
    }

    /**
     * Returning true marks the message handled so Handler skips its own handleMessage; subclasses
     * override onMessage instead.
     */
    public final boolean handleMessage(Message message){
        onMessage(message);
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new AsyncHelper(this);
        // Created again on each onViewCreated, e.g. after the view is rebuilt from the back stack,
        // replacing the earlier handler.
        this.handler =new MainHandlerHolder(this,this).getHandler();
        new ClickUtil(this);
    }
}
