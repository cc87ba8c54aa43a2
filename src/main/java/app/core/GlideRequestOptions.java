/*
 * Narrows every chained RequestOptions call to return GlideRequestOptions, so an options chain
 * keeps this type. Each method delegates to RequestOptions and casts the result, which is this
 * same object or, for clone and autoClone, a copy of this runtime class. GlideRequestManager wraps
 * plain options in this class, so options applied to its requests keep this type. The class is
 * final, so no further subclass changes these return types.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions override(int arg0, int arg1) {
    // Width and height in pixels for the decode target. They override sizing taken from the target
    // view.
    return (GlideRequestOptions) super.override(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions placeholder(int arg0) {
    return (GlideRequestOptions) super.placeholder(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions priority(@NonNull Priority arg0) {
    return (GlideRequestOptions) super.priority(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequestOptions set(@NonNull Option<Y> arg0,
      @NonNull Y arg1) {
    // Y binds the value type to the Option key, so the compiler rejects a mismatched value.
    return (GlideRequestOptions) super.set(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions signature(@NonNull Key arg0) {
    return (GlideRequestOptions) super.signature(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions sizeMultiplier(float arg0) {
    // Multiplies the target size. For example, 0.5 turns a 200-pixel target into about 100.
    return (GlideRequestOptions) super.sizeMultiplier(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions skipMemoryCache(boolean arg0) {
    return (GlideRequestOptions) super.skipMemoryCache(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions transform(@NonNull Transformation<Bitmap> arg0) {
    return (GlideRequestOptions) super.transform(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions useAnimationPool(boolean arg0) {
    return (GlideRequestOptions) super.useAnimationPool(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> arg0) {
    // Merges another options object into this one, with the argument's explicit settings replacing
    // this one's.
    return (GlideRequestOptions) super.apply(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions autoClone() {
    // After this, changing locked options works on a copy instead of failing.
    return (GlideRequestOptions) super.autoClone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions clone() {
    // The copy is unlocked and independent, and keeps this runtime class, which makes the cast
    // valid.
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions decode(@NonNull Class<?> arg0) {
    return (GlideRequestOptions) super.decode(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy arg0) {
    return (GlideRequestOptions) super.diskCacheStrategy(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions downsample(@NonNull DownsampleStrategy arg0) {
    return (GlideRequestOptions) super.downsample(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions error(int arg0) {
    return (GlideRequestOptions) super.error(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions fallback(int arg0) {
    return (GlideRequestOptions) super.fallback(arg0);
  }

  @Override
  public GlideRequestOptions lock() {
    // Returns this itself after locking, since lock changes no object identity.
    super.lock();
    return this;
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }
}
