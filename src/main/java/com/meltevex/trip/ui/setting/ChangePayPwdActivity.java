/*
 * Runs the screen for changing the six-digit pay password: it shows the account name, sends an SMS
 * code through PayPwdViewModel, and submits the code with two copies of the new password. The send
 * button is locked by a 60-second countdown. Its start time is kept in SessionStore storage, so
 * the countdown resumes if the screen is reopened within that minute. Two eye icons switch each
 * password field between hidden and plain text. Network results come back as LiveData observed by
 * this activity, and each one closes the loading dialog before it is handled.
 */
package com.meltevex.trip.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.rsp.StringRsp;

import app.util.AndroidUtils;
import app.util.CollectionUtil;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.ChangePayPwdActivityBinding;
import app.ui.base.BaseActivity;
import app.settings.PayPwdViewModel;
import app.ui.dialog.SimpleDialog;

public class ChangePayPwdActivity extends BaseActivity {
    public ChangePayPwdActivityBinding binding;
    public PayPwdViewModel viewModel;
    /**
     * True while the new pay password is shown as plain text; the eye icon flips it and
     * updatePayPwdVisibility applies it.
     */
    public boolean payPwdVisible;
    public boolean repeatPwdVisible;

    // 倒计时相关
    private static final long SMS_COUNT_DOWN_MILLIS = 60 * 1000;
    /**
     * The running timer, or null when none runs; onFinish and cancelCountDown both set it back to
     * null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set when a timer starts and cleared only in onFinish; while it is set, both a new send and a
     * second startCountDown are refused.
     */
    public boolean smsCounting;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePayPwdActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity through ViewModelProvider, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(PayPwdViewModel.class);
        initView();
    }

    public void initView() {
        String mobile = SessionStore.getInstance().getUserInfo().getUserName();
        binding.phoneText.setText(mobile);
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("更改支付密码");
        payPwdVisible = false;
        repeatPwdVisible = false;
        updatePayPwdVisibility();
        updateRepeatPwdVisibility();
        binding.pwdToggle.setOnClickListener(this::onPayPwdVisibilityClick);
        binding.pwdConfirmToggle.setOnClickListener(this::onRepeatPwdVisibilityClick);
        binding.confirmButton.setOnClickListener(this::onSubmitClick);
        binding.smsCodeText.setOnClickListener(this::onSendCodeClick);
        // initial=true only resumes a window left from an earlier visit and never records a new
        // send time.
        startCountDown(true);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onPayPwdVisibilityClick(View view) {
        payPwdVisible = !payPwdVisible;
        updatePayPwdVisibility();
    }

    private void onRepeatPwdVisibilityClick(View view) {
        repeatPwdVisible = !repeatPwdVisible;
        updateRepeatPwdVisibility();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onSendCodeClick(View view) {
        if (smsCounting) {
            return;
        }
        sendSmsCode();
    }

    // 发送短信验证码
    public final void sendSmsCode() {
        AndroidUtils.hideSoftInput(this);
        String mobile = SessionStore.getInstance().getUserInfo().getUserName();
        showLoadingDialog("", true, null);
        // The LiveData is observed with this activity as owner, so the result is delivered on the
        // main thread.
        viewModel.sendPayPwdValidCode(mobile).observe(this, this::onSendCodeResult);
    }

    // 发送验证码请求的结果
    private void onSendCodeResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // Only a successful send opens the window; initial=false makes startCountDown record
            // the current time as the send time.
            startCountDown(false);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    // 验证码发送倒计时,限制为1分钟
    //@Param initial 是否为进入界面时调用
    public final void startCountDown(boolean initial) {
        if (smsCounting) {
            return;
        }
        cancelCountDown();
        // Key for this screen's last send time; the login-password screen uses a different key, so
        // the two countdowns do not affect each other.
        String KEY_CHANGE_PAY_PWD_SMS = "change_pay_pwd_sms";
        long startTime = SessionStore.getInstance().getStorage().getLong(KEY_CHANGE_PAY_PWD_SMS, 0L);
        long currentTime = System.currentTimeMillis();

        long countDownMillis = SMS_COUNT_DOWN_MILLIS;
        // Resume case: a send stored 15 000 ms ago leaves 60 000 - 15 000 = 45 000 ms, shown as
        // "45S". The currentTime > startTime test sends the default 0, and any stored time ahead
        // of the clock, to the full-window branch.
        if (currentTime - startTime < SMS_COUNT_DOWN_MILLIS && currentTime > startTime) {
            countDownMillis = SMS_COUNT_DOWN_MILLIS - (currentTime - startTime);
            long seconds = countDownMillis / 1000;
            binding.smsCodeText.setText(seconds + "S");
            binding.smsCodeText.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            binding.smsCodeText.setText("获取验证码");
            binding.smsCodeText.setTextColor(Color.parseColor("#EB4E4E"));
            // On entry with no live window, the label stays at its clickable text and no timer is
            // created.
            if (initial) {
                return;
            }
            // Persisting the send time is what lets a reopened screen resume the countdown.
            SessionStore.getInstance().getStorage().putLong(KEY_CHANGE_PAY_PWD_SMS, currentTime);
        }

        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 45 900 ms left shows "45S".
                long seconds = millisUntilFinished / 1000;
                binding.smsCodeText.setText(seconds + "S");
                binding.smsCodeText.setTextColor(Color.parseColor("#CCCCCC"));
            }

            @Override
            public void onFinish() {
                binding.smsCodeText.setText("获取验证码");
                binding.smsCodeText.setTextColor(Color.parseColor("#EB4E4E"));
                smsCounting = false;
                countDownTimer = null;
            }
        };
        countDownTimer.start();
        smsCounting = true;
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the binding is dropped, because its callbacks write to
        // binding.
        cancelCountDown();
        binding = null;
    }

    public final void updateRepeatPwdVisibility() {
        if (repeatPwdVisible) {
            binding.pwdConfirmToggle.setImageResource(R.drawable.icon_login_shown);
            binding.pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.pwdConfirmToggle.setImageResource(R.drawable.icon_login_unshown);
            binding.pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
        // After the input type changes, the caret is moved after the last character; an empty
        // field gives position 0.
        String password = binding.pwdConfirmEdit.getText().toString();
        int length = !StringUtils.isEmpty(password) ? password.length() : 0;
        binding.pwdConfirmEdit.setSelection(length);
    }

    public final void updatePayPwdVisibility() {
        if (payPwdVisible) {
            binding.pwdToggle.setImageResource(R.drawable.icon_login_shown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.pwdToggle.setImageResource(R.drawable.icon_login_unshown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        String password = binding.pwdEdit.getText().toString();
        int length = !StringUtils.isEmpty(password) ? password.length() : 0;
        binding.pwdEdit.setSelection(length);
    }

    public final void submit() {
        AndroidUtils.hideSoftInput(this);
        // The values are trimmed, so surrounding spaces neither fail the checks below nor reach
        // the request.
        String payPwd = binding.pwdEdit.getText().toString().trim();
        String repeatPayPwd = binding.pwdConfirmEdit.getText().toString().trim();
        String verifyCode = binding.smsCodeEdit.getText().toString().trim();
        // Checks run in this order: code, password, repeat, six-digit format, equality. The first
        // failure shows a toast and returns without a request.
        if (StringUtils.isEmpty(verifyCode)) {
            showToastMessage("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(payPwd)) {
            showToastMessage("请输入支付密码");
            return;
        }
        if (StringUtils.isEmpty(repeatPayPwd)) {
            showToastMessage("请再次输入支付密码");
            return;
        }
        // Both entries must pass the six-digit pattern before they are compared with each other.
        if (!CollectionUtil.matches("[0-9]{6}$", payPwd) || !CollectionUtil.matches("[0-9]{6}$", repeatPayPwd)) {
            showToastMessage("支付密码不是6位数字");
            return;
        }
        if (!TextUtils.equals(payPwd, repeatPayPwd)) {
            showToastMessage("两次密码不一致,请确定后重新输入");
            return;
        }

        showLoadingDialog("", true, null);
        String userToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        // Both copies of the new password are sent, together with the session auth token and the
        // SMS code.
        viewModel.changePayPwd(userToken, verifyCode, payPwd, repeatPayPwd).observe(this, this::onChangeResult);
    }

    private void onChangeResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // Success only shows a dialog; the activity stays open until the user leaves it.
            SimpleDialog dialog = new SimpleDialog(this);
            dialog.setTitle("提示");
            dialog.setContent(" 支付密码修改成功");
            dialog.setRightButton("关闭", null);
            dialog.show();
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }
}
