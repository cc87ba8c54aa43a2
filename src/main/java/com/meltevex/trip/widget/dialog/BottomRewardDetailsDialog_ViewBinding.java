/*
 * Binds the reward details dialog's rvReward list and wires tv_cancel to onViewClicked with a
 * debounced listener. unbind nulls both, and it throws if called a second time.
 */
package com.meltevex.trip.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomRewardDetailsDialog_ViewBinding implements Unbinder {

    public BottomRewardDetailsDialog target;

    public View cancelView;

    public BottomRewardDetailsDialog_ViewBinding(final BottomRewardDetailsDialog target, View source) {
        this.target = target;

        // The type check fails at bind time if rv_reward is missing or is not a RecyclerView,
        // before setupRewardList would use it.
        target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        BottomRewardDetailsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's field drops its reference to the view hierarchy once bindings are
        // cleared.
        target.rvReward = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

    }
}
