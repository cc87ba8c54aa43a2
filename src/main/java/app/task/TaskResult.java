/*
 * Holds either a value or an exception. isSuccess checks only that the error is null, so a success
 * may still carry a null value.
 */
package app.task;

public class TaskResult<Result> {
    public Exception error;

    public Result value;

    public Exception getError() {
        return error;
    }

    public Result getValue() {
        return value;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public TaskResult(Result value) {
        this.value = value;
    }

    public TaskResult(Exception exception) {
        this.error = exception;
    }
}
