/*
 * Lays out a horizontal pager of equal-width pages, centring page 0 and, in infinite mode,
 * wrapping positions so the last item can sit before the first. onLayoutChildren builds the first
 * row through fillLayout. Each drag goes through scrollHorizontallyBy to scrollByOffset, which
 * adds pages on the side coming into view, shifts every child and recycles those pushed past the
 * edge. laidOut stops later layout passes from rebuilding the row, and onItemsChanged or an empty
 * adapter clears it. itemWidth is measured in fillLayout and then read by layoutItem, addHeadView
 * and smoothScrollToPosition, so those depend on a layout having run first.
 */
package com.meltevex.trip.widget.banner;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

public class BannerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Horizontal helper whose getTotalSpace is the width inside the left and right padding. All
     * edge and centring checks here and in subclasses measure against it.
     */
    public final OrientationHelper orientationHelper = OrientationHelper.createHorizontalHelper(this);
    /**
     * Decorated width of page 0, including margins. layoutItem and addHeadView give every page
     * this width, while fillRight and fillLeft use each view's own measured width.
     */
    public int itemWidth;
    public boolean laidOut;
    /**
     * When true, fillRight and fillLeft wrap positions modulo the item count instead of stopping
     * at the first or last item.
     */
    public boolean infinite = true;
    /**
     * Duration handed to RecyclerView.smoothScrollBy, so it is in milliseconds.
     */
    public int scrollDuration = 500;

    public int getCenterItemPosition() {
        for (int i = 0; i < this.getChildCount(); ++i) {
            View view = this.getChildAt(i);
            // Returns the first attached child lying wholly between 0 and orientationHelper.getTotalSpace().
            // Returns -1 when no child fits, for example mid-scroll when every child is clipped.
            if (this.getDecoratedLeft(view) >= 0 && this.getDecoratedRight(view) <= this.orientationHelper.getTotalSpace()) {
                return this.getPosition(view);
            }
        }
        return -1;
    }

    /**
     * Centres the child vertically in the padded height. For example, a height of 600 with 20
     * padding top and bottom and a child 400 tall gives (560 - 400) / 2 + 20 = 100.
     */
    public final int getChildTopOffset(View view) {
        return (this.getAvailableHeight() - this.getDecoratedMeasuredHeight(view)) / 2 + this.getPaddingTop();
    }

    @Override
    public boolean canScrollHorizontally() {
        // An empty adapter or a single page cannot be dragged.
        return this.getItemCount() > 1;
    }

    public int getScrollDuration() {
        return this.scrollDuration;
    }

    public final int getAvailableHeight() {
        return this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }

    public final void fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, or in a pre-layout pass, every view is recycled instead of laid out.
        if (this.getItemCount() != 0 && !state.isPreLayout()) {
            // laidOut is cleared only when the data changes or empties, so other layout passes keep
            // the scrolled positions instead of resetting to the first page.
            if (this.laidOut) {
                return;
            }
            this.detachAndScrapAttachedViews(recycler);
            // Page 0 is fetched and measured here only to fix itemWidth and the centring offset;
            // the loop below fetches it again and adds it.
            View view = recycler.getViewForPosition(0);
            this.measureChildWithMargins(view, 0, 0);
            this.itemWidth = this.getDecoratedMeasuredWidth(view);
            // This is the start offset that centres page 0. For example, a total space of 1080 and a
            // page measuring 900 give 90.
            int widthOffset = (this.orientationHelper.getTotalSpace() - this.orientationHelper.getDecoratedMeasurement(view)) / 2;
            // Adding stops once the next start passes the total space, so only pages reaching the visible span
            // are attached.
            for (int i = 0; i < this.getItemCount() && widthOffset <= this.orientationHelper.getTotalSpace(); ++i) {
                view = recycler.getViewForPosition(i);
                this.addView(view);
                this.measureChildWithMargins(view, 0, 0);
                // layoutItem returns itemWidth, so each following page starts where the previous
                // one ends.
                widthOffset += this.layoutItem(view, widthOffset);
            }
            View lastView = this.getChildAt(this.getChildCount() - 1);
            // In infinite mode, when the row already runs past the right edge, the adapter's last
            // item is placed before page 0 so a drag to the right shows it straight away.
            if (this.infinite && lastView != null && this.getDecoratedRight(lastView) > this.orientationHelper.getTotalSpace()) {
                this.addHeadView(recycler);
            }
            this.onLayoutDone();
            this.laidOut = true;
            return;
        }
        // A pre-layout pass keeps laidOut, and only an empty adapter clears it here.
        if (this.getItemCount() == 0) {
            this.laidOut = false;
        }
        this.removeAndRecycleAllViews(recycler);
    }

    public final int layoutItem(View view, int startOffset) {
        // The right edge comes from itemWidth rather than this view's measured width, and the view
        // is centred vertically by getChildTopOffset.
        this.layoutDecoratedWithMargins(view, startOffset, this.getChildTopOffset(view), startOffset + this.itemWidth, this.getChildTopOffset(view) + this.getDecoratedMeasuredHeight(view));
        return this.itemWidth;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Places the adapter's last item exactly one itemWidth left of the current first child.
     * Nothing is added when no child is attached.
     */
    public final void addHeadView(RecyclerView.Recycler recycler) {
        View firstView = this.getChildAt(0);
        if (firstView != null) {
            View headView = recycler.getViewForPosition(this.getItemCount() - 1);
            this.addView(headView, 0);
            this.measureChildWithMargins(headView, 0, 0);
            int top = this.getChildTopOffset(headView);
            int left = this.getDecoratedLeft(firstView) - this.itemWidth;
            this.layoutDecoratedWithMargins(headView, left, top, left + this.itemWidth, top + this.getDecoratedMeasuredHeight(headView));
        }
    }

    /**
     * A positive offset moves content left and fills on the right, a negative one fills on the
     * left, and zero is returned unchanged. The returned value is the distance RecyclerView treats
     * as consumed.
     */
    public final int scrollByOffset(int offset, RecyclerView.Recycler recycler) {
        int consume = offset;
        if (offset > 0) {
            consume = this.fillRight(offset, recycler);
        }

        if (offset < 0) {
            consume = this.fillLeft(offset, recycler);
        }

        this.onLayoutDone();
        return consume;
    }

    public final int fillRight(int offset, RecyclerView.Recycler recycler) {
        View lastView;
        // Pages are appended until the last child's right edge, after the shift, reaches the total space. A
        // non-infinite list stops at its last item.
        while (this.getDecoratedRight(lastView = this.getChildAt(this.getChildCount() - 1)) - offset < this.orientationHelper.getTotalSpace()) {
            int position = this.getPosition(lastView);
            if (!this.infinite && position == this.getItemCount() - 1) {
                break;
            }
            ++position;
            if(this.infinite) {
                // With 5 items, a last position of 4 becomes 5 % 5 = 0, so page 0 follows the last
                // page.
                position %= this.getItemCount() ;
            }
            int decoratedRight = this.getDecoratedRight(lastView);
            View currentView = recycler.getViewForPosition(position);
            this.addView(currentView);
            this.measureChildWithMargins(currentView, 0, 0);
            this.layoutDecoratedWithMargins(currentView, decoratedRight, this.getChildTopOffset(currentView), decoratedRight + this.getDecoratedMeasuredWidth(currentView), this.getChildTopOffset(currentView) + this.getDecoratedMeasuredHeight(currentView));
        }

        lastView = this.getChildAt(this.getChildCount() - 1);
        int lastLeft = this.getDecoratedLeft(lastView);
        // If the last item is the last child and would pass the left edge, the shift is cut to its
        // left edge. For example, lastLeft 200 and offset 300 give a shift of 200, leaving its
        // left edge at 0.
        if (this.getPosition(lastView) == this.getItemCount() - 1 && lastLeft - offset < 0) {
            offset = lastLeft;
        }
        this.offsetChildrenHorizontal(-offset);

        // After the shift, children whose right edge is left of 0 are off screen and go back to
        // the recycler.
        for (int i = 0; i < this.getChildCount(); ++i) {
            View view = this.getChildAt(i);
            if (this.getDecoratedRight(view) < 0) {
                this.removeAndRecycleView(view, recycler);
            }
        }

        return offset;
    }

    public final int fillLeft(int dx, RecyclerView.Recycler recycler) {
        View firstView;
        // dx is negative here. Pages are prepended while the first child's left edge, moved right
        // by |dx|, would still be past the left padding, which would otherwise leave a gap.
        while (this.getDecoratedLeft(firstView = this.getChildAt(0)) + Math.abs(dx) > this.getPaddingLeft()) {
            int position = this.getPosition(firstView);
            if (!this.infinite && position == 0) {
                break;
            }
            --position;
            if (this.infinite) {
                // Wraps backwards. With 5 items, position 0 becomes (-1 + 5) % 5 = 4.
                position = (position + getItemCount()) % getItemCount();
            }
            int decoratedLeft = this.getDecoratedLeft(firstView);
            View headView = recycler.getViewForPosition(position);
            this.addView(headView, 0);
            this.measureChildWithMargins(headView, 0, 0);
            // The new view ends at the old first child's left edge and takes its own measured
            // width.
            this.layoutDecoratedWithMargins(headView, decoratedLeft - this.getDecoratedMeasuredWidth(headView), this.getChildTopOffset(headView), decoratedLeft, this.getChildTopOffset(headView) + this.getDecoratedMeasuredHeight(headView));
        }

        firstView = this.getChildAt(0);
        int firstRight = this.getDecoratedRight(firstView);
        // When position 0 is first, the shift is cut so its right edge stops at the total space. The clamped
        // dx is returned as consumed.
        if (this.getPosition(firstView) == 0 && firstRight + Math.abs(dx) > this.orientationHelper.getTotalSpace()) {
            dx = -(this.orientationHelper.getTotalSpace() - firstRight);
        }

        // Because dx is negative, this moves every child to the right.
        this.offsetChildrenHorizontal(-dx);

        for (int i = 0; i < this.getChildCount(); ++i) {
            View view = this.getChildAt(i);
            // Children that start beyond the total space are off screen on the right and are
            // recycled.
            if (this.getDecoratedLeft(view) > this.orientationHelper.getTotalSpace()) {
                this.removeAndRecycleView(view, recycler);
            }
        }
        return dx;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.fillLayout(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A null recycler scrolls nothing and reports 0 consumed.
        return recycler == null ? 0 : this.scrollByOffset(dx, recycler);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Without wrapping, an out-of-range target is ignored.
        if (!this.infinite) {
            if (position < 0 || position > this.getItemCount() - 1) {
                return;
            }
        }

        // 无限
        if (this.infinite && this.getItemCount() > 0) {
            // Maps any int into range. With 5 items, -1 gives (-1 + 5) % 5 = 4 and 7 gives 2.
            position = (position % this.getItemCount() + this.getItemCount()) % this.getItemCount();
        }

        // 获取焦点当前item的positon
        recyclerView.requestFocus();
        // The distance is measured from the first fully visible child, so the result depends on
        // getCenterItemPosition.
        int currentItem = getCenterItemPosition();

        int end = 0;
        if (currentItem == (this.getItemCount() - 1) && position == 0 && infinite) {
            // 如果下一位到无限轮播的下一位
            end = this.itemWidth;
        } else {
            // end = 一个item的宽度 * 需要偏移的item个数(包含中间item个数)
            int willDate = position - currentItem;
            // For example, with itemWidth 900, going from page 1 to page 3 scrolls 1800 to the
            // right, and a negative count scrolls left.
            end = this.itemWidth * willDate;
        }

        // The null interpolator lets RecyclerView use its default easing.
        recyclerView.smoothScrollBy(end, 0, null, this.scrollDuration);
    }

    /**
     * Called at the end of fillLayout and of every scrollByOffset, once children are in place. It
     * does nothing here, and subclasses override it to restyle the visible pages.
     */
    public void onLayoutDone() {
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // Clearing laidOut makes the next onLayoutChildren rebuild the row from page 0.
        this.laidOut = false;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

}
