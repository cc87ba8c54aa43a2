/*
 * Static switches for a StateViewsBinding whose root holds loading, failure and empty layouts.
 * Each show method makes the root visible and exactly one child visible. The hide methods hide
 * only the root and leave child visibility as it was, so the next show call must set all three
 * children again.
 */
package app.ui.base;

import android.view.View;

import app.ui.binding.StateViewsBinding;

public class ViewStateHelper {

    public static void hideStatusView(StateViewsBinding binding) {
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Same effect as hideStatusView.
     */
    public static void hideStatusLayout(StateViewsBinding binding) {
        binding.getRoot().setVisibility(View.GONE);
    }

    public static void showEmptyState(StateViewsBinding binding) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.layoutFail.getRoot().setVisibility(View.GONE);
        // The empty text keeps whatever was set last, for example by showEmptyStateWithText.
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    public static void showEmptyStateWithText(StateViewsBinding binding, String text) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.layoutFail.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.tvEmpty.setText(text);
    }

    public static void showErrorState(StateViewsBinding binding, String errorText, int reloadProject) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.layoutFail.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutFail.tvReason.setText(errorText);
        // reloadProject picks the retry hint: 1 gives the tap-the-screen prompt, 2 gives the
        // pull-down prompt, and any other value, such as 0, clears it.
        if (reloadProject == 1) {
            binding.layoutFail.tvRetry.setText("点击屏幕重新加载");
        } else {
            if (reloadProject == 2) {
                binding.layoutFail.tvRetry.setText("下拉页面重新加载");
            } else {
                binding.layoutFail.tvRetry.setText("");

            }
        }

    }

    public static void showLoadingState(StateViewsBinding binding) {
        binding.getRoot().setVisibility(View.VISIBLE);
        // Failure and empty texts are left untouched for the next state switch.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        binding.layoutFail.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
    }

}
