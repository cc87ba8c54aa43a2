/*
 * Narrows the return type of each chained Glide RequestBuilder call to GlideRequestBuilder, so a
 * chain started from GlideRequestManager keeps this type to its end. Every override delegates to
 * the superclass and either returns this or casts the superclass result. The casts hold because
 * Glide's builder methods return the same builder, or for clone a copy whose runtime class is
 * still this one. Instances are created only through GlideRequestManager.as, which is what makes
 * its asBitmap, asDrawable and asGif casts valid.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Parameters pass straight to RequestBuilder. transcodeClass fixes what the finished request
   * delivers, such as Bitmap or Drawable.
   */
  public GlideRequestBuilder(@NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(@NonNull RequestListener<TranscodeType> arg0) {
    // The superclass result is discarded and this is returned, which is the same object the chain
    // already holds.
    super.addListener(arg0);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> arg0) {
    // Merges the given options into this builder. Later calls in the chain override earlier ones
    // for the same setting.
    return (GlideRequestBuilder<TranscodeType>) super.apply(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // The copy keeps this runtime class, so the cast succeeds and the copy can be changed without
    // affecting the original.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> error(int arg0) {
    // The int argument is a drawable resource id, shown when the load fails.
    return (GlideRequestBuilder<TranscodeType>) super.error(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> fallback(int arg0) {
    // Shown when the model passed to load is null, rather than the error drawable.
    return (GlideRequestBuilder<TranscodeType>) super.fallback(arg0);
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable Object arg0) {
    // load(Object) and load(String) both keep this builder, so a URL string and any other model go
    // through the same chain.
    super.load(arg0);
    return this;
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> load(@Nullable String arg0) {
    super.load(arg0);
    return this;
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> override(int arg0, int arg1) {
    // Width and height are in pixels. They set the decode target size instead of taking it from
    // the view.
    return (GlideRequestBuilder<TranscodeType>) super.override(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> arg0,
      @NonNull Y arg1) {
    // Generic Y ties the value type to the Option key, so a mismatched value is rejected at
    // compile time.
    return (GlideRequestBuilder<TranscodeType>) super.set(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> signature(@NonNull Key arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float arg0) {
    // Scales the target size. For example, 0.5 on a 180-pixel target decodes at about 90.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(arg0);
  }
}
