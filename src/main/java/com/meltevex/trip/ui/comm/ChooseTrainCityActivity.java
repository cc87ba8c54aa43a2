/*
 * Lets the user pick a train station and returns its name, city code and station code to the
 * caller as an OK result. On create, it checks login, loads the station list through the view
 * model, and asks for location permission so the located city can be shown. The loaded stations
 * are converted off the UI thread into sorted, sectioned display items plus a hot subset, stored
 * in the view model, and rendered by a list whose first row is a header grid. A letter sidebar
 * jumps to section rows using positions computed during that conversion. Picking from the list,
 * the hot or history grid, the located city or the search screen all end in the same OK result and
 * finish.
 */
package com.meltevex.trip.ui.comm;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.dto.UserInfo;
import com.meltevex.trip.entity.vo.TrainCityInfoVO;

import app.ui.binding.ActivityChooseCityBinding;
import app.ui.binding.CityItemBinding;
import app.ui.binding.HistoryHotBinding;
import app.common.LocationHelper;
import app.common.PinyinUtil;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.viewmodel.data.TrainCityViewModel;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import app.task.TaskBody;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseTrainCityActivity extends BaseActivity {
	
	public ActivityChooseCityBinding binding;

	public TrainCityViewModel viewModel;
	public CityListAdapter cityAdapter;
	/**
	 * Sidebar labels; the three leading labels all map to the header row, and each remaining entry
	 * is matched against a station's first letter.
	 */
	public String[] letters = { "定位", "历史", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	/**
	 * Parallel to letters: the list row each label jumps to; -1 means no station starts with that
	 * letter, so onLetterSelected ignores the touch.
	 */
	public int[] letterPostions = { 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1 };
	/**
	 * Located city name with the suffix character removed; stays null until a location fix
	 * succeeds.
	 */
	public String currentCity;
	public LocationHelper locationHelper;

	private static final int REQCODE_SEARCH = 0x1001;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = ActivityChooseCityBinding.inflate(getLayoutInflater())).getRoot());
		// When the login check fails, onCreate stops here, so the view model, views and data load
		// are never set up.
		if (!checkLogin()) {
			return;
		}

		viewModel = new ViewModelProvider(this).get(TrainCityViewModel.class);
		initViews();
		loadCityList();
		requestLocationPermission();
	}
	
	private void onRefreshClick(View view) {
		loadCityList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		binding = null;
		if (locationHelper != null) {
			locationHelper.stop();
			locationHelper = null;
		}
	}

	/**
	 * Reuses one LocationHelper across repeated permission grants; onDestroy stops it and drops
	 * it.
	 */
	public void startLocation() {
		if (locationHelper == null) {
			locationHelper = new LocationHelper();
		}

		locationHelper.start(new LocationHelper.LocationCallback() {
			@Override
			public void onLocationSuccess(AMapLocation location) {
				Logger.debug(location.toString());
				currentCity = location.getCity();
				// Drops the suffix character from the located name so it can match station names
				// in selectLocatedCity.
				currentCity = currentCity.replace("市", "");
				Logger.debug("city=" + currentCity);

				// The header's location cell reads currentCity when bound, so a refresh is only
				// needed once rows exist; an earlier fix is picked up by the refresh in
				// showCityList.
				if (viewModel.getDisplayTrainCityVos().size() > 0) {
					cityAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onLocationError(int errorCode, String errorInfo) {
				// Only error code 12 produces a prompt; other location errors are ignored
				// silently.
				if (errorCode == 12) {
					showToastMessage("请打开定位");
				}
			}
		});
	}

	/**
	 * Stores the choice in the session's station history before returning it, so it appears in the
	 * history grid next time; the same three extras keys are used by every selection path.
	 */
	public void selectStation(String stationName, String cityCode, String stationCode) {
		TrainCityInfo trainCityInfo = new TrainCityInfo();
		trainCityInfo.setStationName(stationName);
		trainCityInfo.setCityCode(cityCode);
		trainCityInfo.setStationCode(stationCode);
		SessionStore.getInstance().saveTrainCityHistory(trainCityInfo);

		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		bundle.putString("station_name", stationName);
		bundle.putString("city_code", cityCode);
		bundle.putString("station_code", stationCode);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Does nothing until a location fix exists, and only shows a loading prompt while the station
	 * list is still empty.
	 */
	public void selectLocatedCity() {
		if (StringUtils.isEmpty(currentCity)) {
			return;
		}
		if (viewModel.getDisplayTrainCityVos().isEmpty()) {
			showToastMessage("数据加载中");
			return;
		}

		TrainCityInfo trainCityInfo = null;
		String currentCity = this.currentCity;
		// An exact name match wins and stops the scan; otherwise the last station whose name
		// contains the city is kept. With city "A": stations [AB, AC] give AC, and [AB, A] give A.
		for (TrainCityInfoVO model : viewModel.getDisplayTrainCityVos()) {
			if (model.getStationName().equals(currentCity)) {
				trainCityInfo = model;
				break;
			} else if (model.getStationName().contains(currentCity)) {
				trainCityInfo = model;
			}
		}
		if (trainCityInfo != null) {
			selectStation(trainCityInfo.getStationName(), trainCityInfo.getCityCode(), trainCityInfo.getStationCode());
		} else {
			showToastMessage("定位城市不支持");
		}
	}

	/**
	 * Shows the loading state, then fetches with the session user's token; success with data goes
	 * to showCityList, success with none shows the empty state, and failure shows the server
	 * message with a retry tap.
	 */
	public final void loadCityList() {
		showLoadingState();

		// 获取车站列表
		UserInfo user = SessionStore.getInstance().getUserInfo();
		viewModel.fetchTrainCities(user.getAuthToken())
			.observe(this, rsp -> {
				if (rsp.isBizSuccess()) {
					List<TrainCityInfo> trainCityInfos = rsp.getData();
					if (CollectionUtil.isEmpty(trainCityInfos)) {
						showEmptyState();
					} else {
						showCityList(trainCityInfos);
					}
				} else {
					showError(rsp.getFailMessage());
				}
			});
	}

	/**
	 * Must run before loadCityList, because the data callbacks call notifyDataSetChanged on
	 * cityAdapter.
	 */
	public final void initViews() {
		binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));
		binding.titleBar.titleText.setText("选择城市");
		binding.layoutSearch.setOnClickListener(v -> onSearchClick(v));
		binding.indexerView.setLetters(letters);
		binding.indexerView.setOnTouchingLetterChangedListener(str -> onLetterSelected(str));
		cityAdapter = new CityListAdapter();
		binding.listView.setAdapter(cityAdapter);
		// Tapping the failure layout reloads the list.
		binding.loadLayout.layoutFail.getRoot().setOnClickListener(v -> onRefreshClick(v));
	}
	
	private void onBackClick(View view) {
		finish();
	}
	
	private void onSearchClick(View view) {
		openSearch();
	}
	
	/**
	 * Finds the label's stored row and scrolls there; labels with no station (-1) leave the list
	 * where it is.
	 */
	private void onLetterSelected(String letter) {
		int selPosition = -1;
		for (int i = 0; i < letters.length; i++) {
			if (letters[i].equals(letter)) {
				selPosition = letterPostions[i];
				break;
			}
		}
		if (selPosition >= 0) {
			binding.listView.setSelection(selPosition);
			binding.indexerFloatView.showText(letter);
		}
	}

	/**
	 * Hands the full display list to the search screen through a static cache before launching it;
	 * does nothing until the list has loaded.
	 */
	public final void openSearch() {
		if (viewModel.getDisplayTrainCityVos().isEmpty()) {
			return;
		}
		SearchTrainCityActivity.setCachedTrainCities(viewModel.getDisplayTrainCityVos());
		startActivityForResult(new Intent(this, SearchTrainCityActivity.class), REQCODE_SEARCH);
	}

	/**
	 * Builds display items on the async helper under the key "cityList", then publishes the hot
	 * list and the full list to the view model and refreshes the adapter; a failure in the
	 * conversion shows a generic error.
	 */
	public final void showCityList(List<TrainCityInfo> trainCityInfos) {
		getAsyncHelper().submit("cityList", new TaskBody<Pair<List<TrainCityInfoVO>, List<TrainCityInfoVO>>>() {
			@Override
			public Pair<List<TrainCityInfoVO>, List<TrainCityInfoVO>> call() throws Exception {
				List<TrainCityInfoVO> trainCityVos = new ArrayList<>();
				List<TrainCityInfoVO> allTrainCityVos = new ArrayList<>();
				for (TrainCityInfo trainCityInfo : trainCityInfos) {
					TrainCityInfoVO trainCityVo = new TrainCityInfoVO();
					trainCityVo.setCityCode(trainCityInfo.getCityCode());
					trainCityVo.setStationName(trainCityInfo.getStationName());
					trainCityVo.setStationCode(trainCityInfo.getStationCode());
					trainCityVo.setIsHot(trainCityInfo.getIsHot());

					String pinyin = PinyinUtil.toPinyin(trainCityInfo.getStationName()).toLowerCase();
					// Names containing this city are converted with the city replaced by a
					// placeholder, which is then swapped for a fixed spelling, so the pinyin of
					// that part is always "chongqing".
					if (trainCityInfo.getStationName().contains("重庆")) {
						pinyin = PinyinUtil.toPinyin(trainCityInfo.getStationName().replace("重庆", "#")).toLowerCase()
								.replace("#", "chongqing");
					}
					trainCityVo.setPinyin(PinyinUtil.toPinyin(pinyin));

					// A blank pinyin falls into the "#" section, which is the last sidebar label.
					if (StringUtils.isBlank(pinyin)) {
						trainCityVo.setFirstLetter("#");
					} else {
						trainCityVo.setFirstLetter(pinyin.substring(0, 1).toUpperCase());
					}

					allTrainCityVos.add(trainCityVo);
					// Only items flagged with isHot equal to 1 go into the hot list; a null flag
					// counts as not hot.
					if (trainCityVo.getIsHot() != null && trainCityVo.getIsHot() == 1) {
						trainCityVos.add(trainCityVo);
					}
				}

				// Sorted by the stored pinyin so equal first letters sit together before sections
				// are marked.
				Collections.sort(allTrainCityVos, (lhs, rhs) -> {
					return lhs.getPinyin().compareTo(rhs.getPinyin());
				});

				String firstLetter = "";
				for (int i = 0; i < allTrainCityVos.size(); i++) {
					TrainCityInfoVO trainCityVo = allTrainCityVos.get(i);
					// Marks the first item of each run of equal first letters as a section start
					// and records its row. The +1 skips the header row: sorted letters A, A, B
					// give A at row 1 and B at row 3.
					if (!trainCityVo.getFirstLetter().equals(firstLetter)) {
						firstLetter = trainCityVo.getFirstLetter();
						trainCityVo.setFirstInSection(true);
						for (int j = 0; j < letters.length; j++) {
							if (letters[j].equals(firstLetter)) {
								letterPostions[j] = i + 1;
								break;
							}
						}
					} else {
						trainCityVo.setFirstInSection(false);
					}
				}

				return Pair.create(trainCityVos, allTrainCityVos);
			}
		}).execute(result -> {
			if (result.isSuccess()) {
				hideLoading();
				Pair<List<TrainCityInfoVO>, List<TrainCityInfoVO>> pair = result.getValue();
				viewModel.setTrainCityVos(pair.first);
				viewModel.setDisplayTrainCityVos(pair.second);
				// The history list is read fresh from the session each time the list is loaded.
				viewModel.setTrainCities(SessionStore.getInstance().getTrainCityHistory());
				cityAdapter.notifyDataSetChanged();
			} else {
				Logger.errorThrowable(result.getError());
				showError("数据异常");
			}
		});
	}

	/**
	 * Row 0 is the header with the location and history grid and the hot grid; row n shows display
	 * item n-1, so counts and lookups are offset by one.
	 */
	public class CityListAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public CityListAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Two view types keep header and city rows from being recycled into each other's
			// layout.
			return position == 0 ? 0 : 1;
		}

		@Override
		public int getCount() {
			return viewModel.getDisplayTrainCityVos().size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			if (type == 0) {
				HotCityHolder holder = null;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.activity_choose_city_list_item_hotcity, parent, false);
					holder = new HotCityHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (HotCityHolder) convertView.getTag();
				}

				// Hides the hot section and grid when no station is flagged as hot.
				if (viewModel.getTrainCityVos().isEmpty()) {
					holder.binding.hotSection.setVisibility(View.GONE);
					holder.binding.hotGridView.setVisibility(View.GONE);
				} else {
					holder.binding.hotSection.setVisibility(View.VISIBLE);
					holder.binding.hotGridView.setVisibility(View.VISIBLE);
				}

				// New grid adapters are created on every bind of the header, so the grids reflect
				// the current history, hot list and located city.
				holder.binding.hisGridView.setAdapter(new LocateHistoryAdapter());
				holder.binding.hotGridView.setAdapter(new HotCityAdapter());
			} else {
				CityItemHolder holder = null;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.activity_choose_city_list_item_city, parent, false);
					holder = new CityItemHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (CityItemHolder) convertView.getTag();
				}

				TrainCityInfoVO trainCityInfoVo = viewModel.getDisplayTrainCityVos().get(position - 1);
				// The letter heading is shown only on the first item of its section.
				holder.binding.letterText.setVisibility(trainCityInfoVo.isFirstInSection() ? View.VISIBLE : View.GONE);
				holder.binding.letterText.setText(trainCityInfoVo.getFirstLetter());
				holder.binding.cityName.setText(trainCityInfoVo.getStationName());
				holder.binding.cityName.setOnClickListener(v -> onCityClick(trainCityInfoVo, v));
			}
			return convertView;
		}
		
		private void onCityClick(TrainCityInfoVO trainCityInfoVo, View view) {
			selectStation(trainCityInfoVo.getStationName(), trainCityInfoVo.getCityCode(), trainCityInfoVo.getStationCode());
		}
	}

	/**
	 * Backs the hot grid from the view model's hot list.
	 */
	public class HotCityAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public HotCityAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return viewModel.getTrainCityVos().size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_choose_city_list_item_hotcity_griditem, parent, false);
			}

			TextView textView = (TextView) convertView.findViewById(R.id.textview);
			TrainCityInfoVO trainCityInfoVo = viewModel.getTrainCityVos().get(position);
			textView.setText(trainCityInfoVo.getStationName());
			convertView.setOnClickListener(v -> onHotCityClick(v, trainCityInfoVo));
			return convertView;
		}
		
		private void onHotCityClick(View view, TrainCityInfoVO trainCityInfoVo) {
			selectStation(trainCityInfoVo.getStationName(), trainCityInfoVo.getCityCode(), trainCityInfoVo.getStationCode());
		}
	}

	/**
	 * Cell 0 is the location cell and cell n is history entry n-1, hence the extra count.
	 */
	public class LocateHistoryAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public LocateHistoryAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return viewModel.getTrainCities().size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TrainCityInfo trainCityInfo;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_choose_city_list_item_hotcity_griditem, parent, false);
			}

			TextView textView = (TextView) convertView.findViewById(R.id.textview);
			if (position == 0) {
				convertView.findViewById(R.id.iv_locate).setVisibility(View.VISIBLE);
				// Captured at bind time, so a tap acts on the located city as it was when the cell
				// was last drawn.
				boolean isEmptyCity = StringUtils.isEmpty(currentCity);
				if (isEmptyCity) {
					textView.setText("定位");
				} else {
					textView.setText(currentCity);
				}
				trainCityInfo = null;
				convertView.setOnClickListener(v -> onLocateClick(isEmptyCity, v));
			} else {
				convertView.findViewById(R.id.iv_locate).setVisibility(View.GONE);
				trainCityInfo = viewModel.getTrainCities().get(position - 1);
				textView.setText(trainCityInfo.getStationName());
				convertView.setOnClickListener(v -> onHistoryClick(trainCityInfo, v));
			}
			return convertView;
		}
		
		/**
		 * Without a located city the tap asks for permission again, which starts location when
		 * granted; otherwise it resolves the located city to a station.
		 */
		private void onLocateClick(boolean isEmptyCity, View view) {
			if (isEmptyCity) {
				requestLocationPermission();
			} else {
				selectLocatedCity();
			}
		}
		
		private void onHistoryClick(TrainCityInfo trainCityInfo, View view) {
			selectStation(trainCityInfo.getStationName(), trainCityInfo.getCityCode(), trainCityInfo.getStationCode());
		}
	}

	public static class HotCityHolder {
		public HistoryHotBinding binding;

		public HotCityHolder(View view) {
			binding = HistoryHotBinding.bind(view);
		}
	}

	public static class CityItemHolder {
		public CityItemBinding binding;
		
		public CityItemHolder(View view) {
			binding = CityItemBinding.bind(view);
		}
	}

	/**
	 * Explains the reason before asking and sends repeated denials to a settings dialog; only a
	 * full grant of both location permissions starts location.
	 */
	public void requestLocationPermission() {
		PermissionBuilder permissionRequest = PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
		permissionRequest.explainReasonBeforeRequest();
		permissionRequest.onExplainRequestReason(new com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam() {
			@Override
			public void onExplainReason(com.permissionx.guolindev.request.ExplainScope xxPermissions, List<String> permissions, boolean toFinish) {
				xxPermissions.showRequestReasonDialog(permissions, "应用需要以下权限", "允许", "拒绝");
			}
		});
		permissionRequest.onForwardToSettings((xxPermissions, deniedList) ->
			xxPermissions.showForwardToSettingsDialog(deniedList, "需要开启以下权限", "允许", "取消"));
		permissionRequest.request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
	}

	private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
		if (allGranted) {
			startLocation();
		} else {
			showToastMessage("请开启定位权限");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A station chosen on the search screen is passed straight through as this screen's
		// result.
		if (requestCode == REQCODE_SEARCH && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	public final void showEmptyState() {
		ViewStateHelper.showEmptyState(binding.loadLayout);
	}

	public final void hideLoading() {
		ViewStateHelper.hideStatusLayout(binding.loadLayout);
	}

	public final void showLoadingState() {
		ViewStateHelper.showLoadingState(binding.loadLayout);
	}

	public final void showError(String message) {
		ViewStateHelper.showErrorState(binding.loadLayout, message, 1);
	}
}
