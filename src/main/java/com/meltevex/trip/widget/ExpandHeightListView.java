/*
 * Measures against a huge AT_MOST height so the list takes the full height of all its items
 * instead of scrolling.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandHeightListView extends ListView {

    /**
     * 2^30 - 1, the largest size a MeasureSpec's size bits hold.
     */
    public int maxHeight = Integer.MAX_VALUE >> 1;

    public ExpandHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
