/*
 * Network error for an HTTP status, built from a code and message.
 */
package cn.welrevo.exception;

/**
 * http状态异常
 */
public class HttpStatusException extends NetworkException {
    public HttpStatusException(String code, String message) {
        super(code, message);
    }
}
