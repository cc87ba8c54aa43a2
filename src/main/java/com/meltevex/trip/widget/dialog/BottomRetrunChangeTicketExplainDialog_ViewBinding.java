/*
 * Connects the rule explanation dialog's tv_cancel view to its onViewClicked method through a
 * debounced click listener, and removes that connection in unbind. No fields of the dialog are
 * assigned here, because its other views are found in onCreateDialog. Calling unbind a second time
 * throws, since target is cleared on the first call.
 */
package com.meltevex.trip.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomRetrunChangeTicketExplainDialog_ViewBinding implements Unbinder {

    public BottomRetrunChangeTicketExplainDialog target;

    public View cancelView;

    public BottomRetrunChangeTicketExplainDialog_ViewBinding(final BottomRetrunChangeTicketExplainDialog target, View source) {
        this.target = target;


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
        BottomRetrunChangeTicketExplainDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
