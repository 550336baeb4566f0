package d0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

/**
 * Loads an {@link InputStream} for a {@link GlideUrl} through an {@link HttpUrlFetcher}.
 */
public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * Timeout in milliseconds handed to the {@link HttpUrlFetcher}.
   *
   * <p>Defaults to 2500ms.
   */
  public static final Option<Integer> TIMEOUT =
      Option.memory(
          "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",/* 2.5 sec */
          2500);

  /**
   * Null means each model is used as given, with no sharing of instances.
   */
  @Nullable public final ModelCache<GlideUrl, GlideUrl> modelCache;

  public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  /**
   * The same instance, cached or not, becomes both the returned key and the fetcher's url.
   */
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull GlideUrl model, int width, int height, @NonNull Options options) {
    GlideUrl url = model;
    if (modelCache != null) {
      // Looked up with 0, 0 whatever width and height were requested.
      GlideUrl cached = modelCache.get(model, 0, 0);
      if (cached == null) {
        // The first request for a url stores the model itself, so later equal urls reuse this
        // instance.
        modelCache.put(model, 0, 0, model);
      } else {
        // Reuse the cached instance for both the key and the fetcher.
        url = cached;
      }
    }
    // The timeout comes from the options entry keyed by TIMEOUT, declared above.
    int timeout = options.get(TIMEOUT);
    // The same url is the cache key and the fetcher's source, so both always refer to one address.
    return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    // Every model is accepted; there is no filtering here.
    return true;
  }

  /** Factory for {@link d0.HttpGlideUrlLoader}s that share one model cache. */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * Every loader this factory builds gets this same instance, so they all share one cache.
     */
    public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Every loader gets the factory's single cache, so equal urls are shared across loaders.
      return new d0.HttpGlideUrlLoader(modelCache);
    }

    @Override
    public void teardown() {
    }

  }
}
