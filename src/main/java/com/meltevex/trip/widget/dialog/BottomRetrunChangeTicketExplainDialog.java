/*
 * Shows a bottom sheet, 90% of the screen tall, that explains the refund and change rules of a
 * flight query result. newInstance puts the AirQueryInfoList into the arguments. onCreateDialog
 * looks up the rule sections by id, sizes the window, reads the object back and calls
 * refreshRules. refreshRules gives each non-empty rule list its own vertical adapter, and hides
 * the section of an empty list along with the shared divider. Cancel taps reach onViewClicked
 * through the ButterKnife binding.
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
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import app.ui.adapter.ReturnChangeAdapter;
import app.ui.adapter.ReturnRuleAdapter;

import app.common.DensityUtils;

import java.util.List;

public class BottomRetrunChangeTicketExplainDialog extends DialogFragment {

    /**
     * Taken from the dialog in onCreateDialog, and used by refreshRules for the layout managers.
     */
    public Context context;
    public RecyclerView returnRecycler, changeRecycler;
    public LinearLayout returnLayout, changeLayout;
    /**
     * Read from the "queryInfoList" argument. refreshRules uses it and both of its rule lists
     * without null checks, so all must be set before that call.
     */
    public AirQueryInfoList queryInfoList;
    public View divider;

    public static BottomRetrunChangeTicketExplainDialog newInstance(AirQueryInfoList content) {
        BottomRetrunChangeTicketExplainDialog dialogFragment = new BottomRetrunChangeTicketExplainDialog();
        dialogFragment.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("queryInfoList", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The divider is hidden if either list is empty, so it shows only when both sections show. For
     * example, 2 return rules and 0 change rules keep the return section but hide the change
     * section and the divider.
     */
    public final void refreshRules() {
        List<AppChangeRuleDInfo> changeRules = queryInfoList.getChangeRules();
        List<AppReturnRuleDInfo> returnRules = queryInfoList.getReturnRules();
        if (returnRules.size() > 0) {
            returnRecycler.setLayoutManager(new LinearLayoutManager(context));
            ReturnRuleAdapter adapter = new ReturnRuleAdapter(returnRules);
            returnRecycler.setAdapter(adapter);
        } else {
            returnLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            returnRecycler.setVisibility(View.GONE);
        }
        if (changeRules.size() > 0) {
            changeRecycler.setLayoutManager(new LinearLayoutManager(context));
            ReturnChangeAdapter adapter = new ReturnChangeAdapter(changeRules);
            changeRecycler.setAdapter(adapter);
        } else {
            changeLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            changeRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        context = dialog.getContext();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_returnchange_details_bottom);
        dialog.setCanceledOnTouchOutside(true);

        // These views are found by hand because the binding class wires only tv_cancel, and
        // refreshRules depends on these lookups.
        returnLayout = dialog.findViewById(R.id.ll_retrun);
        returnRecycler = dialog.findViewById(R.id.rv_return);

        changeLayout = dialog.findViewById(R.id.ll_change);
        divider = dialog.findViewById(R.id.view_change);
        changeRecycler = dialog.findViewById(R.id.rv_change);

        LinearLayout llAnother = dialog.findViewById(R.id.ll_another);
        View view = dialog.findViewById(R.id.view_another);
        RecyclerView rvAnoter = dialog.findViewById(R.id.rv_anoter);


        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.4f;//背景半透明
            attributes.gravity = Gravity.BOTTOM;//底部
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is a fixed fraction of the screen whatever the rule count. For example, a
            // 2000 px screen gives 1800 px, and the cast drops any fraction.
            attributes.height = (int) (DensityUtils.getScreenHeight(context) * 0.9);
            window.setAttributes(attributes);

        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            queryInfoList = (AirQueryInfoList) arguments.getSerializable("queryInfoList");
        }

        // Binding here only hooks up the cancel click, so its position relative to the argument
        // read does not matter.
        ButterKnife.bind(this, dialog);

        // Must run after the view lookups and after queryInfoList is read.
        refreshRules();
        return dialog;
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

}
