/*
 * Subclasses supply only the item count and the text for each index. getItem turns those into
 * sized rows, either inflating a new row or reusing a cached one, and getTextView picks which view
 * inside the row receives the text. Every such view is remembered across calls, so a caller can
 * walk them later and restyle them when the selection moves.
 */
package app.ui.birth.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Supplies the rows of a WheelView as text items. Each row is inflated from itemResource, its
 * text set on the view with id itemTextResource (or on the row itself when that id is 0 and the
 * row is a TextView). The row at currentIndex starts at maxsize sp, the others at minsize sp.
 * Every text view handed out is kept in getItemViews, so a caller can resize them later.
 */
public abstract class WheelTextAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int itemResource;
    public int itemTextResource;
    /**
     * Read only when a row is built, so changing it affects rows made afterwards, not rows already
     * handed out.
     */
    public int currentIndex;
    public int maxsize;
    public int minsize;
    /**
     * Never cleared here. contains compares entries with equals, so a text view reused in a later
     * call is not added twice.
     */
    public ArrayList<View> itemViews = new ArrayList<>();

    public WheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                            int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /**
     * Returns the row for index, reusing cachedView when given. Out-of-range indexes give null.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // For an item count of 0, every index returns null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        if (view == null) {
            // With itemResource 0, a bare TextView is created, and because it is itself a
            // TextView, getTextView returns it.
            view = itemResource != 0 ? inflater.inflate(itemResource, parent, false) : new TextView(context);
        }
        TextView textView = getTextView(view);
        if (textView != null) {
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
            textView.setText(getItemText(index));
            // Sizes are in sp, the TextView default unit. For example, with currentIndex 2,
            // maxsize 24 and minsize 14, row 2 gets 24 and every other row gets 14.
            textView.setTextSize(index == currentIndex ? maxsize : minsize);
            // Gravity is set only on the built-in TextView; inflated rows keep whatever gravity
            // their layout gives.
            if (itemResource == 0) {
                textView.setGravity(Gravity.CENTER);
            }
        }
        return view;
    }

    private TextView getTextView(View view) {
        // An id that is missing, or that points at a non-text view, falls through to the row
        // itself. If the row is not a TextView either, null comes back and getItem leaves the row
        // untouched.
        if (itemTextResource != 0) {
            View textView = view.findViewById(itemTextResource);
            if (textView instanceof TextView) {
                return (TextView) textView;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
