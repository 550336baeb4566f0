/*
 * Supplies MediaStore's stored thumbnail stream for a video Uri, but only when the request is
 * thumbnail-sized and asks for the default frame. In every other case buildLoadData returns null,
 * so the request is left to other loaders. Factory creates a new loader on each build call. Each
 * loader keeps the application context rather than the context passed in.
 */
package d0;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class MediaStoreVideoThumbLoader implements ModelLoader<Uri, InputStream> {

  public final Context context;

  public MediaStoreVideoThumbLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Nullable
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Both checks must pass; for example, a thumbnail-sized request with TARGET_FRAME set to 1000
    // gets null, because the stored thumbnail is not that frame.
    if (MediaStoreUtil.isThumbnailSize(width, height) && isRequestingDefaultFrame(options)) {
      return new ModelLoader.LoadData<>(
          new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
    }
    return null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtil.isMediaStoreVideoUri(uri);
  }

  // True only when the requested frame time is explicitly -1.
  public final boolean isRequestingDefaultFrame(Options options) {
    Long frameTime = options.get(VideoDecoder.TARGET_FRAME);
    // The null check comes first because comparing a null Long with -1 would unbox it and throw.
    return frameTime != null && frameTime == -1;
  }

  /** Default factory to create a {@link MediaStoreVideoThumbLoader}. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
      return new MediaStoreVideoThumbLoader(context);
    }

    @Override
    public void teardown() {
    }

  }
}
