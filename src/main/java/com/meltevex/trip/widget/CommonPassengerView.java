/*
 * A labelled input row whose type attribute picks which one of six text views (name, phone, ID,
 * email, mobile, birthday) is shown and read. init inflates the binding and reads type, hint,
 * title text and icon flag from the attributes. It then makes the matching view visible, puts the
 * hint on all six views and sets the title. getTextMes and setTextViewMes route to the same view
 * by type, and taps on the phone view go to the registered OnTextClickListener.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.styleable.StyleableAttrs;
import app.ui.binding.CommonPassengerBinding;

public class CommonPassengerView extends FrameLayout {

    public CommonPassengerBinding binding;

    /**
     * 0 name, 1 phone, 2 ID, 3 email, 4 mobile, 5 birthday; for any other value the getter and
     * setter use the name view, but init makes none of the six visible.
     */
    public int type;

    public String hint;

    public String text;

    public boolean showIcon;

    /**
     * Stored by the constructor before init runs, because init uses it for inflation and attribute
     * reading.
     */
    public Context context;

    public OnTextClickListener textClickListener;

    public void setOnTextClickListener(OnTextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    /**
     * Does nothing until a listener has been set.
     */
    private void onTextClicked(View view) {
        if (textClickListener != null) {
            textClickListener.onTextClick();
        }
    }

    /**
     * The result is trimmed, so "  abc  " comes back as "abc".
     */
    public String getTextMes() {
        if (type == 0) {
            return binding.nameView.getText().toString().trim();
        }
        if (type == 1) {
            return binding.phoneView.getText().toString().trim();
        }
        if (type == 2) {
            return binding.idView.getText().toString().trim();
        }
        if (type == 3) {
            return binding.emailView.getText().toString().trim();
        }
        if (type == 4) {
            return binding.mobileView.getText().toString().trim();
        }
        if (type == 5) {
            return binding.birthdayView.getText().toString().trim();
        }
        return binding.nameView.getText().toString().trim();
    }

    public void setTextViewMes(String mes) {
        if (type == 0) {
            binding.nameView.setText(mes);
        } else if (type == 1) {
            binding.phoneView.setText(mes);
        } else if (type == 2) {
            binding.idView.setText(mes);
        } else if (type == 3) {
            binding.emailView.setText(mes);
        } else if (type == 4) {
            binding.mobileView.setText(mes);
        } else if (type == 5) {
            binding.birthdayView.setText(mes);
        } else {
            binding.nameView.setText(mes);
        }
    }

    public final void init(AttributeSet attrs) {
        // Inflates the layout and attaches it to this view itself.
        binding = CommonPassengerBinding.inflate(LayoutInflater.from(context), this, true);
        // Without attributes, type stays 0, hint and text stay null and showIcon stays false, so
        // the name view is the one shown.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsSecond);
            type = a.getInt(2, 0);
            hint = a.getString(0);
            text = a.getString(3);
            showIcon = a.getBoolean(1, false);
            a.recycle();
        }

        // Only the matching view is made visible here; the other five keep whatever visibility the
        // inflated layout gives them.
        if (type == 0) {
            binding.nameView.setVisibility(VISIBLE);
        } else if (type == 1) {
            binding.phoneView.setVisibility(VISIBLE);
        } else if (type == 2) {
            binding.idView.setVisibility(VISIBLE);
        } else if (type == 3) {
            binding.emailView.setVisibility(VISIBLE);
        } else if (type == 4) {
            binding.mobileView.setVisibility(VISIBLE);
        } else if (type == 5) {
            binding.birthdayView.setVisibility(VISIBLE);
        }

        binding.nameView.setHint(hint);
        binding.phoneView.setHint(hint);
        binding.idView.setHint(hint);
        binding.emailView.setHint(hint);
        binding.mobileView.setHint(hint);
        binding.birthdayView.setHint(hint);

        if (showIcon) {
            binding.iconView.setVisibility(VISIBLE);
        } else {
            binding.iconView.setVisibility(GONE);
        }

        binding.titleView.setText(text);

        // Only the phone view forwards clicks, whatever the type.
        binding.phoneView.setOnClickListener(view -> onTextClicked(view));
    }

    public CommonPassengerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public interface OnTextClickListener {
        void onTextClick();
    }
}
