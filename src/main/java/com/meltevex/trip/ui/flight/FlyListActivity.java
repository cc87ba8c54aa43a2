/*
 * Shows the flights returned for an air query as a list and lets the user narrow and reorder them.
 * onCreate reads the ReqAirQuery that launch passes in. bindListeners wires the title, date
 * controls and list and starts the first load. onQueryResult stores the result in flights,
 * rebuilds the carrier and departure option lists and resets every filter and sort.
 * Filter-confirm, time and price clicks run applyFilter, then toggleServiceFee, then a sort, each
 * step working on the adapter's current list; the service-fee click runs toggleServiceFee before
 * applyFilter. Picking a date through the tab strip or the picker writes it into the first request
 * segment and queries again.
 */
package com.meltevex.trip.ui.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirFilterBean;
import com.meltevex.trip.entity.bean.FiltertimeBean;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.widget.dialog.BottomAirFilterDialog;

import app.ui.adapter.AirTicketAdapter;
import app.ui.binding.FlyListBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.AirQueryViewModel;
import app.common.DateUtil;
import app.common.ToastUtil;
import app.trip.core.widget.dialog.DatePickerDialog;
import app.core.base.ui.tab.DateTabItem;
import app.viewmodel.order.ResultCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The list state lives in these public fields, and the click handlers read timeSortMode,
 * priceSortMode, hideServiceFee and filterBean to rebuild the shown list on every click.
 */
public class FlyListActivity extends BaseActivity {
    public AirQueryViewModel viewModel;
    public FlyListBinding binding;
    public AirTicketAdapter adapter;
    public TextView priceSortText;
    public TextView timeSortText;
    public boolean hideServiceFee;
    /**
     * Created on the first filter click from carrierNames and departureNames and reused until a
     * reset sets it to null, so a new result gets a dialog built from its own options.
     */
    public BottomAirFilterDialog filterDialog;
    public int timeSortMode;//时间排序标识  0无 1升序 2降序 默认无
    public int priceSortMode;//价格排序标识  0无 1降序 2升序 默认无
    /**
     * Last confirmed filter. It is null until the user confirms the dialog after a result arrives,
     * and while it is null applyFilter leaves the adapter's list as it is.
     */
    public AirFilterBean filterBean;
    /**
     * Master list from the last successful query. Every click handler rebuilds from it, and the
     * in-place sorts only ever act on lists derived from it, so it keeps the server order.
     */
    public List<AirQueryInfoList> flights= new ArrayList<>();
    /**
     * Distinct carrier names across flights, in first-seen order, offered as options by the filter
     * dialog. initViews creates this list and collectFilterOptions refills it.
     */
    public ArrayList<String> carrierNames;
    public ArrayList<String> departureNames;
    /**
     * Reused output buffer of applyFilter. The adapter is handed this same instance whenever a
     * filter applies, so clearing it at the start of applyFilter also empties what the adapter
     * holds until the final notify.
     */
    public List<AirQueryInfoList> filteredFlights= new ArrayList<>();

    /**
     * Query taken from the launching Intent. Date changes write into its first segment in place,
     * and every reload and the detail request built on item click read it.
     */
    public ReqAirQuery request;
    /**
     * Set by refreshFromPull and not cleared anywhere in this class.
     */
    public RefreshLayout pulledRefreshLayout;
    /**
     * 服务器接口返回的查询的 查询id
     */
    public String queryId;

    //region --------------------------------------------------------------- 数据相关 ----
    /**
     * 重置过滤信息
     */
    public final void resetFilterState() {
        // Dropping the dialog makes the next filter click build one from the freshly collected
        // option lists.
        filterDialog = null;
        filterBean = null;

        // The filter indicator is cleared together with filterBean, because applyFilter returns
        // before touching the indicator when no bean is set.
        binding.layoutFilter.filterIcon.setSelected(false);
        binding.layoutFilter.filterText.setSelected(false);

        hideServiceFee = false;
        binding.layoutFilter.serviceIcon.setSelected(false);
        binding.layoutFilter.serviceText.setSelected(false);

        timeSortMode=0;
        priceSortMode=0;

        // With both modes at 0, the filter and service-fee handlers skip sorting until a sort
        // button is pressed.
        resetTimeSort();
        resetPriceSort();
    }

