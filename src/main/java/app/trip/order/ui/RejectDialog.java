/*
 * Asks for a rejection reason in a centered dialog and passes it to a RejectListener chained on
 * with setListener before showing. onCreate sizes the window and wires both buttons. Confirm with
 * a blank reason does nothing: it shows no message and keeps the dialog open. Otherwise it
 * dismisses and calls onConfirm with the trimmed text. The left button dismisses and calls
 * onCancel.
 */
package app.trip.order.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meltevex.trip.R;

import app.util.StringUtils;

/**
 * 拒绝审批原因输入对话框
 *
 */
public class RejectDialog extends Dialog {

    public Context context;

    public EditText reasonEdit;

    public RejectListener listener ;

    public RejectDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(true);
        // The back key cancels the dialog but an outside tap does not. Neither calls
        // listener.onCancel; only the left button does.
        setCanceledOnTouchOutside(false);
    }

    public RejectDialog setListener(RejectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_approve);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window dialogWindow = getWindow();
        // 获取窗体的布局样式
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        lp.width = (int) (Math.min(screenWidth, screenHeight) * 0.85);
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        reasonEdit = (EditText) findViewById(R.id.edt_reason);

        TextView btnLeft = (TextView) findViewById(R.id.btn_left);
        TextView btnRight = (TextView) findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this::onCancelClick);
        btnRight.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        String reason = reasonEdit.getText().toString().trim();
        // Because the text is trimmed first, a reason made only of spaces counts as empty and is
        // ignored.
        if (StringUtils.isEmpty(reason)) {
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener is called with the
        // dialog already closed.
        dismiss();
        if (listener != null) {
            listener.onConfirm(reason);
        }
    }

    /**
     * 拒绝原因监听接口
     *
     */
    public interface RejectListener {

        /**
         * 确认事件
         */
        void onConfirm(String reason);

        void onCancel();
    }
}
