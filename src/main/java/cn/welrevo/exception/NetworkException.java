/*
 * Base for network-layer errors, which may carry an error code alongside the usual message and
 * cause.
 */
package cn.welrevo.exception;

public class NetworkException extends BaseException {
    private static final long serialVersionUID = 1L;

    public String errCode = null;

    /**
     * Returns an empty string instead of null, since only the code-and-message constructor sets
     * errCode.
     */
    public String getErrorCode() {
        if (errCode == null)
            return "";
        return errCode;
    }

    public NetworkException() {
        super();
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String errCode, String detailMessage) {
        // Joins both parts with a comma, so code 404 with text Not Found gives the message 404,Not
        // Found.
        super(errCode + "," + detailMessage);
        this.errCode = errCode;
        new StringBuilder().append("").append((Object) null).toString();
    }

    public NetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
