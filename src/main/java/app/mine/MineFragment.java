/*
 * Builds the profile tab: it inflates the layout, shows one of two layout variants according to
 * the getIsTC flag, and fills in names, amounts, emergency contacts and a server-driven list of
 * contact sections. Data arrives in two steps: onViewCreated renders the UserDetail cached in
 * SessionStore, then onResume and each un-hide fetch a fresh copy through MineViewModel. The
 * response handler saves that copy back to the session and re-renders. Tapping a phone value opens
 * a dial-or-copy dialog, and the tiles open the settings, guest, statement or settlement screens.
 * binding exists only between onCreateView and onDestroyView, and every render call relies on it.
 */
package app.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.guest.CommonGuestActivity;
import com.meltevex.trip.ui.me.CompanyCreditListActivity;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.setting.SettingActivity;
import com.meltevex.trip.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import androidx.lifecycle.ViewModelProvider;

import app.core.GlideHelper;
import app.core.SessionStore;
import app.common.DensityUtils;
import app.ui.binding.FragmentMeBinding;
import app.ui.binding.FragmentMePlatformContactSectionBinding;
import app.ui.binding.FragmentMePlatformContactSectionItemBinding;
import app.ui.binding.PlatformContactDividerBinding;
import app.util.AndroidUtils;

/**
 * 我的界面 Fragment
 */
public class MineFragment extends BaseVisibilityFragment {

    // 界面绑定类
    public FragmentMeBinding binding;
    // 视图模型
    public MineViewModel viewModel;
    /**
     * Created once per fragment instance and reused across view recreations. Its scroll range
     * comes from the first view only, but it reads the current binding field, so it updates
     * whichever view is attached.
     */
    public AppBarStateChangeListener appBarListener;

    /**
     * Fragment创建时调用
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the same MineViewModel survives view destruction and
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
    }

    /**
     * 创建Fragment界面视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * 界面销毁时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 移除 AppBarLayout 滚动监听器，确保释放资源
        binding.appBar.removeOnOffsetChangedListener(appBarListener);
        // Cleared so the destroyed view hierarchy is not held; any use of binding before the next
        // onCreateView would throw NullPointerException.
        binding = null;
    }

    /**
     * Fragment隐藏状态发生变化时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // 当界面从隐藏到可见时，加载用户信息
        if (!hidden) {
            // Together with onResume this refetches whenever the tab is shown; hide/show between
            // fragments does not trigger onResume, so both hooks are needed.
            loadUserDetail();
        }
    }

    /**
     * Fragment界面可见时调用
     */
    @Override
    public void onResume() {
        // Runs the base visibility logic first, which hides progress because this class returns
        // false from isLazyLoad.
        super.onResume();

        // 加载用户信息
        loadUserDetail();
    }

    /**
     * 界面创建完成后调用
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化 AppBarLayout 滚动监听器，用于处理工具栏滚动时的效果
        if (appBarListener == null) {
            // The range handed to AppBarStateChangeListener is the toolbar's scrim trigger height
            // minus the status-bar and navigation-bar heights.
            int scrollRange = binding.toolbarLayout.getScrimVisibleHeightTrigger() - AndroidUtils.getStatusBarHeight() - DensityUtils.getNavigationBarHeight(getContext());
            appBarListener = new AppBarStateChangeListener(scrollRange) {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // 根据滚动到不同状态，设置工具栏的标题文本
                    if (state == State.EXPANDED) {
                        // Expanded and any other state clear the title, while COLLAPSED and SCRIM
                        // both show 我的, so the title text appears only in those two states.
                        binding.titleText.setText("");
                    } else if (state == State.COLLAPSED) {
                        binding.titleText.setText("我的");
                    } else if (state == State.SCRIM) {
                        binding.titleText.setText("我的");
                    } else {
                        binding.titleText.setText("");
                    }
                }
            };
        }

        // 添加 AppBarLayout 的滚动监听器
        binding.appBar.addOnOffsetChangedListener(appBarListener);

        // 根据用户的账户类型更新界面
        if (SessionStore.getInstance().getUserInfo().getIsTC() == 1) {
            // This first choice uses the session's user info; renderUserDetail may switch layouts
            // again based on the fetched detail's own getIsTC.
            showTcLayout();  // 显示TC界面
        } else {
            showNonTcLayout();  // 显示非TC界面
        }

        // 设置 "设置" 点击事件监听器
        binding.settingLayout.setOnClickListener(this::onSettingClick);

        // 获取并渲染用户详细信息
        UserDetail detail = viewModel.getUserDetail();
        // Renders the cached detail right away so the view is filled before the network response;
        // a null cache leaves the layout as inflated.
        renderUserDetail(detail);
    }

    /**
     * 本界面不使用懒加载
     */
    @Override
    public boolean isLazyLoad() {
        // Makes the base class hide the progress indicator whenever this tab becomes visible.
        return false;
    }

