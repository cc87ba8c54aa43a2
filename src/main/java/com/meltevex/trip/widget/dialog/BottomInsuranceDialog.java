/*
 * Shows a bottom dialog with two linked wheels for choosing one entry from the
 * AppInsuranceConfigInfo list passed to newInstance. onCreateDialog only shapes a fixed-height
 * bottom window. onCreateView inflates the view-binding layout, reads the configs from the
 * arguments and calls setupWheels. setupWheels groups configs by product name into InsuranceBean
 * entries for the left wheel, and each entry holds its plan names and ids for the right wheel.
 * Wheel selections keep selectedId current, and the confirm view looks that id up in configs,
 * passes the match to the listener and dismisses.
 */
package com.meltevex.trip.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppInsuranceConfigInfo;
import com.meltevex.trip.entity.bean.InsuranceBean;
import com.pl.wheelview.WheelView;

import app.ui.binding.InsuranceDialogBinding;
import app.ui.dialog.DialogViewModel;
import app.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BottomInsuranceDialog extends DialogFragment {

    public Context context;

    /**
     * Holds one entry per distinct product name, in first-seen order. setupWheels adds only names
     * that are not already present, so repeated calls do not duplicate entries.
     */
    public List<InsuranceBean> insurances = new ArrayList<>();
    /**
     * Holds the ID of the config currently chosen on the right wheel. Setup first sets it from the
     * first plan of the first product.
     */
    public String selectedId;
    public InsuranceDialogBinding binding;
    public ArrayList<AppInsuranceConfigInfo> configs;


    public interface InsuranceSelectListener {
        void onInsuranceSelected(AppInsuranceConfigInfo insuranceConfigInfo);
    }

    public InsuranceSelectListener listener;

    public static BottomInsuranceDialog newInstance(ArrayList<AppInsuranceConfigInfo> configs) {
        BottomInsuranceDialog dialog = new BottomInsuranceDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AppInsuranceConfigInfo", configs);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * configs must hold at least one entry, because insurances.get(0) and idList.get(0) are read
     * unconditionally. Example: configs (A, id 1), (B, id 2), (A, id 3) give a left wheel of [A,
     * B], where A holds ids [1, 3] and B holds [2].
     */
    public final void setupWheels() {
        // priceNames and idList back the right wheel and are shared with both wheel listeners.
        // They are only cleared and refilled in place, so the right wheel's listener always reads
        // what the left wheel last loaded.
        ArrayList<String> priceNames = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<>();
        for (AppInsuranceConfigInfo configInfo : configs) {
            String insurance = configInfo.getInsuranceProductName();
            String id = configInfo.getID();
            boolean isContain = false;
            for (InsuranceBean bean : insurances) {
                if (TextUtils.equals(bean.getInsuranceName(), insurance)) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                InsuranceBean bean = new InsuranceBean();
                bean.setInsuranceName(insurance);
                insurances.add(bean);
            }
        }
        ArrayList<String> names = new ArrayList<>();
        for (InsuranceBean bean : insurances) {
            names.add(bean.getInsuranceName());
            List<String> ids = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            for (AppInsuranceConfigInfo configInfo : configs) {
                String id = configInfo.getID();
                String priceName = configInfo.getInsurancePlanName();
                if (TextUtils.equals(bean.getInsuranceName(), configInfo.getInsuranceProductName())) {
                    ids.add(id);
                    // Spaces in a plan name become line breaks, so "a b" shows on the wheel as two
                    // lines.
                    prices.add(priceName.replace(" ", "\n"));
                }
            }
            bean.setInsuranceId(ids);
            bean.setInsurancePrice(prices);
        }
        binding.wheelLeft.setDefault(0);
        binding.wheelLeft.setData(names);
        binding.wheelLeft.setCyclic(false);
        binding.wheelLeft.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int position, String data) {
                priceNames.clear();
                idList.clear();
                InsuranceBean bean = insurances.get(position);
                // Switching product selects that product's first plan, which matches the right
                // wheel's reset to index 0 just below.
                selectedId = bean.getInsuranceId().get(0);
                idList.addAll(bean.getInsuranceId());
                priceNames.addAll(bean.getInsurancePrice());
                binding.wheelRight.setDefault(0);
                binding.wheelRight.refreshData(priceNames);
            }

            @Override
            public void selecting(int position, String data) {

            }
        });
        // The right wheel starts with the first product's plans, matching the left wheel's default
        // index 0.
        priceNames.addAll(insurances.get(0).getInsurancePrice());
        idList.addAll(insurances.get(0).getInsuranceId());

        selectedId = idList.get(0);
        binding.wheelRight.setDefault(0);
        binding.wheelRight.setCyclic(false);
        binding.wheelRight.setData(priceNames);
        binding.wheelRight.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int index, String item) {
                String name = priceNames.get(index);
                // An idList index lines up with a priceNames index because both lists were filled
                // from the same bean in the same order.
                selectedId = idList.get(index);
                String id = idList.get(index);
            }

            @Override
            public void selecting(int index, String item) {

            }
        });
    }

    public final void initWheels() {
        setupWheels();
    }

    public void setListener(InsuranceSelectListener listener) {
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

        // Content is set after the no-title request, which Android refuses once content exists.
        dialog.setContentView(R.layout.fragment_dialog_insurance_bottom);
        //空白处消失
        dialog.setCanceledOnTouchOutside(true);

        if ((window = dialog.getWindow()) != null) {
            //设置背景颜色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //设置显示在底部
            layoutParams = window.getAttributes();
            //设置黑暗度
            layoutParams.dimAmount = 0.5f;
            // The window is anchored to the bottom, spans the full width and has a fixed height
            // that DensityUtils converts from dp to pixels.
            layoutParams.gravity = Gravity.BOTTOM;
            //宽度满屏显示
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度固定为331dp
            layoutParams.height = DensityUtils.dp2px(context, 331.0f);

            window.setAttributes(layoutParams);

        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before initWheels, which reaches both wheels through it.
        binding = InsuranceDialogBinding.inflate(inflater);
        DialogViewModel viewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must be read before initWheels, which iterates configs.
            configs = (ArrayList<AppInsuranceConfigInfo>) bundle.getSerializable("AppInsuranceConfigInfo");
        }
        initWheels();
        return view;
    }

    @OnClick
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // A linear search reports the first config whose ID equals selectedId. The dialog then
            // closes whether or not a match or a listener was found.
            for (AppInsuranceConfigInfo configInfo : configs) {
                if (TextUtils.equals(configInfo.getID(), selectedId)) {
                    if (listener != null)
                        listener.onInsuranceSelected(configInfo);
                    break;
                }
            }
            dismiss();
        }
    }
}
