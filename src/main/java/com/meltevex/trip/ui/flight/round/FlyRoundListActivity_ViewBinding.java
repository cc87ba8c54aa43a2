/*
 * Connects four filter and sort bars of FlyRoundListActivity to its onViewClick handler through
 * debouncing click listeners, and keeps each view so that unbind can detach it.
 */
package com.meltevex.trip.ui.flight.round;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class FlyRoundListActivity_ViewBinding implements Unbinder {
  public FlyRoundListActivity target;
  public View filterView;
  public View serviceView;
  public View timeView;
  public View priceView;

  public FlyRoundListActivity_ViewBinding(FlyRoundListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClick'");
    filterView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed so these views stop calling back into the released activity.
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
