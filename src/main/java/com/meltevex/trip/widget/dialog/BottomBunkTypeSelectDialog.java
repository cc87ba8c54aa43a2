/*
 * Shows a bottom sheet for picking a bunk type from two parallel resource arrays, one of names and
 * one of ids, and reports both strings of the chosen row through BunkTypeSelectListener.
 * onCreateDialog sets up a full-width bottom window, binds views and arrays with ButterKnife,
 * copies the arrays into lists and builds the list in setupList. A row tap dismisses the dialog
 * and calls the listener with the name and id at that position.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevex.trip.R;

import app.ui.adapter2.TypeNameAdapter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class BottomBunkTypeSelectDialog extends DialogFragment {

    @BindView(R.id.recycle_list)
    public RecyclerView recycleList;

    public Context context;
    @BindArray(R.array.bunk_type)
    public String[] bunkType;
    @BindArray(R.array.bunk_type_id)
    public String[] bunkTypeId;

    /**
     * Names and ids are paired by index, so bunk_type and bunk_type_id must list the same number
     * of entries in the same order. If the id array is shorter, get(position) throws for the extra
     * rows.
     */
    public ArrayList<String> bunkTypeNames;
    public ArrayList<String> bunkTypeIds;

    public interface BunkTypeSelectListener {
        void onSelected(String bunkTypeName, String bunkTypeId);
    }

    public BunkTypeSelectListener listener;

    /**
     * Dismisses first and then reports. With no listener, a tap only closes the dialog.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        dismiss();
        if (listener != null) {
            listener.onSelected(bunkTypeNames.get(position), bunkTypeIds.get(position));
        }
    }

    /**
     * The arguments are an empty bundle, and all content comes from resources.
     */
    public static BottomBunkTypeSelectDialog newInstance() {
        BottomBunkTypeSelectDialog dialog = new BottomBunkTypeSelectDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The adapter shows bunkTypeNames, so a row position maps straight onto both lists.
     */
    public final void setupList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        TypeNameAdapter mAdapter = new TypeNameAdapter(bunkTypeNames);
        recycleList.setLayoutManager(mLayoutManager);
        recycleList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public void setListener(BunkTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        context = dialog.getContext();
        Window window;
        WindowManager.LayoutParams layoutParams;

        //这句一定要放在最前面
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content is set after the no-title request, because Android refuses feature requests once
        // content exists.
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
            // Bottom gravity, full width and wrapped height anchor the window to the screen's
            // lower edge.
            layoutParams.gravity = Gravity.BOTTOM;
            //宽度满屏显示
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度自适应
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);

        }
        // Binding fills recycleList, bunkType and bunkTypeId, which the lines below read, so it
        // must come first.
        ButterKnife.bind(this, dialog);
        getArguments();
        // New lists are built on each onCreateDialog, so rows do not pile up if the dialog is
        // created again.
        bunkTypeNames = new ArrayList<>();
        bunkTypeNames.addAll(Arrays.asList(bunkType));
        bunkTypeIds = new ArrayList<>();
        bunkTypeIds.addAll(Arrays.asList(bunkTypeId));
        setupList();
        return dialog;
    }

    /**
     * The binding class routes only tv_cancel here, and the id check dismisses the dialog for that
     * view.
     */
    @OnClick
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
