/*
 * Draws a PIN-style input as a row of cells over an EditText, and shows one filled dot for each
 * typed character instead of the text itself. The constructor turns the default sizes from dp into
 * pixels, lets styled XML attributes override them and configures the three shared paints.
 * onTextChanged records the text length and requests a redraw, and onDraw reads the public fields
 * on every pass. Setters store a value, update the matching paint where one exists and invalidate,
 * so a change shows on the next draw.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;

import app.styleable.StyleableAttrs;

public class PasswordInputView extends EditText {

    public int inputLength;
    public boolean segmented = true;

    public int borderColor = 0xFFCCCCCC;
    public float borderWidth = 5F;
    public float borderRadius = 4F;

    public int passwordLength = 6;
    public int passwordColor = 0xFF000000;
    public float passwordWidth = 8F;
    public float passwordRadius = 3F;
    public int segmentColor = 0xFFF2F2F2;
    public Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The defaults are dp values; each is converted to pixels and truncated to a whole number
        // before XML may override it, e.g. 5 dp at density 2.0 becomes 10 px.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, dm);
        borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderRadius, dm);
        passwordWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, passwordWidth, dm);
        passwordRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, passwordRadius, dm);

        // 读取xml属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.attrsFourth, 0, 0);
        // Attributes are read by position in StyleableAttrs.attrsFourth: 0 border color, 1 border
        // radius, 2 border width, 3 dot color, 4 cell count, 5 passwordRadius, 6 dot width; a
        // missing attribute keeps the pixel default computed above.
        borderColor = typedArray.getColor(0, borderColor);
        borderWidth = typedArray.getDimension(2, borderWidth);
        borderRadius = typedArray.getDimension(1, borderRadius);
        passwordLength = typedArray.getInt(4, passwordLength);
        passwordColor = typedArray.getColor(3, passwordColor);
        passwordWidth = typedArray.getDimension(6, passwordWidth);
        passwordRadius = typedArray.getDimension(5, passwordRadius);
        // recycle releases the TypedArray, so it must not be read after this point.
        typedArray.recycle();

        // 绘制边框
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        // 绘制密码圆点
        passwordPaint.setStrokeWidth(passwordWidth);
        // The dots are filled circles, and onDraw uses passwordWidth as their radius.
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(passwordColor);

        // 设置分割线和矩形的颜色
        segmentPaint.setColor(segmentColor);
        segmentPaint.setStyle(Paint.Style.FILL);
        segmentPaint.setStrokeWidth(passwordWidth);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getPasswordColor() {
        return passwordColor;
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public float getPasswordRadius() {
        return passwordRadius;
    }

    public float getPasswordWidth() {
        return passwordWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (!segmented) {
            // Single-box style: a rounded rectangle in borderColor, then the same shape inset by 5
            // px in segmentColor. Because borderPaint keeps the default FILL style, this leaves a
            // 5 px frame.
            RectF rect = new RectF(0, 0, width, height);

            // 画外边框（圆角矩形）
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);

            // 画中间框（圆角矩形）
            rect = new RectF(rect.left + 5, rect.top + 5, rect.right - 5, rect.bottom - 5);
            borderPaint.setColor(segmentColor);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);

            // 画圆点之间的分隔线
            borderPaint.setColor(borderColor);
            // The 3 px stroke is set on the shared borderPaint and stays on it after this draw.
            borderPaint.setStrokeWidth(3f);
            for (int i = 1; i < passwordLength; i++) {
                // Integer division places dividers on whole pixels: width 600 with 6 cells gives x
                // = 100, 200, … 500.
                float x = width * i / passwordLength;
                canvas.drawLine(x, 0, x, height, borderPaint);
            }
        } else {

            // Segmented style: each cell is width/passwordLength wide, shrunk by 5 px on both
            // sides, so neighbouring cells show a 10 px gap.
            float divide = width * 1f / passwordLength;
            for (int i = 0; i < passwordLength; i++) {
                RectF rect = new RectF(divide * i + 5, 0, divide * (i + 1) - 5, height);
                canvas.drawRoundRect(rect, borderRadius, borderRadius, segmentPaint);
            }
        }

        // 绘制圆点
        float y = height / 2;
        // Half a cell width in integer math: width 600 with 6 cells gives x = 50, so the dots are
        // centered at 50, 150, … One dot is drawn per typed character.
        float x = width / passwordLength / 2;
        for (int i = 0; i < inputLength; i++) {
            canvas.drawCircle(i * width / passwordLength + x, y, passwordWidth, passwordPaint);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // onDraw needs only the length, and invalidate schedules the redraw with the new dot
        // count.
        inputLength = text.toString().length();
        invalidate();
    }

    /**
     * In single-box style, onDraw resets borderPaint's color from borderColor on each pass, so the
     * field decides the color there.
     */
    public void setBorderColor(int color) {
        this.borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Radius and length have no paint of their own; onDraw reads these fields directly, so
     * invalidate is enough.
     */
    public void setBorderRadius(float radius) {
        this.borderRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setPasswordColor(int color) {
        this.passwordColor = color;
        passwordPaint.setColor(color);
        invalidate();
    }

    public void setPasswordLength(int length) {
        this.passwordLength = length;
        invalidate();
    }

    public void setPasswordRadius(float radius) {
        this.passwordRadius = radius;
        invalidate();
    }

    public void setPasswordWidth(float width) {
        this.passwordWidth = width;
        passwordPaint.setStrokeWidth(width);
        invalidate();
    }
}
