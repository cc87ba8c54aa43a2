/*
 * Binds the third-party selection dialog's list and title views, hooks tv_cancel to onViewClicked
 * with a debounced listener, and loads the bunk_type and bunk_type_id string arrays from
 * resources. unbind releases the views and the listener but leaves the arrays set. Calling unbind
 * twice throws.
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

public class BottomThreePartSelectDialog_ViewBinding implements Unbinder {

    public BottomThreePartSelectDialog target;

    public View cancelView;

    public BottomThreePartSelectDialog_ViewBinding(final BottomThreePartSelectDialog target, View source) {
        this.target = target;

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
        // Both arrays come from the Resources of the root view's context, so they follow that
        // context's configuration, such as its locale.
        target.bunkType = res.getStringArray(R.array.bunk_type);
        target.bunkTypeId = res.getStringArray(R.array.bunk_type_id);
    }

    @Override
    public void unbind() {
        BottomThreePartSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any repeated unbind into an IllegalStateException.
        this.target = null;

        target.recycleList = null;
        target.tvTitle = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
