/*
 * Holds typed references to the views of the password-change layout, so callers can reach them
 * without repeated lookups. The inflate methods create the view tree from
 * R.layout.activity_change_pwd and hand its root to bind. bind finds each required child by id in
 * a fixed order, wraps the title bar subview in a TitleBarBinding, and passes everything to the
 * constructor. Every field is final and set once, so an instance stays tied to the one view tree
 * it was bound to. If any required view is absent, bind throws instead of returning a partly
 * filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * <p>A view binding for {@link FrameLayout} class</p>
 */
public final class ActivityChangePwdBinding {
  /** The root view */
  public final FrameLayout root;

  public final EditText pwdEdit;

  public final EditText pwdConfirmEdit;

  public final EditText smsCodeEdit;

  public final ImageView pwdShowImage;

  public final ImageView pwdConfirmShowImage;

  public final TitleBarBinding titleBar;

  public final TextView confirmText;

  public final TextView phoneText;

  public final TextView smsCodeText;

  /**
   * Stores the given views without checking them; bind is the path that ensures every argument was
   * found under the same root.
   */
  public ActivityChangePwdBinding(@NonNull FrameLayout rootView, @NonNull EditText pwdEdit,
      @NonNull EditText pwdConfirmEdit, @NonNull EditText smsCodeEdit,
      @NonNull ImageView pwdShowImage, @NonNull ImageView pwdConfirmShowImage,
      @NonNull TitleBarBinding titleBar, @NonNull TextView confirmText, @NonNull TextView phoneText,
      @NonNull TextView smsCodeText) {
    this.root = rootView;
    this.pwdEdit = pwdEdit;
    this.pwdConfirmEdit = pwdConfirmEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.pwdShowImage = pwdShowImage;
    this.pwdConfirmShowImage = pwdConfirmShowImage;
    this.titleBar = titleBar;
    this.confirmText = confirmText;
    this.phoneText = phoneText;
    this.smsCodeText = smsCodeText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with a null parent, the layout's root attributes are not
    // resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the returned view is the layout's
    // own root rather than the parent, which bind needs for its cast; the parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and the return is reached
    // only when all nine views exist.
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that failed; for
      // example, if edt_pwd is found but edt_pwd2 is not, the message names edt_pwd2.
      id = R.id.edt_pwd;
      EditText pwdEdit = (EditText) rootView.findViewById(id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText pwdConfirmEdit = (EditText) rootView.findViewById(id);
      if (pwdConfirmEdit == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText smsCodeEdit = (EditText) rootView.findViewById(id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView pwdShowImage = (ImageView) rootView.findViewById(id);
      if (pwdShowImage == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show2;
      ImageView pwdConfirmShowImage = (ImageView) rootView.findViewById(id);
      if (pwdConfirmShowImage == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is passed to TitleBarBinding.bind, and only the resulting binding
      // object is kept.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView smsCodeText = (TextView) rootView.findViewById(id);
      if (smsCodeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here,
      // after all children were found.
      return new ActivityChangePwdBinding((FrameLayout) rootView, pwdEdit, pwdConfirmEdit,
          smsCodeEdit, pwdShowImage, pwdConfirmShowImage, binding_titleBar, confirmText, phoneText,
          smsCodeText);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // message, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
