/*
 * Network error for when no connection is available, with or without a detail message.
 */
package cn.welrevo.exception;

/**
 * 无网络异常
 */
public class NoNetworkException extends NetworkException {
    private static final long serialVersionUID = 1L;

    public NoNetworkException() {
        super();
    }

    public NoNetworkException(String detailMessage) {
        super(detailMessage);
    }
}
