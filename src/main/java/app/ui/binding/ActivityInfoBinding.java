/*
 * Holds typed references to the views of R.layout.activity_info: a title bar, two copy buttons and
 * three text views. inflate produces the root view and passes it to bind. bind finds each child by
 * id in order, wraps the title bar view in a TitleBarBinding, and passes everything to the
 * constructor. A missing child makes bind throw with the resource name of the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

/**
 * <p>A view binding for {@link LinearLayout} class</p>
 */
public final class ActivityInfoBinding {
  /** The root view */
  public final LinearLayout root;

  public final TitleBarBinding titleBar;

  public final RoundTextView copyAliasButton;

  public final RoundTextView copyRegistIdButton;

  public final TextView jpushAliasText;

  public final TextView jpushRegistIdText;

  public final TextView notifyClickPlatformText;

  /**
   * Parameter names differ from field names (tvCopyJpushAlias goes into copyAliasButton, and so
   * on), so the argument order must match the call in bind.
   */
  public ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull RoundTextView tvCopyJpushAlias, @NonNull RoundTextView tvCopyJpushRegistId,
      @NonNull TextView tvJpushAlias, @NonNull TextView tvJpushRegistId,
      @NonNull TextView notifyClickPlatformText) {
    this.root = rootView;
    this.titleBar = titleBar;
    this.copyAliasButton = tvCopyJpushAlias;
    this.copyRegistIdButton = tvCopyJpushRegistId;
    this.jpushAliasText = tvJpushAlias;
    this.jpushRegistIdText = tvJpushRegistId;
    this.notifyClickPlatformText = notifyClickPlatformText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is the layout root itself, even when the
    // caller asks to attach.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id to the throw after the block; the lookup order below
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_copy_jpush_alias;
      // Cast to RoundTextView: a view with this id but of another class makes bind throw
      // ClassCastException instead of the missing-view error.
      RoundTextView tvCopyJpushAlias = (RoundTextView) rootView.findViewById(id);
      if (tvCopyJpushAlias == null) {
        break missingId;
      }

      id = R.id.tv_copy_jpush_regist_id;
      RoundTextView tvCopyJpushRegistId = (RoundTextView) rootView.findViewById(id);
      if (tvCopyJpushRegistId == null) {
        break missingId;
      }

      id = R.id.tv_jpush_alias;
      TextView tvJpushAlias = (TextView) rootView.findViewById(id);
      if (tvJpushAlias == null) {
        break missingId;
      }

      id = R.id.tv_jpush_regist_id;
      TextView tvJpushRegistId = (TextView) rootView.findViewById(id);
      if (tvJpushRegistId == null) {
        break missingId;
      }

      id = R.id.tv_notify_click_platform;
      TextView notifyClickPlatformText = (TextView) rootView.findViewById(id);
      if (notifyClickPlatformText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInfoBinding((LinearLayout) rootView, binding_titleBar,
          tvCopyJpushAlias, tvCopyJpushRegistId, tvJpushAlias, tvJpushRegistId,
          notifyClickPlatformText);
    }
    // Reached only when a lookup returned null; for example, a layout lacking tv_jpush_alias ends
    // here with id equal to R.id.tv_jpush_alias.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
