/*
 * Rescales every attached page after each layout and scroll through the onLayoutDone hook. Width
 * and height scale separately, from minScaleX and minScaleY, and either being 1 or more turns
 * scaling off entirely.
 */
package com.meltevex.trip.widget.banner;

import android.view.View;

/**
 * Scales each child down according to how far its centre lies from half the total space.
 */
public class ScaleBannerLayoutManager extends BannerLayoutManager {
    public float minScaleY = 0.9F;
    public float minScaleX = 0.9F;

    @Override
    public void onLayoutDone() {
        if (this.minScaleY >= 1.0F || this.minScaleX >= 1.0F) {
            return;
        }

        int childCount = this.getChildCount();
        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            float childCenterX = (float)(this.getDecoratedRight(child) + this.getDecoratedLeft(child)) / 2.0F;
            float d0 = 1.0F;
            // The reference centre is half of getTotalSpace, compared against each child's
            // decorated centre.
            float d1 = (float)this.orientationHelper.getTotalSpace() / 2.0F;
            float distance = Math.abs(d1 - childCenterX) * d0;
            float minDis = 0.0F;

            // A child within 0.0001 of the centre is shown at full size.
            if (distance - minDis < 1.0E-4) {
                child.setScaleX(1.0F);
                child.setScaleY(1.0F);
                continue;
            }

            float minOffsetY = 1.0F - this.minScaleY;
            float minOffsetX = 1.0F - this.minScaleX;
            int itemWidth = this.itemWidth;
            // Scale falls linearly with distance, measured in page widths. For example, with
            // itemWidth 900, minScaleX 0.9 and a distance of 450, scaleX = 1 - 0.1 * 0.5 = 0.95; a
            // page one itemWidth away gets exactly minScaleX.
            float offsetX = distance / (float)itemWidth;
            offsetX = d0 - minOffsetX * offsetX;
            child.setScaleX(offsetX);

            float offsetY = distance / (float)itemWidth;
            offsetY = d0 - minOffsetY * offsetY;
            child.setScaleY(offsetY);
        }

    }

}
