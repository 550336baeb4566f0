/*
 * Lets a java.net.URL model load as an InputStream by wrapping it in a GlideUrl. The request then
 * goes to whichever GlideUrl loader the multi-factory supplies when StreamFactory builds this
 * loader. Width, height and options pass through unchanged, so the delegate alone decides the
 * result, including a null one.
 */
package d0;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

  public UrlLoader(ModelLoader<GlideUrl, InputStream> delegate) {
    this.glideUrlLoader = delegate;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
          @NonNull URL url, int width, int height, @NonNull Options options) {
    return glideUrlLoader.buildLoadData(new GlideUrl(url), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL url) {
    // Every URL is accepted here; whether one can actually load is left to the delegate's
    // buildLoadData.
    return true;
  }

  /** The default factory for {@link UrlLoader}s. */
  public static class StreamFactory implements ModelLoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Uses whatever loader is registered for GlideUrl to InputStream.
      return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    /**
     * Nothing to release, since the loader holds only the delegate it was given.
     */
    @Override
    public void teardown() {
    }

  }
}
