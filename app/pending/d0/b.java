package d0;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import c0.n_2;
import c0.o_2;
import c0.r_2;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for {@link Uri}s accepted by {@code x.b}, only for sizes that
 * {@code x.b} allows.
 */
public class b implements n_2<Uri, InputStream> {
  public final Context a;

  public b(Context context) {
    // Holds the application context so the loader never keeps an Activity alive.
    this.a = context.getApplicationContext();
  }

  @Override
  public n_2.a_2<InputStream> b(
      @NonNull Uri uri, int width, int height, @NonNull w.d_2 options) {
    // Returns null when x.b.d rejects the requested size, so callers must handle a null result.
    if (x.b.d(width, height)) {
      return new n_2.a_2<>(new q0.b(uri), x.c_2.e(a, uri));
    }
    return null;
  }

  @Override
  public boolean a(@NonNull Uri uri) {
    return x.b.a(uri);
  }

  /** A factory for producing {@link b}s. */
  public static class a_2 implements o_2<Uri, InputStream> {
    public final Context a;

    /**
     * Stores the context as given; the loader's constructor reduces it to the application context.
     */
    public a_2(Context context) {
      this.a = context;
    }

    @Override
    @NonNull
    public n_2<Uri, InputStream> b(r_2 multiFactory) {
      return new b(a);
    }

  }
}
