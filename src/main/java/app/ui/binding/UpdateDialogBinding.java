/*
 * Binds the activity_update layout: a title, a content text, left and right buttons that are
 * TextViews, and a divider, all under a LinearLayout root. inflate loads the layout and passes it
 * to bind. bind resolves btn_left, btn_right, divider, tv_content and tv_title in that order and
 * throws a NullPointerException naming the first absent id. getRoot returns the LinearLayout so it
 * can be shown as a whole.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;

public final class UpdateDialogBinding {


  public final LinearLayout rootLayout;
  public final TextView btnLeft;
  public final TextView btnRight;
  public final TextView content;
  public final TextView title;

  public UpdateDialogBinding(LinearLayout rootLayout, TextView btnLeft, TextView btnRight,
      View divider, TextView content, TextView title) {
    this.rootLayout = rootLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.title = title;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * The divider is fetched as a plain View, so any widget type satisfies it, while both buttons
   * must be TextViews or the cast throws a ClassCastException. For example, in a layout lacking
   * tv_title the first four ids match and the message names tv_title.
   */
  public static UpdateDialogBinding bind(View view) {
    int missingId = R.id.btn_left;
    TextView btnLeftView = (TextView) view.findViewById(R.id.btn_left);
    if (btnLeftView != null) {
      missingId = R.id.btn_right;
      TextView btnRightView = (TextView) view.findViewById(R.id.btn_right);
      if (btnRightView != null) {
        missingId = R.id.divider;
        View dividerView = view.findViewById(R.id.divider);
        if (dividerView != null) {
          missingId = R.id.tv_content;
          TextView contentView = (TextView) view.findViewById(R.id.tv_content);
          if (contentView != null) {
            missingId = R.id.tv_title;
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            if (titleView != null) {
              return new UpdateDialogBinding((LinearLayout) view, btnLeftView, btnRightView,
                  dividerView, contentView, titleView);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Parentless form: the root is created without layout params from a parent and is left detached.
   */
  public static UpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only guides inflation; with attachToParent true, the root is appended by addView, so
   * parent must not be null then.
   */
  public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
