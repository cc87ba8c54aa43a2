/*
 * Hosts the four-tab main screen: a tab bar whose buttons carry the integers 1 to 4 as tags, and a
 * content container holding one fragment per tab, tagged with the tab number as a string. Launch,
 * restored state and new intents all go through initCurrentTab, which rebuilds the content from
 * scratch with showFragment, while tab clicks go through switchFragment, which hides and reuses
 * fragments. currentTab is the shared state: it picks the fragment that may intercept Back, is
 * saved under "def_tab", and gates the user-info refresh in onResume. Creation also starts a
 * version check and sets up push.
 */
package com.meltevex.trip.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.CheckVersionData;
import com.meltevex.trip.entity.dto.SCInfoData;
import com.meltevex.trip.entity.events.EventMsgUnReadChanged;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.setting.UpdateActivity;

import app.ui.binding.HomeBinding;
import app.core.SessionStore;
import app.push.JPushUtil;
import app.ui.base.BaseActivity;
import app.message.UnreadCountManager;
import app.mine.MessageFragment;
import app.mine.MessageViewModel;
import app.mine.MineFragment;
import app.mine.OrderListFragment;
import app.settings.VersionViewModel;
import app.util.AndroidUtils;
import app.util.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    /**
     * Selected tab number, 1 to 4 once initCurrentTab has run and 0 only before that; its string
     * form is also the tag of the fragment for that tab.
     */
    public int currentTab = 0;
    public VersionViewModel versionViewModel;
    public MessageViewModel scInfoViewModel;

    public JPluginPlatformInterface pluginPlatform;
    public HomeBinding binding;

    /**
     * Implemented by a tab fragment that wants Back first; returning true stops the activity's
     * double-press exit logic for that press.
     */
    public interface BackPressHandler {
        boolean consumeBackPress();
    }

    /**
     * A field initializer, so one listener instance is shared by all four tab buttons once
     * bindTabListeners attaches it.
     */
    public View.OnClickListener tabClickListener = v -> dispatchTabClick(v);

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // The binding must exist before bindTabListeners and initCurrentTab, which both reach the
        // tab bar through it.
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor2(Color.TRANSPARENT);
        setFullScreenLayout();
        showProgress();

        Logger.info("HomeActivity onCreate saveInstance isNull=" + (saveInstance == null));

        bindTabListeners();
        initCurrentTab(saveInstance);
        // The view models are created after the first fragment is requested but before
        // requestVersionCheck and onResume, which both use them.
        versionViewModel = new ViewModelProvider(this).get(VersionViewModel.class);
        scInfoViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        requestVersionCheck();
        JPushUtil.setUserAlias(JPushUtil.nextSequence());
        // Created last in onCreate; onStart and onStop call into it, and those only run after
        // onCreate returns.
        pluginPlatform = new JPluginPlatformInterface(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnReadCountChange(EventMsgUnReadChanged eventMsgUnReadChanged) {
        // The badge follows UnreadCountManager's total rather than anything in the event object,
        // so every change event simply re-reads the count; a total of 0 hides it.
        if (UnreadCountManager.getInstance().getTotalUnread() > 0) {
            binding.tabBar.unreadBadge.setVisibility(View.VISIBLE);
        } else {
            binding.tabBar.unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Tab used when neither saved state nor the launching intent carries "def_tab"; createFragment
     * maps 1 to HomeFragment.
     */
    private static final int DEF_TAB = 1;

    /**
     * Time in milliseconds of the last Back press that did not exit; starting at 0 makes the first
     * press always show the prompt.
     */
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The visible fragment is found by tag, so this relies on currentTab matching the tag
            // it was added with.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(currentTab));
            if (fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).consumeBackPress()) {
                    return true;
                }
            }

            long now = System.currentTimeMillis();
            // Exit needs two presses within 2000 ms: a press at 10000 stores 10000 and prompts,
            // one at 11500 gives 1500 and exits, while one at 12500 gives 2500, stores 12500 and
            // prompts again.
            if (now - lastBackPressTime < 2000) {
                exitApp();
            } else {
                lastBackPressTime = now;
                showToastMessage("再按一次退出");
            }
            // Back is always consumed in this branch, so the default handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("HomeActivity onNewIntent");
        // setIntent must come first, because initCurrentTab(null) reads getIntent(), which would
        // otherwise still return the old intent and its old "def_tab".
        setIntent(intent);
        initCurrentTab(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While tab 3 is selected, resuming does not reload the user info that feeds the unread
        // counts.
        if (currentTab != 3) {
            loadUserInfo();
        }
        Logger.warn("registrationID=" + JPushInterface.getRegistrationID(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the intent extra, so initCurrentTab reads both sources the same way.
        outState.putInt("def_tab", currentTab);
    }

    @Override
    public void onStart() {
        super.onStart();
        pluginPlatform.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pluginPlatform.onStop(this);
    }


    /**
     * Maps tabs 1 to 4 to a new fragment instance; any other number gives null.
     */
    public final Fragment createFragment(int tab) {
        Fragment fragment = null;
        Logger.info("new Create Fragment tab:" + tab);
        if (tab == 1) {
            fragment = new HomeFragment();
        } else if (tab == 2) {
            fragment = new OrderListFragment();
        } else if (tab == 3) {
            fragment = new MessageFragment();
        } else if (tab == 4) {
            fragment = new MineFragment();
        }
        return fragment;
    }

    /**
     * Saved state wins over the intent; the intent is read only when save is null, as on first
     * launch or from onNewIntent.
     */
    public final void initCurrentTab(Bundle save) {
        int tab = DEF_TAB;
        if (save != null) {
            tab = save.getInt("def_tab", DEF_TAB);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                tab = bundle.getInt("def_tab", DEF_TAB);
            }
        }
        currentTab = tab;
        // Button state changes at once, while the fragment transaction runs later because commit
        // is asynchronous.
        updateTabSelection(currentTab);
        showFragment(currentTab);
    }

    public final void bindTabListeners() {
        binding.tabBar.tab1.setOnClickListener(tabClickListener);
        binding.tabBar.tab2.setOnClickListener(tabClickListener);
        binding.tabBar.tab3.setOnClickListener(tabClickListener);
        binding.tabBar.tab4.setOnClickListener(tabClickListener);
        binding.tabBar.tab1.setTag(1);
        binding.tabBar.tab2.setTag(2);
        binding.tabBar.tab3.setTag(3);
        binding.tabBar.tab4.setTag(4);
    }

    private void onTabClicked(View view) {
        // bindTabListeners boxed the tag as an Integer; this cast unboxes it and would fail on a
        // view without that tag.
        int tab = (int) view.getTag();
        currentTab = tab;
        updateTabSelection(tab);
        switchFragment(tab);
    }

    private void dispatchTabClick(View view) {
        getClickUtil().runOnClick(() -> {
            onTabClicked(view);
        }, view.getId());
    }

    /**
     * Removes every tagged tab fragment, including any the fragment manager restored after
     * recreation, then adds a new one, so the chosen tab starts fresh and the other tabs are
     * dropped.
     */
    public final void showFragment(int tab) {
        String tag = String.valueOf(tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentManager manager = getSupportFragmentManager();

        for (int i = 1; i <= 4; i++) {
            Fragment f = manager.findFragmentByTag(String.valueOf(i));
            if (f != null) {
                transaction.remove(f);
            }
        }

        Fragment target = createFragment(tab);
        transaction.add(R.id.fl_content, target, tag);
        transaction.commit();
    }

    /**
     * Unlike showFragment this keeps fragments: the target is shown if it was already added, or
     * created and added once, so its state survives later tab switches.
     */
    public final void switchFragment(int tab) {
        String tag = String.valueOf(tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentManager manager = getSupportFragmentManager();

        Fragment target = manager.findFragmentByTag(tag);
        for (int i = 1; i <= 4; i++) {
            if (i == tab) continue;
            // 隐藏其他Fragment
            Fragment f = manager.findFragmentByTag(String.valueOf(i));
            if (f != null && !f.isHidden()) {
                transaction.hide(f);
            }
        }

        if (target == null) {
            target = createFragment(tab);
        }

        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_content, target, tag);
        }

        transaction.commit();
    }

    public final void updateTabSelection(int tab) {
        // Exactly one button ends up selected for tabs 1 to 4, and none for any other value.
        binding.tabBar.tab1.setSelected(tab == 1);
        binding.tabBar.tab2.setSelected(tab == 2);
        binding.tabBar.tab3.setSelected(tab == 3);
        binding.tabBar.tab4.setSelected(tab == 4);
    }

    public void requestVersionCheck() {
        String version = AndroidUtils.getVersionName();
        versionViewModel.checkVersion(version).observe(this, (r) -> this.handleVersionResponse(r));
    }

    private void handleVersionResponse(DL_Rsp r) {
        if (r.isBizSuccess()) {
            CheckVersionData data = (CheckVersionData) r.getData();
            // An upgrade counts as forced only when getIsMustUpgrade() is exactly 1.
            boolean force = data.getIsMustUpgrade() == 1;
            // Shown when forced or not yet noticed today; marking before showing keeps a later
            // non-forced response on the same day silent, while a forced one always shows.
            boolean noticeable = force || !versionViewModel.isNoticeUpdatedToday();
            if (noticeable) {
                versionViewModel.markNoticeUpdated();
                UpdateActivity.show(data.getDownloadUrl(), force, data.getVersionDescription(), data.getVersion());
            }
        } else {
            // A failed check is only logged and shows nothing.
            String message = r.getFailMessage();
            Logger.debug(message);
        }
    }

    public void loadUserInfo() {
        SessionStore store = SessionStore.getInstance();
        String token = store.getUserInfo().getAuthToken();
        // The current session's auth token is sent; on success the returned data replaces
        // UnreadCountManager's info, which the unread badge reads, and failures are ignored.
        scInfoViewModel.loadSCInfo(token).observe(this, (rsp) -> {
            if (rsp.isBizSuccess()) {
                SCInfoData data = rsp.getData();
                UnreadCountManager.getInstance().setScInfo(data);
            }
        });
    }
}
