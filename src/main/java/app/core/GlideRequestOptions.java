package app.core;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import i.a.a.p.a;

public final class GlideRequestOptions extends i.a.a.p.e_2 implements Cloneable {

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions W(int arg0, int arg1) {
    return (GlideRequestOptions) super.W(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions X(int arg0) {
    return (GlideRequestOptions) super.X(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions Y(@NonNull Priority arg0) {
    return (GlideRequestOptions) super.Y(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequestOptions c0(@NonNull i.a.a.l.d<Y> arg0,
      @NonNull Y arg1) {
    return (GlideRequestOptions) super.c0(arg0, arg1);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions d0(@NonNull i.a.a.l.c arg0) {
    return (GlideRequestOptions) super.d0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions e0(float arg0) {
    return (GlideRequestOptions) super.e0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions f0(boolean arg0) {
    return (GlideRequestOptions) super.f0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions g0(@NonNull i.a.a.l.h_2<Bitmap> arg0) {
    return (GlideRequestOptions) super.g0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions k0(boolean arg0) {
    return (GlideRequestOptions) super.k0(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions a(@NonNull a<?> arg0) {
    return (GlideRequestOptions) super.a(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions f(@NonNull Class<?> arg0) {
    return (GlideRequestOptions) super.f(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions g(@NonNull i.a.a.l.j.h_2 arg0) {
    return (GlideRequestOptions) super.g(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions h(@NonNull DownsampleStrategy arg0) {
    return (GlideRequestOptions) super.h(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions i(int arg0) {
    return (GlideRequestOptions) super.i(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequestOptions j(int arg0) {
    return (GlideRequestOptions) super.j(arg0);
  }

  @Override
  public GlideRequestOptions Q() {
    super.Q();
    return this;
  }

  @Override
  public GlideRequestOptions R() {
    return (GlideRequestOptions) super.R();
  }

  @Override
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @Override
  public GlideRequestOptions T() {
    return (GlideRequestOptions) super.T();
  }
}
