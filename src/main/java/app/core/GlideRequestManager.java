package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.a.a.m.m_2;

public class GlideRequestManager extends i.a.a.h_2 {

  public GlideRequestManager(@NonNull i.a.a.c glide,
      @NonNull i.a.a.m.h_2 requestManager,
      @NonNull m_2 treeNode,
      @NonNull Context context) {
    super(glide, requestManager, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> l(
      @NonNull Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(a, this, resourceClass, b);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> m() {
    return (GlideRequestBuilder<Bitmap>) super.m();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> n() {
    return (GlideRequestBuilder<Drawable>) super.n();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<i.a.a.l.l.h.c> o() {
    return (GlideRequestBuilder<i.a.a.l.l.h.c>) super.o();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> t(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.t(string);
  }

  @Override
  public void y(@NonNull i.a.a.p.e_2 options) {
    if (options instanceof GlideRequestOptions) {
      super.y(options);
    } else {
      super.y(new GlideRequestOptions().a(options));
    }
  }
}
