/*
 * Runs the screen for changing the login password: the user enters the old password, a new one and
 * an SMS code, and ChangePwdViewModel sends them. A 60-second countdown locks the SMS button. Its
 * start time is stored in SessionStore storage under this screen's own key, so reopening within
 * the minute resumes the countdown instead of unlocking the button. Two eye icons switch the
 * password fields between hidden and plain text. Each request shows a loading dialog that the
 * LiveData result handler closes.
 */
package com.meltevex.trip.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.rsp.StringRsp;

import app.util.AndroidUtils;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.ActivityChangePwdBinding;
import app.ui.base.BaseActivity;
import app.settings.ChangePwdViewModel;
import app.ui.dialog.SimpleDialog;

public class ChangePwdActivity extends BaseActivity {
    public ActivityChangePwdBinding binding;
    public ChangePwdViewModel viewModel;
    /**
     * True while the old-password field (pwdEdit) shows plain text.
     */
    public boolean loginPwdVisible;
    /**
     * True while the new-password field (pwdConfirmEdit) shows plain text; despite the name, that
     * field holds the new password, not a repeat.
     */
    public boolean confirmPwdVisible;

    // 倒计时相关
    public CountDownTimer countDownTimer;
    /**
     * Set when a timer starts and cleared only when it finishes; it blocks both new sends and a
     * second countdown.
     */
    public boolean smsCounting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity, so it is kept across configuration changes.
        viewModel = new ViewModelProvider(this).get(ChangePwdViewModel.class);
        initView();
    }

    public void initView() {
        String mobile = SessionStore.getInstance().getUserInfo().getUserName();
        binding.phoneText.setText(mobile);
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("更改登录密码");
        loginPwdVisible = false;
        confirmPwdVisible = false;
        updateLoginPwdVisibility();
        updateConfirmPwdVisibility();
        binding.pwdShowImage.setOnClickListener(this::onLoginPwdVisibilityClick);
        binding.pwdConfirmShowImage.setOnClickListener(this::onConfirmPwdVisibilityClick);
        binding.confirmText.setOnClickListener(this::onSubmitClick);
        binding.smsCodeText.setOnClickListener(this::onSendCodeClick);
        // Called with initial=true so it only resumes a countdown still running from an earlier
        // visit.
        startCountDown(true);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onLoginPwdVisibilityClick(View view) {
        loginPwdVisible = !loginPwdVisible;
        updateLoginPwdVisibility();
    }

    private void onConfirmPwdVisibilityClick(View view) {
        confirmPwdVisible = !confirmPwdVisible;
        updateConfirmPwdVisibility();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onSendCodeClick(View view) {
        // Taps are ignored during the countdown, so no second code request goes out within the
        // minute.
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

        // Observed with this activity as lifecycle owner; onSendCodeResult runs on the main
        // thread.
        viewModel.sendValidCode(mobile).observe(this, this::onSendCodeResult);
    }

    // 发送验证码请求的结果
    private void onSendCodeResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // Only a successful send starts the countdown and stores the send time.
            startCountDown(false);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    // 倒计时,限制1分钟
    private static final long SMS_COUNT_DOWN_MILLIS = 60 * 1000;

    /**
     * @param initial 是否为进入界面时调用
     */
    public final void startCountDown(boolean initial) {
        if (smsCounting) {
            return;
        }
        cancelCountDown();
        // This key is separate from the pay-password screen's key, so the two countdowns are
        // independent.
        String KEY_CHANGE_LOGIN_PWDSMS = "change_login_pwd_sms";
        long startTime = SessionStore.getInstance().getStorage().getLong(KEY_CHANGE_LOGIN_PWDSMS, 0L);
        long currentTime = System.currentTimeMillis();

        long countDownMillis = SMS_COUNT_DOWN_MILLIS;
        // Example: a code sent 20 000 ms ago leaves 40 000 ms and shows "40S". A stored 0, or a
        // stored time later than the clock, falls through to the full-window branch.
        if (currentTime - startTime < SMS_COUNT_DOWN_MILLIS && currentTime > startTime) {
            countDownMillis = SMS_COUNT_DOWN_MILLIS - (currentTime - startTime);
            long seconds = countDownMillis / 1000;
            binding.smsCodeText.setText(seconds + "S");
            binding.smsCodeText.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            binding.smsCodeText.setText("获取验证码");
            binding.smsCodeText.setTextColor(Color.parseColor("#EB4E4E"));
            // On entry with no running window, nothing is stored and no timer starts.
            if (initial) {
                return;
            }
            // The current time is saved as the send time before the full 60 s timer starts.
            SessionStore.getInstance().getStorage().putLong(KEY_CHANGE_LOGIN_PWDSMS, currentTime);
        }

        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 rounds down, so 39 500 ms shows "39S".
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
        // Cancelling the timer before clearing binding keeps onTick and onFinish from touching a
        // released view binding.
        cancelCountDown();
        binding = null;
    }

    public final void updateConfirmPwdVisibility() {
        if (confirmPwdVisible) {
            binding.pwdConfirmShowImage.setImageResource(R.drawable.icon_login_shown);
            binding.pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.pwdConfirmShowImage.setImageResource(R.drawable.icon_login_unshown);
            binding.pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
        // After the input type is swapped, the caret is put after the last character; an empty
        // field gives 0.
        String password = binding.pwdConfirmEdit.getText().toString();
        int length = !StringUtils.isEmpty(password) ? password.length() : 0;
        binding.pwdConfirmEdit.setSelection(length);
    }

    public final void updateLoginPwdVisibility() {
        if (loginPwdVisible) {
            binding.pwdShowImage.setImageResource(R.drawable.icon_login_shown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.pwdShowImage.setImageResource(R.drawable.icon_login_unshown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        String password = binding.pwdEdit.getText().toString();
        int length = !StringUtils.isEmpty(password) ? password.length() : 0;
        binding.pwdEdit.setSelection(length);
    }

    public final void submit() {
        AndroidUtils.hideSoftInput(this);
        // The old password comes from pwdEdit and the new one from pwdConfirmEdit; both are
        // trimmed first.
        String oldPassword = binding.pwdEdit.getText().toString().trim();
        String newPassword = binding.pwdConfirmEdit.getText().toString().trim();
        String verifyCode = binding.smsCodeEdit.getText().toString().trim();
        // The first failed check shows a toast and stops; no request is sent until all of them
        // pass.
        if (StringUtils.isEmpty(verifyCode)) {
            showToastMessage("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(oldPassword)) {
            showToastMessage("请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            showToastMessage("请输入新密码");
            return;
        }
        // The length is counted after trimming, so "12345" is rejected and "123456" passes. The
        // old password has no length check.
        if (newPassword.length() < 6) {
            showToastMessage("密码长度最少6位");
            return;
        }

        showLoadingDialog("", true, null);
        String userToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        // The session auth token, SMS code, old password and new password are sent together; the
        // result goes to onChangeResult.
        viewModel.changePwd(userToken, verifyCode, oldPassword, newPassword).observe(this, this::onChangeResult);
    }

    private void onChangeResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // On success only a dialog is shown; the screen stays open.
            SimpleDialog dialog = new SimpleDialog(this);
            dialog.setTitle("提示");
            dialog.setContent("登录密码修改成功");
            dialog.setRightButton("关闭", null);
            dialog.show();
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }
}
