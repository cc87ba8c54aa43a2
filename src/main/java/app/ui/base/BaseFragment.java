/*
 * Fragment counterpart of the activity base: it owns a lazily created LoadingDialog bound to the
 * host activity and toggles the host's light status bar to mark progress. The dialog is built only
 * while the fragment is attached, and onDestroy dismisses and clears it.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.widget.Toast;

import app.common.LoadingDialog;
import app.common.ToastUtil;

public abstract class BaseFragment extends app.base.BaseFragment {

    public LoadingDialog loadingDialog;

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress() {
        // Only hosts extending app.base.BaseActivity have setLightStatusBar. Other hosts are left
        // unchanged.
        if (getActivity() instanceof app.base.BaseActivity) {
            ((app.base.BaseActivity) getActivity()).setLightStatusBar(true);
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof app.base.BaseActivity) {
            ((app.base.BaseActivity) getActivity()).setLightStatusBar(false);
        }
    }

    public void showToast(int type, String text, int seconds) {
        ToastUtil.showToastWithIcon(getContext(), type, text, seconds);
    }

    public void showLoadingDialog(String text, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {

        // Built only while the fragment has a host activity; a detached fragment that never had a
        // dialog shows nothing.
        if (this.loadingDialog == null && getActivity() != null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }

        if (this.loadingDialog == null) {
            return;
        }

        this.loadingDialog.show2(text, cancelable, cancelListener);
    }

    public void showLongToast(String msg) {
        // The Toast length constant goes into ToastUtil's seconds argument: LENGTH_LONG is 1 and
        // LENGTH_SHORT is 0.
        showToast(0, msg, Toast.LENGTH_LONG);
    }

    public void showShortToast(String msg) {
        showToast(0, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Dropping the dialog here means a later show builds a new one against the current host.
        loadingDialog = null;
    }
}
