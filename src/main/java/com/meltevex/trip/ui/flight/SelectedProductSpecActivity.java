/*
 * Shows a flight order from an earlier search and lets the user pick a rate, optional insurance
 * and, where the rate needs approval, a reason and an approver, then confirms the order. onCreate
 * reads the two serialized extras that start puts in, and bindOrderData fills the header from the
 * first supplier entry and then builds the route, rate, insurance, passenger and approver lists in
 * that order. The user's choices live in fields (selectedRate, selectedInsurance, the urgent,
 * leader and reason flags, selectGuests). updatePrice reads them to recompute the total, and
 * onSubmitClick reads them to build the confirm request. On success it opens the order details and
 * finishes.
 */
package com.meltevex.trip.ui.flight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AgentCompanyGuestInfo;
import com.meltevex.trip.entity.bean.AppInsuranceConfigInfo;
import com.meltevex.trip.entity.bean.AppInsuranceTypeBean;
import com.meltevex.trip.entity.bean.AppSupplierInfo;
import com.meltevex.trip.entity.bean.AppSupplierRateInfo;
import com.meltevex.trip.entity.bean.AppSupplierRatePriceInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.AppShoppingDConfirmPassengerInfo;
import com.meltevex.trip.entity.req.AppShoppingDConfirmReqInfo;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.widget.dialog.BottomInsuranceDialog;

import app.ui.adapter.CompanyGuestAdapter;
import app.ui.adapter.FlightRouteAdapter;
import app.ui.adapter.InsuranceAdapter;
import app.ui.adapter.PassengerAdapter;
import app.ui.adapter.SupplierRateAdapter;
import app.ui.binding.SelectedProductSpecBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.OrderViewModel;
import app.common.SimpleTextWatcher;
import app.common.ToastUtil;
import app.ui.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述 选定产品规格页
 */
public class SelectedProductSpecActivity extends BaseActivity {

	/**
	 * Comes from the "supplierinfos" extra. Only its order id and the first element of its list
	 * are read here.
	 */
	public RspOrderDataOfListOfAppSupplierInfo orderData;
	/**
	 * Starts empty and is replaced in bindOrderData only when the supplier list has at least one
	 * entry.
	 */
	public List<AppRouteItemInfo> routes = Collections.emptyList();
	public FlightRouteAdapter routeAdapter;
	/**
	 * 舱位列表
	 */
	public List<AppSupplierRateInfo> rateList = Collections.emptyList();

	/**
	 * Counted by passenger kind both for the header label and for the price multipliers in
	 * updatePrice.
	 */
	public List<AgentCompanyGuestInfo> passengers = Collections.emptyList();
	/**
	 * Supplies the company id passed to the approver chooser.
	 */
	public ReqQueryMore queryRequest;

	/**
	 * Null until the rate adapter reports a pick. While null, insurance selection is refused,
	 * updatePrice does nothing and submit shows a prompt.
	 */
	public AppSupplierRateInfo selectedRate;

	public OrderViewModel viewModel;
	/**
	 * Created in initInsuranceList and handed to InsuranceAdapter as the same list, so merges in
	 * onInsuranceLoaded show up after notifyDataSetChanged.
	 */
	public List<AppInsuranceTypeBean> insuranceTypes;

	public SelectedProductSpecBinding binding;

	/**
	 * The last bean reported by the adapter. It counts toward price and request only while its
	 * isSelect() is true.
	 */
	public AppInsuranceTypeBean selectedInsurance;

	public InsuranceAdapter insuranceAdapter;

	/**
	 * Displays selectGuests and is notified after the approver chooser returns.
	 */
	public PassengerAdapter guestAdapter;

