/*
 * Wires BottomTrainFilterDialog's ButterKnife annotations. The constructor finds the cancel,
 * confirm and high-speed views, forwards their clicks to onViewClicked, and loads the time and
 * seat option arrays into the dialog. unbind reverses the click wiring. It is created when the
 * dialog calls ButterKnife.bind in onCreateView and undone from onDestroyView.
 */
package com.meltevex.trip.ui.train;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.meltevex.trip.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomTrainFilterDialog_ViewBinding implements Unbinder {
    public BottomTrainFilterDialog target;
    public View cancelButton;
    public View sureButton;
    public View fastButton;

    public BottomTrainFilterDialog_ViewBinding(BottomTrainFilterDialog target, View view) {
        this.target = target;
        // findRequiredView throws when the id is absent from the layout; the string names the
        // bound method in that error.
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.cancelButton = cancelView;
        // Clicks pass through DebouncingOnClickListener before reaching onViewClicked.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View sureView = Utils.findRequiredView(view, R.id.tv_sure, "method 'onViewClicked'");
        this.sureButton = sureView;
        // Debouncing ignores further taps until the main thread has handled the current one, so a
        // double tap on confirm does not call the listener twice.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View fastView = Utils.findRequiredView(view, R.id.ll_chbox_fast, "method 'onViewClicked'");
        this.fastButton = fastView;
        fastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Arrays are read from the root view's resources, filling the fields that @BindArray
        // marks.
        Resources res = view.getContext().getResources();
        target.startTimes = res.getStringArray(R.array.train_start_time);
        target.trainBunks = res.getStringArray(R.array.train_bunk);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Clearing each listener stops the views from keeping the dialog reachable after
            // unbinding.
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;

            this.sureButton.setOnClickListener(null);
            this.sureButton = null;

            this.fastButton.setOnClickListener(null);
            this.fastButton = null;

        }
    }
}
