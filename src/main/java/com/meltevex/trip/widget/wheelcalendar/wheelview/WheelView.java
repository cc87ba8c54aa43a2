/*
 * Lays out every adapter row once in a vertical LinearLayout and moves that layout with
 * translationY instead of scrolling; scrollOffset alone records where the wheel is. A drag changes
 * the offset directly, while flings and settles run on an OverScroller whose steps computeScroll
 * feeds back through scrollTo. scrollTo clamps the offset, moves the rows and rounds the offset to
 * the current item, so currentItem follows the wheel during motion, not only at rest. itemHeight
 * comes from the first row during measure; until then it is 0 and touches are ignored.
 */
package com.meltevex.trip.widget.wheelcalendar.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import app.ui.birth.wheel.OnWheelChangedListener;
import app.ui.birth.wheel.OnWheelScrollListener;
import app.ui.birth.wheel.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItems rows of its adapter with the current item in the
 * middle band. Dragging or flinging moves the rows; when they stop, the wheel settles on the
 * nearest item. Changing listeners hear every change of the current item, scrolling listeners
 * hear when a drag starts and when the wheel has come to rest.
 */
public class WheelView extends FrameLayout {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    public WheelTextAdapter viewAdapter;
    /**
     * How many rows' height the wheel asks for when its height is not exact; see onMeasure.
     */
    public int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Index of the item in the middle band; setViewAdapter clamps it into the new range.
     */
    public int currentItem;
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final LinearLayout itemsLayout;
    private final OverScroller scroller;
    /**
     * Platform-scaled limits: a move beyond touchSlop starts a drag, and a release faster than
     * minFlingVelocity flings, with the speed capped at maxFlingVelocity.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Obtained on the first touch event of a gesture and recycled by releaseTracker after each up
     * or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Distance scrolled in pixels: 0 puts item 0 in the middle band, itemHeight item 1, and so on.
     */
    private float scrollOffset;
    /**
     * Height of one row in pixels, taken from the first row; all offsets treat every row as this
     * tall.
     */
    private int itemHeight;
    /**
     * lastY is the previous move, for the per-event delta; downY is where the gesture began, for
     * the slop test.
     */
    private float lastY;
    private float downY;
    /**
     * Set once this gesture has passed the slop.
     */
    private boolean dragging;
    /**
     * Set while a started notice has been sent and its finished notice is still owed.
     */
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(0xFFDDDDDD);
        // Line width of one dp in pixels.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setViewAdapter(WheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Every row is created up front, one view per index and with no recycling, so the number
        // of views grows with the adapter size.
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            View item = viewAdapter.getItem(i, null, itemsLayout);
            if (item != null) {
                itemsLayout.addView(item);
            }
        }
        // currentItem 10 with a new adapter of 4 items becomes 3, and with 0 items it becomes 0;
        // listeners are not told of this change.
        if (currentItem > count - 1) {
            currentItem = Math.max(count - 1, 0);
        }
        // Any running fling or settle is dropped, so it cannot move the new rows.
        scroller.forceFinished(true);
        // itemHeight may still be 0 or the old row height here; onMeasure rescales the offset once
        // the height changes.
        scrollOffset = currentItem * itemHeight;
        requestLayout();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to index (clamped into the adapter's range) and tells the changing listeners
     * when the item differs from the current one.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items there is nothing to select, and the call does nothing.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        // Jumps without animation and sends no scrolling notices.
        scrollOffset = index * itemHeight;
        updatePosition();
        changeCurrentItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        // An equal index sends nothing, so listeners hear only real changes.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates a copy, so a listener may add or remove listeners while it is being told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rows are measured with unlimited height, so the layout reports its full natural
        // height.
        measureChild(itemsLayout, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View first = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0) : null;
        int rowHeight = first != null ? first.getMeasuredHeight() : 0;
        // No rows, or a first row of zero height, falls back to 40 dp.
        if (rowHeight <= 0) {
            rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        // With 36 px rows, 5 visible items and 8 px padding at top and bottom the wheel wants 196
        // px; an AT_MOST of 150 gives 150, and UNSPECIFIED gives 196.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = rowHeight * visibleItems + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit the wheel is as wide as its rows.
            width = itemsLayout.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
        // A new row height rescales the offset, so the same current item stays in the middle band.
        if (rowHeight != itemHeight) {
            itemHeight = rowHeight;
            scrollOffset = currentItem * itemHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The rows keep their natural height and start at the top; updatePosition then moves them
        // by translation.
        itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
        updatePosition();
    }

    /**
     * Shifts the rows so that the item at scrollOffset sits in the middle band.
     */
    private void updatePosition() {
        // With height 200 and 40 px rows the band top is 80, so at offset 120 (item 3) the rows
        // move by -40 and item 3's top lands at 80.
        float centerTop = (getHeight() - itemHeight) / 2f;
        itemsLayout.setTranslationY(centerTop - scrollOffset);
        invalidate();
    }

    private float maxOffset() {
        // This is the offset of the last item, and 0 when there is one item or none.
        return Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    private void scrollTo(float offset) {
        scrollOffset = Math.max(0, Math.min(offset, maxOffset()));
        updatePosition();
        if (itemHeight > 0) {
            // Rounding picks the nearest item: with 40 px rows, offset 59 gives item 1 and offset
            // 61 gives item 2.
            changeCurrentItem(Math.round(scrollOffset / itemHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The rows are plain text, so the wheel takes every gesture.
        return getItemsCount() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first measure, or with no items, the wheel does not take the touch.
        if (getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = event.getY();
                lastY = downY;
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A move within touchSlop is not a drag, so a small wobble still counts as a tap
                // on ACTION_UP.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    notifyScrollingStarted();
                }
                if (dragging) {
                    // A finger moving down gives a positive delta and lowers the offset, which
                    // brings earlier items into the band.
                    scrollTo(scrollOffset - (y - lastY));
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated for the same reason as the drag delta, and the fling
                    // is bounded to 0 through maxOffset; computeScroll carries it on from here.
                    scroller.fling(0, Math.round(scrollOffset), 0, -Math.round(velocity), 0, 0, 0,
                            Math.round(maxOffset()));
                    postInvalidateOnAnimation();
                } else if (!dragging) {
                    // A tap above or below the middle band moves to the tapped row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (rows != 0) {
                        // A tap inside the band sends no started notice, so its settle stays
                        // silent unless a finished notice is already owed.
                        notifyScrollingStarted();
                    }
                    settle(Math.round(scrollOffset / itemHeight) + rows);
                } else {
                    // A drag released too slowly to fling settles on the nearest item.
                    settle(Math.round(scrollOffset / itemHeight));
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles the same way, so the wheel never rests between two
                // rows.
                settle(Math.round(scrollOffset / itemHeight));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scrolls smoothly onto the given item, clamped into range.
     */
    private void settle(int index) {
        index = Math.max(0, Math.min(index, getItemsCount() - 1));
        int target = index * itemHeight;
        int start = Math.round(scrollOffset);
        // Already on the item: there is no animation, the offset is set exactly and the scroll is
        // reported finished.
        if (start == target) {
            scrollTo(target);
            notifyScrollingFinished();
            return;
        }
        // A 200 ms settle; computeScroll drives it and sends the finished notice when it lands.
        scroller.startScroll(0, start, 0, target - start, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called on every draw; it returns at once when no fling or settle is running.
        if (scroller.isFinished()) {
            return;
        }
        boolean more = scroller.computeScrollOffset();
        // Each scroller step goes through scrollTo, so clamping and changing notices happen along
        // the way.
        scrollTo(scroller.getCurrY());
        if (more && !scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else {
            // A fling that stops at offset 95 with 40 px rows rounds to item 2 and starts a settle
            // from 95 to 80; that settle lands exactly and then sends the finished notice.
            int index = Math.round(scrollOffset / itemHeight);
            if (scrollOffset != index * itemHeight) {
                // A fling ends between two rows: settle on the nearer one.
                settle(index);
            } else {
                notifyScrollingFinished();
            }
        }
    }

    private void notifyScrollingStarted() {
        scrolling = true;
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        // Sends at most one finished notice for each started notice; extra settles send nothing.
        if (!scrolling) {
            return;
        }
        scrolling = false;
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rows are drawn first, so the band lines lie on top of them.
        super.dispatchDraw(canvas);
        // Two lines mark the middle band.
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
