/*
 * Wraps the views of the activity_change_pay_pwd layout in typed final fields so callers reach
 * them without their own lookups. Both inflate overloads build the view tree from that layout and
 * hand it to bind. bind checks each required id in a fixed order and throws on the first one that
 * is absent. The root is kept as a FrameLayout and returned by getRoot.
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

public final class ChangePayPwdActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText pwdConfirmEdit;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final ImageView pwdToggle;

  @NonNull
  public final ImageView pwdConfirmToggle;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView smsCodeText;

  /**
   * Stores each found view under a field name that can differ from its layout id: edt_pwd becomes
   * pwdEdit, edt_pwd2 pwdConfirmEdit, iv_pwd_show pwdToggle, iv_pwd_show2 pwdConfirmToggle and
   * layout_titlebar titleBar.
   */
  public ChangePayPwdActivityBinding(@NonNull FrameLayout rootView, @NonNull EditText edtPwd,
      @NonNull EditText edtPwd2, @NonNull EditText edtSmsCode, @NonNull ImageView ivPwdShow,
      @NonNull ImageView ivPwdShow2, @NonNull TitleBarBinding layoutTitlebar,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhone, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.pwdEdit = edtPwd;
    this.pwdConfirmEdit = edtPwd2;
    this.smsCodeEdit = edtSmsCode;
    this.pwdToggle = ivPwdShow;
    this.pwdConfirmToggle = ivPwdShow2;
    this.titleBar = layoutTitlebar;
    this.confirmButton = tvConfirm;
    this.phoneText = tvPhone;
    this.smsCodeText = tvSmsCode;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePayPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePayPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout parameters for
    // the root without adding it. The add happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePayPwdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being tried, so after a break it names the view that failed. For
    // example, if edt_pwd2 is absent, the message carries its resource name and the later ids are
    // never checked.
    missingId: {
      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText edtPwd2 = rootView.findViewById(id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show2;
      ImageView ivPwdShow2 = rootView.findViewById(id);
      if (ivPwdShow2 == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = rootView.findViewById(id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // The nested binding is made only after the include is found, and anything it throws passes
      // straight out of this method.
      TitleBarBinding binding_layoutTitlebar = TitleBarBinding.bind(layoutTitlebar);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a FrameLayout; another root type fails
      // here with ClassCastException even when every id was found.
      return new ChangePayPwdActivityBinding((FrameLayout) rootView, edtPwd, edtPwd2, edtSmsCode,
          ivPwdShow, ivPwdShow2, binding_layoutTitlebar, tvConfirm, tvPhone, tvSmsCode);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable
    // package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
