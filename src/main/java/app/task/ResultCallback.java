/*
 * Receives a task's outcome as a TaskResult holding either a value or an error.
 */
package app.task;

public interface ResultCallback<Result> {
    void onResult(TaskResult<Result> taskResult);
}
