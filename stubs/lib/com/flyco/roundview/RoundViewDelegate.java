/*
 * Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview, not served): draws the
 * rounded background of its view once a background colour is set.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private static final float CORNER_RADIUS_DP = 4f;

    private final View view;
    private final GradientDrawable background = new GradientDrawable();

    public RoundViewDelegate(View view) {
        this.view = view;
        // The radius is fixed at 4dp here; the library reads it from the view's rv_cornerRadius
        // attribute.
        background.setCornerRadius(CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }
}
