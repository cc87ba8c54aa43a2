/*
 * Wraps a RecyclerView in a FrameLayout that draws page dots over it and drives autoplay with a
 * Runnable that posts itself again. Set the layout manager and snap helper first; setUp then
 * pushes the config into them, installs the adapter and resets the dot to page 0. The scroll
 * listener updates currentPosition whenever scrolling stops, which redraws the dots; autoplay only
 * posts scrolls and relies on that same listener to move the dot. startPlay and stopPlay both
 * clear pending posts, so at most one task is ever queued.
 */
package com.meltevex.trip.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/**
 * Horizontal image banner on an inner RecyclerView laid out by a BannerLayoutManager. setUp applies
 * a BannerConfig: looping, scroll duration, the page dots drawn along the bottom edge and autoplay,
 * which moves one page on every interval until the view is detached.
 */
public class BannerView extends FrameLayout {

    public final RecyclerView recyclerView;
    public BannerLayoutManager layoutManager;
    public BannerSnapHelper snapHelper;
    public BannerConfig config = new BannerConfig();
    /**
     * Data position of the page in view, for the dots.
     */
    public int currentPosition;
    /**
     * True between startPlay and stopPlay; autoPlayTask stops posting itself once it is false.
     */
    public boolean playing;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages there is nothing to move to; returning here also ends the
            // chain of posts until startPlay runs again.
            if (!playing || layoutManager == null || getItemCount() < 2) {
                return;
            }
            // BannerLayoutManager wraps the position past the last page back to the first.
            recyclerView.smoothScrollToPosition(layoutManager.getCenterItemPosition() + 1);
            postDelayed(this, config.getInterval());
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2 the dots get a 6 px radius and sit 20 px apart, centre to centre.
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        dotGap = 10 * density;
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The centred page is only final at rest, so the dot moves once a drag, fling or
                // autoplay scroll has stopped, not during it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition();
                }
            }
        });
        setWillNotDraw(false);
    }

    public void setLayoutManager(BannerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setSnapHelper(BannerSnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    /**
     * Applies the config to the layout manager, attaches the snap helper, sets the adapter, then
     * shows the dots and starts autoplay as configured. A layout manager must be set before.
     */
    public void setUp(BannerConfig config, BannerAdapter adapter) {
        this.config = config;
        // Stops the old schedule first, so a second setUp whose config has autoplay off leaves no
        // timer running.
        stopPlay();
        // Without a layout manager the looping and duration settings are not applied.
        if (layoutManager != null) {
            layoutManager.setInfinite(config.isInfinite());
            layoutManager.setScrollDuration(config.getScrollDuration());
        }
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(adapter);
        // The new adapter starts on its first page, so the dot goes back to 0 and is redrawn.
        currentPosition = 0;
        invalidate();
        if (config.isAutoPlaying()) {
            startPlay();
        }
    }

    public void startPlay() {
        // Clearing first keeps repeated startPlay calls from queuing extra runs.
        removeCallbacks(autoPlayTask);
        playing = true;
        postDelayed(autoPlayTask, config.getInterval());
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    /**
     * Used by both the dots and autoplay; with no adapter it gives 0, which disables both.
     */
    public int getItemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateCurrentPosition() {
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.getCenterItemPosition();
        // A negative position means no page is centred, and an unchanged one skips the redraw.
        if (position >= 0 && position != currentPosition) {
            currentPosition = position;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getItemCount();
        if (!config.isShowIndicator() || count < 2) {
            return;
        }
        // The dots sit centred along the bottom edge, above the pages.
        float width = (count - 1) * dotGap;
        // With 5 pages and a 20 px gap the row spans 80 px, so on a 400 px wide view the dots run
        // from x 160 to x 240.
        float x = (getWidth() - width) / 2f;
        // The dot centres sit four radii above the bottom edge.
        float y = getHeight() - dotRadius * 4;
        for (int i = 0; i < count; i++) {
            // currentPosition picks the highlighted dot, so it must be a data position from 0 to
            // count - 1 to match one.
            int color = i == currentPosition ? R.color.white : R.color.dot_normal;
            dotPaint.setColor(ContextCompat.getColor(getContext(), color));
            canvas.drawCircle(x + i * dotGap, y, dotRadius, dotPaint);
        }
    }
}
