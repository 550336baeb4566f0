// Stand-in for the app's backend (not reachable): a refused request, answered as the envelope's
// code and message.
package backend;

public class ApiError extends RuntimeException {

    final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
