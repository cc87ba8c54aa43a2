/*
 * Binds a small policy layout whose root is itself the main container. bind requires tv_plicy and
 * tv_policy to exist under that root and throws NullPointerException naming whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class PolicyTextBinding {
  public final LinearLayout mainContainer;

  public PolicyTextBinding(LinearLayout rootView, LinearLayout mainContainer, TextView tvPlicy,
      TextView tvPolicy) {
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static PolicyTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is used directly as the container with no id lookup. A root that is not a
      // LinearLayout throws ClassCastException before either text view is searched for.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.tv_plicy;
      TextView tvPlicy = rootView.findViewById(id);
      if (tvPlicy == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // rootView and mainContainer are the same object here.
      return new PolicyTextBinding((LinearLayout) rootView, mainContainer, tvPlicy, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
