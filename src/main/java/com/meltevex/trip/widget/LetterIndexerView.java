/*
 * A vertical index bar that draws its entries evenly down its height and reports the entry under
 * the finger. dispatchTouchEvent maps the touch y to a slot in letters, calls the listener when
 * the slot changes on down or move, and clears the selection on up. onDraw centres each entry in
 * its slot and draws the selected one bolder, larger and in focusColor, with an optional rounded
 * background. Entries that pass isLetter use letterTextSize and the rest use chineseTextSize, both
 * in dp.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 首字母索引栏。
 */
public class LetterIndexerView extends View {

    public OnTouchingLetterChangedListener listener;

    /**
     * By default a heading entry, then A to Z and "#"; setLetters replaces them and redraws.
     */
    public String[] letters = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 选中的index
     */
    public int selectedIndex = -1;

    public Paint paint = new Paint();

    public boolean showBackground = false;

    public boolean showBgOnDown = false;
    /**
     * 背景颜色
     */
    public int bgColor = Color.parseColor("#d8dbdf");

    public int focusColor = Color.parseColor("#EB4E4E");
    /**
     * 未选中的颜色
     */
    public int normalColor = Color.parseColor("#EB4E4E");

    /**
     * Both sizes are in dp and are converted with dpToPx on each draw.
     */
    public int letterTextSize = 12;

    public int chineseTextSize = 12;

    public LetterIndexerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * dp值转换为像素值
     *
     * @param pxValue dp值
     * @param context 上下文
     * @return 像素值
     */
    public static int dpToPx(float pxValue, Context context) {
        // Example: 12 dp at density 3 gives 36 + 0.5, which truncates to 36 px.
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    /**
     * Matches strings made only of ASCII letters and '#', including the empty string, so "A" and
     * "#" use letterTextSize while the first default entry uses chineseTextSize; the pattern is
     * compiled on every call.
     */
    public final boolean isLetter(String w) {
        String regex = "[A-Za-z#]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(w);
        return matcher.matches();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Example: with height 560 and 28 entries, y = 45 gives 45 / 560 * 28 = 2.25, so index 2,
        // "B"; indexes outside the array are dropped by the range checks below.
        int index = (int) (y / getHeight() * letters.length);// 计算选中的索引
        switch (action) {
            // Releasing clears the selection and the background but does not notify the listener.
            case MotionEvent.ACTION_UP:
                showBackground = false;
                selectedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                if (showBgOnDown) {
                    showBackground = true;
                } else {
                    showBgOnDown = false;
                }

                // The listener fires only when the slot changes, so sliding within one entry
                // reports it once; with no listener set, selectedIndex is not updated either.
                if (oldSelectedIndex != index && listener != null) {
                    if (index >= 0 && index < letters.length) {
                        listener.onTouchingLetterChanged(letters[index]);
                        selectedIndex = index;
                        invalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != index && listener != null) {
                    if (index >= 0 && index < letters.length) {
                        listener.onTouchingLetterChanged(letters[index]);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // super.dispatchTouchEvent is not called, so onTouchEvent and click listeners are not
        // reached by these touches.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBackground) {
            // 显示圆角矩形背景
            paint.setAntiAlias(true);
            paint.setColor(bgColor);
            RectF rectF = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
            canvas.drawRoundRect(rectF, 9, 9, paint);
        }

        final int height = getHeight();
        final int width = getWidth();
        // Integer slot height, e.g. 560 / 28 = 20 px; pixels left over when the height is not a
        // multiple stay unused at the bottom.
        final int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            final String letter = letters[i];
            paint.setColor(normalColor);
            if (!isLetter(letter)) {
                paint.setTextSize(dpToPx(chineseTextSize, getContext()));
            } else {
                paint.setTextSize(dpToPx(letterTextSize, getContext()));
            }

            paint.setTypeface(Typeface.DEFAULT);

            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(focusColor);
                paint.setFakeBoldText(true);
                // The selected entry is drawn 6 dp larger than its normal size.
                paint.setTextSize(paint.getTextSize() + dpToPx(6, getContext()));
            }

            float xPos = width / 2 - paint.measureText(letter) / 2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float baseline = fontMetrics.bottom;
            // Centres the text box in its slot: the slot bottom, minus half the free space, minus
            // the descent. Example: slot 20, top -11, bottom 3 gives text height 14, free space 6
            // and a baseline 20 - 3 - 3 = 14 px into the slot.
            float yPos = (i * singleHeight) + singleHeight
                    - (singleHeight - (baseline - fontMetrics.top)) / 2
                    - baseline;
            canvas.drawText(letter, xPos, yPos, paint);
            // The reset clears colour, size and fake bold, so the next entry starts from defaults
            // and sets them again.
            paint.reset();// 重置画笔
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * These setters, unlike setLetters, do not redraw; a new value shows on the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setChineseTextSizeIndp(int chineseTextSize) {
        this.chineseTextSize = chineseTextSize;
    }

    public void setFocusColor(int focusColor) {
        this.focusColor = focusColor;
    }

    public void setLetterTextSizeIndp(int letterTextSize) {
        this.letterTextSize = letterTextSize;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        // postInvalidate may be called off the main thread.
        postInvalidate();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setShowBgOnDown(boolean showBgOnDown) {
        this.showBgOnDown = showBgOnDown;
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * 当手指move到letter这个字母上时此方法被调用
         *
         * @param letter 字母
         */
        void onTouchingLetterChanged(String letter);
    }
}
