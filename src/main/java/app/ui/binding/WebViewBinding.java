/*
 * Binds the activity_webview screen, whose ConstraintLayout root holds two FrameLayouts, a
 * load-state layout and a title bar. inflate builds the screen and hands it to bind. bind looks up
 * fl and fl_web, then wraps layout_load with StateViewsBinding and title_bar with TitleBarBinding.
 * It throws a NullPointerException naming the first absent id, and webContainer holds the fl_web
 * frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class WebViewBinding {


  public final ConstraintLayout rootLayout;
  public final FrameLayout webContainer;
  public final StateViewsBinding loadLayout;
  public final TitleBarBinding titleBar;

  public WebViewBinding(ConstraintLayout rootLayout, FrameLayout frameLayout,
      FrameLayout webContainer, StateViewsBinding loadLayout, TitleBarBinding titleBar) {
    this.rootLayout = rootLayout;
    this.webContainer = webContainer;
    this.loadLayout = loadLayout;
    this.titleBar = titleBar;
  }

  public ConstraintLayout getRoot() {
        return rootLayout;
    }

  /**
   * A nested binding is created as soon as its root is found, so StateViewsBinding.bind runs
   * before title_bar is even looked up. An exception from it therefore surfaces before a missing
   * title bar would be reported.
   */
  public static WebViewBinding bind(View view) {
    int missingId = R.id.fl;
    FrameLayout frameLayoutView = (FrameLayout) view.findViewById(R.id.fl);
    if (frameLayoutView != null) {
      missingId = R.id.fl_web;
      FrameLayout webContainerView = (FrameLayout) view.findViewById(R.id.fl_web);
      if (webContainerView != null) {
        missingId = R.id.layout_load;
        View loadLayoutView = view.findViewById(R.id.layout_load);
        if (loadLayoutView != null) {
          StateViewsBinding loadLayoutBinding = StateViewsBinding.bind(loadLayoutView);
          missingId = R.id.title_bar;
          View titleBarView = view.findViewById(R.id.title_bar);
          if (titleBarView != null) {
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
            return new WebViewBinding((ConstraintLayout) view, frameLayoutView, webContainerView,
                loadLayoutBinding, titleBarBinding);
          }
        }
      }
    }
    // The ConstraintLayout cast on the success path is skipped here, so a missing child is
    // reported whatever the root's type.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only for layout params; with attachToParent true, the root is
   * appended through addView and parent must not be null.
   */
  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
