/*
 * Lets a caller supply the callback at start time. execute replaces any callback given to the task
 * earlier, then submits it.
 */
package app.task;

public class TaskRunner<Result> {
    public CallbackTask<Result> task;

    public void execute(ResultCallback<Result> callback) {
        task.setCallback(callback);
        task.execute();
    }

    public TaskRunner(CallbackTask<Result> task) {
        this.task = task;
    }
}
