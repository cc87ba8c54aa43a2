package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.meltevex.trip.R;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements i.e.a.a.c1.b {

    public static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        i.a.a.c.t(context)
                .t(url)
                .w0(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, i.e.a.a.h1.f_2 imageCallListener) {
        i.a.a.c.t(context)
                .m()
                .z0(url)
                .t0(new i.a.a.p.h.e_2<Bitmap>(imageView) {

                    @Override
                    public void e(Drawable error) {
                        super.e(error);
                        if (imageCallListener != null) {
                            imageCallListener.b();
                        }
                    }

                    @Override
                    public void f(Drawable placeholder) {
                        super.f(placeholder);
                        if (imageCallListener != null) {
                            imageCallListener.a();
                        }
                    }

                    @Override
                    public void r(Bitmap resource) {
                        if (imageCallListener != null) {
                            imageCallListener.b();
                        }
                        if (resource != null) {
                            boolean eqLongImage = i.e.a.a.o1.h_2.l(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.E0(i.e.a.a.p1.g.e_2.b(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        i.a.a.c.t(context)
                .o()
                .z0(url)
                .w0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        i.a.a.c.t(context)
                .t(url)
                .W(200, 200)
                .d()
                .a(new i.a.a.p.e_2()
                        .X(R.drawable.picture_image_placeholder))
                .w0(imageView);
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        i.a.a.c.t(context)
                .m()
                .z0(url)
                .W(180, 180)
                .d()
                .e0(0.5f)
                .a(new i.a.a.p.e_2()
                        .X(R.drawable.picture_image_placeholder))
                .t0(new i.a.a.p.h.b(imageView) {
                    @Override
                    public void r(Bitmap bitmap) {
                        f.k.f.n.c circularBitmapDrawable =
                                f.k.f.n.d.a(context.getResources(), bitmap);
                        circularBitmapDrawable.e(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
