/*
 * Callers set the title, content, HTML flag and buttons before the first show, because onCreate
 * copies them into the views once. Setter calls after that do not change a dialog already created.
 * The left button and its divider are made visible only when leftText is set, while the right
 * button is always wired.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meltevex.trip.R;

/**
 * Title and content alert with one or two buttons. A button click closes the dialog and then runs
 * its listener; a null listener only closes it.
 */
public class SimpleDialog extends Dialog {

    private String title;
    private String content;
    private boolean html;
    private String leftText;
    private View.OnClickListener leftListener;
    private String rightText;
    private View.OnClickListener rightListener;

    public SimpleDialog(Context context) {
        super(context, R.style.AppDialog);
    }

    /**
     * Takes a String, so a call with a String lands here and feeds the layout's title view, not
     * the window title that Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * With true the content is shown as HTML (links are clickable).
     */
    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setButtons(String leftText, View.OnClickListener left, String rightText, View.OnClickListener right) {
        this.leftText = leftText;
        this.leftListener = left;
        // The right side is delegated, so both setButtons and setRightButton store it the same
        // way.
        setRightButton(rightText, right);
    }

    public void setRightButton(String rightText, View.OnClickListener right) {
        this.rightText = rightText;
        this.rightListener = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        // Only outside touches are blocked; the back key can still cancel this dialog, and then
        // neither listener runs.
        setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title is set to GONE, so it takes no space.
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);

        TextView tvContent = findViewById(R.id.tv_content);
        // If html is true but content is null, the else branch runs and the TextView is set to
        // null, which shows as empty.
        if (html && content != null) {
            tvContent.setText(Html.fromHtml(content));
            // Without this movement method, links in the parsed text would show but not respond to
            // taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvContent.setText(content);
        }

        TextView tvLeft = findViewById(R.id.tv_left);
        if (leftText != null) {
            tvLeft.setText(leftText);
            tvLeft.setVisibility(View.VISIBLE);
            findViewById(R.id.v_button_divider).setVisibility(View.VISIBLE);
            tvLeft.setOnClickListener(v -> onButtonClick(v, leftListener));
        }

        TextView tvRight = findViewById(R.id.tv_right);
        // A null rightText leaves the button blank but still clickable.
        tvRight.setText(rightText);
        tvRight.setOnClickListener(v -> onButtonClick(v, rightListener));
    }

    /**
     * Dismisses before calling back, so a listener may open another dialog without this one still
     * showing.
     */
    private void onButtonClick(View v, View.OnClickListener listener) {
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
