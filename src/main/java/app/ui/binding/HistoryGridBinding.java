/*
 * Binds a section made of a label and an ExpandHeightGridView. It has no inflate method and no
 * root field, so it only wraps a root that other code has already inflated, and bind throws
 * NullPointerException naming whichever of the two ids is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.ExpandHeightGridView;

public final class HistoryGridBinding {
  @NonNull
  public final ExpandHeightGridView gridviewHis;

  @NonNull
  public final TextView tvLabel;

  /**
   * The root is required by the signature but not kept, so code holding this binding cannot get
   * back to the container through it.
   */
  public HistoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandHeightGridView gridviewHis, @NonNull TextView tvLabel) {
    this.gridviewHis = gridviewHis;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static HistoryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview_his;
      ExpandHeightGridView gridviewHis = (ExpandHeightGridView) rootView.findViewById(id);
      if (gridviewHis == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The LinearLayout cast still runs, so bind throws ClassCastException for any other root
      // type even though the root is not stored.
      return new HistoryGridBinding((LinearLayout) rootView, gridviewHis, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
