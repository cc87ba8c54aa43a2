/*
 * Binds a LinearLayout-rooted view that must contain an insurance text view and a policy text
 * view, keeping only the root and the insurance text. bind checks both IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class InsuranceViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView insuranceText;

  // rootView and policyText are looked up but not kept
  public InsuranceViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView insuranceText, @NonNull TextView policyText) {
    this.rootLayout = rootLayout;
    this.insuranceText = insuranceText;
  }

  @NonNull
  public static InsuranceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-ID error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_insurence;
      TextView insuranceText = rootView.findViewById(id);
      if (insuranceText == null) {
        break missingId;
      }

      id = R.id.tv_plicy;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      return new InsuranceViewBinding((LinearLayout) rootView, rootLayout, insuranceText, policyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
