/*
 * Binds a fare-detail layout with a LinearLayout root and exposes nine of the views it finds as
 * public fields. bind looks up twelve IDs in a fixed order, from divider to tv_total, and stops at
 * the first one that is absent. The class offers no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class FareDetailBinding {
  /**
   * Declared as a plain View, so any view type carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvKaipiaoFare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRebateFare;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTaxFare;

  @NonNull
  public final TextView tvTotal;

  /**
   * Arguments follow the lookup order used in bind, with the root first.
   */
  public FareDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvFare, @NonNull TextView tvKaipiaoFare,
      @NonNull TextView tvKaipiaoTitle, @NonNull TextView tvName,
      @NonNull TextView tvRebateFare, @NonNull TextView tvRebateTitle,
      @NonNull TextView tvService, @NonNull TextView tvServiceFee,
      @NonNull TextView tvTaxFare, @NonNull TextView tvTaxFareTitle,
      @NonNull TextView tvTotal) {
    this.divider = divider;
    this.tvFare = tvFare;
    this.tvKaipiaoFare = tvKaipiaoFare;
    this.tvName = tvName;
    this.tvRebateFare = tvRebateFare;
    this.tvService = tvService;
    this.tvServiceFee = tvServiceFee;
    this.tvTaxFare = tvTaxFare;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FareDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // findViewById is generic, so if the view with this ID is not a TextView, the assignment
      // throws ClassCastException before the null check is reached; the same holds for every
      // TextView lookup below.
      id = R.id.tv_fare;
      TextView tvFare = rootView.findViewById(id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_kaipiao_fare;
      TextView tvKaipiaoFare = rootView.findViewById(id);
      if (tvKaipiaoFare == null) {
        break missingId;
      }

      id = R.id.tv_kaipiao_title;
      TextView tvKaipiaoTitle = rootView.findViewById(id);
      if (tvKaipiaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rebate_fare;
      TextView tvRebateFare = rootView.findViewById(id);
      if (tvRebateFare == null) {
        break missingId;
      }

      id = R.id.tv_rebate_title;
      TextView tvRebateTitle = rootView.findViewById(id);
      if (tvRebateTitle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_tax_fare;
      TextView tvTaxFare = rootView.findViewById(id);
      if (tvTaxFare == null) {
        break missingId;
      }

      id = R.id.tv_tax_fare_title;
      TextView tvTaxFareTitle = rootView.findViewById(id);
      if (tvTaxFareTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // LinearLayout, with every view present, fails here with ClassCastException.
      return new FareDetailBinding((LinearLayout) rootView, divider, tvFare, tvKaipiaoFare,
          tvKaipiaoTitle, tvName, tvRebateFare, tvRebateTitle, tvService, tvServiceFee, tvTaxFare,
          tvTaxFareTitle, tvTotal);
    }
    // Turns the numeric ID into a readable name such as "com.meltevex.trip:id/tv_total" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
