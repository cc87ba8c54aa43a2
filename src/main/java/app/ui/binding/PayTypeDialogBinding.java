/*
 * Binds the fragment_dialog_pay_type_bottom layout, whose LinearLayout root holds a close image
 * and a ListView. inflate creates the tree and passes its root to bind, which looks up iv_close
 * and then list_view. If either view is missing, bind throws a NullPointerException that names the
 * missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

public final class PayTypeDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listView;

  public PayTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_pay_type_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is checked first, so if both views are absent the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast means a root of another type throws ClassCastException, but only once both views
      // have been found.
      return new PayTypeDialogBinding((LinearLayout) rootView, ivClose, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
