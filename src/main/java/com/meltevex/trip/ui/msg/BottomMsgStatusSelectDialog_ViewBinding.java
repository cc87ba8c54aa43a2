/*
 * Binds the dialog's views from a given root view. The constructor sets the dialog's recycleList
 * and gives the cancel view a debounced click listener that calls onViewClicked. unbind clears
 * both and releases the dialog.
 */
package com.meltevex.trip.ui.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

/**
 * Connects the dialog's recycler and cancel button to the view tree. unbind() undoes this and may run
 * only once.
 */
public class BottomMsgStatusSelectDialog_ViewBinding
  implements Unbinder
{
  public BottomMsgStatusSelectDialog  target;
  public View  cancelView;

  public BottomMsgStatusSelectDialog_ViewBinding(BottomMsgStatusSelectDialog target, View source)
  {
    this.target = target;
    // Throws if the view with that id is absent or of the wrong type; the quoted text names the
    // field in that error.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // Debouncing ignores rapid repeat taps, so a double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind()
  {
    BottomMsgStatusSelectDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycleList = null;

    // Removes the listener so the cancel view no longer holds a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
