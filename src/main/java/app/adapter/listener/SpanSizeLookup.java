/*
 * Returns how many grid spans an item takes, given its type and position.
 */
package app.adapter.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int itemType, int position);
}
