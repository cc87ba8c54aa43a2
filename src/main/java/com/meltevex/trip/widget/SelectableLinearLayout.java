/*
 * Adds no behaviour of its own: the three constructors only forward to LinearLayout, so code and
 * XML (styled or not) can create it, and selection works through the inherited setSelected.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout used as a selectable tab or filter button. setSelected reaches every child
 * (LinearLayout passes the selected state down), so icons and texts with state lists follow it.
 */
public class SelectableLinearLayout extends LinearLayout {

    public SelectableLinearLayout(Context context) {
        super(context);
    }

    public SelectableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
