package d0;

import android.content.Context;
import android.net.Uri;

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

/**
 * Loads {@link InputStream}s for {@link Uri}s accepted by {@link MediaStoreUtil}, only for sizes that
 * {@link MediaStoreUtil} allows.
 */
public class MediaStoreImageThumbLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Always an application context, never the one passed in.
   */
  public final Context context;

  public MediaStoreImageThumbLoader(Context context) {
    // Holds the application context so the loader never keeps an Activity alive.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Returns null when isThumbnailSize rejects the requested size, so callers must handle a null result.
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      // Keyed on the uri alone, so different thumbnail sizes of one image share a key.
      return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Only media store image uris; buildLoadData may still return null for non-thumbnail sizes.
    return MediaStoreUtil.isMediaStoreImageUri(uri);
  }

  /** A factory for producing {@link MediaStoreImageThumbLoader}s. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    /**
     * Stores the context as given; the loader's constructor reduces it to the application context.
     */
    public Factory(Context context) {
      this.context = context;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // A new loader for each build; all of them hold the application context.
      return new MediaStoreImageThumbLoader(context);
    }

    @Override
    public void teardown() {
    }

  }
}
