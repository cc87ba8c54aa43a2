/*
 * Shows a bottom sheet that lists the AirLineReturnChangeOptionsDInfo items passed to newInstance
 * and reports the tapped one through ReasonSelectListener. newInstance stores the list in the
 * argument bundle. onCreateDialog builds a full-width, bottom-anchored window, binds views with
 * ButterKnife, reads the list back and hands it to setupList. A row tap dismisses the dialog and
 * then passes the option at that row's position to the listener, if one was set through
 * setListener.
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
import android.view.ViewGroup;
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

@SuppressLint("NonConstantResourceId")
public class BottomAlterReasonDialog extends DialogFragment {

    @BindView(R.id.recycle_list)
    public RecyclerView recycleList;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public Context context;
    @BindArray(R.array.alter_reason)
    public String[] alterReason;

    public ArrayList<AirLineReturnChangeOptionsDInfo> options;

    public interface ReasonSelectListener {
        void onSelected(AirLineReturnChangeOptionsDInfo option);
    }

    public ReasonSelectListener listener;

    /**
     * position indexes options directly, because setupList builds the adapter from this same list.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The dialog closes before the listener runs, and it closes even when no listener is set.
        dismiss();
        if (listener != null) {
            listener.onSelected(options.get(position));
        }
    }

    /**
     * The list travels in the argument bundle under the key that onCreateDialog reads back, so
     * both places must use the same key string.
     */
    public static BottomAlterReasonDialog newInstance(ArrayList<AirLineReturnChangeOptionsDInfo> options) {
        BottomAlterReasonDialog dialog = new BottomAlterReasonDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("returnruleoptions", options);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Needs context, recycleList and options to be set, so it is called from onCreateDialog only
     * after binding and after the arguments are read.
     */
    public final void setupList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        AirLineReasonAdapter mAdapter = new AirLineReasonAdapter(options);
        recycleList.setLayoutManager(mLayoutManager);
        recycleList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // context comes from the dialog so that the layout manager uses the dialog's themed
        // context.
        context = dialog.getContext();
        Window window;
        WindowManager.LayoutParams layoutParams;

        //这句一定要放在最前面
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content is set after the no-title request because Android rejects window feature
        // requests once content has been added.
        dialog.setContentView(R.layout.fragment_dialog_bunk_bottom);
        //空白处消失
        dialog.setCanceledOnTouchOutside(true);

        if ((window = dialog.getWindow()) != null) {
            //设置背景颜色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //设置显示在底部
            layoutParams = window.getAttributes();
            //设置黑暗度
            layoutParams.dimAmount = 0.4f;
            // Bottom gravity combined with MATCH_PARENT width and WRAP_CONTENT height turns the
            // window into a sheet on the screen's lower edge that grows with the list.
            layoutParams.gravity = Gravity.BOTTOM;
            //宽度满屏显示
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度自适应
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);

        }
        // Binding must follow setContentView so that recycle_list, tv_title and tv_cancel exist.
        // It must also come before setupList, which uses recycleList.
        ButterKnife.bind(this, dialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, options stays null.
            options = (ArrayList<AirLineReturnChangeOptionsDInfo>) bundle.getSerializable("returnruleoptions");
        }
        tvTitle.setText("请选择改签原因");
        setupList();
        return dialog;
    }

    /**
     * The binding class wires only tv_cancel to this method, so any call from that wiring
     * dismisses.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
