/*
 * A FrameLayout that caps its height spec at maxHeight before FrameLayout measures its children;
 * maxHeight starts at half the real screen height and can be changed with setMaxHeight. Each
 * measure pass logs the incoming mode, size and cap.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.AndroidUtils;
import app.util.Logger;

public class MaxHeightFrameLayout extends FrameLayout {

    public int maxHeight;

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // E.g. a real screen height of 2400 px gives 1200.
        maxHeight = (int) (AndroidUtils.getRealScreenHeight() * 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Logger.error("heightMode=" + heightMode + " heightSize=" + heightSize + " maxHeight=" + maxHeight);
        // Bounded modes are capped and kept; UNSPECIFIED becomes AT_MOST maxHeight. EXACTLY 1500
        // with maxHeight 1000 becomes EXACTLY 1000.
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightSize > maxHeight ? maxHeight : heightSize;
        }
        // The AT_MOST check below then also runs, with the size already at maxHeight.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = maxHeight;
            heightMode = MeasureSpec.AT_MOST;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = heightSize > maxHeight ? maxHeight : heightSize;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }


    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;

        // Requests a new layout so the cap applies on the next measure pass.
        requestLayout();
    }
}
