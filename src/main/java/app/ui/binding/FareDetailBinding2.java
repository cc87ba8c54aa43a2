/*
 * Looks up eight views by resource id under a given root and holds references to them in final
 * fields, so callers can reach them without repeating findViewById calls. bind runs every lookup
 * in a fixed order, then either builds the holder or throws NullPointerException naming the first
 * id it could not find. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;

public final class FareDetailBinding2 {
  public final View divider;

  public final TextView tvFare;

  public final TextView tvName;

  public final TextView tvService;

  public final TextView tvServiceFee;

  public final TextView tvTechServiceFee;

  public final TextView tvTotal;

  /**
   * Performs no lookup or null check, so a caller using it directly must pass views that really
   * exist.
   */
  public FareDetailBinding2(LinearLayout rootView, View divider, TextView tvFare, TextView tvName,
      TextView tvService, TextView tvServiceFee, TextView tvTechService, TextView tvTechServiceFee,
      TextView tvTotal) {
    this.divider = divider;
    this.tvFare = tvFare;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvServiceFee = tvServiceFee;
    this.tvTechServiceFee = tvTechServiceFee;
    this.tvTotal = tvTotal;
  }

  public static FareDetailBinding2 bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if tv_name is absent, divider and tv_fare are found first, the break leaves id set
    // to R.id.tv_name, and the code after the block reports that id.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_fare;
      // The cast assumes the view under tv_fare is a TextView; any other type throws
      // ClassCastException instead of the missing-view error.
      TextView tvFare = (TextView) rootView.findViewById(id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = (TextView) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = (TextView) rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_tech_service;
      TextView tvTechService = (TextView) rootView.findViewById(id);
      if (tvTechService == null) {
        break missingId;
      }

      id = R.id.tv_tech_service_fee;
      TextView tvTechServiceFee = (TextView) rootView.findViewById(id);
      if (tvTechServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a root of
      // another type fails here rather than earlier.
      return new FareDetailBinding2((LinearLayout) rootView, divider, tvFare, tvName, tvService,
          tvServiceFee, tvTechService, tvTechServiceFee, tvTotal);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // resource as it is declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
