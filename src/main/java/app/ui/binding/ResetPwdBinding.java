/*
 * Inflates and binds the activity_reset_pwd screen under a FrameLayout root. bind resolves eleven
 * ids in a fixed order and keeps all of them. The title bar is stored as a nested TitleBarBinding
 * built from its own root view rather than as a plain view. Any missing id makes bind throw
 * NullPointerException naming the first one absent.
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

public final class ResetPwdBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView ivChx;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final LinearLayout layoutChbox;

  /**
   * Binding for the included layout found under layout_titlebar, created by TitleBarBinding.bind
   * while this class's bind runs.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSmsCode;

  public ResetPwdBinding(@NonNull FrameLayout rootView, @NonNull EditText edtPhone,
      @NonNull EditText edtPwd, @NonNull EditText edtSmsCode, @NonNull ImageView ivChx,
      @NonNull ImageView ivPwdShow, @NonNull LinearLayout layoutChbox,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvConfirm,
      @NonNull TextView tvPolicy, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtSmsCode = edtSmsCode;
    this.ivChx = ivChx;
    this.ivPwdShow = ivPwdShow;
    this.layoutChbox = layoutChbox;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
    this.tvSmsCode = tvSmsCode;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached with no parent and binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root itself, which bind needs for its cast;
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_chx;
      ImageView ivChx = rootView.findViewById(id);
      if (ivChx == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.layout_chbox;
      LinearLayout layoutChbox = rootView.findViewById(id);
      if (layoutChbox == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; its children are resolved by
      // TitleBarBinding.bind.
      id = R.id.layout_titlebar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tv_agreement and later ids are checked, so any failure inside the nested bind
      // surfaces first, and the nested binding is built even if a later lookup then fails.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // All eleven found views go to the constructor in lookup order, with the title bar replaced
      // by its binding.
      return new ResetPwdBinding((FrameLayout) rootView, edtPhone, edtPwd, edtSmsCode, ivChx,
          ivPwdShow, layoutChbox, binding_titleBar, tvAgreement, tvConfirm, tvPolicy, tvSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
