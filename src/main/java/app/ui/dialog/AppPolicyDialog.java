/*
 * The click lambdas read the listener fields when a button is tapped, not when onCreate runs, so
 * setListeners works any time before a tap. Both buttons go through onButtonClick, which closes
 * the dialog first and then calls back.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meltevex.trip.R;

/**
 * First-launch user agreement / privacy policy dialog. The buttons close the dialog and run the
 * decline or agree listener. It cannot be cancelled with back or an outside touch.
 */
public class AppPolicyDialog extends Dialog {

    private View.OnClickListener declineListener;
    private View.OnClickListener agreeListener;

    public AppPolicyDialog(Context context) {
        super(context, R.style.AppDialog);
        // Two settings are needed: the first blocks the back key, the second blocks touches
        // outside the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setListeners(View.OnClickListener decline, View.OnClickListener agree) {
        this.declineListener = decline;
        this.agreeListener = agree;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_policy);

        findViewById(R.id.tv_decline).setOnClickListener(v -> onButtonClick(v, declineListener));
        findViewById(R.id.tv_agree).setOnClickListener(v -> onButtonClick(v, agreeListener));
    }

    /**
     * A null listener still closes the dialog, so a button without a listener just acts as close.
     */
    private void onButtonClick(View v, View.OnClickListener listener) {
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
