/*
 * Binds a BottomDocumentTypeSelectDialog. The constructor looks up the list view, routes cancel
 * clicks through a debouncing listener to onViewClicked, and loads the document type name and id
 * arrays into the dialog. unbind clears the list field and the cancel listener, and it may run
 * only once.
 */
package com.meltevex.trip.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomDocumentTypeSelectDialog_ViewBinding implements Unbinder {
  public BottomDocumentTypeSelectDialog target;

  public View viewCancel;

  public BottomDocumentTypeSelectDialog_ViewBinding(final BottomDocumentTypeSelectDialog target,
      View source) {
    this.target = target;

    View view;
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    // findRequiredView throws if tv_cancel is absent from the layout.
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
    target.documenttype = res.getStringArray(R.array.document_type);
    target.documentTypeid = res.getStringArray(R.array.document_type_id);
  }

  @Override
  public void unbind() {
    BottomDocumentTypeSelectDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
