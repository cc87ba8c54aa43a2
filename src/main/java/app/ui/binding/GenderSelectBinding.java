/*
 * Binds a layout with two image views and three text views, exposing the two images as maleCheck
 * and femaleCheck once bind has found all five IDs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class GenderSelectBinding {
  /**
   * Holds the view found by iv_man; the field name differs from the ID, so trace it in the layout
   * under iv_man.
   */
  @NonNull
  public final ImageView maleCheck;

  /**
   * Holds the view found by iv_women.
   */
  @NonNull
  public final ImageView femaleCheck;

  public GenderSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivWomen, @NonNull TextView tvMissShareFly,
      @NonNull TextView tvOnlyDirectFly, @NonNull TextView tvTitleType) {
    this.maleCheck = ivMan;
    this.femaleCheck = ivWomen;
  }

  @NonNull
  public static GenderSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so the first absent ID among the five is
      // the one reported.
      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_women;
      ImageView ivWomen = rootView.findViewById(id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.tv_miss_share_fly;
      TextView tvMissShareFly = rootView.findViewById(id);
      if (tvMissShareFly == null) {
        break missingId;
      }

      id = R.id.tv_only_direct_fly;
      TextView tvOnlyDirectFly = rootView.findViewById(id);
      if (tvOnlyDirectFly == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      return new GenderSelectBinding((LinearLayout) rootView, ivMan, ivWomen, tvMissShareFly,
          tvOnlyDirectFly, tvTitleType);
    }
    // For example, a missing tv_title_type gives "com.meltevex.trip:id/tv_title_type" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
