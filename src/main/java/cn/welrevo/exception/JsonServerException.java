/*
 * Network error that wraps the underlying cause of malformed JSON in a response.
 */
package cn.welrevo.exception;

/**
 * Json格式错误
 */
public class JsonServerException extends NetworkException {
    private static final long serialVersionUID = 1L;

    public JsonServerException(Throwable throwable) {
        super(throwable);
    }
}