    /**
     * 加载用户详细信息
     */
    public void loadUserDetail() {
        // 查询用户详细信息并处理结果
        viewModel.queryUserDetail(SessionStore.getInstance().getUserInfo().getAuthToken()).observe(this, this::handleUserDetail);
    }

    /**
     * Called with either the session cache or a fresh response; null is ignored, which covers an
     * empty cache.
     */
    public void renderUserDetail(UserDetail detail) {
        if (detail == null) {
            return;
        }

        // 根据用户是否为TC对账户对组件进行显示，再把接口返回的数据分别显示
        if (detail.getIsTC() == 1) {
            // The layout variant follows the detail itself, overriding the choice made from
            // session user info in onViewCreated.
            showTcLayout();
            renderTcUser(detail);
        } else {
            showNonTcLayout();
            renderNonTcUser(detail);
        }
    }

    /**
     * 根据账户类型显示不同界面内容：TC
     * @param detail 用户详细信息
     */
    public void renderTcUser(UserDetail detail) {
        binding.nameText.setText(detail.getGuestName());  // 设置用户姓名
        binding.companyText.setText(detail.getCompanyName());  // 设置用户公司名称
        // Values are joined by string concatenation, so a null agreement id or type shows as the
        // text null.
        binding.xieyiText.setText("协议号: " + detail.getAgreementId() + "  协议等级: " + detail.getAgreementType());  // 设置账户协议

        // 加载并显示用户头像
        GlideHelper.requestManagerOf(this).asBitmap().placeholder(R.drawable.icon_mine_avatar).fallback(R.drawable.icon_mine_avatar).error(R.drawable.icon_mine_avatar).load(detail.getAvatar()).into(binding.avatarImage);

        binding.emergencyContactText.setText(detail.getEmergencyContact());  // 设置紧急联系人
        binding.emergencyPhoneText.setText(detail.getEmergencyMobile());  // 设置紧急联系电话
        // 设置 "紧急联系电话" 点击事件监听器
        binding.emergencyPhoneText.setOnClickListener(view -> onEmergencyClick(detail, view));
        // Amounts are prefixed with ¥ and printed in the getter's default string form, with no
        // number formatting applied.
        binding.tcWalletText.setText("¥" + detail.getMeltevexPay());  // 设置钱包余额
        binding.tcLimitText.setText("¥" + detail.getCredit());  // 设置可用授信

        // 渲染用户的联系方式信息
        renderLinks(detail);
    }

    /**
     * 根据账户类型显示不同界面内容：非TC
     * @param detail 用户详细信息
     */
    public void renderNonTcUser(UserDetail detail) {
        binding.nameText.setText(detail.getGuestName());  // 设置用户姓名
        binding.companyText.setText(detail.getCompanyName());  // 设置用户公司名称

        // 加载并显示用户头像
        GlideHelper.requestManagerOf(this).asBitmap().placeholder(R.drawable.icon_mine_avatar).fallback(R.drawable.icon_mine_avatar).error(R.drawable.icon_mine_avatar).load(detail.getAvatar()).into(binding.avatarImage);

        binding.zEmergencyContactText.setText(detail.getEmergencyContact());  // 设置紧急联系人
        binding.zEmergencyPhoneText.setText(detail.getEmergencyMobile());  // 设置紧急联系电话
        binding.zProviderText.setText(detail.getServiceCompanyName());  // 设置服务提供商
        binding.zLimitText.setText("¥" + detail.getCredit());  // 设置可用授信

        // 渲染用户的联系方式信息
        renderLinks(detail);
    }

