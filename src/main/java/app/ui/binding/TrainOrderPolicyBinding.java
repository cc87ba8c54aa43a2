/*
 * Binds the screen built from activity_train_order_policy and exposes a nested title bar binding
 * and two text views. inflate creates the tree and passes its root to bind. bind finds the
 * included title bar first and wraps it, then finds tv_change and tv_return. It throws
 * NullPointerException naming the first id absent.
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

public final class TrainOrderPolicyBinding {
  public final LinearLayout rootView;

  public final TitleBarBinding titleBar;

  public final TextView changeText;

  public final TextView returnText;

  public TrainOrderPolicyBinding(LinearLayout rootView, TitleBarBinding titleBar,
      TextView changeText, TextView returnText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.changeText = changeText;
    this.returnText = returnText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainOrderPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainOrderPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root. When attachToParent is true, the root
    // is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_train_order_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainOrderPolicyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.title_bar;
      // title_bar is also looked up in the approve-user screen, where it must be a
      // ConstraintLayout. Here it is read as a plain View and wrapped by TitleBarBinding, so each
      // layout can use its own type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_change and tv_return are searched for, so a failure inside
      // the title bar surfaces first.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TrainOrderPolicyBinding((LinearLayout) rootView, binding_titleBar, changeText,
          returnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
