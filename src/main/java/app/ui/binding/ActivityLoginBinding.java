/*
 * Holds typed references to the login layout's views: the phone and password inputs, the checkbox
 * image and its row, the password-visibility image, and four text views. inflate builds
 * R.layout.activity_login and passes the root to bind. bind looks up the nine children by id in a
 * fixed order and builds the holder through the constructor. Lookup stops at the first missing
 * view and throws with its resource name, so an instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * <p>A view binding for {@link FrameLayout} class</p>
 */
public final class ActivityLoginBinding {
  /** The root view */
  public final FrameLayout root;

  public final EditText phoneEdit;

  public final EditText pwdEdit;

  public final ImageView checkImage;

  public final ImageView pwdShowImage;

  public final LinearLayout chboxLayout;

  public final TextView agreementText;

  public final TextView forgetText;

  public final TextView loginText;

  public final TextView policyText;

  /**
   * Arguments are stored in the order bind passes them; swapping two views of the same type here
   * would compile but bind the wrong widgets.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText phoneEdit,
      @NonNull EditText pwdEdit, @NonNull ImageView checkImage, @NonNull ImageView pwdShowImage,
      @NonNull LinearLayout chboxLayout, @NonNull TextView agreementText,
      @NonNull TextView forgetText, @NonNull TextView loginText, @NonNull TextView policyText) {
    this.root = rootView;
    this.phoneEdit = phoneEdit;
    this.pwdEdit = pwdEdit;
    this.checkImage = checkImage;
    this.pwdShowImage = pwdShowImage;
    this.chboxLayout = chboxLayout;
    this.agreementText = agreementText;
    this.forgetText = forgetText;
    this.loginText = loginText;
    this.policyText = policyText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the layout root, not the parent, comes back and can
    // be handed to bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means a lookup failed; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.edt_phone;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText pwdEdit = (EditText) rootView.findViewById(id);
      if (pwdEdit == null) {
        break missingId;
      }

      // The ImageView cast fails with ClassCastException if iv_chx is some other kind of view,
      // before the missing-view check can run.
      id = R.id.iv_chx;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView pwdShowImage = (ImageView) rootView.findViewById(id);
      if (pwdShowImage == null) {
        break missingId;
      }

      id = R.id.layout_chbox;
      // layout_chbox must be a LinearLayout; a plain View with this id would fail the cast.
      LinearLayout chboxLayout = (LinearLayout) rootView.findViewById(id);
      if (chboxLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = (TextView) rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView forgetText = (TextView) rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = (TextView) rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView policyText = (TextView) rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; binding a view whose root has another type throws here,
      // after all nine children were found.
      return new ActivityLoginBinding((FrameLayout) rootView, phoneEdit, pwdEdit, checkImage,
          pwdShowImage, chboxLayout, agreementText, forgetText, loginText, policyText);
    }
    // id still holds the last id tried, e.g. R.id.tv_login if the first seven lookups succeeded
    // and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
