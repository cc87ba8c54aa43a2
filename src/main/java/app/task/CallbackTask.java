/*
 * Runs a TaskBody on a shared thread pool and hands its outcome back through AsyncTask's
 * main-thread completion step. The constructor stores the callback, body, tag and listener, and
 * execute() submits the task. doInBackground calls the body and keeps any exception in a field.
 * onPostExecute wraps either the value or that exception in a TaskResult for the callback, passes
 * the tag to the listener, then clears its references. A cancelled task skips both callbacks.
 */
package app.task;

import android.os.AsyncTask;

import app.util.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带回调方法的异步任务
 */
public class CallbackTask<Result> extends AsyncTask<Void, Void, Result> {
    public ResultCallback<Result> callback;
    public String tag;
    public Exception exception = null;
    public TaskBody<Result> worker;
    public StringCallback listener;

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "MyAsyncTask #" + counter.getAndIncrement());
        }
    };
    /**
     * Keeps four core threads and grows to at most 128, and idle extra threads end after 3
     * seconds. A SynchronousQueue holds no waiting work, so each submission needs a free or new
     * thread. A 129th concurrent task is rejected.
     */
    public static final Executor executor = new ThreadPoolExecutor(
            4, 128, 3,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            threadFactory);

    /**
     * Clears the callback, body, listener and error so the finished task holds no references to
     * them; tag is left as set.
     */
    public void reset() {
        exception= null;
        callback = null;
        worker = null;
        listener = null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Result doInBackground(Void... params) {
        Result result = null;

        try {
            // A null body yields a null result with no error.
            if (worker != null) {
                result = worker.call();
            }
        } catch (Exception e) {
            exception = e;

            Logger.debugThrowable(e);
        }

        return result;
    }

    public void execute() {
        try {
            // A second execute throws IllegalStateException and a full pool throws
            // RejectedExecutionException. Either is caught below and reported through
            // onPostExecute, called directly on the calling thread.
            executeOnExecutor(executor, (Void[]) null);
        } catch (Exception e) {
            e.printStackTrace();

            this.exception = e;
            onPostExecute(null);
        }
    }

    public void setCallback(ResultCallback<Result> callback) {
        this.callback = callback;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        reset();
    }

    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }

        if (callback != null) {
            if (exception == null) {
                callback.onResult(new TaskResult<Result>(result));
            } else {
                callback.onResult(new TaskResult<Result>(exception));
            }
        }

        if (listener != null) {
            listener.onTagged(tag);
        }

        reset();
    }

    public CallbackTask(String tag, ResultCallback<Result> callback, TaskBody<Result> worker, StringCallback listener) {
        super();
        this.callback = callback;
        this.worker = worker;
        this.tag = tag;
        this.listener = listener;
    }
}
