/*
 * Shows push diagnostics: the JPush registration ID, the alias bound to this device, and the
 * platform of the last tapped notification. onCreate inflates the layout and calls initViews,
 * which reads the registration ID at once and starts an asynchronous alias query through
 * fetchAlias. The answer arrives as an EventAliasResult on the main thread. onEventAliasResult
 * accepts it only when its sequence equals requestSeq, stores the alias, and switches the alias
 * button from fetching to copying.
 */
package com.meltevex.trip.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ActivityInfoBinding;
import app.core.SessionStore;
import app.push.JPushUtil;
import app.ui.base.BaseActivity;
import app.util.AndroidUtils;
import app.util.StringUtils;

import cn.jpush.android.api.JPushInterface;

import com.meltevex.trip.entity.events.EventAliasResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App信息页面：推送注册ID、别名及最近点击的推送
 * */
public class InfoActivity extends BaseActivity {
    public ActivityInfoBinding binding;
    public String alias;
    public String registrationId;
    /**
     * Sequence of the most recent alias request; replies carrying any other sequence are ignored.
     */
    public int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void initViews() {
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("App信息");

        binding.copyAliasButton.setText("获取");
        binding.copyAliasButton.setOnClickListener(this::onAliasButtonClick);
        binding.copyRegistIdButton.setOnClickListener(this::onCopyRegistrationIdClick);
        registrationId = JPushInterface.getRegistrationID(this);
        binding.jpushRegistIdText.setText(registrationId);

        fetchAlias();

        //最近点击的推送来源
        String lastNotifyClick = SessionStore.getInstance().getStorage().getString("last_notify_click", "");
        if (!StringUtils.isBlank(lastNotifyClick)) {
            binding.notifyClickPlatformText.setText("最近点击的推送来自: "+lastNotifyClick);
        }
    }

    public void fetchAlias() {
        // A fresh sequence per call means a late reply to an earlier tap cannot overwrite the
        // result of a later one.
        requestSeq = JPushUtil.nextSequence();
        binding.jpushAliasText.setText("正在获取...");
        JPushUtil.getAlias(requestSeq);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * While no alias is known the button retries the query; once an alias has arrived, the same
     * button copies it to the clipboard.
     */
    private void onAliasButtonClick(View v) {
        if (StringUtils.isEmpty(alias)) {
            fetchAlias();
        } else {
            AndroidUtils.copyToClipboard(alias, this);
        }
    }
    private void onCopyRegistrationIdClick(View v) {
        AndroidUtils.copyToClipboard(registrationId, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasResult(EventAliasResult aliasResult) {
        // Drops events meant for another request, including alias deletions started from
        // SettingActivity with their own sequence.
        if (requestSeq != aliasResult.getSeq()) {
            return;
        }
        alias = aliasResult.getAlias();
        int errCode = aliasResult.getCode();
        // The stored alias-setting failure code falls back to this reply's errCode as text, so
        // with nothing stored the SetFail message shows the current code.
        String setFailErr = SessionStore.getInstance().getStorage().getString("set_alias_fail", "" + errCode);
        if (StringUtils.isBlank(alias)) {
            showToastMessage("Get Alias Fail errCode=" + errCode);
            if (!StringUtils.isBlank(setFailErr)) {
                if ("6027".equals(setFailErr)) {
                    binding.jpushAliasText.setText("别名绑定设备超过限制");
                } else {
                    binding.jpushAliasText.setText("SetFail errCode=" + setFailErr);
                }
            } else {
                binding.jpushAliasText.setText("GetFail errCode=" + errCode);
            }
        } else {
            binding.jpushAliasText.setText(alias);
            // The button label changes only on success, matching onAliasButtonClick, which copies
            // once alias is non-empty.
            binding.copyAliasButton.setText("复制");
        }
    }

}
