package app.task;

/**
 * 在回调方法中附带 Tag 信息的回调接口
 * 用于当异步任务完成时回调特定的方法
 */
public interface StringCallback {
    /**
     * Receives the task's tag after the result callback has run.
     */
    void onTagged(String tag);
}
