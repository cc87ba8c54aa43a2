/*
 * A fixed-choice sheet: nothing is passed in, and each of the three rows maps to one constant
 * reported to the host. The view exists between onCreateView and onDestroyView, and onStart
 * reshapes the window into a dimmed, full-width bottom panel.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.meltevex.trip.R;

import app.ui.binding.TripNotifyBottomBinding;

/**
 * Bottom sheet for choosing how to send a trip notice: 1 SMS, 2 email, 3 WeChat share. The host
 * activity must implement PayTypeSelectListener; the chosen value is reported to it and the sheet
 * closes.
 */
public class PayTypeDialog extends DialogFragment {
    /**
     * These values are what the host receives in onPayTypeSelected, so its handling must use the
     * same numbers.
     */
    public static final int TYPE_SMS = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_WECHAT = 3;

    public TripNotifyBottomBinding binding;

    public PayTypeDialog() {
    }

    public static PayTypeDialog newInstance() {
        PayTypeDialog instance = new PayTypeDialog();
        instance.setCancelable(true);
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, because the window settings in onStart place and size
        // the sheet.
        binding = TripNotifyBottomBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon only dismisses the sheet; the host is not told.
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.layoutSms.setOnClickListener(v -> onTypeClick(TYPE_SMS));
        binding.layoutEmail.setOnClickListener(v -> onTypeClick(TYPE_EMAIL));
        binding.layoutWechat.setOnClickListener(v -> onTypeClick(TYPE_WECHAT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the finished view tree is not held past onDestroyView.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Unlike the policy dialog, a touch outside closes this sheet, and no type is reported.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the content behind to 0.4 on the 0 to 1 scale; the panel fills the width and
            // wraps its height.
            params.dimAmount = 0.4f;
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void onTypeClick(int type) {
        // Dismissed first, so the host may open its next dialog right away.
        Object host = getActivity();
        dismiss();
        // A host without the interface gets no callback, but the sheet is already closed.
        if (host instanceof PayTypeSelectListener) {
            ((PayTypeSelectListener) host).onPayTypeSelected(type);
        }
    }

    /**
     * Implemented by the host activity that shows this dialog.
     */
    public interface PayTypeSelectListener {
        void onPayTypeSelected(int type);
    }
}
