/*
 * Shows a bottom sheet that lists ActiveDetailsBean entries and closes from its cancel button.
 * newInstance stores the list in the fragment arguments. onCreateDialog then builds a titleless
 * dialog docked to the bottom at half the screen height. It reads the list back, binds the views
 * and fills the recycler view.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.DensityUtils;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.dialog.bean.ActiveDetailsBean;

import app.ui.adapter2.ActiveDetailsAdapter;

import java.util.ArrayList;

/**
 * 活动详情查看
 * <p>
 */
public class BottomActiveDetailsDialog extends DialogFragment {

    @BindView(R.id.recycle_list)
    public RecyclerView mRecyclerView;

    /**
     * Starts empty and is replaced by the argument list when arguments exist.
     */
    public ArrayList<ActiveDetailsBean> details = new ArrayList<>();
    public Context context;

    /**
     * The list travels as a Serializable argument under the key that onCreateDialog reads, so it
     * survives fragment recreation.
     */
    public static BottomActiveDetailsDialog newInstance(ArrayList<ActiveDetailsBean> details) {
        BottomActiveDetailsDialog dialog = new BottomActiveDetailsDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activedetailsbean", details);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        // Taken from the dialog so the layout manager uses the dialog's themed context.
        context = mDialog.getContext();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.fragment_dialog_active_details_bottom);
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = mDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.4f;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Half the screen height reported by DensityUtils; for example, 2000 px gives 1000 px.
            layoutParams.height = (int) (DensityUtils.getScreenHeight(context) * 0.5); // 高度设置
            window.setAttributes(layoutParams);
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            details = (ArrayList<ActiveDetailsBean>) bundle.getSerializable("activedetailsbean");
        }
        // Binding must follow setContentView, which supplies the views, and precede
        // setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, mDialog);
        setupRecyclerView();
        return mDialog;
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Builds a vertical list over details, passing the adapter the list as read from the
     * arguments.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ActiveDetailsAdapter adapter = new ActiveDetailsAdapter(details);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }
}
