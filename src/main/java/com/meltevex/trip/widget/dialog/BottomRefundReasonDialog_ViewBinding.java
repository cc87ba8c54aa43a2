/*
 * Binds the refund reason dialog's list and title views, routes cancel taps through a debounced
 * listener to onViewClicked, and loads the refund_reason string array from the root view's
 * resources. unbind clears the view references and the listener. A second unbind throws because
 * target is already null.
 */
package com.meltevex.trip.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomRefundReasonDialog_ViewBinding implements Unbinder {

    public BottomRefundReasonDialog target;

    public View cancelView;

    public BottomRefundReasonDialog_ViewBinding(final BottomRefundReasonDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both that the view exists and its type, so a layout
        // lacking a RecyclerView with this id fails here rather than later in setupList.
        target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // The array is read through source's context, which is the dialog's themed context.
        target.refundReason = res.getStringArray(R.array.refund_reason);
    }

    @Override
    public void unbind() {
        BottomRefundReasonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references and the listener are released; refundReason keeps its value.
        target.recycleList = null;
        target.tvTitle = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
