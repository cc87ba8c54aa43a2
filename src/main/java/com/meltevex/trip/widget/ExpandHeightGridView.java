/*
 * Measures against a huge AT_MOST height so the grid takes the full height of all its rows instead
 * of scrolling.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandHeightGridView extends GridView {

    /**
     * Integer.MAX_VALUE >> 1 is 2^30 - 1, the largest size a MeasureSpec can hold.
     */
    public int maxHeight = Integer.MAX_VALUE >> 1;

    public ExpandHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使其内容全部展开
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
