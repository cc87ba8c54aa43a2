/*
 * Base for fragments that show or hide a progress indicator whenever the fragment becomes visible,
 * whether through hide/show toggling or through resuming. Subclasses choose the behaviour via
 * isLazyLoad: true shows progress, false hides it.
 */
package app.mine;

import com.meltevex.trip.ui.home.HomeActivity;

import app.ui.base.BaseFragment;
import app.util.Logger;

public abstract class BaseVisibilityFragment extends BaseFragment implements HomeActivity.BackPressHandler {

    public boolean firstResume = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Logger.debug(getClass().getSimpleName() + " onHiddenChanged hidden=" + hidden);

        if (!hidden) {
            //可见时
            if (isLazyLoad()) {
                showProgress();
            } else {
                hideProgress();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug(getClass().getSimpleName() + " onResume isVisible=" + isVisible() + " firstResume=" + firstResume);

        // The first resume counts as visible even if isVisible is still false, so the initial
        // progress state is always set once.
        if (isVisible() || firstResume) {
            //可见时
            if (isLazyLoad()) {
                showProgress();
            } else {
                hideProgress();
            }

        }

        firstResume = false;
    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    public boolean isLazyLoad(){
        return true;
    }
}
