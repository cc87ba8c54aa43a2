/*
 * Draws a horizontal dashed line made either of filled rectangles (MODE_CUSTOM) or of repeated
 * copies of a drawable (MODE_DRAWABLE), one dash high and the view's full width. onMeasure fixes
 * the height to the dash height. onSizeChanged records the width and calls layoutDividers, which
 * works out how many gaps fit and widens the spacing so the dashes reach the right edge. onDraw
 * then places dashes left to right and spreads any leftover pixels one per gap.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.styleable.StyleableAttrs;

public class DividerView extends View {
    public static final int MODE_CUSTOM = 1;
    public static final int MODE_DRAWABLE = 2;
    public Paint dividerPaint;
    public int color = Color.WHITE;
    public int spacing = 5;
    public int thickness = 1;
    public int length = 5;
    public int width;

    public Drawable drawable;
    public int drawableWidth, drawableHeight;

    public int mode;

    public int count;
    public int remainder;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Example: width 100, dash 5 and spacing 5 give count = 95 / 10 = 9 and remainder 95 % 10 = 5.
     * Since 5 / 9 is 0 the spacing stays 5, and the final remainder is 100 - 9*10 - 5 = 5 pixels,
     * which onDraw gives one each to the first five gaps. count is the number of gaps, so count +
     * 1 dashes are drawn.
     */
    public final void layoutDividers() {
        int dashLength = mode == MODE_CUSTOM ? length : drawableWidth;
        int remainder = (width - dashLength) % (dashLength + spacing);
        int count = (width - dashLength) / (dashLength + spacing);
        // 没有间隔时无需分摊余量
        if (count > 0) {
            spacing = spacing + remainder / count;
        }
        // Recomputed from the widened spacing, leaving only the pixels the integer division could
        // not share out.
        remainder = width - (count * (spacing + dashLength)) - dashLength;
        this.count = count;
        this.remainder = remainder;
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 + 0.5, which truncates to 14.
     */
    public final int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrsThird);
        // Defaults to MODE_CUSTOM; any other value reads the drawable attributes below.
        mode = typedArray.getInt(7, MODE_CUSTOM);
        spacing = typedArray.getDimensionPixelSize(0, dpToPx(5f, context));
        if (mode == MODE_CUSTOM) {
            thickness = typedArray.getDimensionPixelSize(5, dpToPx(1f, context));
            length = typedArray.getDimensionPixelSize(6, dpToPx(5f, context));
            color = typedArray.getColor(4, Color.WHITE);
        } else {
            drawable = typedArray.getDrawable(1);
            // The drawable's size falls back to its intrinsic size, at least 1 px each way.
            drawableWidth = typedArray.getDimensionPixelSize(3,
                    Math.max(1, drawable.getIntrinsicWidth()));
            drawableHeight = typedArray.getDimensionPixelSize(2,
                    Math.max(1, drawable.getIntrinsicHeight()));
        }
        typedArray.recycle();

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setDither(true);
        // In drawable mode color keeps its default value and the paint is not used for drawing.
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int remainder = this.remainder;
        int left = 0;
        // Each dash after the first moves right by dash length plus spacing, plus one extra pixel
        // while leftover pixels remain.
        for (int index = 0; index <= count; index++) {
            if (mode == MODE_DRAWABLE) {
                left += index > 0 ? (drawableWidth + spacing) : 0;
                if (remainder > 0 && index > 0) {
                    remainder--;
                    left++;
                }
                drawable.setBounds(left, 0, left + drawableWidth, drawableHeight);
                drawable.draw(canvas);
            } else {
                left += index > 0 ? (length + spacing) : 0;
                if (remainder > 0 && index > 0) {
                    remainder--;
                    left++;
                }
                canvas.drawRect(left, 0, left + length, thickness, dividerPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly the dash height, whatever the parent asks for.
        int height = mode == MODE_CUSTOM ? thickness : drawableHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // The layout depends on the width, so layoutDividers reruns on every size change.
        width = newWidth;
        layoutDividers();
    }
}
