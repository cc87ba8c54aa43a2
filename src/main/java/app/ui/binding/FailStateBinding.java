/*
 * Binds a failure-state layout rooted in a LinearLayout, requiring icon_fail, tv_reason and
 * tv_retry and keeping the root plus the two text views. bind checks the three ids in that order
 * and throws NullPointerException for the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class FailStateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRetry;

  public FailStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFail,
      @NonNull TextView tvReason, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_fail;
      ImageView iconFail = rootView.findViewById(id);
      if (iconFail == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // iconFail is passed in but not kept; the constructor stores only tvReason and tvRetry
      // besides the root.
      return new FailStateBinding((LinearLayout) rootView, iconFail, tvReason, tvRetry);
    }
    // If tv_reason and tv_retry are both missing, the message names tv_reason, because the break
    // happens at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
