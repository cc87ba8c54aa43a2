/*
 * Connects four click targets in a FlyListActivity layout to that activity's onViewClick and later
 * releases them. The constructor finds each view by id, stores it in a field, and attaches a
 * listener that forwards the click to target.onViewClick. unbind clears target first, so a second
 * call throws, and then removes each listener and clears its field. The constructor must run
 * before unbind, and unbind can succeed only once.
 */
package com.meltevex.trip.ui.flight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class FlyListActivity_ViewBinding implements Unbinder {
    public FlyListActivity target;

    public View filterView;
    public View serviceView;
    public View timeView;
    public View priceView;

    public FlyListActivity_ViewBinding(final FlyListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the bound method, so the lookup fails with an error naming
        // onViewClick when ll_filter is absent from the layout. The other three lookups follow the
        // same rule.
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClick'");
        filterView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClick'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        filterView.setOnClickListener(null);
        filterView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
