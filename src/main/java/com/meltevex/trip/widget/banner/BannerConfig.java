/*
 * Plain holder of banner settings, with defaults: looping on, 500 ms page scroll, 3000 ms
 * interval, autoplay and dots off. None of the values is checked.
 */
package com.meltevex.trip.widget.banner;

/**
 * Settings handed to BannerView.setUp, kept as given.
 */
public class BannerConfig {
    /**
     * Scrolls to the next page every interval milliseconds when on.
     */
    private boolean autoPlaying;
    /**
     * Lets the pages wrap from the last back to the first (BannerLayoutManager.infinite).
     */
    private boolean infinite = true;
    /**
     * Duration of one page scroll in milliseconds (BannerLayoutManager.scrollDuration).
     */
    private int scrollDuration = 500;
    /**
     * Draws one dot per page, the current one highlighted.
     */
    private boolean showIndicator;
    /**
     * Milliseconds between autoplay steps; BannerView also waits this long before the first step.
     */
    private int interval = 3000;

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    /**
     * Stored without a range check and passed to BannerLayoutManager by BannerView.setUp.
     */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
