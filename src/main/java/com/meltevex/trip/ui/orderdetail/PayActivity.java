/*
 * Shows a centered pay panel for one of three order types: train, flight or bill. A static starter
 * for each type puts its values under the same extra keys, and onCreate reads them back according
 * to "type". When the password field reaches six characters, submitPayment builds the matching
 * request and observes the result. On success, a handler posts the type's event on EventBus and
 * closes the panel. On failure, it clears the password and shows an error dialog. BalanceDialog
 * reports a new payment source through onBalanceSelected, which redraws the balance line.
 */
package com.meltevex.trip.ui.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.events.EventBillPay;
import com.meltevex.trip.entity.events.EventFlightPay;
import com.meltevex.trip.entity.events.EventTrainPay;
import com.meltevex.trip.entity.req.ReqFlightPay;
import com.meltevex.trip.entity.req.ReqPayBill;
import com.meltevex.trip.entity.req.ReqTrainPay;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModelProvider;
import org.greenrobot.eventbus.EventBus;

import app.util.AndroidUtils;
import app.util.Logger;

import app.core.SessionStore;
import app.ui.binding.PayBinding;
import app.trip.order.ui.PayViewModel;
import app.ui.dialog.BalanceDialog;
import app.ui.dialog.SimpleDialog;

import app.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class PayActivity extends BaseActivity implements BalanceDialog.BalanceSelectListener
{
  public String  title;
  public double  total;
  public String  orderId;

  public Balance defaultBalance;

  public List<String> orderIds;

  public int payType;/* 1, train;  2, flight; 3, bill */

  public PayBinding binding;

  public PayViewModel  viewModel;

  /**
   * The flight and train starters differ only in the "type" value (2 vs 1). Both pass one orderId,
   * while the bill starter passes a list of ids.
   */
  public static void startFlightPay(Context context, String title, double total, Balance defaultBalance, String orderId) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("type", 2);
    intent.putExtra("title", title);
    intent.putExtra("total", total);
    intent.putExtra("def_balance", defaultBalance);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent);
  }

  public static void startTrainPay(Context context, String title, double total, Balance defaultBalance, String orderId) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("title", title);
    intent.putExtra("total", total);
    intent.putExtra("def_balance", defaultBalance);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent);
  }

  /**
   * Clearing the field on failure lets the user type six new digits, which triggers a new
   * submission. The event is posted before the activity finishes.
   */
  private void onTrainPayResult(DL_Rsp response) {
    hideLoadingDialog();
    if (response.isBizSuccess()) {
      showToastMessage("支付成功");
      EventBus.getDefault().post(new EventTrainPay());
      finishWithAnimation();
    } else {
      binding.inputPwd.setText("");
      showPayError(response.getFailMessage());
    }
  }

  private void onFlightPayResult(DL_Rsp response) {
    hideLoadingDialog();
    if (response.isBizSuccess()) {
      showToastMessage("支付成功");
      EventBus.getDefault().post(new EventFlightPay());
      finishWithAnimation();
    } else {
      binding.inputPwd.setText("");
      showPayError(response.getFailMessage());
    }
  }

  private void onBillPayResult(StringRsp response) {
    hideLoadingDialog();
    if (response.isBizSuccess()) {
      showToastMessage("支付成功");
      EventBus.getDefault().post(new EventBillPay());
      finishWithAnimation();
    } else {
      binding.inputPwd.setText("");
      showPayError(response.getFailMessage());
    }
  }

  private void onCancelClicked(View v)
  {
    finishWithAnimation();
  }

  /**
   * The list is stored as a Serializable extra, so the passed List must be serializable at
   * runtime; onCreate reads it back only when the type is 3.
   */
  public static void startBillPay(Context context, String title, double total, Balance defaultBalance, List<String> orderIds) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("type", 3);
    intent.putExtra("title", title);
    intent.putExtra("total", total);
    intent.putExtra("def_balance", defaultBalance);
    intent.putExtra("orderIds", (Serializable) orderIds);
    context.startActivity(intent);
  }

  /**
   * Only pay kinds 5 and 8 produce text. Any other kind leaves the balance line empty and
   * tvPayType unchanged. The balance value is appended as it is after the currency sign.
   */
  public void updateBalanceView()
  {
    StringBuilder sb = new StringBuilder();
    if (defaultBalance.getPayKind() == 5) {
      sb.append("额度：").append("¥").append(defaultBalance.getBalance());
      binding.tvPayType.setText("东立额度");
    } else if (defaultBalance.getPayKind() == 8) {
      sb.append("额度：").append("¥").append(defaultBalance.getBalance());
      binding.tvPayType.setText("东立钱包");
    }
    binding.tvBalance.setText(sb.toString());
  }

  /**
   * The right button gets a null click action and only closes the dialog.
   */
  public void showPayError(String msg) {
    SimpleDialog dialog = new SimpleDialog(this);
    dialog.setTitle("支付失败");
    dialog.setContent(msg);
    dialog.setRightButton("关闭", null);
    dialog.show();
  }

  @Override
  public void onBalanceSelected(Balance balance)
  {
    this.defaultBalance = balance;
    updateBalanceView();
  }

  /**
   * payType picks the request. Train and flight send one orderId with the selected payment
   * source's pay kind. Bill sends the id list and the total but no pay kind. A payType outside 1
   * to 3 sends nothing, and the loading dialog stays shown.
   */
  public void submitPayment(String password) {
    AndroidUtils.hideSoftInput(this);
    showLoadingDialog("支付中...", false, null);
    String token = SessionStore.getInstance().getUserInfo().getAuthToken();
    if (payType == 1) {
      ReqTrainPay q = new ReqTrainPay();
      q.setOrderId(orderId);
      q.setPassword(password);
      q.setPayType(defaultBalance.getPayKind());
      q.setTotal(total);
      viewModel.payTrain(token, q).observe(this, response -> {
        onTrainPayResult(response);
      });
    } else if (payType == 2) {
      ReqFlightPay q = new ReqFlightPay();
      q.setOrderId(orderId);
      q.setPassword(password);
      q.setPayType(defaultBalance.getPayKind());
      q.setTotal(total);
      viewModel.payFlight(token, q).observe(this, response -> {
        onFlightPayResult(response);
      });
    } else if (payType == 3) {
      ReqPayBill q = new ReqPayBill();
      q.setPassword(password);
      q.setPayTotal(total);
      q.setOrderidList(orderIds);
      viewModel.payBill(token, q).observe(this, response -> {
        onBillPayResult(response);
      });
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    binding = PayBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    DisplayMetrics  dm = getResources().getDisplayMetrics();
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // The width is 80% of the shorter screen side, so a 1080×2340 screen gives 864 px in either
    // orientation.
    lp.width = (int)(Math.min(dm.widthPixels, dm.heightPixels) * 0.8);

    // With TOP gravity, verticalMargin 0.2 pushes the panel down by 20% of the container height.
    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    lp.verticalMargin = 0.2f;

    window.setAttributes(lp);
    Logger.error("PayActivity onCreate");
    Intent intent = getIntent();
    Bundle data = intent.getExtras();
    payType = data.getInt("type");
    title = data.getString("title");
    total = data.getDouble("total");
    // Must be present, because initView calls updateBalanceView, which reads this value right
    // away.
    defaultBalance = (Balance)data.getSerializable("def_balance");

    // Only the id extra that matches the type is read; the other id field stays null.
    if (payType == 3) {
      orderIds = (List<String>)data.getSerializable("orderIds");
    } else if (payType == 1 || payType == 2) {
      orderId = data.getString("orderId");
    } else {
      showToastMessage("参数错误");
    }

    viewModel = new ViewModelProvider(this).get(PayViewModel.class);

    initView();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back goes through finishWithAnimation, so the keyboard is hidden and no exit transition
    // plays.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishWithAnimation();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public final void finishWithAnimation() {
    AndroidUtils.hideSoftInput(this);
    finish();
    // Passing 0 for both animations, right after finish, turns off the exit transition.
    overridePendingTransition(0, 0);
  }

  public void initView() {
    binding.ivClose.setOnClickListener((v) -> {
      onCancelClicked(v);
    });
    binding.tvName.setText(title);
    // Concatenation uses Double's text form, so a total of 88 shows as "¥88.0".
    binding.tvPayMoney.setText("¥" + total);
    binding.ivArrow.setVisibility(View.GONE);
    updateBalanceView();
    binding.inputPwd.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Runs on every edit; only a trimmed length of exactly 6 submits. Clearing the field after
        // a failure fires this again with length 0, which submits nothing.
        String pwd = binding.inputPwd.getText().toString().trim();
        if(pwd.length() == 6){
          submitPayment(pwd);
        }
      }

      @Override
      public void afterTextChanged(Editable s)
      {

      }
    });
  }
}
