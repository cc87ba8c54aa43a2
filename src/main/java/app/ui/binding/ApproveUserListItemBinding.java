/*
 * Binds one row of the approve-user list, built from activity_approve_user_list_item, and exposes
 * the row's letter and name text views. inflate creates the row and passes it to bind, which finds
 * each view by id and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

public final class ApproveUserListItemBinding {
  public final LinearLayout rootView;

  public final TextView letterText;

  public final TextView nameText;

  public ApproveUserListItemBinding(LinearLayout rootView, View divider, TextView letterText,
      TextView nameText) {
    this.rootView = rootView;
    this.letterText = letterText;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // call still returns the row's own root. A true flag adds the row by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_approve_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveUserListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The divider is looked up first, then the letter and name views. A row missing both divider
    // and tv_name therefore reports divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView letterText = rootView.findViewById(id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The row's root must itself be a LinearLayout for this cast to succeed.
      return new ApproveUserListItemBinding((LinearLayout) rootView, divider, letterText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
