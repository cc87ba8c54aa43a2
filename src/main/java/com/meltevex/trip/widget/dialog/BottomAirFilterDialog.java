/*
 * Shows a bottom sheet for filtering flights, with a category list on the left and that category's
 * options on the right. Options come from string resources and from the company and airport names
 * passed in the arguments; the company and airport lists start with a preselected 不限 entry. The
 * cached root view outlives each showing. On first creation the lists are built and snapshotted,
 * and each later showing restores the last snapshot, so only confirmed choices persist. Confirming
 * copies the selected names into airFilter, hands it to the listener, saves a new snapshot and
 * dismisses.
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
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.DensityUtils;
import app.ui.binding.AirFilterBinding;
import app.ui.adapter2.AirFilterTabAdapter;
import app.ui.adapter2.AirFilterContentAdapter;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirFilterBean;
import com.meltevex.trip.entity.bean.ContentAirFilterBean;
import com.meltevex.trip.entity.bean.FiltertimeBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部 弹出 筛选 对话框
 */
@SuppressLint("NonConstantResourceId")
public class BottomAirFilterDialog extends DialogFragment {
    /**
     * Kept after the first onCreateView; a non-null value marks a later showing, which restores
     * state instead of rebuilding.
     */
    public View rootView;
    /**
     * These arrays are filled by ButterKnife.bind in onCreateView, which runs before initData
     * reads them.
     */
    @BindArray(R.array.bunk_type)
    public String[] bunkType;
    @BindArray(R.array.filter_air)
    public String[] filteAir;
    @BindArray(R.array.air_start_time)
    public String[] airStartTime;
    @BindArray(R.array.air_type)
    public String[] airType;
    @BindView(R.id.iv_only_direct_fly)
    public ImageView ivOnlyDirectFly;
    @BindView(R.id.iv_share_fly)
    public ImageView ivShareFly;

    /**
     * Holds the category tabs; their order must match the positions handled in onTabSelected.
     */
    public AirFilterTabAdapter categoryAdapter;
    public List<ContentAirFilterBean> categoryItems;
    public AirFilterContentAdapter contentAdapter;
    /**
     * The single list the content adapter holds; switching category clears and refills it rather
     * than replacing it.
     */
    public ArrayList<ContentAirFilterBean> allItems;

    public Context context;
    public AirFilterBean airFilter;
    public ArrayList<String> startTimes;
    public ArrayList<String> airTypeNames;
    public List<String> bunkTypeNames;
    public ArrayList<String> filterNames;
    public ArrayList<String> companyNames = new ArrayList<>();

    public ArrayList<String> airportNames = new ArrayList<>();

    /**
     * Holds the options for each category, tagged with type 1 for start time, 2 airport, 3 air
     * type, 4 bunk type and 5 company; aircraftItems is built from the bunk type array.
     */
    public List<ContentAirFilterBean> startTimeItems;
    public List<ContentAirFilterBean> airTypeItems;
    public List<ContentAirFilterBean> companyItems;
    public List<ContentAirFilterBean> airportItems;
    public List<ContentAirFilterBean> aircraftItems;

    public AirFilterBinding binding;
    /**
     * Snapshots of the last confirmed or initial state, deep-copied so later taps do not alter
     * them.
     */
    public List<ContentAirFilterBean> savedStartTimeItems = new ArrayList<>();
    public List<ContentAirFilterBean> savedAirTypeItems = new ArrayList<>();
    public List<ContentAirFilterBean> savedCompanyItems = new ArrayList<>();
    public List<ContentAirFilterBean> savedAirportItems = new ArrayList<>();
    public List<ContentAirFilterBean> savedAircraftItems = new ArrayList<>();

    /**
     * Output lists handed to airFilter; the update methods clear and refill these same instances.
     */
    public List<String> airPorts;
    public List<String> airTypes;
    public List<String> aircraftNames;
    public List<String> companies;
    public List<FiltertimeBean> filterTimeBeans;
    public boolean straightFly = false;
    public boolean shareFlyChecked;

    public AirFilterListener listener;

    /**
     * Toggle values at the last snapshot, which restoreState reapplies.
     */
    public boolean savedStraightFly;
    public boolean savedShareFly;

