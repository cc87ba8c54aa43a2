/*
 * Binds an item layout whose root is a RoundLinearLayout, requiring the iv_cha image and the
 * textview text view and keeping the root and the text view. bind checks iv_cha before textview
 * and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundLinearLayout;

public final class CheckItemBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final TextView textView;

  public CheckItemBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivCha,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cha;
      ImageView ivCha = rootView.findViewById(id);
      if (ivCha == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type surfaces as
      // ClassCastException only once both children are found; ivCha must exist but is not stored.
      return new CheckItemBinding((RoundLinearLayout) rootView, ivCha, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
