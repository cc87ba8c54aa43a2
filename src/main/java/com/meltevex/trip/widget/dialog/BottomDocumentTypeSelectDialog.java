/*
 * Shows a bottom sheet of document types built from two index-matched resource arrays, one of
 * names and one of ids, and reports the chosen pair through DocumentTypeSelectListener.
 * onCreateDialog places the fragment_dialog_ios_bottom layout in a full-width bottom window, binds
 * with ButterKnife, refills the lists and builds the list. Unlike the other pickers here, a row
 * tap does nothing at all unless a listener has been set.
 */
package com.meltevex.trip.widget.dialog;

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

public class BottomDocumentTypeSelectDialog extends DialogFragment {

    @BindView(R.id.recycle_list)
    public RecyclerView recycleList;

    public Context context;
    @BindArray(R.array.document_type)
    public String[] documenttype;
    @BindArray(R.array.document_type_id)
    public String[] documentTypeid;

    /**
     * Both lists are replaced in onCreateDialog, so these initial empty lists matter only before
     * the dialog is created.
     */
    public ArrayList<String> typeNames = new ArrayList<>();
    public ArrayList<String> typeIds = new ArrayList<>();

    public interface DocumentTypeSelectListener {
        void onSelected(String typeName, String typeId);
    }

    public BottomDocumentTypeSelectDialog.DocumentTypeSelectListener listener;

    /**
     * Dismissal sits inside the listener check. Without a listener, a tap neither closes the
     * dialog nor reports anything.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (listener != null) {
            dismiss();
            // position indexes both lists because the adapter shows typeNames. document_type_id
            // needs at least as many entries as document_type, or get(position) throws.
            listener.onSelected(typeNames.get(position), typeIds.get(position));
        }
    }

    /**
     * The arguments are an empty bundle, and the list content comes only from resources.
     */
    public static BottomDocumentTypeSelectDialog newInstance() {
        BottomDocumentTypeSelectDialog dialog = new BottomDocumentTypeSelectDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Reads context, recycleList and typeNames, so it runs only after onCreateDialog has bound the
     * views and filled the lists.
     */
    public final void setupList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        TypeNameAdapter mAdapter = new TypeNameAdapter(typeNames);
        recycleList.setLayoutManager(mLayoutManager);
        recycleList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public void setListener(BottomDocumentTypeSelectDialog.DocumentTypeSelectListener listener) {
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

        // Content is set after the no-title request, which Android accepts only before any content
        // is added.
        dialog.setContentView(R.layout.fragment_dialog_ios_bottom);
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
        // Fills recycleList, documenttype and documentTypeid, which the lines that follow read.
        ButterKnife.bind(this, dialog);
        getArguments();
        typeNames = new ArrayList<>();
        typeNames.addAll(Arrays.asList(documenttype));
        typeIds = new ArrayList<>();
        typeIds.addAll(Arrays.asList(documentTypeid));
        setupList();
        return dialog;
    }

    /**
     * Only tv_cancel is wired to this method by the binding class.
     */
    @OnClick
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
