package d0;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.n_2;
import c0.o_2;
import c0.r_2;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class c_2 implements n_2<Uri, InputStream> {

  public final Context a;

  public c_2(Context context) {
    // Holds the application context so the loader never keeps an Activity alive.
    this.a = context.getApplicationContext();
  }

  @Nullable
  @Override
  public n_2.a_2<InputStream> b(
      @NonNull Uri uri, int width, int height, @NonNull w.d_2 options) {
    // Both checks must pass; otherwise null is returned and callers must handle it.
    if (x.b.d(width, height) && e(options)) {
      return new n_2.a_2<>(
          new q0.b(uri), x.c_2.f(a, uri));
    }
    return null;
  }

  @Override
  public boolean a(@NonNull Uri uri) {
    return x.b.c(uri);
  }

  // True only when the requested frame time is explicitly -1.
  public final boolean e(w.d_2 options) {
    Long frameTime = options.c(VideoDecoder.TARGET_FRAME);
    // Null is checked first because comparing the boxed Long with -1 unboxes it. A missing
    // TARGET_FRAME returns false.
    return frameTime != null && frameTime == -1;
  }

  /** Default factory to create a {@link c_2}. */
  public static class a_2 implements o_2<Uri, InputStream> {

    public final Context a;

    public a_2(Context context) {
      this.a = context;
    }

    @Override
    @NonNull
    public n_2<Uri, InputStream> b(r_2 factories) {
      return new c_2(a);
    }

  }
}
