package com.meltevex.trip.widget.banner;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps the banner one page at a time, the page centred, after a drag or a fling.
 */
public class BannerSnapHelper extends PagerSnapHelper {
}
