/*
 * An image view that, with circle on, draws its drawable clipped to a circle centred in the view,
 * optionally over a filled ring in borderPaint's colour. onDraw converts the current drawable to a
 * bitmap and builds a shader whose matrix from getScaleMatrix fills and centres the image, then
 * paints a circle with it. With circle off it falls back to normal image drawing. Attributes read
 * in the constructor set the circle and border flags, border width, border paint colour and an
 * optional shadow, and the setters change these and redraw. The scale type is pinned to
 * CENTER_CROP.
 */
package com.meltevex.trip.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.styleable.StyleableAttrs;
import lib.common.util.BitmapUtils;

public class CircleImageView extends AppCompatImageView {
    /**
     * 绘图paint对象
     */
    public Paint bitmapPaint;
    /**
     * 图片Bitmap对象
     */
    public Bitmap bitmap;

    public int diameter = 0;

    public boolean border = false;

    public Paint borderPaint;

    public int borderWidth;

    public int borderColor;

    public boolean circle = true;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleImageView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.FILL);

        // Indexes are positions in StyleableAttrs.attrsFirst: 0 border flag, 1 border colour, 2
        // border width, 3 circle flag, 4 shadow flag.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsFirst, defStyle, 0);
        circle = a.getBoolean(3, true);
        border = a.getBoolean(0, false);
        borderWidth = a.getDimensionPixelSize(2, 0);
        borderPaint.setColor(a.getColor(1, Color.WHITE));
        boolean shadowEnabled = a.getBoolean(4, false);
        if (shadowEnabled) {
            initShadow();
        }
        a.recycle();
        setScaleType(ScaleType.CENTER_CROP);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Paint shadow layers on shapes are rendered in software, hence the software layer
            // type with borderPaint.
            setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        }

        // The shadow sits on borderPaint only, so it appears under the border disc and not under
        // the image.
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    /**
     * Builds a centre-crop matrix: the image is scaled by the larger of the two view-to-image
     * ratios so it covers the view, and the overflow is split evenly between both sides. Example:
     * a 200x100 bitmap in a 100x100 view has 200*100 > 100*100, so scale = 100/100 = 1 and dx =
     * (100 - 200) / 2 = -50, which crops 50 px from each side.
     */
    public final Matrix getScaleMatrix(int width, int height, int viewWidth,
                                       int viewHeight) {
        float scale = 1;
        float dx = 0;
        float dy = 0;
        Matrix m = new Matrix();
        // 缩放原图
        if (width * viewHeight > viewWidth * height) {
            // 此时伸展
            scale = (float) viewHeight / (float) height;
            dx = (viewWidth - width * scale) * 0.5f;
        } else {
            // 此时缩放
            scale = (float) viewWidth / (float) width;
            dy = (viewHeight - height * scale) * 0.5f;
        }

        m.setScale(scale, scale);
        m.postTranslate(Math.round(dx), Math.round(dy));

        return m;

    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!circle) {
            super.onDraw(canvas);
            return;
        }
        // The bitmap and shader are rebuilt on every draw; when toBitmap returns null nothing is
        // drawn.
        bitmap = BitmapUtils.toBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        // The diameter is the shorter side, so a non-square view gets a circle that touches its
        // shorter edges.
        diameter = Math.min(getWidth(), getHeight());
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = getScaleMatrix(bitmap.getWidth(), bitmap.getHeight(), getWidth(), getHeight());
        bitmapShader.setLocalMatrix(matrix);
        bitmapPaint.setShader(bitmapShader);
        // The border is drawn as a full disc first, and the image disc on top is borderWidth
        // smaller in radius, so a ring of that width stays visible.
        if (border) {
            canvas.drawCircle(
                    getWidth() / 2f,
                    getHeight() / 2f,
                    diameter / 2f,
                    borderPaint);
            canvas.drawCircle(
                    getWidth() / 2f,
                    getHeight() / 2f,
                    diameter / 2f - borderWidth,
                    bitmapPaint);
        } else {
            canvas.drawCircle(
                    getWidth() / 2f,
                    getHeight() / 2f,
                    diameter / 2f,
                    bitmapPaint);
        }
    }

    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any requested scale type is replaced by CENTER_CROP, which matches the crop that
        // getScaleMatrix applies in circle mode.
        super.setScaleType(ScaleType.CENTER_CROP);
    }
}
