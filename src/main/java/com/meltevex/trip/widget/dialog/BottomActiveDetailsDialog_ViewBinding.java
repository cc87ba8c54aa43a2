/*
 * Wires BottomActiveDetailsDialog to its views. The constructor assigns the recycler view and
 * attaches a debounced click handler on the cancel view that calls onViewClicked. unbind releases
 * both.
 */
package com.meltevex.trip.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomActiveDetailsDialog_ViewBinding implements Unbinder {
    public BottomActiveDetailsDialog target;

    public View cancelView;

    public BottomActiveDetailsDialog_ViewBinding(BottomActiveDetailsDialog target, View source) {
        this.target = target;

        View view;
        // These are required lookups; each description string names the member in the error raised
        // if its view is absent.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // Debouncing ignores a rapid second click, so one tap triggers one dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BottomActiveDetailsDialog target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener drops the view's reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