    /**
     * Rebuilds the contact sections from scratch on every render, and removeAllViews comes first
     * so repeated renders do not stack duplicates. For three links the container ends up as
     * section, divider, section, divider, section. Each section's items go into that section's own
     * llSection. detail.getLinks() and each getItems() must be non-null, because the for-each
     * loops iterate them directly.
     */
    public void renderLinks(UserDetail detail) {
        LayoutInflater inflater = getLayoutInflater();

        // 清理已存在的联系方式项
        binding.platformContactLayout.removeAllViews();

        // 用来标记是否是第一个联系方式项
        boolean first = true;

        // 遍历用户的联系方式列表
        for (UserDetail.Link link : detail.getLinks()) {

            // 如果不是第一个联系方式项，添加分隔符
            if (!first) {
                // Inflated with attachToRoot false and then added, so the parent's layout params
                // apply and the view is added only once.
                PlatformContactDividerBinding dividerBinding = PlatformContactDividerBinding.inflate(inflater, binding.platformContactLayout, false);
                binding.platformContactLayout.addView(dividerBinding.getRoot());
            } else {
                first = false;  // 标记已经处理了第一个联系方式项
            }

            // 向界面添加一个联系方式项
            FragmentMePlatformContactSectionBinding sectionBinding = FragmentMePlatformContactSectionBinding.inflate(inflater, binding.platformContactLayout, false);
            binding.platformContactLayout.addView(sectionBinding.getRoot());
            sectionBinding.tvSectionTitle.setText(link.getTitle());
            sectionBinding.ivSectionIcon.setImageResource(getLinkIconRes(link.getIcon()));

            // 遍历联系方式下的具体联系方式项
            for (UserDetail.LinkItem item : link.getItems()) {
                // 向联系方式项添加具体联系方式信息
                FragmentMePlatformContactSectionItemBinding itemBinding = FragmentMePlatformContactSectionItemBinding.inflate(inflater, sectionBinding.llSection, false);
                sectionBinding.llSection.addView(itemBinding.getRoot());

                // 设置联系方式的文本
                itemBinding.itemName.setText(item.getSubTitle());
                // Only the value text is clickable, and its click passes this item's contacts
                // string to the dialog.
                itemBinding.itemValue.setText(item.getContacts());

                // 设置联系方式项点击事件监听器
                itemBinding.itemValue.setOnClickListener(view -> onContactItemClick(item, view));
            }
        }
    }

    /**
     * 获取联系方式项的图标资源
     * @param icon 联系方式图标标识
     * @return 对应的图标资源ID
     */
    public int getLinkIconRes(String icon) {
        // Unknown keys fall back to the phone icon, as does weixin; a null icon throws
        // NullPointerException from the String switch.
        switch (icon) {
            case "day": return R.drawable.icon_user_daytime;  // 白天
            case "night": return R.drawable.icon_user_night;  // 晚上
            case "mobile": return R.drawable.icon_user_phonenum;  // 手机号
            case "qq": return R.drawable.icon_user_qq;  // QQ
            case "weixin": return R.drawable.icon_user_phonenum;  // 微信
            default: return R.drawable.icon_user_phonenum;  // 默认图标
        }
    }

    /**
     * 处理获取用户详细信息的结果
     * @param rsp 获取用户详细信息的响应
     */
    private void handleUserDetail(DL_Rsp<UserDetail> rsp) {
        // rsp is dereferenced directly, so the callback must deliver a non-null response. On
        // success the detail is stored in SessionStore first, so the next onViewCreated renders it
        // from cache. On failure the previous view content stays and only a toast appears.
        if (rsp.isBizSuccess()) {
            // 保存用户详细信息
            viewModel.saveUserDetail(rsp.getData());
            // 渲染用户详细信息
            renderUserDetail(rsp.getData());
        } else {
            // 如果获取用户详细信息失败，显示提示
            showLongToast(rsp.getFailMessage());
        }
    }

