/*
 * Binds the payment screen: a LinearLayout root with a PasswordInputView, two image views, a
 * pay-type row and four text views. Both inflate overloads end in bind, which checks eight ids in
 * a fixed order and throws NullPointerException with the first one it cannot find. The pay-type
 * row must be present but is not exposed as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.PasswordInputView;

public final class PayBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordInputView inputPwd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayType;

  /**
   * layoutPayType is taken here but dropped; bind enforces only that it is present in the layout,
   * and callers have no field for it.
   */
  public PayBinding(@NonNull LinearLayout rootView, @NonNull PasswordInputView inputPwd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutPayType, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.inputPwd = inputPwd;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvPayMoney = tvPayMoney;
    this.tvPayType = tvPayType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the pay screen root, not parent; a given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order input, arrow, close, pay-type row, balance, name, amount, pay type,
    // and id is assigned before each, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.input_pwd;
      PasswordInputView inputPwd = (PasswordInputView) rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // If this row is missing, binding still stops here, even though no field keeps it.
      id = R.id.layout_paytype;
      LinearLayout layoutPayType = (LinearLayout) rootView.findViewById(id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = (TextView) rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the cast follows all the
      // lookups.
      return new PayBinding((LinearLayout) rootView, inputPwd, ivArrow, ivClose, layoutPayType,
          tvBalance, tvName, tvPayMoney, tvPayType);
    }
    // The label is left only by break, so id always holds the failing one here, for example
    // tv_balance when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
