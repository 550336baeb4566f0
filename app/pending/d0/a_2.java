package d0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.m_2;
import c0.n_2;
import c0.o_2;
import c0.r_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

/**
 * Loads an {@link InputStream} for a {@link c0.g_2} through an {@link HttpUrlFetcher}.
 */
public class a_2 implements n_2<c0.g_2, InputStream> {
  /**
   * Timeout in milliseconds handed to the {@link HttpUrlFetcher}.
   *
   * <p>Defaults to 2500ms.
   */
  public static final w.c_2<Integer> b =
      w.c_2.f(
          "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",/* 2.5 sec */
          2500);

  @Nullable public final m_2<c0.g_2, c0.g_2> a;

  public a_2(@Nullable m_2<c0.g_2, c0.g_2> modelCache) {
    this.a = modelCache;
  }

  /**
   * The same instance, cached or not, becomes both the returned key and the fetcher's url.
   */
  @Override
  public n_2.a_2<InputStream> b(
      @NonNull c0.g_2 model, int width, int height, @NonNull w.d_2 options) {
    c0.g_2 url = model;
    if (a != null) {
      // Looked up with 0, 0 whatever width and height were requested.
      c0.g_2 cached = a.a(model, 0, 0);
      if (cached == null) {
        a.b(model, 0, 0, model);
      } else {
        // Reuse the cached instance for both the key and the fetcher.
        url = cached;
      }
    }
    // The timeout comes from the options entry keyed by b, declared above.
    int timeout = options.c(b);
    return new n_2.a_2<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean a(@NonNull c0.g_2 model) {
    // Every model is accepted; there is no filtering here.
    return true;
  }

  /** Factory for {@link d0.a_2}s that share one model cache. */
  public static class a_3 implements o_2<c0.g_2, InputStream> {
    /**
     * Every loader this factory builds gets this same instance, so they all share one cache.
     */
    public final m_2<c0.g_2, c0.g_2> a = new m_2<>(500L);

    @NonNull
    @Override
    public n_2<c0.g_2, InputStream> b(r_2 multiFactory) {
      return new d0.a_2(a);
    }

  }
}
