/*
 * Dialog that asks for a reason. The left button dismisses it and reports onCancel. The right
 * button reports the trimmed text through onConfirm and dismisses, but only when that text is not
 * empty. Views are looked up in onCreate, so reasonInput is null until the dialog has been shown.
 */
package app.viewmodel.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meltevex.trip.R;

import app.util.StringUtils;

public class RepeatAuditDialog extends Dialog {

    public Context context;
    public Listener listener;

    public EditText reasonInput;

    public RepeatAuditDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        this.setCancelable(true);
        // Back still cancels, but that path bypasses onCancelClicked, so the listener hears
        // nothing then.
        this.setCanceledOnTouchOutside(false);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClicked(View view) {
        String reason = reasonInput.getText().toString().trim();
        // Input that trims to nothing leaves the dialog open and calls no listener method.
        if (StringUtils.isEmpty(reason)) {
            return;
        }
        this.dismiss();
        if (listener != null) {
            listener.onConfirm(reason);
        }
    }

    public RepeatAuditDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_repeat_aduit);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width is 85% of the shorter screen side in pixels, for example 1080 by 2340 gives 918,
        // and it stays the same in landscape.
        attributes.width = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.85);
        getWindow().setAttributes(attributes);
        reasonInput = findViewById(R.id.edt_reason);
        TextView cancelButton = findViewById(R.id.btn_left);
        TextView confirmButton = findViewById(R.id.btn_right);
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    public interface Listener {
        void onCancel();

        void onConfirm(String reason);
    }
}
