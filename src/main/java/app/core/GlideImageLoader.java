/*
 * Supplies the picture-selector library's ImageEngine with Glide-backed loaders for plain, long,
 * GIF, grid and folder-cover images. Each method builds a fresh Glide request bound to the given
 * Context and delivers it to the given ImageView. The long-image variant decodes to a Bitmap
 * first. From the bitmap's size it chooses between the ordinary ImageView and a
 * SubsamplingScaleImageView, and it reports loading start and end through an optional callback.
 * One shared instance is handed out by getInstance.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.meltevex.trip.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {

    /**
     * Lazily created, and then reused for every later getInstance call.
     */
    public static GlideImageLoader instance;

    /**
     * The second null test inside the lock lets only the first of two racing threads construct the
     * instance.
     */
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
    public void loadImage(Context context, String url, ImageView imageView) {
        // Uses Glide's defaults, not AppConfig.requestOptions, so no placeholder or error drawable
        // is shown.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback imageCallListener) {
        // Decodes to a Bitmap so the custom target can measure the image before choosing a view.
        // The target is bound to imageView, which gives Glide the view whose earlier request it
        // clears.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadFailed(Drawable error) {
                        // The superclass call keeps ImageViewTarget's normal error handling. The
                        // callback may be null, so every notification is guarded.
                        super.onLoadFailed(error);
                        if (imageCallListener != null) {
                            imageCallListener.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (imageCallListener != null) {
                            imageCallListener.onShowLoading();
                        }
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        if (imageCallListener != null) {
                            imageCallListener.onHideLoading();
                        }
                        if (resource != null) {
                            // Both views' visibility is set on every result, so a view reused from
                            // a previous long image or normal image does not keep its stale state.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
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
                                // The starting state has scale 0, centre (0,0) and no rotation, so
                                // the long image opens at its top-left.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Forces GIF decoding. A URL that is not a GIF fails instead of falling back to a still image.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Decodes at 200x200 and centre-crops into that box. The picture-selector placeholder
        // shows while the image loads.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Requests 180x180, then sizeMultiplier 0.5 halves the decode target to about 90x90 for
        // small folder covers.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // Wraps the decoded bitmap in a RoundedBitmapDrawable with an 8-pixel
                        // corner radius instead of setting it directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