	public LinearLayout approvalLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SelectedProductSpecBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The route header's action view is hidden on this page.
		binding.routeHeader.actionView.setVisibility(View.GONE);
		viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
		if (getIntent() != null) {
			// The extra keys must match those written in start.
			orderData = (RspOrderDataOfListOfAppSupplierInfo) getIntent().getSerializableExtra("supplierinfos");
			queryRequest = (ReqQueryMore) getIntent().getSerializableExtra("reqquerymore");
		}
		// bindOrderData dereferences orderData at once, so the activity needs the "supplierinfos"
		// extra.
		bindOrderData();
	}

	public static void start(Context context, RspOrderDataOfListOfAppSupplierInfo orderData, ReqQueryMore queryRequest) {
		Intent starter = new Intent(context, SelectedProductSpecActivity.class);
		starter.putExtra("supplierinfos", orderData);
		starter.putExtra("reqquerymore", queryRequest);
		context.startActivity(starter);
	}

	public final void loadInsuranceConfig() {
		// Each call observes a new fetch. onInsuranceLoaded dismisses loading whether or not a
		// retry showed it.
		viewModel.fetchInsuranceConfig().observe(this, rsp -> onInsuranceLoaded(rsp));
	}

	/**
	 * First merges config rows into insuranceTypes by insurance type id, then gives each type its
	 * rows. For example, rows A1 and A2 of type A and B1 of type B give two beans: A keeps [A1,
	 * A2] and takes its display fields from A1, and B keeps [B1].
	 */
	private void onInsuranceLoaded(DL_Rsp rsp) {
		dismissLoading();
		if (rsp.isBizSuccess()) {
			List<AppInsuranceConfigInfo> configInfos = (List<AppInsuranceConfigInfo>) rsp.getData();
			for (AppInsuranceConfigInfo configInfo : configInfos) {
				String id = configInfo.getID();
				String insuranceTypeId = configInfo.getInsuranceTypeId();
				String insuranceTypeName = configInfo.getInsuranceTypeName();
				boolean isExist = false;
				for (AppInsuranceTypeBean typeBean : insuranceTypes) {
					if (TextUtils.equals(typeBean.getInsuranceTypeId(), insuranceTypeId)) {
						isExist = true;
					}
				}
				// A type id already present is not added again, so reloading after a retry keeps
				// earlier beans and refreshes their data.
				if (!isExist) {
					//不存在，创建
					AppInsuranceTypeBean typeBean = new AppInsuranceTypeBean();
					typeBean.setID(id);
					typeBean.setInsuranceTypeId(insuranceTypeId);
					typeBean.setInsuranceTypeName(insuranceTypeName);
					insuranceTypes.add(typeBean);
				}
			}

			//创建结束，给各个typeBean设置数据
			for (AppInsuranceTypeBean typeBean : insuranceTypes) {
				List<AppInsuranceConfigInfo> infos = new ArrayList<>();
				for (AppInsuranceConfigInfo configInfo : configInfos) {
					if (TextUtils.equals(configInfo.getInsuranceTypeId(), typeBean.getInsuranceTypeId())) {
						infos.add(configInfo);
					}
				}

				// The first row of a type supplies the default plan, prices and coverage shown
				// before the user opens the detail dialog.
				if (infos.size() > 0) {
					AppInsuranceConfigInfo configBaseInfo = infos.get(0);
					typeBean.setInsuranceCompany(configBaseInfo.getInsuranceCompany());
					typeBean.setInsuranceTypeId(configBaseInfo.getInsuranceTypeId());
					typeBean.setInsurancePlanName(configBaseInfo.getInsurancePlanName());
					typeBean.setInPrice(configBaseInfo.getInPrice());
					typeBean.setSalePrice(configBaseInfo.getSalePrice());
					typeBean.setInsurancePolicy(configBaseInfo.getInsurancePolicy());
					typeBean.setMarketPrice(configBaseInfo.getMarketPrice());
					typeBean.setTotalCoverage(configBaseInfo.getTotalCoverage());
				}

				// The full row list is kept for the detail dialog in onInsuranceDetail.
				typeBean.setAppInsuranceConfigInfos(infos);
			}
			insuranceAdapter.notifyDataSetChanged();
		} else {
			// Error code 1 offers a retry dialog that calls reloadData. Any other failure only
			// shows a toast.
			if (rsp.getErrcode() == 1) {
				SimpleDialog dialog = new SimpleDialog(hostContext);
				dialog.setTitle("失败提示");
				dialog.setContent(rsp.getMessage());
				dialog.setButtons("取消", null, "重新获取", v -> reloadData(v));
				dialog.show();
			} else {
				ToastUtil.showToast(hostContext, rsp.getMessage());
			}
		}
	}

	/**
	 * Shows loading again, because onInsuranceLoaded dismisses it.
	 */
	private void reloadData(View v) {
		showLoading();
		loadInsuranceConfig();
	}

	/**
	 * Toggled by the agree checkbox. Submit is blocked until it is true.
	 */
	public boolean agreed;

	private void onAgreeClick(View v) {
		agreed = !agreed;
		if (agreed) {
			binding.agreeCheck.setImageResource(R.drawable.chbox_select);
		} else {
			binding.agreeCheck.setImageResource(R.drawable.chbox_unselect);
		}
	}

	public boolean urgentChecked;

	/**
	 * Urgent is exclusive with leader and with a typed reason. Clearing the text makes the reason
	 * watcher reset hasReason.
	 */
	private void onUrgentClick(View v) {
		urgentChecked = !urgentChecked;
		setUrgent(urgentChecked);
		setWithLeader(false);
		binding.reasonInput.setText("");
	}

	public boolean leaderChecked;

	/**
	 * Same exclusivity as onUrgentClick, with the roles of leader and urgent swapped.
	 */
	private void onLeaderClick(View v) {
		leaderChecked = !leaderChecked;
		setWithLeader(leaderChecked);
		setUrgent(false);
		binding.reasonInput.setText("");
	}

	/**
	 * Sends an "ispayment" request for the current order id and closes the page on success.
	 */
	private void onPayClick(View v) {
		showLoading();
		final OrderReqInfo info = new OrderReqInfo();
		info.setQueryKey("ispayment");
		info.setOrderId(orderData.getOrderid());
		viewModel.submitOrder(info).observe(this, data -> {
			dismissLoading();
			if (data.isBizSuccess()) {
				finish();
			} else {
				ToastUtil.showToast(hostContext, data.getFailMessage());
			}
		});
	}

	/**
	 * Set by the reason watcher whenever the reason text is non-empty.
	 */
	public boolean hasReason;
	/**
	 * Shared with PassengerAdapter. Only the first element becomes the approver.
	 */
	public List<GuestSimple> selectGuests = new ArrayList<>();

	/**
	 * Checks, in order: agreement, a chosen rate, and then for rates needing approval a reason
	 * source and an approver. Each failed check shows a one-button dialog and returns before any
	 * request is sent.
	 */
	private void onSubmitClick(View v) {
		if (!agreed) {
			SimpleDialog dialog = new SimpleDialog(hostContext);
			dialog.setTitle("提示");
			dialog.setContent("请先阅读并同意规范规则");
			dialog.setRightButton("确定", view -> dialog.dismiss());
			dialog.show();
			return;
		}
		final AppShoppingDConfirmReqInfo info = new AppShoppingDConfirmReqInfo();
		if (selectedRate == null) {
			SimpleDialog dialog = new SimpleDialog(hostContext);
			dialog.setTitle("提示");
			dialog.setContent("请选择舱位");
			dialog.setRightButton("确定", view -> dialog.dismiss());
			dialog.show();
			return;
		}
		if (selectedRate.isNeedApprove()) {
			//需要审批对话框
			if (!leaderChecked && !urgentChecked && !hasReason) {
				SimpleDialog dialog = new SimpleDialog(hostContext);
				dialog.setTitle("提示");
				dialog.setContent("请输入申请理由");
				dialog.setRightButton("确定", view -> dialog.dismiss());
				dialog.show();
				return;
			}
			if (selectGuests == null || selectGuests.size() == 0) {
				SimpleDialog dialog = new SimpleDialog(hostContext);
				dialog.setTitle("提示");
				dialog.setContent("请选择审核人");
				dialog.setRightButton("确定", view -> dialog.dismiss());
				dialog.show();
				return;
			}
			// If more than one flag were set, the later assignment wins, so typed text overrides
			// urgent, which overrides leader.
			if (leaderChecked) {
				info.setApplyReason("与领导同行");
			}
			if (urgentChecked) {
				info.setApplyReason("紧急预定");
			}
			if (hasReason) {
				info.setApplyReason(binding.reasonInput.getText().toString().trim());
			}
			info.setApproverId(selectGuests.get(0).getGuestId());
		}
		// Uses the first supplier entry, the same one bindOrderData displays.
		info.setSupplier(orderData.getList().get(0).getSupplier());
		if (selectedInsurance != null && selectedInsurance.isSelect()) {
			info.setInsuranceId(selectedInsurance.getID());
		}
		// 1 marks an order that must go through approval, 0 one that goes straight to payment.
		if (selectedRate.isNeedApprove()) {
			info.setIsApproved(1);
		} else {
			info.setIsApproved(0);
		}
		// Cleared so that repeated submits do not add to the entries of earlier attempts.
		confirmPassengers.clear();
		info.setOrderId(orderData.getOrderid());
		// One passenger entry per price row of the chosen rate, carrying its type code and rate
		// id.
		for (AppSupplierRatePriceInfo price : selectedRate.getPriceList()) {
			AppShoppingDConfirmPassengerInfo confirmPassenger = new AppShoppingDConfirmPassengerInfo();
			confirmPassenger.setPassengerTypeCode(price.getPassengerTypeCode());
			confirmPassenger.setRateID(price.getRateID());
			confirmPassengers.add(confirmPassenger);
		}
		info.setSupplierList(confirmPassengers);
		showLoading();
		viewModel.confirmOrder(info).observe(this, data -> {
			dismissLoading();
			if (data.isBizSuccess()) {
				OrderReqInfo reqInfo = new OrderReqInfo();
				// The details page is opened with "isapproved" or "ispayment" to match the
				// approval path used.
				if (selectedRate.isNeedApprove()) {
					reqInfo.setQueryKey("isapproved");
				} else {
					reqInfo.setQueryKey("ispayment");
				}
				// The order id is taken from the confirm response, not from orderData.
				reqInfo.setOrderId(data.getData().getOrderid());
				FlyOrderDetailsActivity.start(hostContext, reqInfo);
				finish();
				// Turns off the transition animation when switching to the details page.
				overridePendingTransition(0, 0);
			} else {
				ToastUtil.showToast(hostContext, data.getFailMessage());
			}
		});
	}

	/**
	 * 屏蔽 Back
	 */
	@Override public void onBackPressed() {
	}

	/**
	 * Rebuilt on every submit from the chosen rate's price list.
	 */
	public List<AppShoppingDConfirmPassengerInfo> confirmPassengers = new ArrayList<>();

	/**
	 * Total = sum over kinds of (per-person subtotal + insurance) × passenger count. For example,
	 * an adult subtotal of 500 and a child subtotal of 250 with insurance "30", 2 adults and 1
	 * child give (530×2)+(280×1)=1340, shown as "¥1340.0".
	 */
	public final void updatePrice() {
		if (selectedRate == null) {
			return;
		}
		double ageTotal = 0;
		double childTotal = 0;
		double infantTotal = 0;

		// Assignment, not addition, so if two price rows share a kind, the later row's subtotal is
		// used.
		for (AppSupplierRatePriceInfo price : selectedRate.getPriceList()) {
			if (TextUtils.equals("成人", price.getPassengerKind())) {
				ageTotal = price.getSubTotal();
			} else if (TextUtils.equals("儿童", price.getPassengerKind())) {
				childTotal = price.getSubTotal();
			} else if (TextUtils.equals("婴儿", price.getPassengerKind())) {
				infantTotal = price.getSubTotal();
			}
		}

		double adultInsurance = 0;
		double childInsurance = 0;
		double infantInsurance = 0;

		int ageTotalCount = 0;
		int childTotalCount = 0;
		int infantTotalCount = 0;

		for (AgentCompanyGuestInfo guestInfo : passengers) {
			if (TextUtils.equals("成人", guestInfo.getPassengerKind())) {
				ageTotalCount++;
			} else if (TextUtils.equals("儿童", guestInfo.getPassengerKind())) {
				childTotalCount++;
			} else if (TextUtils.equals("婴儿", guestInfo.getPassengerKind())) {
				infantTotalCount++;
			}
		}

		// The insurance sale price is parsed from a string and applied equally to each of the
		// three kinds.
		if (selectedInsurance != null && selectedInsurance.isSelect()) {
			adultInsurance = Double.parseDouble(selectedInsurance.getSalePrice());
			childInsurance = adultInsurance;
			infantInsurance = adultInsurance;
		}

		ageTotal = ageTotal + adultInsurance;
		childTotal = childTotal + childInsurance;
		infantTotal = infantTotal + infantInsurance;

		ageTotal = ageTotal * ageTotalCount;
		childTotal = childTotal * childTotalCount;
		infantTotal = infantTotal * infantTotalCount;

		// Converted to float before concatenation, so whole amounts display with ".0".
		float resTotal = (float) (ageTotal + childTotal + infantTotal);
		binding.totalPriceText.setText("¥" + resTotal);
	}

	/**
	 * Picking a rate shows the approval section only for rates needing approval, then reprices.
	 */
	public final void initRateList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
		SupplierRateAdapter rateAdapter = new SupplierRateAdapter(rateList, this);
		binding.rateRecycler.setLayoutManager(linearLayoutManager);
		binding.rateRecycler.setAdapter(rateAdapter);
		rateAdapter.setListener(new SupplierRateAdapter.OnSupplierSelectedListener() {
			@Override
			public void onSelected(AppSupplierRateInfo info) {
				selectedRate = info;
				if (selectedRate.isNeedApprove()) {
					approvalLayout.setVisibility(View.VISIBLE);
				} else {
					approvalLayout.setVisibility(View.GONE);
				}
				updatePrice();
			}
		});
	}

	public final void bindListeners() {
		binding.agreeCheck.setOnClickListener(v -> onAgreeClick(v));
		binding.urgentCheck.setOnClickListener(v -> onUrgentClick(v));
		binding.leaderCheck.setOnClickListener(v -> onLeaderClick(v));
		// Any non-empty reason clears the urgent and leader boxes. Together with those boxes
		// clearing the text, this leaves at most one of the three sources set.
		binding.reasonInput.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
				if (TextUtils.isEmpty(text)) {
					hasReason = false;
				} else {
					hasReason = true;
					setUrgent(false);
					setWithLeader(false);
				}
			}
		});
		binding.payButton.setOnClickListener(v -> onPayClick(v));
		binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
		binding.chooseApprover.setOnClickListener(v -> onChooseGuestClick(v));
	}

	private void onChooseGuestClick(View view) {
		// Request code 0x1003 is the one onActivityResult accepts.
		ChooseGuestActivity.startForResult(this, queryRequest.getCompanyId(), 0x1003);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes are ignored after the super call.
		if (requestCode != 0x1003) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			// The chooser returns its selection as a serialized GuestSimple list under "data".
			List<GuestSimple> list = (List<GuestSimple>) data.getExtras().getSerializable("data");
			// A null or empty result keeps the previously chosen approvers.
			if (list != null && list.size() > 0) {
				GuestSimple choosedGuest = list.get(0);
				selectGuests.clear();
				selectGuests.addAll(list);
				guestAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Builds the insurance list and its listener, then starts the config fetch. It must run before
	 * the fetch result arrives, because onInsuranceLoaded iterates insuranceTypes and notifies
	 * insuranceAdapter.
	 */
	public final void initInsuranceList() {
		insuranceTypes = new ArrayList<>();
		// One list reused across detail dialogs and refilled from the tapped type each time.
		ArrayList<AppInsuranceConfigInfo> dialogInfos = new ArrayList<>();
		insuranceAdapter = new InsuranceAdapter(insuranceTypes);
		binding.insuranceRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
		binding.insuranceRecycler.setAdapter(insuranceAdapter);
		insuranceAdapter.setListener(new InsuranceAdapter.OnInsuranceSelectListener() {

			@Override
			public void onInsuranceDetail(AppInsuranceTypeBean typeBean) {
				dialogInfos.clear();
				List<AppInsuranceConfigInfo> configInfos = typeBean.getAppInsuranceConfigInfos();
				dialogInfos.addAll(configInfos);
				BottomInsuranceDialog dialog = BottomInsuranceDialog.newInstance(dialogInfos);
				dialog.show(getSupportFragmentManager(), "");
				dialog.setListener(new BottomInsuranceDialog.InsuranceSelectListener() {
					@Override
					public void onInsuranceSelected(AppInsuranceConfigInfo info) {
						// Copies the chosen plan onto the type bean, including its ID, so both the
						// price and the submitted insurance id follow the dialog choice.
						typeBean.setTotalCoverage(info.getTotalCoverage());
						typeBean.setMarketPrice(info.getMarketPrice());
						typeBean.setInsurancePolicy(info.getInsurancePolicy());
						typeBean.setSalePrice(info.getSalePrice());
						typeBean.setInsurancePlanName(info.getInsurancePlanName());
						typeBean.setInsuranceTypeId(info.getInsuranceTypeId());
						typeBean.setInPrice(info.getInPrice());
						typeBean.setInsuranceCompany(info.getInsuranceCompany());
						typeBean.setID(info.getID());
						insuranceAdapter.notifyDataSetChanged();
						updatePrice();
					}
				});
			}

			@Override
			public void onInsuranceSelected(AppInsuranceTypeBean typeBean) {
				// With no rate chosen, the selection is undone by clearing isSelect on every type.
				if (selectedRate == null) {
					ToastUtil.showToast(hostContext, "请先选择舱位");
					for (AppInsuranceTypeBean typeBean1 : insuranceTypes) {
						typeBean1.setSelect(false);
					}
					insuranceAdapter.notifyDataSetChanged();
					return;
				}
				selectedInsurance = typeBean;
				updatePrice();
			}
		});
		loadInsuranceConfig();
	}

	/**
	 * Keeps the flag and the checkbox image in step. Calls from the other handlers force it off.
	 */
	public final void setUrgent(boolean isUrgent) {
		urgentChecked = isUrgent;
		if (urgentChecked) {
			binding.urgentCheck.setImageResource(R.drawable.chbox_select);
		} else {
			binding.urgentCheck.setImageResource(R.drawable.chbox_unselect);
		}
	}

	public final void setWithLeader(boolean isWith) {
		leaderChecked = isWith;
		if (leaderChecked) {
			binding.leaderCheck.setImageResource(R.drawable.chbox_select);
		} else {
			binding.leaderCheck.setImageResource(R.drawable.chbox_unselect);
		}
	}

	/**
	 * The adapter is held only in a local variable, separate from the guestAdapter field used for
	 * approvers.
	 */
	public final void initPassengerList() {
		CompanyGuestAdapter guestAdapter = new CompanyGuestAdapter(passengers);
		binding.passengerRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
		binding.passengerRecycler.setAdapter(guestAdapter);
	}

	public final void initRouteList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
		routeAdapter = new FlightRouteAdapter(routes);
		binding.routeRecycler.setLayoutManager(layoutManager);
		binding.routeRecycler.setAdapter(routeAdapter);
	}

	/**
	 * 绑定订单相关数据
	 */
	public final void bindOrderData() {
		// Cached before the lists are built because the rate listener toggles its visibility.
		approvalLayout = binding.approvalLayout;
		bindListeners();
		// Shown until a rate is picked and updatePrice runs.
		binding.totalPriceText.setText("¥0");
		String orderId = orderData.getOrderid();
		List<AppSupplierInfo> list = orderData.getList();
		// With an empty supplier list, the header stays unset and every list is built over empty
		// data.
		if (list.size() > 0) {
			AppSupplierInfo supplierInfo = list.get(0);
			String tripKind = supplierInfo.getTripKind();
			passengers = supplierInfo.getPassengers();
			rateList = supplierInfo.getRateList();
			routes = supplierInfo.getRoutes();
			// Only the "成人" and "儿童" kinds are counted for this label; other kinds are left out.
			int childCount = 0;
			int ageCount = 0;
			for (AgentCompanyGuestInfo companyGuest : passengers) {
				String passengerKind = companyGuest.getPassengerKind();
				if (TextUtils.equals(passengerKind, "成人")) {
					ageCount++;
				} else if (TextUtils.equals(passengerKind, "儿童")) {
					childCount++;
				}
			}
			if (childCount == 0) {
				binding.passengerCountText.setText(ageCount + "成人");
			} else {
				binding.passengerCountText.setText(ageCount + "成人, " + childCount + "儿童");
			}
			String pnr = supplierInfo.getPnr();
			binding.pnrText.setText("PNR: " + pnr);
			if (routes.size() > 0) {
				AppRouteItemInfo itemInfo = routes.get(0);
				// For the "往返" trip kind, the first route's names are shown swapped and the
				// round-trip icon is used.
				if (TextUtils.equals(tripKind, "往返")) {
					binding.routeHeader.departureText.setText(itemInfo.getArrName());
					binding.routeHeader.arrivalText.setText(itemInfo.getDepName());
					binding.routeHeader.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_round_trip);
				} else {
					binding.routeHeader.departureText.setText(itemInfo.getDepName());
					binding.routeHeader.arrivalText.setText(itemInfo.getArrName());
					binding.routeHeader.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_one_way);
				}
				// Each route is tagged with the trip kind before FlightRouteAdapter is built in
				// initRouteList.
				for (AppRouteItemInfo info : routes) {
					info.setRouteType(tripKind);
				}
			}
		}
		//初始化航线
		initRouteList();
		//初始化舱位列表
		initRateList();
		//初始化保险列表
		initInsuranceList();
		//初始化乘机人列表
		initPassengerList();
		//初始化审核人列表
		initGuestList();
	}

	/**
	 * Approvers chosen in ChooseGuestActivity land in selectGuests, which this adapter displays.
	 */
	public final void initGuestList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
		binding.approverRecycler.setLayoutManager(layoutManager);
		guestAdapter = new PassengerAdapter(selectGuests);
		binding.approverRecycler.setAdapter(guestAdapter);
	}
}
