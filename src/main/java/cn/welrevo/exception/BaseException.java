/*
 * A checked exception, so callers must catch or declare it; each constructor passes its message
 * and cause straight to Exception.
 */
package cn.welrevo.exception;

/**
 * 应用异常基类，网络异常和业务异常都由它派生
 */
public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;

    public BaseException() {
        super();
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
