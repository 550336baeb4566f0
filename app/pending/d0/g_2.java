package d0;

import androidx.annotation.NonNull;

import c0.n_2;
import c0.o_2;
import c0.r_2;

import java.io.InputStream;
import java.net.URL;

public class g_2 implements n_2<URL, InputStream> {
  public final n_2<c0.g_2, InputStream> a;

  public g_2(n_2<c0.g_2, InputStream> delegate) {
    this.a = delegate;
  }

  @Override
  public n_2.a_2<InputStream> b(
          @NonNull URL url, int width, int height, @NonNull w.d_2 options) {
    // Wraps the URL and delegates, passing width, height and options unchanged.
    return a.b(new c0.g_2(url), width, height, options);
  }

  @Override
  public boolean a(@NonNull URL url) {
    // Every URL is accepted here; only the delegate can still decline.
    return true;
  }

  /** The default factory for {@link g_2}s. */
  public static class a_2 implements o_2<URL, InputStream> {

    @NonNull
    @Override
    public n_2<URL, InputStream> b(r_2 multiFactory) {
      // Uses whatever loader is registered for c0.g_2 to InputStream.
      return new g_2(multiFactory.d(c0.g_2.class, InputStream.class));
    }

  }
}
