/*
 * Holds typed references to the views of R.layout.fragment_me, whose root is a CoordinatorLayout
 * containing an app bar, a collapsing toolbar, an avatar, a set of row layouts and many text
 * views. Only the three-argument inflate exists, so callers always choose a parent and whether to
 * attach. inflate returns the layout's own root and passes it to bind. bind looks up 27 children
 * by id in a fixed order and hands them with the root to the constructor. The first child that
 * cannot be found stops bind with an exception naming that id, so a returned instance has every
 * field non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CircleImageView;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * <p>A view binding for {@link CoordinatorLayout} class</p>
 */
public final class FragmentMeBinding {
  /** The root view */
  public final CoordinatorLayout root;

  /**
   * The AppBarLayout found under R.id.app_bar.
   */
  public final AppBarLayout appBar;

  /**
   * Found under R.id.iv_user and cast to the app's CircleImageView class.
   */
  public final CircleImageView avatarImage;

  public final LinearLayout settingLayout;

  /**
   * Found under R.id.layout_tc_daijiesuan; this and the other LinearLayout rows are cast to
   * LinearLayout, so they must be of that class or a subclass.
   */
  public final LinearLayout tcDaijiesuanLayout;

  public final LinearLayout tcLimitLayout;

  public final LinearLayout tcWalletLayout;

  public final LinearLayout zLimitLayout;

  public final LinearLayout zTravellersLayout;

  public final LinearLayout zZhangdanLayout;

  /**
   * These three rows are cast to RoundLinearLayout, so their ids must belong to that library
   * class, not a plain LinearLayout.
   */
  public final RoundLinearLayout platformContactLayout;

  public final RoundLinearLayout tcEmergencyLayout;

  public final RoundLinearLayout zEmergencyLayout;

  /**
   * Found under R.id.toolbar_layout; it is looked up after R.id.toolbar in bind, so a layout
   * missing both reports toolbar.
   */
  public final CollapsingToolbarLayout toolbarLayout;

  public final TextView companyText;

  public final TextView emergencyContactText;

  public final TextView emergencyPhoneText;

  /**
   * Found under R.id.tv_name.
   */
  public final TextView nameText;

  public final TextView tcLimitText;

  public final TextView tcWalletText;

  public final TextView titleText;

  /**
   * Found under R.id.tv_xieyi.
   */
  public final TextView xieyiText;

  public final TextView zEmergencyContactText;

  public final TextView zEmergencyPhoneText;

  public final TextView zLimitText;

  public final TextView zProviderText;

