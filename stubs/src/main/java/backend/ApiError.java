// Stand-in for the app's backend (not reachable): a refused request, answered as the envelope's
// code and message.
package backend;

public class ApiError extends RuntimeException {

    final int code;
    /** What the refusal carries for the app to act on (null for most). */
    final Object data;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
