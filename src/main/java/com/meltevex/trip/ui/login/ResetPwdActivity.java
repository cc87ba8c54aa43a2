/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types the code and
 * a new password, and submits through ResetPwdViewModel. The SMS button is throttled by a
 * 60-second countdown whose start time is kept in SessionStore storage under "change_pwd_sms", so
 * reopening the screen resumes an unfinished cooldown. smsCounting and countDownTimer are the
 * state shared by requestSmsCode, startCountDown and cancelCountDown. On success the activity
 * returns RESULT_OK to its caller and finishes.
 */
package com.meltevex.trip.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.util.AndroidUtils;
import app.util.CollectionUtil;
import app.util.StringUtils;

import app.core.AppConfig;
import app.core.SessionStore;
import app.ui.binding.ResetPwdBinding;
import app.account.ResetPwdViewModel;
import app.ui.base.BaseActivity;

public class ResetPwdActivity extends BaseActivity {

    public ResetPwdBinding binding;
    public ResetPwdViewModel viewModel;

    public boolean passwordVisible;
    public boolean agreementChecked;
    public CountDownTimer countDownTimer;
    /**
     * True from the moment a timer starts until its onFinish runs. While it is true, both
     * requestSmsCode and startCountDown return at once.
     */
    public boolean smsCounting;

