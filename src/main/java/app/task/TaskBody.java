/*
 * Work run on a background thread; any exception it throws is caught and delivered as the result's
 * error.
 */
package app.task;

public interface TaskBody<Result> {
    Result call() throws Exception;
}
