/*
 * Binds the activity_msg_detail screen: a title bar, wrapped by its own TitleBarBinding, and a
 * content TextView. inflate produces the root from the layout, and bind resolves title_bar and
 * then tv_content, throwing a NullPointerException naming whichever one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;

public final class MsgDetailBinding {


  public final LinearLayout rootLayout;
  public final TitleBarBinding titleBar;
  public final TextView content;

  public MsgDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView content) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.content = content;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * missingId starts at title_bar and moves to tv_content only after that lookup fails, so the
   * message still names the right view. TitleBarBinding.bind runs first, so any exception it
   * raises comes before tv_content is checked.
   */
  public static MsgDetailBinding bind(View view) {
    int missingId = R.id.title_bar;
    View titleBarView = view.findViewById(R.id.title_bar);
    if (titleBarView != null) {
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
      TextView contentView = (TextView) view.findViewById(R.id.tv_content);
      if (contentView != null) {
        return new MsgDetailBinding((LinearLayout) view, titleBarBinding, contentView);
      }
      missingId = R.id.tv_content;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent.
   */
  public static MsgDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MsgDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
