/*
 * Binds a BottomAlterReasonDialog. The constructor fills the dialog's list and title fields from
 * the source view, hooks the cancel view to onViewClicked through a debouncing listener, and loads
 * the alter_reason string array. unbind clears those references and throws if it is called a
 * second time.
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

public class BottomAlterReasonDialog_ViewBinding implements Unbinder {
  public BottomAlterReasonDialog target;

  public View viewCancel;

  public BottomAlterReasonDialog_ViewBinding(final BottomAlterReasonDialog target, View source) {
    this.target = target;

    View view;
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cancel view has no field on the dialog. The binding keeps it only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.alterReason = res.getStringArray(R.array.alter_reason);
  }

  @Override
  public void unbind() {
    BottomAlterReasonDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;
    target.tvTitle = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