  /**
   * Takes 28 arguments in a long positional list; several runs share a type (e.g. the TextViews at
   * the end), so a reordering here must be matched exactly in the call at the end of bind.
   */
  public FragmentMeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imageview, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout tcDaijiesuanLayout,
      @NonNull LinearLayout tcLimitLayout, @NonNull LinearLayout tcWalletLayout,
      @NonNull LinearLayout zLimitLayout, @NonNull LinearLayout zTravellersLayout,
      @NonNull LinearLayout zZhangdanLayout, @NonNull RoundLinearLayout platformContactLayout,
      @NonNull RoundLinearLayout tcEmergencyLayout, @NonNull RoundLinearLayout zEmergencyLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView companyText, @NonNull TextView emergencyContactText,
      @NonNull TextView emergencyPhoneText, @NonNull TextView nameText,
      @NonNull TextView tcLimitText, @NonNull TextView tcWalletText, @NonNull TextView titleText,
      @NonNull TextView xieyiText, @NonNull TextView zEmergencyContactText,
      @NonNull TextView zEmergencyPhoneText, @NonNull TextView zLimitText,
      @NonNull TextView zProviderText) {
    this.root = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.settingLayout = settingLayout;
    this.tcDaijiesuanLayout = tcDaijiesuanLayout;
    this.tcLimitLayout = tcLimitLayout;
    this.tcWalletLayout = tcWalletLayout;
    this.zLimitLayout = zLimitLayout;
    this.zTravellersLayout = zTravellersLayout;
    this.zZhangdanLayout = zZhangdanLayout;
    this.platformContactLayout = platformContactLayout;
    this.tcEmergencyLayout = tcEmergencyLayout;
    this.zEmergencyLayout = zEmergencyLayout;
    this.toolbarLayout = toolbarLayout;
    this.companyText = companyText;
    this.emergencyContactText = emergencyContactText;
    this.emergencyPhoneText = emergencyPhoneText;
    this.nameText = nameText;
    this.tcLimitText = tcLimitText;
    this.tcWalletText = tcWalletText;
    this.titleText = titleText;
    this.xieyiText = xieyiText;
    this.zEmergencyContactText = zEmergencyContactText;
    this.zEmergencyPhoneText = zEmergencyPhoneText;
    this.zLimitText = zLimitText;
    this.zProviderText = zProviderText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can cast it to CoordinatorLayout
    // even when attaching.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 27 lookups below either yields a view or breaks to the throw after the block,
    // carrying the id that failed in id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // R.id.imageView is required as well: if it is missing, bind throws just as for any other
      // child.
      id = R.id.imageView;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // The cast to CircleImageView throws ClassCastException if iv_user is an ordinary ImageView
      // in the layout.
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout settingLayout = (LinearLayout) rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.layout_tc_daijiesuan;
      LinearLayout tcDaijiesuanLayout = (LinearLayout) rootView.findViewById(id);
      if (tcDaijiesuanLayout == null) {
        break missingId;
      }

      id = R.id.layout_tc_limit;
      LinearLayout tcLimitLayout = (LinearLayout) rootView.findViewById(id);
      if (tcLimitLayout == null) {
        break missingId;
      }

      id = R.id.layout_tc_wallet;
      LinearLayout tcWalletLayout = (LinearLayout) rootView.findViewById(id);
      if (tcWalletLayout == null) {
        break missingId;
      }

      id = R.id.layout_z_limit;
      LinearLayout zLimitLayout = (LinearLayout) rootView.findViewById(id);
      if (zLimitLayout == null) {
        break missingId;
      }

      id = R.id.layout_z_travellers;
      LinearLayout zTravellersLayout = (LinearLayout) rootView.findViewById(id);
      if (zTravellersLayout == null) {
        break missingId;
      }

      id = R.id.layout_z_zhangdan;
      LinearLayout zZhangdanLayout = (LinearLayout) rootView.findViewById(id);
      if (zZhangdanLayout == null) {
        break missingId;
      }

      id = R.id.ll_platform_contact;
      // ll_platform_contact must be a RoundLinearLayout; the cast runs before the null check.
      RoundLinearLayout platformContactLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (platformContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_tc_emergency;
      RoundLinearLayout tcEmergencyLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (tcEmergencyLayout == null) {
        break missingId;
      }

      id = R.id.ll_z_emergency;
      RoundLinearLayout zEmergencyLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (zEmergencyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is required; its absence makes bind throw with that id's name.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Cast to the Material CollapsingToolbarLayout class; a view of another class with this id
      // throws ClassCastException.
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = (TextView) rootView.findViewById(id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact;
      TextView emergencyContactText = (TextView) rootView.findViewById(id);
      if (emergencyContactText == null) {
        break missingId;
      }

      id = R.id.tv_emergency_phone;
      TextView emergencyPhoneText = (TextView) rootView.findViewById(id);
      if (emergencyPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_tc_limit;
      TextView tcLimitText = (TextView) rootView.findViewById(id);
      if (tcLimitText == null) {
        break missingId;
      }

      id = R.id.tv_tc_wallet;
      TextView tcWalletText = (TextView) rootView.findViewById(id);
      if (tcWalletText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView xieyiText = (TextView) rootView.findViewById(id);
      if (xieyiText == null) {
        break missingId;
      }

      // The z-prefixed text views come last in the order, so they are reported only when every
      // earlier child was found.
      id = R.id.tv_z_emergency_contact;
      TextView zEmergencyContactText = (TextView) rootView.findViewById(id);
      if (zEmergencyContactText == null) {
        break missingId;
      }

      id = R.id.tv_z_emergency_phone;
      TextView zEmergencyPhoneText = (TextView) rootView.findViewById(id);
      if (zEmergencyPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_z_limit;
      TextView zLimitText = (TextView) rootView.findViewById(id);
      if (zLimitText == null) {
        break missingId;
      }

      id = R.id.tv_z_provider;
      TextView zProviderText = (TextView) rootView.findViewById(id);
      if (zProviderText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout when calling the constructor, so a root of another
      // type fails here, after all 27 lookups.
      return new FragmentMeBinding((CoordinatorLayout) rootView, appBar, imageview, avatarImage,
          settingLayout, tcDaijiesuanLayout, tcLimitLayout, tcWalletLayout, zLimitLayout,
          zTravellersLayout, zZhangdanLayout, platformContactLayout, tcEmergencyLayout,
          zEmergencyLayout, toolbar, toolbarLayout, companyText, emergencyContactText,
          emergencyPhoneText, nameText, tcLimitText, tcWalletText, titleText, xieyiText,
          zEmergencyContactText, zEmergencyPhoneText, zLimitText, zProviderText);
    }
    // Turns the failing id into its full resource name; for example, a missing tv_z_provider
    // yields a message naming R.id.tv_z_provider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
