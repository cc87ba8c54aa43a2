/*
 * Shows a progress dialog with no background dimming, built from an inflated layout with a frame
 * animation, and tears it down again. show2 first dismisses any earlier dialog, so each instance
 * has at most one open. dismiss removes the dismiss listener before dismissing, so the listener
 * and dismiss do not call each other. The context is held weakly, so this object does not keep an
 * activity reachable.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevex.trip.R;

import java.lang.ref.WeakReference;

public class LoadingDialog {

    public ProgressDialog dialog;
    public ViewGroup container;
    public AnimationDrawable frameAnimation;

    public WeakReference<Context> contextRef;

    public LoadingDialog(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Sends a dismissal started by the dialog itself, such as a cancel, through dismiss so the
     * animation and views are released as well.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        this.dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            // Clearing the listener first stops dialog.dismiss() from re-entering this method
            // through onDialogDismissed.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;

            // container is set only by show2, so its presence marks a dialog whose animation and
            // views still need releasing.
            if (container != null) {
                frameAnimation.stop();
                frameAnimation = null;

                container.setVisibility(View.GONE);
                container.removeAllViews();
                container = null;
            }
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void show2(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        this.dismiss();
        Context context = contextRef.get();
        // If the context has been collected nothing is shown; the earlier dialog was already
        // dismissed above.
        if (context == null) {
            return;
        }

        // Inflated without a parent; the view is attached later through setContentView.
        container = (ViewGroup) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.customized_progressbar, null);
        TextView tv_title = (TextView) container.findViewById(R.id.tv_title);

        ImageView iv_frame = (ImageView) container.findViewById(R.id.iv_frame);
        AnimationDrawable frame = (AnimationDrawable) iv_frame.getDrawable();
        this.frameAnimation = frame;
        if (frame != null) {
            frame.start();
        }

        if (!TextUtils.isEmpty(message)) {
            //有message时设置文字，标题仍隐藏
            tv_title.setText(message);
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        this.dialog = new ProgressDialog(context, R.style.loading_dialog);
        this.dialog.show(); // 先show再setContentView
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        // 去掉背景变暗
        params.dimAmount = 0.0F;
        this.dialog.getWindow().setAttributes(params);

        this.dialog.setContentView(container);

        this.dialog.setOnCancelListener(listener);
        // cancelable only governs cancelling from outside the content, such as the back key, since
        // touches outside never cancel.
        this.dialog.setCancelable(cancelable);

        // 去掉触屏下空白区域cancel dialog功能
        this.dialog.setCanceledOnTouchOutside(false);

        this.dialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }
}
