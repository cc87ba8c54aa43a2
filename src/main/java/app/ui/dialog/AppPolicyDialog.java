package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.core.AppConfig;

/**
 * First-launch user agreement / privacy policy dialog. The two links open the protocol pages the
 * way the login screen does; the buttons close the dialog and run the decline or agree listener.
 * It cannot be cancelled with back or an outside touch.
 */
public class AppPolicyDialog extends Dialog {

    private View.OnClickListener declineListener;
    private View.OnClickListener agreeListener;

    public AppPolicyDialog(Context context) {
        super(context, R.style.AppDialog);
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

        Context context = getContext();
        String agreement = context.getString(R.string.policy_agreement);
        String privacy = context.getString(R.string.policy_privacy);
        String text = context.getString(R.string.policy_content, agreement, privacy);
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        addLink(content, text, agreement, "用户协议", AppConfig.hostUrl + "/protocol/index/1");
        addLink(content, text, privacy, "隐私政策", AppConfig.hostUrl + "/protocol/index/3");

        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_decline).setOnClickListener(v -> onButtonClick(v, declineListener));
        findViewById(R.id.tv_agree).setOnClickListener(v -> onButtonClick(v, agreeListener));
    }

    private void addLink(SpannableStringBuilder content, String text, String label, String title, String url) {
        int start = text.indexOf(label);
        if (start < 0) {
            return;
        }
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getContext(), title, url);
            }
        }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onButtonClick(View v, View.OnClickListener listener) {
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
