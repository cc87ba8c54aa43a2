/*
 * Shows a bottom-anchored sheet that lists refund reason options and reports the tapped option to
 * a listener. newInstance stores the option list in the arguments bundle. onCreateDialog builds
 * and styles the window, binds the views, reads the list back and calls setupList, which attaches
 * a vertical adapter whose item taps go to onItemClick. A tap dismisses the sheet, then passes the
 * option at that position to the listener if one was set through setOnReasonSelectedListener. The
 * rows shown come from the arguments, not from the bound refundReason array.
 */
package com.meltevex.trip.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirLineReturnChangeOptionsDInfo;

import app.ui.adapter2.AirLineReasonAdapter;

import java.util.ArrayList;

/**
 * description :底部弹窗
 */
@SuppressLint("NonConstantResourceId")
public class BottomRefundReasonDialog extends DialogFragment {

    @BindArray(R.array.refund_reason)
    public String[] refundReason;
    @BindView(R.id.recycle_list)
    public RecyclerView recycleList;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Set from the dialog's own context in onCreateDialog, and setupList needs it for the layout
     * manager, so setupList must not run before it is set.
     */
    public Context context;

    public OnReasonSelectedListener listener;
    /**
     * Filled from the "returnruleoptions" argument. Adapter positions index straight into this
     * list, so it must be the same list the adapter was built from.
     */
    public ArrayList<AirLineReturnChangeOptionsDInfo> options ;

    /**
     * Dismisses before notifying, so the listener runs while the sheet is already closing. For
     * example, tapping the third row passes options.get(2).
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (listener != null) {
            listener.onReasonSelected(options.get(position));
        }
    }

    public interface OnReasonSelectedListener {

        void onReasonSelected(AirLineReturnChangeOptionsDInfo content);
    }

    /**
     * Passing the list through arguments instead of a constructor lets the fragment framework
     * recreate the dialog with the same data. The whole list must be Serializable, which an
     * ArrayList is when its elements are.
     */
    public static BottomRefundReasonDialog newInstance(ArrayList<AirLineReturnChangeOptionsDInfo> content) {
        BottomRefundReasonDialog dialogFragment = new BottomRefundReasonDialog();
        dialogFragment.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("returnruleoptions", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public final void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        BaseQuickAdapter adapter = new AirLineReasonAdapter(options);
        recycleList.setLayoutManager(manager);
        recycleList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        context = dialog.getContext();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_bunk_bottom);
        dialog.setCanceledOnTouchOutside(true);

        // getWindow can return null, and in that case the size, position and dim settings are
        // simply skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.4f;//背景半透明
            attributes.gravity = Gravity.BOTTOM;//底部
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        // Binding must come before the tvTitle and setupList calls below, because both use the
        // bound views.
        ButterKnife.bind(this, dialog);

        // Without arguments, options stays null when setupList builds the adapter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            options = (ArrayList<AirLineReturnChangeOptionsDInfo>) arguments.getSerializable("returnruleoptions");
        }
        tvTitle.setText("请选择退款原因");
        setupList();

        return dialog;
    }

    /**
     * Only tv_cancel is routed to this method by the binding, so the id check only matters if
     * other callers pass a different view.
     */
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * The listener is read at tap time, so it can be set before or after the dialog is shown.
     */
    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

}
