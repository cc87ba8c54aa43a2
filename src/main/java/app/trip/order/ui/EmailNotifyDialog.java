/*
 * Collects notification text and an email address in a centered dialog, checks them, and passes
 * them to an EmailNotifyListener. Callers chain setContent, setEmail and setListener before
 * showing the dialog. onCreate copies the prefill values into the edit fields, sizes the window
 * and wires the buttons. Confirm reads the edited text, not the prefill fields, validates it,
 * dismisses the dialog and then calls onConfirm with the checkbox state. The left button dismisses
 * and calls onCancel, and a copy link puts the current content on the clipboard.
 */
package app.trip.order.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltevex.trip.R;

import app.util.CollectionUtil;
import app.util.StringUtils;

/**
 * 邮箱通知对话框
 *
 */
public class EmailNotifyDialog extends Dialog {

    public Context context;
    public EmailNotifyListener listener;

    public EditText contentEdit, emailEdit;
    public ImageView checkBox;
    /**
     * Checkbox state, false until the user taps the row. onCreate redraws the icon from it, so the
     * icon matches the flag each time the view is built. It reaches the listener as the support
     * argument of onConfirm.
     */
    public boolean checked;

    /**
     * Prefill values, read only in onCreate. Changing them after the dialog has been created does
     * not update the visible fields.
     */
    public String content = "";
    public String email = "";

    public EmailNotifyDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(true);
        // The back key cancels the dialog but an outside tap does not. Neither path calls
        // listener.onCancel; only the left button does.
        setCanceledOnTouchOutside(false);
    }

    public EmailNotifyDialog setListener(EmailNotifyListener listener) {
        this.listener = listener;
        return this;
    }

    public EmailNotifyDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public EmailNotifyDialog setEmail(String email) {
        this.email = email;
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trip_email_notify);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window dialogWindow = getWindow();
        // 获取窗体的布局样式
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        lp.width = (int) (Math.min(screenWidth, screenHeight) * 0.88);
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        contentEdit = (EditText) findViewById(R.id.edt_content);
        emailEdit = (EditText) findViewById(R.id.edt_email);
        checkBox = (ImageView) findViewById(R.id.iv_chbox);

        contentEdit.setText(content);
        emailEdit.setText(email);

        // Places the cursor after the prefilled text, or at 0 when there is none.
        contentEdit.setSelection(StringUtils.isEmpty(content) ? 0 : content.length());
        emailEdit.setSelection(StringUtils.isEmpty(email) ? 0 : email.length());

        TextView btnLeft = (TextView) findViewById(R.id.btn_left);
        TextView btnRight = (TextView) findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this::onCancelClick);
        btnRight.setOnClickListener(this::onConfirmClick);
        findViewById(R.id.tv_copy).setOnClickListener(this::onCopyClick);
        findViewById(R.id.layout_chbox).setOnClickListener(this::onToggleCheck);
        checkBox.setImageResource(checked ? R.drawable.chbox_select : R.drawable.chbox_unselect);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        String content = contentEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // Checks run in order: content present, email present, then email format. The first
        // failure shows its toast and returns, leaving the dialog open.
        if (StringUtils.isEmpty(content)) {
            showToast("请填写通知内容");
            return;
        }
        if (StringUtils.isEmpty(email)) {
            showToast("请输入电子邮箱");
            return;
        }
        if (!CollectionUtil.isEmail(email)) {
            showToast("电子邮箱格式不正确");
            return;
        }

        // The dialog is dismissed before the listener runs. The listener receives the trimmed
        // values, not the prefill fields.
        dismiss();
        if (listener != null) {
            listener.onConfirm(content, email, checked);
        }
    }

    private void onCopyClick(View view) {
        // Copies the trimmed content currently in the field, even when it is empty, under a null
        // clip label.
        String content = contentEdit.getText().toString().trim();
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
    }

    private void onToggleCheck(View view) {
        // Flips the flag and redraws the image together, so the icon and the value sent to
        // onConfirm always agree.
        checked = !checked;
        checkBox.setImageResource(checked ? R.drawable.chbox_select : R.drawable.chbox_unselect);
    }


    /**
     * 通知监听接口
     *
     */
    public interface EmailNotifyListener {

        /**
         * 确认事件
         */
        void onConfirm(String content, String email, boolean support);

        void onCancel();
    }
}
