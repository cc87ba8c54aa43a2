/*
 * Collects notification text and a phone number in a centered dialog and passes them to an
 * SmsNotifyListener. Callers chain setContent, setPhone and setListener before showing the dialog.
 * onCreate copies those values into the edit fields, sizes the window and wires the buttons.
 * Confirm reads the edited fields, requires both to be non-blank, dismisses and calls onConfirm.
 * The left button dismisses and calls onCancel, and the copy link puts the current content on the
 * clipboard.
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
import android.widget.TextView;
import android.widget.Toast;

import com.meltevex.trip.R;

import app.util.StringUtils;

/**
 * 短信通知对话框
 *
 */
public class SmsNotifyDialog extends Dialog {

    public Context context;
    public SmsNotifyListener listener;

    public EditText contentEdit, phoneEdit;

    /**
     * Prefill values, used only in onCreate. Setting them after the dialog is created leaves the
     * fields unchanged.
     */
    public String content = "";
    public String phone = "";

    public SmsNotifyDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(true);
        // The back key cancels the dialog but outside taps do not. Neither route reaches
        // listener.onCancel.
        setCanceledOnTouchOutside(false);
    }

    public SmsNotifyDialog setListener(SmsNotifyListener listener) {
        this.listener = listener;
        return this;
    }

    public SmsNotifyDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SmsNotifyDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trip_sms_notify);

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
        phoneEdit = (EditText) findViewById(R.id.edt_phone);

        contentEdit.setText(content);
        phoneEdit.setText(phone);

        // Moves the cursor to the end of each prefilled value, or to 0 when it is empty.
        contentEdit.setSelection(StringUtils.isEmpty(content) ? 0 : content.length());
        phoneEdit.setSelection(StringUtils.isEmpty(phone) ? 0 : phone.length());

        TextView btnLeft = (TextView) findViewById(R.id.btn_left);
        TextView btnRight = (TextView) findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this::onCancelClick);
        btnRight.setOnClickListener(this::onConfirmClick);
        findViewById(R.id.tv_copy).setOnClickListener(this::onCopyClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        String content = contentEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Content is checked before phone, and the first failure toasts and returns. The phone is
        // only required to be non-blank; no format check is applied.
        if (StringUtils.isEmpty(content)) {
            showToast("请填写通知内容");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        // The dialog is dismissed first, then the listener gets the trimmed content and phone.
        dismiss();
        if (listener != null) {
            listener.onConfirm(content, phone);
        }
    }

    private void onCopyClick(View view) {
        // Copies the trimmed text now in the field, including an empty string, under a null clip
        // label.
        String content = contentEdit.getText().toString().trim();
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
    }


    /**
     * 通知监听接口
     *
     */
    public interface SmsNotifyListener {

        /**
         * 确认事件
         */
        void onConfirm(String content, String phone);

        void onCancel();
    }
}
