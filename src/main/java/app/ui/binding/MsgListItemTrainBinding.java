/*
 * Inflates and binds the fragment_msg_list_item_train layout, a row rooted in a LinearLayout.
 * inflate creates the row detached, adds it to the parent only when asked and hands it to bind.
 * bind checks six ids in order and throws NullPointerException on the first missing one. The
 * constructor keeps every view except iv_icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class MsgListItemTrainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RoundTextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public MsgListItemTrainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedDot, @NonNull LinearLayout layoutInfo, @NonNull RoundTextView tvLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.layoutInfo = layoutInfo;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgListItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself rather than the parent; adding it
    // afterwards gives the same tree when attachToParent is true, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_msg_list_item_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgListItemTrainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      // tv_label must be a RoundTextView, since the generic findViewById result is assigned to
      // that type; a plain TextView under that id fails with ClassCastException instead of the
      // missing-view exception.
      RoundTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six ids resolved; ivIcon goes to the constructor but no field holds
      // it.
      return new MsgListItemTrainBinding((LinearLayout) rootView, ivIcon, ivRedDot, layoutInfo,
          tvLabel, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