    /**
     * Same rule as the login screen plus a non-blank SMS code. It only changes the background of
     * tvConfirm, and submitReset does not depend on it.
     */
    public final void updateResetButtonState() {
        String phone = binding.edtPhone.getText().toString().trim();
        String password = binding.edtPwd.getText().toString().trim();
        String smsCode = binding.edtSmsCode.getText().toString().trim();
        boolean canSubmit = !StringUtils.isBlank(phone)
                && !StringUtils.isBlank(password)
                && !StringUtils.isBlank(smsCode)
                && agreementChecked;
        if (canSubmit) {
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_login_btn_enable_bg);
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_login_btn_disable_bg);
        }
    }

    public final void updatePasswordVisibility() {
        if (passwordVisible) {
            binding.ivPwdShow.setImageResource(R.drawable.icon_login_shown);
            binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.ivPwdShow.setImageResource(R.drawable.icon_login_unshown);
            binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Keep the cursor at the end after the input type changes
        String content = binding.edtPwd.getText().toString();
        int selection = StringUtils.isEmpty(content) ? 0 : content.length();
        binding.edtPwd.setSelection(selection);
    }

    /**
     * Ignored while a cooldown runs. Otherwise it hides the keyboard and needs only a non-blank
     * phone; the code request goes through the view model, and its result reaches onSmsResult.
     */
    public final void requestSmsCode() {
        if (smsCounting) return;
        AndroidUtils.hideSoftInput(this);
        String phone = binding.edtPhone.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            showToastMessage("请输入手机号");
            return;
        }
        showLoadingDialog("", true, null);
        viewModel.sendValidCode(phone).observe(this, this::onSmsResult);
    }

    private void onSmsResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // The cooldown starts only after the server accepts the request, so a failed send
            // leaves the button usable.
            startCountDown(false);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    // Runs the 60-second SMS cooldown, resuming from the last stored send time;
    // with initial set and no cooldown pending, no timer is started.
    public final void startCountDown(boolean initial) {
        // Returns at once if a countdown is running, so a timer cannot be restarted midway.
        if (smsCounting) return;
        cancelCountDown();
        // Defaults to 0 when no send was ever stored. That makes the elapsed time far above 60 000
        // ms, so the idle branch is taken.
        long smsStartTime = SessionStore.getInstance().getStorage().getLong("change_pwd_sms", 0);
        long currentTime = System.currentTimeMillis();
        long risk = currentTime - smsStartTime;
        long countdownMillis = 60_000;
        // Resumes a pending cooldown: if the last send was 20 000 ms ago, risk is 20 000, the
        // timer runs for 40 000 ms and the label starts at "40S". A stored time in the future
        // fails the second test and is treated as no cooldown.
        if (risk < 60_000 && currentTime > smsStartTime) {
            countdownMillis = 60_000 - risk;
            long countdownSeconds = countdownMillis / 1000;
            binding.tvSmsCode.setText(countdownSeconds + "S");
            binding.tvSmsCode.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            binding.tvSmsCode.setText("获取验证码");
            binding.tvSmsCode.setTextColor(Color.parseColor("#EB4E4E"));
            // On the first call from initViews with no cooldown pending, only the idle label is
            // set and no timer starts, so smsCounting stays false.
            if (initial) {
                return;
            }
            // A fresh send records the current time as the cooldown start, and the full 60 000 ms
            // is used.
            SessionStore.getInstance().getStorage().putLong("change_pwd_sms", currentTime);
        }
        // Ticks every 1000 ms, and each tick rewrites the whole seconds left; for example 59 999
        // ms shows "59S".
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long countdownSeconds = millisUntilFinished / 1000;
                binding.tvSmsCode.setText(countdownSeconds + "S");
                binding.tvSmsCode.setTextColor(Color.parseColor("#CCCCCC"));
            }

            @Override
            public void onFinish() {
                binding.tvSmsCode.setText("获取验证码");
                binding.tvSmsCode.setTextColor(Color.parseColor("#EB4E4E"));
                // Clearing the flag and the reference lets requestSmsCode run for the next send.
                smsCounting = false;
                countDownTimer = null;
            }
        };
        countDownTimer.start();
        // Set after start, so the guards at the top of this method and of requestSmsCode see the
        // running cooldown.
        smsCounting = true;
    }

    /**
     * Stops a pending timer without running onFinish, so the label and smsCounting are left as
     * they were.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Opens the same protocol pages as the login screen, built from AppConfig.hostUrl.
     */
    private void openUserAgreement(View view) {
        String title = "用户协议";
        String url = AppConfig.hostUrl + "/protocol/index/1";
        WebViewActivity.start(this, title, url);
    }

    private void openPrivacyPolicy(View view) {
        String title = "隐私政策";
        String url = AppConfig.hostUrl + "/protocol/index/3";
        WebViewActivity.start(this, title, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews runs before the view model is fetched. Its listeners read viewModel only when
        // tapped, which happens after onCreate has finished.
        initViews();
        viewModel = new ViewModelProvider(this).get(ResetPwdViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the binding is cleared, because onTick and onFinish write
        // to binding views.
        cancelCountDown();
        binding = null;
    }

    /**
     * Only the phone is checked here. The code and password are sent trimmed as typed, and any
     * rejection comes back as the fail message in onResetResult.
     */
    public final void submitReset() {
        AndroidUtils.hideSoftInput(this);
        String phone = binding.edtPhone.getText().toString().trim();
        String password = binding.edtPwd.getText().toString().trim();
        String smsCode = binding.edtSmsCode.getText().toString().trim();
        if (CollectionUtil.isEmpty(phone)) {
            showToastMessage("请输入手机号");
            return;
        }
        showLoadingDialog("", true, null);
        viewModel.resetPassword(phone, smsCode, password).observe(this, this::onResetResult);
    }

    private void onResetResult(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            showToastMessage("密码修改成功");
            // RESULT_OK is what LoginActivity's onActivityResult looks for to clear its fields.
            setResult(RESULT_OK);
            finish();
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Attached to all three inputs in initViews. Each edit recomputes the confirm button state
     * through onInputChanged.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ResetPwdActivity.onInputChanged(ResetPwdActivity.this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static void onInputChanged(ResetPwdActivity activity) {
        activity.updateResetButtonState();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPasswordToggleClick(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    private void onAgreementToggleClick(View view) {
        agreementChecked = !agreementChecked;
        binding.ivChx.setImageResource(agreementChecked ?
                R.drawable.chbox_select : R.drawable.chbox_unselect);
        updateResetButtonState();
    }

    private void onSubmitClick(View view) {
        submitReset();
    }

    private void onSendSmsClick(View view) {
        requestSmsCode();
    }

    public final void initViews() {
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("找回密码");

        // Unlike the login screen, the agreement starts checked, so the button looks enabled as
        // soon as all three fields are filled.
        agreementChecked = true;
        binding.edtPhone.addTextChangedListener(textWatcher);
        binding.edtSmsCode.addTextChangedListener(textWatcher);
        binding.edtPwd.addTextChangedListener(textWatcher);

        passwordVisible = false;
        updatePasswordVisibility();
        binding.ivPwdShow.setOnClickListener(this::onPasswordToggleClick);
        binding.layoutChbox.setOnClickListener(this::onAgreementToggleClick);

        binding.ivChx.setImageResource(agreementChecked ?
                R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.tvAgreement.setOnClickListener(this::openUserAgreement);
        binding.tvPolicy.setOnClickListener(this::openPrivacyPolicy);

        binding.tvConfirm.setOnClickListener(this::onSubmitClick);

        binding.tvSmsCode.setOnClickListener(this::onSendSmsClick);
        // Called last, so the label shows any cooldown left from an earlier send whose time is
        // stored in SessionStore.
        startCountDown(true);
    }
}
