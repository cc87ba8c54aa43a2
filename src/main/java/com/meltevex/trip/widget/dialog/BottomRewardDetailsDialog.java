/*
 * Shows a bottom sheet, half the screen tall, that lists flight price entries passed in as a list.
 * newInstance stores the list under "activedetailsbean". onCreateDialog sizes the window, reads
 * the list back, binds rvReward and calls setupRewardList, which attaches a vertical
 * FlyPriceAdapter. Tapping cancel closes the sheet.
 */
package com.meltevex.trip.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirPricesList;

import app.ui.adapter.FlyPriceAdapter;

import app.common.DensityUtils;

import java.util.ArrayList;

public class BottomRewardDetailsDialog extends DialogFragment {

    public Context context;
    @BindView(R.id.rv_reward)
    public RecyclerView rvReward;
    /**
     * Starts empty but is replaced by the argument's value whenever arguments exist, so passing
     * null to newInstance leaves it null.
     */
    public ArrayList<AirPricesList> rewards = new ArrayList<>();

    public static BottomRewardDetailsDialog newInstance(ArrayList<AirPricesList> content) {
        BottomRewardDetailsDialog dialogFragment = new BottomRewardDetailsDialog();
        dialogFragment.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activedetailsbean", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Needs rvReward bound and context set, which is why onCreateDialog calls it last.
     */
    public final void setupRewardList() {
        rvReward.setLayoutManager(new LinearLayoutManager(context));
        FlyPriceAdapter adapter = new FlyPriceAdapter(rewards);
        rvReward.setAdapter(adapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        context = dialog.getContext();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_reward_details_bottom);
        dialog.setCanceledOnTouchOutside(true);


        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.4f;//背景半透明
            attributes.gravity = Gravity.BOTTOM;//底部
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 1920 px screen gives a 960 px sheet; the int cast truncates any
            // fraction.
            attributes.height = (int) (DensityUtils.getScreenHeight(context) * 0.5);
            window.setAttributes(attributes);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            rewards = (ArrayList<AirPricesList>) arguments.getSerializable("activedetailsbean");
        }
        // Must come before setupRewardList, which uses rvReward.
        ButterKnife.bind(this, dialog);

        setupRewardList();

        return dialog;
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

}
