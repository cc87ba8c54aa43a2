/*
 * Collects the settings screen's views into one final holder built right after inflation. inflate
 * makes the layout unattached and hands its root to bind. bind resolves the title bar include
 * first, wrapping it with TitleBarBinding.bind, then six row and text views in a fixed order,
 * throwing on the first one that is missing. After construction the fields never change, and the
 * screen reads the rows and buttons through them.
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

/**
 * Binds activity_setting: the title bar, the password and version rows, the update hint and the logout button.
 */
public final class SettingActivityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The rows and buttons are typed as plain View, so callers can attach click listeners and change
   * visibility, but need a cast for anything more specific.
   */
  @NonNull
  public final View logoutButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View changePwdButton;

  @NonNull
  public final View changePayPwdButton;

  @NonNull
  public final View versionCheckButton;

  @NonNull
  public final View updateRow;

  @NonNull
  public final View updateIndicator;

  /**
   * Stores the views without checking them; bind is the path that ensures every one was found.
   */
  public SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull View logoutButton, @NonNull TextView versionText, @NonNull View changePwdButton, @NonNull View changePayPwdButton, @NonNull View versionCheckButton, @NonNull View updateRow, @NonNull View updateIndicator) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logoutButton = logoutButton;
    this.versionText = versionText;
    this.changePwdButton = changePwdButton;
    this.changePayPwdButton = changePayPwdButton;
    this.versionCheckButton = versionCheckButton;
    this.updateRow = updateRow;
    this.updateIndicator = updateIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and throws on the first missing one, naming its id.
   */
  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this block with id holding the missing view's id. Only a
    // complete pass returns the holder.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // The include's root is bound separately, so a title bar missing its own children fails
      // inside TitleBarBinding.bind rather than here.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_logout;
      View logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.layout_change_pwd;
      View changePwdButton = rootView.findViewById(id);
      if (changePwdButton == null) {
        break missingId;
      }

      id = R.id.layout_change_pay_pwd;
      View changePayPwdButton = rootView.findViewById(id);
      if (changePayPwdButton == null) {
        break missingId;
      }

      id = R.id.layout_version_check;
      View versionCheckButton = rootView.findViewById(id);
      if (versionCheckButton == null) {
        break missingId;
      }

      id = R.id.layout_update;
      View updateRow = rootView.findViewById(id);
      if (updateRow == null) {
        break missingId;
      }

      // Checked last; if an earlier view is missing, the error names that view instead of this
      // one.
      id = R.id.iv_update_dot;
      View updateIndicator = rootView.findViewById(id);
      if (updateIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, titleBar, logoutButton, versionText, changePwdButton, changePayPwdButton, versionCheckButton, updateRow, updateIndicator);
    }
    // The numeric id is turned into its resource name so the exception shows which view the layout
    // lacks.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
