// Stand-in for the app's backend (not reachable): one endpoint; what it returns becomes the
// envelope's data.
package backend;

public interface Handler {
    Object handle(ApiCall call);
}
