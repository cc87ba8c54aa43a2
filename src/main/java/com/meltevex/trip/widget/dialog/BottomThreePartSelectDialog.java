/*
 * Shows a bottom sheet with a fixed title that lists company third-party entries and reports the
 * chosen entry's getThirdPart string to a listener. newInstance stores the list under
 * "thirdpartinfos". onCreateDialog configures the window, binds the views, sets the title, reads
 * the list back and calls setupList. setupList attaches a vertical ThirdPartAdapter whose item
 * taps go to onItemClick, which dismisses the sheet and then notifies the listener if one is set.
 * It uses the same layout as the refund reason sheet.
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
import com.meltevex.trip.entity.bean.CompanyThirdPartInfo;

import app.ui.adapter2.ThirdPartAdapter;

import java.util.ArrayList;

/**
 * description :底部弹窗
 */
@SuppressLint("NonConstantResourceId")
public class BottomThreePartSelectDialog extends DialogFragment {

    /**
     * bunkType and bunkTypeId are bound from resources, but the rows shown come only from the
     * arguments.
     */
    @BindArray(R.array.bunk_type)
    public String[] bunkType;
    @BindArray(R.array.bunk_type_id)
    public String[] bunkTypeId;
    @BindView(R.id.recycle_list)
    public RecyclerView recycleList;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public Context context;

    public OnThirdPartSelectedListener listener;
    /**
     * Read from the "thirdpartinfos" argument, and adapter positions index straight into it.
     */
    public ArrayList<CompanyThirdPartInfo> thirdParts ;

    /**
     * Only the getThirdPart string is passed on, not the whole entry. For example, tapping row 0
     * sends thirdParts.get(0).getThirdPart().
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (listener != null) {
            listener.onThirdPartSelected(thirdParts.get(position).getThirdPart());
        }
    }

    public interface OnThirdPartSelectedListener {

        void onThirdPartSelected(String content);
    }

    /**
     * The list travels in the arguments, so the framework can rebuild the dialog with it. It must
     * be Serializable as a whole.
     */
    public static BottomThreePartSelectDialog newInstance(ArrayList<CompanyThirdPartInfo> content) {
        BottomThreePartSelectDialog dialogFragment = new BottomThreePartSelectDialog();
        dialogFragment.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("thirdpartinfos", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Relies on context and recycleList being set and on thirdParts having been read, so
     * onCreateDialog calls it last.
     */
    public final void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        BaseQuickAdapter adapter = new ThirdPartAdapter(thirdParts);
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

        // Must come before setText and setupList, which both use the bound views.
        ButterKnife.bind(this, dialog);
        tvTitle.setText("三方协议号");

        // With no arguments, thirdParts stays null when setupList runs.
        if (getArguments() != null) {
            thirdParts = (ArrayList<CompanyThirdPartInfo>) getArguments().getSerializable("thirdpartinfos");
        }
        setupList();

        return dialog;
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * The listener is read at tap time, so it can be set after the dialog is shown.
     */
    public void setOnThirdPartSelectedListener(OnThirdPartSelectedListener listener) {
        this.listener = listener;
    }

}
