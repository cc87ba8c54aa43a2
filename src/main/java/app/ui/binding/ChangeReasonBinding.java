/*
 * Holds typed references to views of a change-reason layout, resolved by bind from a root that has
 * already been inflated. bind checks seven descendant IDs in a fixed order and either builds the
 * binding or throws for the first ID it cannot find. The class has no inflate or getRoot method,
 * so the caller inflates the layout elsewhere and reads the root through the root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class ChangeReasonBinding {
  /**
   * The same LinearLayout that was passed to bind, because bind casts rootView and passes it in as
   * this argument.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerAttach;

  @NonNull
  public final TextView tvChangeMessage;

  @NonNull
  public final TextView tvChangeReasonTitle;

  @NonNull
  public final TextView tvRemark;

  public ChangeReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RecyclerView recyclerAttach, @NonNull TextView tvAttach,
      @NonNull TextView tvChangeMessage, @NonNull TextView tvChangeReason,
      @NonNull TextView tvChangeReasonTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkMessage) {
    this.root = root;
    this.recyclerAttach = recyclerAttach;
    this.tvChangeMessage = tvChangeMessage;
    this.tvChangeReasonTitle = tvChangeReasonTitle;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ChangeReasonBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.recycler_attach;
      RecyclerView recyclerAttach = rootView.findViewById(id);
      if (recyclerAttach == null) {
        break missingId;
      }

      id = R.id.tv_attach;
      TextView tvAttach = rootView.findViewById(id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tv_change_message;
      TextView tvChangeMessage = rootView.findViewById(id);
      if (tvChangeMessage == null) {
        break missingId;
      }

      id = R.id.tv_change_reason;
      TextView tvChangeReason = rootView.findViewById(id);
      if (tvChangeReason == null) {
        break missingId;
      }

      id = R.id.tv_change_reason_title;
      TextView tvChangeReasonTitle = rootView.findViewById(id);
      if (tvChangeReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_message;
      TextView tvRemarkMessage = rootView.findViewById(id);
      if (tvRemarkMessage == null) {
        break missingId;
      }

      return new ChangeReasonBinding((LinearLayout) rootView, root, recyclerAttach, tvAttach,
          tvChangeMessage, tvChangeReason, tvChangeReasonTitle, tvRemark, tvRemarkMessage);
    }
    // For example, if tv_attach is the first absent view, this gives
    // "com.meltevex.trip:id/tv_attach".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
