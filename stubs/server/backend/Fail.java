// Stand-in for the app's travel backend (stubs/server): a business failure, answered with HTTP 200
// and the envelope {errcode, message (Chinese), data: null}.
package backend;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int code;

    Fail(String message) {
        this(1001, message);
    }

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