    // 实现 ArrayList 深拷贝
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Writes the list to memory and reads it back, so the copy shares no element objects with
        // src. Every element must be Serializable; otherwise writeObject throws an IOException.
        ByteArrayOutputStream memoryOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objOutputStream = new ObjectOutputStream(memoryOutputStream);
        objOutputStream.writeObject(src);
        ByteArrayInputStream memoryInputStream = new ByteArrayInputStream(memoryOutputStream.toByteArray());
        ObjectInputStream objInputStream = new ObjectInputStream(memoryInputStream);
        return (List) objInputStream.readObject();
    }

    /**
     * The names travel as Serializable arguments under the keys that onCreateView reads.
     */
    public static BottomAirFilterDialog newInstance(ArrayList<String> companys, ArrayList<String> airports) {
        BottomAirFilterDialog dialog = new BottomAirFilterDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("aircompany", companys);
        bundle.putSerializable("airport",airports);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Receives the dialog's own airFilter instance, which is the same object on every confirm.
     */
    public interface AirFilterListener {
        void onFilterConfirmed(AirFilterBean filterBean);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        Window window = null;
        context = mDialog.getContext();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.fragment_dialog_air_filter_bottom);
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        window = mDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.5f;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (DensityUtils.getWindowHeight(context) * 0.7); // 高度设置
            window.setAttributes(layoutParams);
        }
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation: inflate, then bind, which fills the resource arrays, then build the
        // company and airport options from the arguments.
        if (null == rootView) {
            binding = AirFilterBinding.inflate(inflater);
            rootView = binding.getRoot();
            ButterKnife.bind(this, rootView);
            if (getArguments() != null) {
                companyNames = (ArrayList<String>) getArguments().getSerializable("aircompany");
                companyItems = new ArrayList<>();
                ContentAirFilterBean bean;

                // The 不限 entry goes first, so position 0 is the no-limit choice and starts
                // selected.
                bean = new ContentAirFilterBean();
                bean.setName("不限");
                bean.setType(5);
                companyItems.add(bean);

                for (String name : companyNames) {
                    bean = new ContentAirFilterBean();
                    bean.setName(name);
                    bean.setType(5);
                    companyItems.add(bean);
                }
                companyItems.get(0).setSelected(true);

                airportNames = (ArrayList<String>) getArguments().getSerializable("airport");
                airportItems = new ArrayList<>();
                ContentAirFilterBean bean2;

                bean2 = new ContentAirFilterBean();
                bean2.setName("不限");
                bean2.setType(2);
                airportItems.add(bean2);

                for (String name : airportNames) {
                    bean2 = new ContentAirFilterBean();
                    bean2.setName(name);
                    bean2.setType(2);
                    airportItems.add(bean2);
                }
            }
            // airportItems is built only from the arguments, so this step needs them; create the
            // dialog through newInstance.
            airportItems.get(0).setSelected(true);

            airFilter = new AirFilterBean();
            // initData builds the remaining lists and both recycler views, and that must happen
            // before the snapshot below is taken.
            initData();
            // 初始化时保存默认状态
            saveState();
        } else {
            // A later showing reuses rootView. It must first be detached from its previous parent,
            // because a view can have only one parent, and restoreState then discards unconfirmed
            // taps.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
            restoreState();
        }
        return rootView;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure,
            R.id.iv_only_direct_fly, R.id.iv_share_fly})
    public void onViewClicked(View view) {
        // Cancel dismisses without saving, so the next showing reverts to the last snapshot.
        // Confirm collects, notifies, snapshots and then dismisses. The two toggles write to
        // airFilter at once, and restoreState resets them if they are not confirmed.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_sure) {
            collectFilters();
            if (null != listener) {
                listener.onFilterConfirmed(airFilter);
            }
            saveState();
            dismiss();
        } else if (view.getId() == R.id.iv_only_direct_fly) {
            straightFly = !straightFly;
            updateStraightFlyIcon();
            airFilter.setStrightFly(straightFly);
        } else if (view.getId() == R.id.iv_share_fly) {
            shareFlyChecked = !shareFlyChecked;
            updateShareFlyIcon();
            airFilter.setShareFly(shareFlyChecked);
        }

    }

    /**
     * Builds the category and option lists from the resource arrays and preselects the first
     * option in each. The content starts with start-time options because category 0 is shown
     * first. Each array needs at least one entry, or get(0) throws.
     */
    public final void initData() {
        allItems = new ArrayList<>();
        ContentAirFilterBean bean;

        filterNames = new ArrayList<>();
        filterNames.addAll(Arrays.asList(filteAir));

        categoryItems = new ArrayList<>();
        for (String item : filterNames) {
            bean = new ContentAirFilterBean();
            bean.setName(item);
            categoryItems.add(bean);
        }

        startTimes = new ArrayList<>();
        startTimes.addAll(Arrays.asList(airStartTime));
        startTimeItems = new ArrayList<>();
        for (String name : startTimes) {
            bean = new ContentAirFilterBean();
            bean.setName(name);
            bean.setType(1);
            startTimeItems.add(bean);
        }
        startTimeItems.get(0).setSelected(true);


        airTypeNames = new ArrayList<>();
        airTypeNames.addAll(Arrays.asList(airType));
        airTypeItems = new ArrayList<>();
        for (String name : airTypeNames) {
            bean = new ContentAirFilterBean();
            bean.setName(name);
            bean.setType(3);
            airTypeItems.add(bean);
        }
        airTypeItems.get(0).setSelected(true);


        bunkTypeNames = new ArrayList<>();
        bunkTypeNames.addAll(Arrays.asList(bunkType));

        aircraftItems = new ArrayList<>();
        for (String name : bunkTypeNames) {
            bean = new ContentAirFilterBean();
            bean.setName(name);
            bean.setType(4);
            aircraftItems.add(bean);
        }
        aircraftItems.get(0).setSelected(true);

        allItems.addAll(startTimeItems);

        initRecyclers();
    }

    public final void initRecyclers() {
        LinearLayoutManager categoryManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        categoryAdapter = new AirFilterTabAdapter(categoryItems);
        // Marked before the adapter is attached, so the first tab draws as selected.
        categoryItems.get(0).setSelected(true);
        binding.rvCategory.setLayoutManager(categoryManager);
        binding.rvCategory.setAdapter(categoryAdapter);
        // Positions 0 to 4 map to start time, airport, air type, bunk type and company; any other
        // position leaves the content empty. contentAdapter is assigned below, before any tap can
        // arrive.
        categoryAdapter.setListener(new AirFilterTabAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                allItems.clear();
                switch (position) {
                    case 0:
                        allItems.addAll(startTimeItems);
                        break;
                    case 1:
                        allItems.addAll(airportItems);
                        break;
                    case 2:
                        allItems.addAll(airTypeItems);
                        break;
                    case 3:
                        allItems.addAll(aircraftItems);
                        break;
                    case 4:
                        allItems.addAll(companyItems);
                        break;
                }
                contentAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager contentManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        contentAdapter = new AirFilterContentAdapter(allItems);
        binding.rvContent.setLayoutManager(contentManager);
        binding.rvContent.setAdapter(contentAdapter);

        // Output lists are created once here and reused by every confirm.
        filterTimeBeans = new ArrayList<>();
        airPorts = new ArrayList<>();
        airTypes = new ArrayList<>();
        aircraftNames = new ArrayList<>();
        companies = new ArrayList<>();

        contentAdapter.setListener(new AirFilterContentAdapter.OnContentSelectedListener() {
            @Override
            public void onContentSelected(int position) {
            }
        });
    }

    /**
     * Rebuilds airPorts from the selected options other than 不限 and sets that list on airFilter
     * during the loop. Example: 不限 off, A on, B off, C on gives [A, C], and only 不限 on gives an
     * empty list. With no options the setter is not called at all.
     */
    public final void updateAirports() {
        airPorts.clear();
        ContentAirFilterBean bean;
        for (ContentAirFilterBean item : airportItems) {
            if (item.isSelected() && !TextUtils.equals("不限", item.getName())) {
                bean = item;
                airPorts.add(bean.getName());
                airFilter.setAirPorts(airPorts);
            } else {
                airFilter.setAirPorts(airPorts);
            }
        }
    }

    /**
     * Same pattern as updateAirports, for company names.
     */
    public final void updateCompanies() {
        companies.clear();
        ContentAirFilterBean bean;
        for (ContentAirFilterBean item : companyItems) {
            if (item.isSelected() && !TextUtils.equals("不限", item.getName())) {
                bean = item;
                companies.add(bean.getName());
                airFilter.setAirCompanys(companies);
            } else {
                airFilter.setAirCompanys(companies);
            }
        }
    }

    /**
     * Same pattern, for bunk type names taken from aircraftItems.
     */
    public final void updateAircrafts() {
        aircraftNames.clear();
        ContentAirFilterBean bean;
        for (ContentAirFilterBean item : aircraftItems) {
            if (item.isSelected() && !TextUtils.equals("不限", item.getName())) {
                bean = item;
                aircraftNames.add(bean.getName());
                airFilter.setAirCrafts(aircraftNames);
            } else {
                airFilter.setAirCrafts(aircraftNames);
            }
        }
    }

    /**
     * Same pattern, for air type names.
     */
    public final void updateAirTypes() {
        airTypes.clear();
        ContentAirFilterBean bean;
        for (ContentAirFilterBean item : airTypeItems) {
            if (item.isSelected() && !TextUtils.equals("不限", item.getName())) {
                bean = item;
                airTypes.add(bean.getName());
                airFilter.setAirTypes(airTypes);
            } else {
                airFilter.setAirTypes(airTypes);
            }
        }
    }

    /**
     * Each step reads only its own option list and sets its own airFilter field, so the order
     * among them does not matter.
     */
    public final void collectFilters() {
        collectTimeFilters();
        updateAirports();
        updateAirTypes();
        updateAircrafts();
        updateCompanies();
    }




    /**
     * Turns each selected time range named like HH:MM-HH:MM into integers by dropping the colons;
     * for example, 06:00-12:00 gives 600 and 1200. A selected name with no '-' throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public final void collectTimeFilters() {
        filterTimeBeans.clear();

        ContentAirFilterBean bean;

        for (ContentAirFilterBean item1 : startTimeItems) {
            if (item1.isSelected() && !TextUtils.equals("不限", item1.getName())) {
                bean = item1;
                String sTime = bean.getName();
                String[] split = sTime.split("-");
                String startTime = split[0].replace(":", "");
                String endTime = split[1].replace(":", "");
                int beginTime = Integer.parseInt(startTime);
                int overTime = Integer.parseInt(endTime);
                FiltertimeBean fare = new FiltertimeBean();
                fare.setStartFlyTimeStartRange(beginTime);
                fare.setEndFlyTimeEndRange(overTime);
                filterTimeBeans.add(fare);
                airFilter.setFilterTimeBeans(filterTimeBeans);
            } else {
                airFilter.setFilterTimeBeans(filterTimeBeans);
            }
        }
    }

    public void setOnAirFilterListener(AirFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the selected checkbox drawable when on and the outlined oval when off.
     */
    public final void updateStraightFlyIcon() {
        if (straightFly) {
            ivOnlyDirectFly.setBackgroundResource(R.drawable.chbox_select);
        } else {
            ivOnlyDirectFly.setBackgroundResource(R.drawable.trunk_oval_45r_ffffff_stoke_dbdbdb);
        }
    }
    // 更新共飞图标
    public final void updateShareFlyIcon() {
        if (shareFlyChecked) {
            ivShareFly.setBackgroundResource(R.drawable.chbox_select);
        } else {
            ivShareFly.setBackgroundResource(R.drawable.trunk_oval_45r_ffffff_stoke_dbdbdb);
        }
    }

    /**
     * Takes the snapshot at first creation and again after each confirm.
     */
    public void saveState() {
        // 保存勾选状态
        savedStraightFly = straightFly;
        savedShareFly = shareFlyChecked;

        // 深拷贝所有列表
        savedStartTimeItems.clear();
        savedAirTypeItems.clear();
        savedCompanyItems.clear();
        savedAirportItems.clear();
        savedAircraftItems.clear();

        // Each reassignment replaces a cleared list with a fresh copy; if a copy fails, the stack
        // trace is printed and any list not yet reassigned stays empty.
        try {
            savedStartTimeItems = deepCopy(startTimeItems);
            savedAirTypeItems = deepCopy(airTypeItems);
            savedCompanyItems = deepCopy(companyItems);
            savedAirportItems = deepCopy(airportItems);
            savedAircraftItems = deepCopy(aircraftItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each later showing to undo unconfirmed changes: the toggles and their icons, the
     * category selection and all option lists return to the snapshot.
     */
    public final void restoreState() {
        // 恢复勾选状态
        straightFly = savedStraightFly;
        shareFlyChecked = savedShareFly;
        airFilter.setStrightFly(straightFly);
        airFilter.setShareFly(shareFlyChecked);
        updateStraightFlyIcon();
        updateShareFlyIcon();

        // 重置分类选择状态
        for (ContentAirFilterBean item : categoryItems) {
            item.setSelected(false);
        }
        // 默认选中第一个
        categoryItems.get(0).setSelected(true);
        categoryAdapter.notifyDataSetChanged();
        // 下面恢复各个列表的内容

        allItems.clear();

        // The cleared lists are refilled from the snapshot and then replaced below by fresh deep
        // copies, so edits made during this showing cannot reach the snapshot.
        startTimeItems.clear();
        airTypeItems.clear();
        companyItems.clear();
        airportItems.clear();
        aircraftItems.clear();

        startTimeItems.addAll(savedStartTimeItems);
        airTypeItems.addAll(savedAirTypeItems);
        companyItems.addAll(savedCompanyItems);
        airportItems.addAll(savedAirportItems);
        aircraftItems.addAll(savedAircraftItems);

        try {
            startTimeItems = deepCopy(savedStartTimeItems);
            airTypeItems = deepCopy(savedAirTypeItems);
            companyItems = deepCopy(savedCompanyItems);
            airportItems = deepCopy(savedAirportItems);
            aircraftItems = deepCopy(savedAircraftItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // allItems is still the adapter's list; it is refilled with the new start-time options to
        // match category 0.
        allItems.addAll(startTimeItems);
        contentAdapter.notifyDataSetChanged();


    }

}
