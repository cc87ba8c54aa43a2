/*
 * Network error for a request timeout, with or without the underlying cause.
 */
package cn.welrevo.exception;

/**
 * 请求超时异常
 */
public class TimeoutException extends NetworkException {
    private static final long serialVersionUID = 1L;

    public TimeoutException(Throwable throwable) {
        super(throwable);
    }

    public TimeoutException() {
        super();
    }

}
