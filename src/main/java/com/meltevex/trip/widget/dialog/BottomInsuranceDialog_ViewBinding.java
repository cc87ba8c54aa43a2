/*
 * Wires the insurance dialog's cancel and confirm views to its onViewClicked handler, and tears
 * that wiring down again. The constructor looks up both views in the given root and attaches
 * debounced click listeners to them. unbind must run at most once: a second call finds target
 * already null and throws.
 */
package com.meltevex.trip.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomInsuranceDialog_ViewBinding implements Unbinder {

    public BottomInsuranceDialog target;
    public View cancelView;
    public View sureView;


    public BottomInsuranceDialog_ViewBinding(final BottomInsuranceDialog target, View source) {
        this.target = target;

        // findRequiredView fails at bind time if tv_cancel is missing from source, and the
        // description string names the method being bound in that error.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        BottomInsuranceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing the views makes any later unbind call throw instead of
        // touching views that were already released.
        this.target = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;

    }
}
