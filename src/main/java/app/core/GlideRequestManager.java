/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions instead of the base types. It
 * overrides as, the single factory the other as* and load calls go through, so asBitmap,
 * asDrawable, asGif and load(String) can safely cast what the superclass returns. Default options
 * set on the manager are wrapped in GlideRequestOptions.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(@NonNull Glide glide,
      @NonNull Lifecycle requestManager,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, requestManager, treeNode, context);
  }

  /**
   * The only place GlideRequestBuilder is constructed. Without this override the casts below would
   * throw ClassCastException.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable String string) {
    // Glide routes load(String) through asDrawable, so the result is already a
    // GlideRequestBuilder.
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions options) {
    // Options that are already the subclass are used as they are. Plain RequestOptions are copied
    // into a new GlideRequestOptions so their settings are kept under the subclass type.
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(options));
    }
  }
}