    /**
     * 显示TC账户
     * 显示协议、钱包、授信信息
     */
    public void showTcLayout() {
        // Each TC/z pair is toggled together so exactly one view of each pair is visible, and
        // showNonTcLayout sets the mirror image.
        binding.xieyiText.setVisibility(View.VISIBLE);

        binding.tcEmergencyLayout.setVisibility(View.VISIBLE);
        binding.zEmergencyLayout.setVisibility(View.GONE);

        binding.tcDaijiesuanLayout.setVisibility(View.VISIBLE);
        binding.zZhangdanLayout.setVisibility(View.GONE);

        binding.tcWalletLayout.setVisibility(View.VISIBLE);
        binding.zLimitLayout.setVisibility(View.GONE);

        binding.tcLimitLayout.setVisibility(View.VISIBLE);
        binding.zTravellersLayout.setVisibility(View.GONE);

        // 设置 "代结算" 点击事件监听器
        binding.tcDaijiesuanLayout.setOnClickListener(this::onSettlementClick);
    }

    /**
     * 显示非TC账户
     * 显示供应商、结单信息
     */
    public void showNonTcLayout() {
        // Mirror of showTcLayout. Click listeners are set only for the tiles shown here, and
        // listeners set earlier by showTcLayout stay on the now-hidden views.
        binding.xieyiText.setVisibility(View.GONE);

        binding.tcEmergencyLayout.setVisibility(View.GONE);
        binding.zEmergencyLayout.setVisibility(View.VISIBLE);

        binding.tcDaijiesuanLayout.setVisibility(View.GONE);
        binding.zZhangdanLayout.setVisibility(View.VISIBLE);

        binding.tcWalletLayout.setVisibility(View.GONE);
        binding.zLimitLayout.setVisibility(View.VISIBLE);

        binding.tcLimitLayout.setVisibility(View.GONE);
        binding.zTravellersLayout.setVisibility(View.VISIBLE);

        // 设置 "对账单" 点击事件监听器
        binding.zZhangdanLayout.setOnClickListener(this::onCreditClick);
        // 设置 "常用出行人" 点击事件监听器
        binding.zTravellersLayout.setOnClickListener(this::onGuestClick);
    }

    private void onSettingClick(View v) {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    private void onGuestClick(View view) {
        // 跳转到常用出行人界面
        startActivity(new Intent(getContext(), CommonGuestActivity.class));
    }

    private void onCreditClick(View view) {
        // 跳转到信用额度账户界面
        startActivity(new Intent(getContext(), CompanyCreditListActivity.class));
    }

    private void onSettlementClick(View view) {
        // 跳转到代结算界面
        startActivity(new Intent(getContext(), TcWaitSettlementActivity.class));
    }

    /**
     * 紧急联系点击事件
     * @param detail 用户详细信息
     * @param view 事件视图
     */
    private void onEmergencyClick(UserDetail detail, View view) {
        showContactDialog(detail.getEmergencyMobile());
    }

    /**
     *  点击联系方式电话事件
     * @param item 联系方式项
     * @param view 事件视图
     */
    private void onContactItemClick(UserDetail.LinkItem item, View view) {
        showContactDialog(item.getContacts());
    }

    public void showContactDialog(final String contact) {
        // The order of this array fixes the indices handled below: 0 dials and 1 copies.
        String[] items = {"拨打电话", "复制"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        try {
                            // 拨打电话
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself; the contact string follows tel: verbatim.
                            dialIntent.setData(Uri.parse("tel:" + contact));
                            startActivity(dialIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If no activity can handle the intent, startActivity throws and the
                            // user sees a short toast instead of a crash.
                            showShortToast("拨号失败");
                        }

                        break;
                    case 1:
                        // 复制电话号码
                        AndroidUtils.copyToClipboard(contact, getContext());
                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