    /**
     * Does the same as resetFilterState but keeps filterBean and the filter indicator.
     * onQueryResult calls it after resetFilterState, so on that path the confirmed filter is
     * already gone.
     */
    public final void resetSortState() {
        filterDialog = null;

        hideServiceFee = false;
        binding.layoutFilter.serviceIcon.setSelected(false);
        binding.layoutFilter.serviceText.setSelected(false);

        timeSortMode=0;
        priceSortMode=0;
        resetPriceSort();
        resetTimeSort();
    }
    //endregion

    public final void resetPriceSort() {
        // Returns the price button to its default label and unselected look. The time button has a
        // separate reset because choosing one sort clears the other.
        priceSortText.setSelected(false);
        binding.layoutFilter.priceIcon.setSelected(false);
        priceSortText.setText("价格排序");
    }
    public final void resetTimeSort() {
        timeSortText.setText("时间排序");
        binding.layoutFilter.timeIcon.setSelected(false);
        binding.layoutFilter.timeText.setSelected(false);
    }
    //region --------------------------------------------------------------- 过滤及排序 ----
    public final void applyFilter(AirFilterBean filterBean, List<AirQueryInfoList> allFlights) {
        // When no filter has been confirmed, the adapter keeps its current list and the filter
        // indicator is left unchanged.
        if (null == filterBean) {
            return ;
        }
        // This may be the list the adapter is currently showing. It is emptied here and refilled
        // stage by stage before the notify at the end.
        filteredFlights.clear();

        boolean strightFly = filterBean.isStrightFly();//是否过滤经停
        boolean shareFly = filterBean.isShareFly();//是否过滤共享
        List<String> airCompanys = filterBean.getAirCompanys();
        List<String> airCrafts = filterBean.getAirCrafts();
        List<String> airPorts = filterBean.getAirPorts();
        List<String> airTypes = filterBean.getAirTypes();
        List<FiltertimeBean> filterTimeBeans = filterBean.getFilterTimeBeans();

        // When no criterion is selected, the adapter receives allFlights itself and the filter
        // indicator is switched off.
        if ((!strightFly) && (!shareFly) && (airCompanys.size() == 0) && (airCrafts.size() == 0) && (airPorts.size() == 0)
                && (airTypes.size() == 0) && (filterTimeBeans.size() == 0)) {

            adapter.setNewInstance(allFlights);
            binding.layoutFilter.filterIcon.setSelected(false);
            binding.layoutFilter.filterText.setSelected(false);
            return;
        }

        binding.layoutFilter.filterIcon.setSelected(true);
        binding.layoutFilter.filterText.setSelected(true);

        // 是否过滤经停
        if (strightFly) {
            // A flight is kept only if it has exactly one route holding exactly one segment with
            // an empty stopOver, so connecting flights and flights with a stop are dropped.
            // Without this criterion, every flight goes on to the next stage.
            for (int i = 0; i < allFlights.size(); i++) {
                AirQueryInfoList info = allFlights.get(i);
                List<AppRouteItemInfo> routes = info.getRoutes();
                if (routes.size() == 1) {
                    List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                    if (appSegmentInfos.size()==1) {
                        AppSegmentItemInfo Segment = appSegmentInfos.get(0);
                        String stopOver = Segment.getStopOver();
                        if (TextUtils.isEmpty(stopOver)) {
                            filteredFlights.add(info);
                        }
                    }
                }
            }
        } else {
            filteredFlights.addAll(allFlights);
        }

        // Every stage below follows one pattern. When the list is non-empty, matches are collected
        // in tempList, which replaces the list if it holds any entries; if nothing matches, the
        // list is emptied only when that criterion has selections, so an unused criterion leaves
        // it unchanged. When the list is already empty, the else branch keeps it empty, because
        // its loop walks that same empty list.
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            // Codeshare stage: a flight stays when the first segment of its first route has an
            // empty codeshare.
            if (shareFly) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        if (appSegmentInfos.size() > 0) {
                            String codeshare = appSegmentInfos.get(0).getCodeshare();
                            if (TextUtils.isEmpty(codeshare)) {
                                tempList.add(info);
                            }
                        }
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (shareFly) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (shareFly) {
                filteredFlights.clear();
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        if (appSegmentInfos.size() > 0) {
                            String codeshare = appSegmentInfos.get(0).getCodeshare();
                            if (TextUtils.isEmpty(codeshare)) {
                                filteredFlights.add(info);
                            }
                        }
                    }
                }

            }
        }

        // 航司过滤
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            // The outer loop runs over the selected carriers, so matches come out grouped in
            // selection order. For example, with B then A selected, all B flights come before all
            // A flights.
            for (String s : airCompanys) {
                for (AirQueryInfoList info : filteredFlights) {
                    String carrierName = info.getCarrierName();
                    if (TextUtils.equals(carrierName, s)) {
                        tempList.add(info);
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (airCompanys.size() > 0) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (airCompanys.size() > 0) {
                filteredFlights.clear();
            }
            for (String s : airCompanys) {
                for (AirQueryInfoList info : filteredFlights) {
                    String carrierName = info.getCarrierName();
                    if (TextUtils.equals(carrierName, s)) {
                        filteredFlights.add(info);
                    }
                }
            }
        }

        // 飞机过滤
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            // Entries of airCrafts are compared with each segment's getCabin() across the first
            // route. The contains check adds a flight once, even when several segments or
            // selections match it.
            for (String s : airCrafts) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String cabin = appSegmentInfo.getCabin();
                            if (TextUtils.equals(cabin, s) && !tempList.contains(info)) {
                                tempList.add(info);
                            }
                        }
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (airCrafts.size() > 0) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (airCrafts.size() > 0) {
                filteredFlights.clear();
            }
            for (String s : airCrafts) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String cabin = appSegmentInfo.getCabin();
                            if (TextUtils.equals(cabin, s)) {
                                filteredFlights.add(info);
                            }
                        }
                    }
                }
            }
        }

        // 机场过滤
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            // A flight matches when any segment of its first route has a depName equal to a
            // selected airport. The contains check keeps one entry per flight, and the order
            // follows the selection order.
            for (String s : airPorts) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String depName = appSegmentInfo.getDepName();
                            if (TextUtils.equals(depName, s) && !tempList.contains(info)) {
                                tempList.add(info);
                            }
                        }
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (airPorts.size() > 0) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (airPorts.size() > 0) {
                filteredFlights.clear();
            }
            for (String s : airPorts) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String depName = appSegmentInfo.getDepName();
                            if (TextUtils.equals(depName, s)) {
                                filteredFlights.add(info);
                            }
                        }
                    }
                }
            }
        }

        // 机型过滤
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            // This test is reversed: the selected string must contain the segment's devDesc, so a
            // selection "X1 X2" matches a devDesc of "X1". With no contains check here, a flight
            // is added once per matching segment and selection.
            for (String s : airTypes ) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String devDesc = appSegmentInfo.getDevDesc();
                            // Only the selection is checked for emptiness. A segment whose devDesc
                            // is empty is contained in every non-empty selection and so matches
                            // it.
                            if (!TextUtils.isEmpty(s)) {
                                if (s.contains(devDesc)) {
                                    tempList.add(info);
                                }
                            }
                        }
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (airTypes.size() > 0) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (airTypes.size() > 0) {
                filteredFlights.clear();
            }
            for (String s : airTypes) {
                for (AirQueryInfoList info : filteredFlights) {
                    List<AppRouteItemInfo> routes = info.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                        for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                            String devDesc = appSegmentInfo.getDevDesc();
                            if (!TextUtils.isEmpty(s)) {
                                if (s.contains(devDesc)) {
                                    filteredFlights.add(info);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 起飞时间过滤
        if (filteredFlights.size() > 0) {
            List tempList = new ArrayList();
            for (AirQueryInfoList info : filteredFlights) {
                List<AppRouteItemInfo> routes = info.getRoutes();
                if (routes.size() > 0) {
                    List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                    if (appSegmentInfos.size() > 0) {
                        String depTm = appSegmentInfos.get(0).getDepTm();
                        if (!TextUtils.isEmpty(depTm)) {
                            // The first segment's depTm is read as "HH:mm" with the colon removed,
                            // so "08:30" becomes 830. The flight is kept when start <= value < end
                            // for a selected range, and it is added once for each range that
                            // contains it. Integer.parseInt throws NumberFormatException if depTm
                            // holds anything besides digits and colons.
                            int s = Integer.parseInt(depTm.replace(":", ""));
                            for (FiltertimeBean filterTimeBean : filterTimeBeans) {
                                int start = filterTimeBean.getStartFlyTimeStartRange();
                                int end = filterTimeBean.getEndFlyTimeEndRange();
                                if ((s >= start) && (s < end)) {
                                    tempList.add(info);
                                }
                            }
                        }
                    }
                }
            }

            if (tempList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(tempList);
            } else {
                if (filterTimeBeans.size() > 0) {
                    filteredFlights.clear();
                }
            }
        } else {
            if (filterTimeBeans.size() > 0) {
                filteredFlights.clear();
            }
            for (AirQueryInfoList info : filteredFlights) {
                List<AppRouteItemInfo> routes = info.getRoutes();
                if (routes.size() > 0) {
                    List<AppSegmentItemInfo> appSegmentInfos = routes.get(0).getFlights();
                    if (appSegmentInfos.size() > 0) {
                        AppSegmentItemInfo appSegmentInfo = appSegmentInfos.get(0);
                        String depTm = appSegmentInfo.getDepTm();
                        String arrTm = appSegmentInfo.getArrTm();
                        if (!TextUtils.isEmpty(depTm)) {
                            int s = Integer.parseInt(depTm.replace(":", ""));
                            for (FiltertimeBean filterTimeBean : filterTimeBeans) {
                                int start = filterTimeBean.getStartFlyTimeStartRange();
                                int end = filterTimeBean.getEndFlyTimeEndRange();
                                if ((s >= start) && (s < end)) {
                                    filteredFlights.add(info);
                                }

                            }
                        }
                    }
                }
            }
        }

        // This is a reference comparison, so a different list object with equal contents still
        // goes through adapter.setNewInstance.
        if (adapter.getData() != filteredFlights) {
            adapter.setNewInstance(filteredFlights);
        }

        // The notify is needed even when the instance is unchanged, because the list was cleared
        // and refilled in place.
        adapter.notifyDataSetChanged();
    }

    public final void sortByTime(List<AirQueryInfoList> allFlights) {
        // Sorts in place, so the caller must pass the adapter's own list for the notify to show
        // the new order. Collections.sort is stable, so in mode 0, where every comparison returns
        // 0, the current order is kept.
        Collections.sort(allFlights, (o1, o2) -> compareDepTime(o1, o2));

        adapter.notifyDataSetChanged();
    }
    private int compareDepTime(AirQueryInfoList info1, AirQueryInfoList info2) {
        // A flight without a route, segment or departure time counts as 0, so it comes first in
        // ascending order and last in descending order. For example, "14:05" becomes 1405; values
        // this small cannot overflow when subtracted.
        int depTime1 = 0;
        List<AppRouteItemInfo> routes1 = info1.getRoutes();
        if (routes1.size() > 0) {
            AppRouteItemInfo appRouteItemInfo = routes1.get(0);
            List<AppSegmentItemInfo> appSegmentInfos = appRouteItemInfo.getFlights();
            if (appSegmentInfos.size() > 0) {
                String depTm = appSegmentInfos.get(0).getDepTm();
                if (!TextUtils.isEmpty(depTm)) {
                    depTime1 = Integer.parseInt(depTm.replace(":",""));
                }
            }
        }

        int depTime2 = 0;
        List<AppRouteItemInfo> routes2 = info2.getRoutes();
        if (routes2.size() > 0) {
            AppRouteItemInfo appRouteItemInfo = routes2.get(0);
            List<AppSegmentItemInfo> appSegmentInfos = appRouteItemInfo.getFlights();
            if (appSegmentInfos.size() > 0) {
                String depTm = appSegmentInfos.get(0).getDepTm();
                if (!TextUtils.isEmpty(depTm)) {
                    depTime2 = Integer.parseInt(depTm.replace(":",""));
                }
            }
        }

        int diff = 0;
        if (timeSortMode == 0) {
            diff = 0;
        } else if (timeSortMode == 1) {
            diff = depTime1 - depTime2;
        } else {
            diff = depTime2 - depTime1;
        }

        return diff;
    }
    public final void sortByPrice(List<AirQueryInfoList> allFlights) {

        Collections.sort(allFlights, (o1, o2) -> comparePrice(o1, o2));

        adapter.notifyDataSetChanged();
    }
    private int comparePrice(AirQueryInfoList info1, AirQueryInfoList info2) {
        // Only the subTotal of the first price entry is compared. A flight with no prices counts
        // as 0.
        double price1 = 0;
        List<AirPricesList> prices1 = info1.getPrices();
        if (prices1.size() > 0) {
            AirPricesList airPricesList = prices1.get(0);
            price1 = airPricesList.getSubTotal();
        }

        double price2 = 0;
        List<AirPricesList> prices2 = info2.getPrices();
        if (prices2.size() > 0) {
            AirPricesList airPricesList = prices2.get(0);
            price2 = airPricesList.getSubTotal();
        }

        double diff = 0;

        // Mode 1 orders from high to low. Any other mode, including 0, orders from low to high.
        if (priceSortMode == 1) {
            diff = price2 - price1;
        } else {
            diff = price1 - price2;
        }

        // The method returns the sign rather than casting the double difference, because a cast
        // would turn a gap below 1, such as 0.5, into 0 and treat the two prices as equal.
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }
    //endregion

    public final void toggleServiceFee(List<AirQueryInfoList> allFlights) {
        // Both branches put every item into the new list in its original order; only the per-item
        // flag and the indicator differ. The flag is set on the item objects themselves, which
        // flights and filteredFlights share, so it persists through later filtering. Because the
        // adapter gets a new list, later in-place sorts reorder that list and not allFlights.
        List<AirQueryInfoList> hideFlights = new ArrayList<>();
        List<AirQueryInfoList> showFlights = new ArrayList<>();
        for (AirQueryInfoList info : allFlights) {
            if (hideServiceFee) {
                info.setHideServiceFee(true);
                hideFlights.add(info);
            } else {
                info.setHideServiceFee(false);
                showFlights.add(info);
            }
        }

        if (hideServiceFee) {
            binding.layoutFilter.serviceIcon.setSelected(true);
            binding.layoutFilter.serviceText.setSelected(true);
            adapter.setNewInstance(hideFlights);
        } else {
            binding.layoutFilter.serviceIcon.setSelected(false);
            binding.layoutFilter.serviceText.setSelected(false);
            adapter.setNewInstance(showFlights);
        }
    }
    public final void collectFilterOptions() {
        // Both lists are cleared first so the options reflect only the current flights. Departure
        // names come from every segment of every route, and carrier names from each flight; both
        // are deduplicated in first-seen order, so carriers A, B, A give [A, B]. initViews must
        // have created both lists before this runs.
        carrierNames.clear();
        departureNames.clear();
        for (AirQueryInfoList list : flights) {
            List<AirPricesList> prices = list.getPrices();
            List<AppRouteItemInfo> routes = list.getRoutes();
            for (AppRouteItemInfo appRouteItemInfo : routes) {
                List<AppSegmentItemInfo> appSegmentInfos = appRouteItemInfo.getFlights();
                for (AppSegmentItemInfo appSegmentInfo : appSegmentInfos) {
                    if (!departureNames.contains(appSegmentInfo.getDepName())) {
                        departureNames.add(appSegmentInfo.getDepName());
                    }
                }
            }

            if (!carrierNames.contains(list.getCarrierName())) {
                carrierNames.add(list.getCarrierName());
            }
        }
    }

    public final void loadFlights() {
        // Each call observes the LiveData returned for the current request, with this activity as
        // the lifecycle owner, and the result is delivered to onQueryResult. onQueryResult
        // dismisses the loading indicator that callers show beforehand.
        viewModel.queryAirTickets(request).observe(this, this::onQueryResult);
    }
    private void onQueryResult(DL_Rsp<AirQueryInfo> rsp) {
        // pulledRefreshLayout is only set by a pull-to-refresh, so it is null for a load started
        // any other way.
        if (null!=pulledRefreshLayout)
            pulledRefreshLayout.finishRefresh();

        // This runs for failures as well, so a failed query clears the filter and sort selections
        // while the adapter keeps whatever list it was showing.
        resetFilterState();

        dismissLoading();
        if (rsp.isBizSuccess()) {
            flights = Collections.emptyList();
            adapter.setNewInstance(Collections.emptyList());
            AirQueryInfo info = rsp.getData();
            // queryId is saved for the detail request built on item click.
            queryId = info.getQueryid();
            flights = info.getList();
            // The option lists are rebuilt before resetSortState sets the dialog to null, so the
            // next filter click builds its dialog from the new carriers and airports.
            collectFilterOptions();
            resetSortState();
            adapter.setNewInstance(flights);

        } else {
           ToastUtil.showToast(this, rsp.getFailMessage());
        }

    }

    //region --------------------------------------------------------------- 生命周期 ----
    public static void launch(Context context, ReqAirQuery reqAirQuery) {
        Intent intent = new Intent(context, FlyListActivity.class);
        // The request travels as a Serializable extra under "reqairquery", the key that onCreate
        // reads.
        intent.putExtra("reqairquery", reqAirQuery);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        priceSortText = binding.layoutFilter.priceText;
        timeSortText = binding.layoutFilter.timeText;
        // ButterKnife.bind connects onViewClick to the four filter-bar views. It must come after
        // setContentView, which puts those views in place.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(AirQueryViewModel.class);
        if (getIntent() != null) {
            // launch always supplies this extra. bindListeners and initViews read the request's
            // first segment immediately, so they require it.
            request = (ReqAirQuery)getIntent().getSerializableExtra("reqairquery");
        }
        // bindListeners runs first and starts the first query. initViews then creates carrierNames
        // and departureNames, which collectFilterOptions needs when the result is delivered.
        bindListeners();
        initViews();
    }

    private void refreshFromPull(RefreshLayout refreshLayout) {
        pulledRefreshLayout = refreshLayout;
        loadFlights();
    }

    public final void initViews() {
        // Only the first segment's origin and destination appear in the title.
        QuerySegmentBeen segment = request.getSegments().get(0);
        binding.layoutTitle.tvStartLocation.setText(segment.getOrigin());
        binding.layoutTitle.tvEndLocation.setText(segment.getDestination());

        // Load-more is disabled: there is no paging, and each load replaces flights entirely.
        binding.refreshLayout.setEnableLoadMore(false);
        // Each pull-to-refresh stores the refresh layout so onQueryResult can call finishRefresh() on it once
        // the result arrives.
        binding.refreshLayout.setOnRefreshListener(rl -> {
            refreshFromPull(rl);
        });
        carrierNames = new ArrayList<>();
        departureNames = new ArrayList<>();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDateClick(View view) {
        // The picker opens at the first segment's current departure date, and the chosen date is
        // handled by onDateChanged.
        QuerySegmentBeen segment = request.getSegments().get(0);
        String date = segment.getDepartureDate();
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(date);

        datePickerDialog.show(getSupportFragmentManager(), "");
        datePickerDialog.setOnDateSelectedListener((String date1, Date date2) -> {
            onDateChanged(date1, date2);
        });
    }

    private void onDateChanged(String date, Date date2) {
        QuerySegmentBeen segment = request.getSegments().get(0);
        // The string goes into the request and the Date into the tab strip, so both show the same
        // day before the reload.
        segment.setDepartureDate(date);

        // 更新日期
        binding.dtsvTab.setDate(date2);
        showLoading();
        loadFlights();
    }

    public final void bindListeners() {
        binding.layoutTitle.commIvNavBack.setOnClickListener(this::onBackClick);
        binding.dtsvTab.setOnDateTabSelectedListener(new ResultCallback() {
            @Override
            public void onResult(DateTabItem object) {
                // A tab selection writes that tab's full date into the first segment and reloads;
                // the strip's date is not set again here.
                QuerySegmentBeen segment = request.getSegments().get(0);
                segment.setDepartureDate(object.getFullDate()); // 设置日期
                showLoading();
                loadFlights();
            }
        });

        QuerySegmentBeen segment = request.getSegments().get(0);

        String date = segment.getDepartureDate();
        // The strip starts at the request's departure date, parsed from the segment's date string
        // by DateUtil.parseDateOnly.
        Date dateTime = DateUtil.parseDateOnly(date);
        binding.dtsvTab.setDate(dateTime); // 设置日期

        binding.layoutTitle.ivCalender.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivCalender.setOnClickListener(this::onDateClick);

        QuerySegmentBeen mainRoute = request.getSegments().get(0);
        binding.layoutTitle.tvStartLocation.setText(mainRoute.getOrigin());
        binding.layoutTitle.tvEndLocation.setText(mainRoute.getDestination());

        // The adapter starts on the still-empty flights list, and onQueryResult later swaps in the
        // result.
        adapter = new AirTicketAdapter(flights);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current list, which is the filtered and sorted
                // one, not flights.
                AirQueryInfoList airQueryInfoList = FlyListActivity.this.adapter.getData().get(position);
                ReqQueryMore reqQueryMore = new ReqQueryMore();
                reqQueryMore.setRoutes(airQueryInfoList.getRoutes());
                reqQueryMore.setCarrier(airQueryInfoList.getCarrier());
                List<AppRouteItemInfo> routes = airQueryInfoList.getRoutes();
                // This writes the route type onto the same route objects that were passed to
                // setRoutes just above.
                for (AppRouteItemInfo routeItemInfo : routes) {
                    routeItemInfo.setRouteType("单程");
                }
                if (routes.size() > 1) {
                    reqQueryMore.setIsDirect(true);
                } else {
                    reqQueryMore.setIsDirect(false);
                }
                // The remaining fields copy the original query, plus the queryId that
                // onQueryResult saved from the last result.
                reqQueryMore.setSegments(request.getSegments());
                reqQueryMore.setPassengers(request.getPassengers());
                reqQueryMore.setCompanyId(request.getCompanyId());
                reqQueryMore.setCabins(request.getCabins());
                reqQueryMore.setQueryId(queryId);
                reqQueryMore.setRound(request.isRound());
                reqQueryMore.setIndexKey(airQueryInfoList.getIndexKey());
                reqQueryMore.setThirdPart(request.getThirdPart());
                reqQueryMore.setGovernmentUnit(request.getGovernmentUnit());
                reqQueryMore.setTraceid(request.getTraceid());
                reqQueryMore.setChangeTicket(request.isChangeTicket());

                reqQueryMore.setSupportBaby(request.isSupportBaby());
                reqQueryMore.setSupportChild(request.isSupportChild());
                FlyShippingActivity.start(hostContext, reqQueryMore);
            }
        });

        // This starts the first load; onQueryResult dismisses the indicator.
        showLoading();
        loadFlights();
    }
    //endregion

    //region --------------------------------------------------------------- 事件处理 ----
    @OnClick({R.id.ll_filter, R.id.ll_service, R.id.ll_time, R.id.ll_price})
    public void onViewClick(View view) {
        // A single handler serves the whole filter bar. Each branch updates its own piece of state
        // and then rebuilds the shown list from it.
        int viewId = view.getId();

        if (viewId == R.id.ll_filter) {//筛选
            if (null == filterDialog) {
                filterDialog = BottomAirFilterDialog.newInstance(carrierNames, departureNames);
            }

            filterDialog.show(getSupportFragmentManager(), "--");
            // The listener is set again on every click. Confirming reapplies the filter to the
            // full flights list, then applies the service-fee flag, then whichever sort mode is
            // active.
            filterDialog.setOnAirFilterListener(new BottomAirFilterDialog.AirFilterListener() {
                @Override
                public void onFilterConfirmed(AirFilterBean airFilterBean) {
                    filterBean = airFilterBean;

                    applyFilter(filterBean, flights);
                    toggleServiceFee(adapter.getData());
                    if (timeSortMode != 0) {//存在时间排序
                        sortByTime(adapter.getData());
                    }

                    if (priceSortMode != 0) {//存在价格排序
                        sortByPrice(adapter.getData());
                    }
                }
            });
        } else if (viewId == R.id.ll_service) {
            // Here the service-fee toggle runs before the filter. It flags every item in flights
            // and hands the adapter that full list, which applyFilter then narrows again.
            hideServiceFee = !hideServiceFee;
            toggleServiceFee(flights);

            applyFilter(filterBean, adapter.getData());

            if (timeSortMode != 0) {//存在时间排序
                sortByTime(adapter.getData());
            }

            if (priceSortMode != 0) {//存在价格排序
                sortByPrice(adapter.getData());
            }
        } else if (viewId == R.id.ll_time) {//时间排序
            // Time and price sorting are exclusive, so choosing time clears the price sort first.
            priceSortMode = 0;
            resetPriceSort();

            // The mode cycles 0 → 1 → 2 → 0, so a click in mode 2 returns to 0 and resets the
            // labels.
            timeSortMode=timeSortMode==2? 0:timeSortMode + 1;
            if (timeSortMode == 0) {
                resetTimeSort();
            } else if (timeSortMode == 1) {
                timeSortText.setText("出发 早-晚");
                binding.layoutFilter.timeIcon.setSelected(true);
                binding.layoutFilter.timeText.setSelected(true);
            } else if (timeSortMode == 2) {
                timeSortText.setText("出发 晚-早");
                binding.layoutFilter.timeIcon.setSelected(true);
                binding.layoutFilter.timeText.setSelected(true);
            }

            // The list is rebuilt from flights every time, so sorting always starts from the
            // filtered server order. In mode 0 the stable sort keeps that order.
            applyFilter(filterBean, flights);
            toggleServiceFee(adapter.getData());
            sortByTime(adapter.getData());
        } else if (viewId == R.id.ll_price) {//价格排序
            timeSortMode = 0;
            resetTimeSort();

            // The mode cycles 0 → 1 (high to low) → 2 (low to high) → 0.
            priceSortMode=priceSortMode==2?0:priceSortMode+1;
            if (priceSortMode==0){
                resetPriceSort();
            } else if (priceSortMode==1) {
                priceSortText.setSelected(true);
                binding.layoutFilter.priceIcon.setSelected(true);
                priceSortText.setText("价格 高-低");

            } else {
                priceSortText.setSelected(true);
                binding.layoutFilter.priceIcon.setSelected(true);
                priceSortText.setText("价格 低-高");
            }

            applyFilter(filterBean, flights);
            toggleServiceFee(adapter.getData());
            // sortByPrice also runs after the cycle returns to mode 0, and comparePrice then
            // orders the list from low to high.
            sortByPrice(adapter.getData());
        }
    }
    //endregion

}
