package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import i.a.a.p.a;

public class GlideRequestBuilder<TranscodeType> extends i.a.a.g_2<TranscodeType> implements Cloneable {

  public GlideRequestBuilder(@NonNull i.a.a.c glide,
      @NonNull i.a.a.h_2 requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> l0(@NonNull i.a.a.p.d<TranscodeType> arg0) {
    super.l0(arg0);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(@NonNull a<?> arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.a(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> d() {
    return (GlideRequestBuilder<TranscodeType>) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> f(@NonNull Class<?> arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.f(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> g(@NonNull i.a.a.l.j.h_2 arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.g(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> h(@NonNull DownsampleStrategy arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.h(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> i(int arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.i(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> j(int arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.j(arg0);
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> y0(@Nullable Object arg0) {
    super.y0(arg0);
    return this;
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> z0(@Nullable String arg0) {
    super.z0(arg0);
    return this;
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> R() {
    return (GlideRequestBuilder<TranscodeType>) super.R();
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> S() {
    return (GlideRequestBuilder<TranscodeType>) super.S();
  }

  @NonNull
  @Override
  public GlideRequestBuilder<TranscodeType> T() {
    return (GlideRequestBuilder<TranscodeType>) super.T();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> W(int arg0, int arg1) {
    return (GlideRequestBuilder<TranscodeType>) super.W(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> X(int arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.X(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> Y(@NonNull Priority arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.Y(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> c0(@NonNull i.a.a.l.d<Y> arg0,
      @NonNull Y arg1) {
    return (GlideRequestBuilder<TranscodeType>) super.c0(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> d0(@NonNull i.a.a.l.c arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.d0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> e0(float arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.e0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> f0(boolean arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.f0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> g0(@NonNull i.a.a.l.h_2<Bitmap> arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.g0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<TranscodeType> k0(boolean arg0) {
    return (GlideRequestBuilder<TranscodeType>) super.k0(arg0);
  }
}
