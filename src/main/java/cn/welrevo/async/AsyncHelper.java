/*
 * Keeps a registry of background tasks keyed by string, where submitting under a key that already
 * has a task cancels the earlier one first. submit builds a CallbackTask that reports back through
 * onTagged, which drops its key from the map, and returns it wrapped in a TaskRunner. When built
 * with a lifecycle owner, ON_DESTROY cancels and clears every registered task. The no-argument
 * constructor registers no observer, so cleanup then rests on the caller invoking cancelAll.
 */
package cn.welrevo.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.task.CallbackTask;
import app.task.StringCallback;
import app.task.TaskBody;
import app.task.TaskRunner;
import app.util.CollectionUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 后台任务
 */
public class AsyncHelper implements StringCallback , LifecycleObserver {

    /**
     * Each key holds at most one task, since submit cancels any previous task under that key
     * before putting the new one.
     */
    public ConcurrentHashMap<String, CallbackTask<?>> tasks = new ConcurrentHashMap<String, CallbackTask<?>>();

    public AsyncHelper(LifecycleOwner owner){
        if(owner instanceof Fragment){
            Fragment fragment = (Fragment)owner;
            fragment.getClass().getSimpleName();
            fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        }else if(owner instanceof AppCompatActivity) {
            owner.getClass().getSimpleName();
            owner.getLifecycle().addObserver(this);
        }else{
            throw new RuntimeException("需要在AppCompatActivity或fragment中使用");
        }
    }

    public AsyncHelper() {
    }

    @Override
    public void onTagged(String tag) {
        tasks.remove(tag);
    }

    /**
     * Cancels with interruption, resets the task, then removes its entry; a key with no task is
     * left untouched.
     */
    public void cancelTask(String key) {
        // 和当前异步任务的key相同，就干掉
        if (tasks.containsKey(key)) {
            CallbackTask<?> runningTask = tasks.get(key);
            runningTask.cancel(true);
            runningTask.reset();
            tasks.remove(key);
        }
    }

    public void cancelAll() {
        for (Map.Entry<String, CallbackTask<?>> entry : tasks.entrySet()) {
            CallbackTask<?> runningTask = entry.getValue();
            if (runningTask != null) {
                runningTask.cancel(true);
                runningTask.reset();
            }
        }
        tasks.clear();
    }

    private static final AtomicLong keySeq = new AtomicLong();

    /**
     * Each generated key carries a sequence number, so keys made within the same millisecond
     * differ.
     */
    public String generateKey() {
        // Two calls in the same millisecond 1000 give rk_1000_1 and rk_1000_2. The counter is
        // static, so it is shared by all helper instances.
        return "rk_" + System.currentTimeMillis() + "_" + keySeq.incrementAndGet();
    }

    /**
     * When CollectionUtil.isEmpty reports the key empty, a fresh generated key is used, so such
     * submissions never cancel one another.
     */
    public <Result> TaskRunner<Result> submit(String key, TaskBody<Result> body) {
        if (CollectionUtil.isEmpty(key)) {
            key = generateKey();
        }
        CallbackTask<Result> task = new CallbackTask<Result>(key, null, body, this);
        // 任务还在进行中，就干掉
        cancelTask(key);
        tasks.put(key, task);
        TaskRunner<Result> execution = new TaskRunner<>(task);
        return execution;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner){
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner){
        this.cancelAll();
    }
}
