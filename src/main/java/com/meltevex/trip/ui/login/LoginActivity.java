/*
 * Login screen that collects a phone number and password, requires the agreement checkbox, and
 * hands the credentials to LoginViewModel. A successful result is stored in SessionStore and the
 * screen is replaced by HomeActivity. Text edits and checkbox taps feed updateLoginButtonState,
 * which only swaps the button background, while attemptLogin re-checks the same inputs before
 * calling the view model. initViews must run after the binding is inflated, because it wires every
 * listener. ResetPwdActivity is opened for a result, and a successful reset clears both fields.
 */
package com.meltevex.trip.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.rsp.UserInfoRsp;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.util.CollectionUtil;
import app.util.StringUtils;
import app.core.AppConfig;
import app.core.SessionStore;
import app.ui.binding.ActivityLoginBinding;
import app.account.LoginViewModel;
import app.common.ActivityStack;
import app.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;
    public LoginViewModel loginViewModel;

    /**
     * Both flags are reset to false in initViews and change only through their click handlers.
     * Each change is followed by a call that redraws the matching view.
     */
    public boolean passwordVisible;
    public boolean agreementChecked;

    /**
     * The button looks enabled only when both trimmed fields are non-blank and the agreement is
     * checked; for example a phone of "  " keeps the disabled background. A tap still calls
     * attemptLogin either way, so the checks there are what block a login.
     */
    public final void updateLoginButtonState() {
        String phone = binding.phoneEdit.getText().toString().trim();
        String password = binding.pwdEdit.getText().toString().trim();
        boolean canLogin = !StringUtils.isBlank(phone) && !StringUtils.isBlank(password) && agreementChecked;
        if (canLogin) {
            binding.loginText.setBackgroundResource(R.drawable.shape_login_btn_enable_bg);
        } else {
            binding.loginText.setBackgroundResource(R.drawable.shape_login_btn_disable_bg);
        }
    }

    public final void updatePasswordVisibility() {
        if (passwordVisible) {
            binding.pwdShowImage.setImageResource(R.drawable.icon_login_shown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.pwdShowImage.setImageResource(R.drawable.icon_login_unshown);
            binding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Keep the cursor at the end after the input type changes
        String content = binding.pwdEdit.getText().toString();
        // For content "abc" the cursor goes to 3; an empty field gives 0.
        int selection = StringUtils.isEmpty(content) ? 0 : content.length();
        binding.pwdEdit.setSelection(selection);
    }

    /**
     * Validates phone, then password, then agreement, and stops at the first failure with a toast,
     * so only one message shows per tap.
     */
    public final void attemptLogin() {
        String phone = binding.phoneEdit.getText().toString().trim();
        String password = binding.pwdEdit.getText().toString().trim();
        if (CollectionUtil.isEmpty(phone)) {
            showToastMessage("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToastMessage("请输入密码");
            return;
        }
        if (!agreementChecked) {
            showToastMessage("请先勾选同意用户协议");
            return;
        }
        showLoadingDialog("登录中", true, null);
        // The loading dialog opened above is closed in onLoginResult. The LiveData delivers to
        // that handler only while this activity's lifecycle is active.
        loginViewModel.login(phone, password).observe(this, this::onLoginResult);
    }

    private void onLoginResult(UserInfoRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            // User info is saved before HomeActivity starts, so it is already in SessionStore when
            // the next screen opens. finish removes the login screen from the back stack.
            SessionStore.getInstance().saveUserInfo(rsp.getData());
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    public final void openResetPwd() {
        // 4096 is the request code that onActivityResult matches to recognise the reset screen's
        // result.
        startActivityForResult(new Intent(this, ResetPwdActivity.class), 4096);
    }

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
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showProgress();
        ActivityStack.getInstance().finishAllExceptLogin();
        // ViewModelProvider keyed on this activity returns the same LoginViewModel across
        // configuration changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clear the inputs after the password has been reset
        if (resultCode == RESULT_OK && requestCode == 4096) {
            binding.phoneEdit.setText("");
            binding.pwdEdit.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is dropped so the destroyed activity no longer holds its view tree.
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static bridge used by textWatcher, so each edit of either field recomputes the button state.
     */
    public static void onInputChanged(LoginActivity activity) {
        activity.updateLoginButtonState();
    }

    private void onPasswordToggleClick(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    private void onForgetPasswordClick(View view) {
        openResetPwd();
    }

    private void onLoginButtonClick(View view) {
        attemptLogin();
    }

    private void onAgreementToggleClick(View view) {
        // The icon and the button state are refreshed right after the flip, so both always match
        // agreementChecked.
        agreementChecked = !agreementChecked;
        binding.checkImage.setImageResource(agreementChecked ?
                R.drawable.chbox_select : R.drawable.chbox_unselect);
        updateLoginButtonState();
    }

    public final void initViews() {
        // Starting unchecked means the button first renders disabled, and the checkbox image set
        // below shows unselected.
        agreementChecked = false;
        updateLoginButtonState();
        binding.phoneEdit.addTextChangedListener(textWatcher);
        binding.pwdEdit.addTextChangedListener(textWatcher);

        passwordVisible = false;
        updatePasswordVisibility();
        binding.pwdShowImage.setOnClickListener(this::onPasswordToggleClick);
        binding.forgetText.setOnClickListener(this::onForgetPasswordClick);
        binding.loginText.setOnClickListener(this::onLoginButtonClick);
        binding.chboxLayout.setOnClickListener(this::onAgreementToggleClick);

        binding.checkImage.setImageResource(agreementChecked ?
                R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.agreementText.setOnClickListener(this::openUserAgreement);
        binding.policyText.setOnClickListener(this::openPrivacyPolicy);
    }

    /**
     * Assigned at construction, so the instance already exists when initViews attaches it to both
     * fields. Only onTextChanged acts, once per edit.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginActivity.onInputChanged(LoginActivity.this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
