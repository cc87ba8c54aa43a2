/*
 * Connects a BottomAirFilterDialog to its views. The constructor looks up each required view by id
 * and stores the two image views on the dialog. It sends clicks from all four views to the
 * dialog's one onViewClicked handler, and it loads four string arrays from resources into dialog
 * fields. The binding keeps its own references to the clicked views so that unbind can later
 * detach their listeners, and unbind may run only once.
 */
package com.meltevex.trip.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class BottomAirFilterDialog_ViewBinding implements Unbinder {
  public BottomAirFilterDialog target;

  public View viewOnlyDirectFly;

  public View viewShareFly;

  public View viewCancel;

  public View viewSure;

  public BottomAirFilterDialog_ViewBinding(final BottomAirFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_only_direct_fly, "field 'ivOnlyDirectFly' and method 'onViewClicked'");
    target.ivOnlyDirectFly = Utils.castView(view, R.id.iv_only_direct_fly, "field 'ivOnlyDirectFly'", ImageView.class);
    viewOnlyDirectFly = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every view here passes itself to
    // the same onViewClicked, so the dialog must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_fly, "field 'ivShareFly' and method 'onViewClicked'");
    target.ivShareFly = Utils.castView(view, R.id.iv_share_fly, "field 'ivShareFly'", ImageView.class);
    viewShareFly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel and confirm views get only a click handler and have no field on the dialog. The
    // binding keeps them only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrays are read through the source view's context, so they follow that context's
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.filteAir = res.getStringArray(R.array.filter_air);
    target.airStartTime = res.getStringArray(R.array.air_start_time);
    target.airType = res.getStringArray(R.array.air_type);
    target.bunkType = res.getStringArray(R.array.bunk_type);
  }

  @Override
  public void unbind() {
    BottomAirFilterDialog target = this.target;
    // A second unbind finds the target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOnlyDirectFly = null;
    target.ivShareFly = null;

    // Listeners are detached through the kept view references. The string arrays on the dialog are
    // left in place.
    viewOnlyDirectFly.setOnClickListener(null);
    viewOnlyDirectFly = null;
    viewShareFly.setOnClickListener(null);
    viewShareFly = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
