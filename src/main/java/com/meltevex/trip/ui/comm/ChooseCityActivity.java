/*
 * Screen where the user picks a city, returned to the caller as a RESULT_OK intent with city_name
 * and city_code extras. After a login check, onCreate wires the views, fetches the city list with
 * the user's token and asks for location permission. The response is converted by an async task
 * into a hot-city list and a pinyin-sorted full list, and the same pass fills sectionPositions for
 * the letter indexer. The main list has a header row holding two grids, then one row per city.
 * Choosing a city from any grid, from a row, from the location result or from SearchCityActivity
 * saves it to the search history where applicable and finishes with the result.
 */
package com.meltevex.trip.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.CityInfo;
import com.meltevex.trip.entity.dto.UserInfo;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.vo.CityInfoVO;

import androidx.lifecycle.ViewModelProvider;

import app.core.SessionStore;
import app.ui.binding.ActivityChooseCityBinding;
import app.ui.binding.CityItemBinding;
import app.ui.binding.HistoryHotBinding;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.viewmodel.data.CityViewModel;
import app.common.LocationHelper;
import app.common.PinyinUtil;
import app.task.TaskResult;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 选择城市
 */
public class ChooseCityActivity extends BaseActivity {

    /**
     * Labels for the side indexer. Index i here lines up with sectionPositions[i], so the two
     * arrays must keep the same length and order.
     */
    public String[] letters = {"定位", "历史", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * List position that each indexer label scrolls to. The first three labels point to row 0, the
     * header with the grids. A value of -1 means no city starts with that letter, and
     * onLetterSelected then ignores the touch.
     */
    public int[] sectionPositions = {0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};


    public CityListAdapter adapter;
    public LocationHelper locationHelper;
    /**
     * City name from the last location fix with "市" removed. It stays null until a fix arrives,
     * and the header's first grid cell shows it and uses it to decide what a click does.
     */
    public String currentCity;

    public ActivityChooseCityBinding binding;
    public CityViewModel viewModel;

    private void onRetryClick(View view) {
        loadCityList();
    }

    /**
     * An empty list shows the empty state and skips building entries; a business failure shows the
     * server's message in the error layout.
     */
    private void handleCityListResponse(ListRsp rsp) {
        if (rsp.isBizSuccess()) {
            List<CityInfo> data = (List) rsp.getData();
            if (CollectionUtil.isEmpty(data)) {
                showEmptyState();
            } else {
                loadCitiesAsync(data);
            }
        } else {
            showErrorState(rsp.getFailMessage());
        }
    }

    /**
     * Runs as the "cityList" task submitted by loadCitiesAsync. It returns Pair(hot cities, all
     * cities sorted by pinyin key) and writes section starts into sectionPositions as a side
     * effect.
     */
    private Pair buildCityEntries(List cities) throws Exception {
        List<CityInfoVO> cityVos = new ArrayList<>();
        List<CityInfoVO> hotVos = new ArrayList<>();
        for (CityInfo city : (List<CityInfo>) cities) {
            CityInfoVO vo = new CityInfoVO();
            vo.setCityCode(city.getCityCode());
            vo.setCityName(city.getCityName());
            vo.setIsHot(city.getIsHot());
            // The lowercase pinyin decides the first letter. The sort key stored on the object is
            // this string passed through toPinyin a second time.
            String pinyin = PinyinUtil.toPinyin(city.getCityName()).toLowerCase();
            // Pins the pinyin for this one name so the city lands under C.
            if (city.getCityName().equals("重庆")) {
                pinyin = "chongqing";
            }
            vo.setPinyin(PinyinUtil.toPinyin(pinyin));
            // Names that give no pinyin go into the "#" section.
            if (StringUtils.isBlank(pinyin)) {
                vo.setFirstLetter("#");
            } else {
                vo.setFirstLetter(pinyin.substring(0, 1).toUpperCase());
            }
            cityVos.add(vo);
            // isHot is boxed, so the null check avoids an unboxing exception; only the value 1
            // counts as hot.
            if (vo.getIsHot() != null && vo.getIsHot() == 1) {
                hotVos.add(vo);
            }
        }
        Collections.sort(cityVos, (o1, o2) -> {
            return o1.getPinyin().compareTo(o2.getPinyin());
        });
        // After sorting, each first letter forms one contiguous run. The first item of each run is
        // flagged, and its position is stored as i + 1 because adapter row 0 is the header.
        // Example: sorted A, A, B gives A → 1 and B → 3. A letter missing from letters gets no
        // indexer position.
        String lastLetter = "";
        for (int i = 0; i < cityVos.size(); i++) {
            CityInfoVO vo = cityVos.get(i);
            if (!vo.getFirstLetter().equals(lastLetter)) {
                lastLetter = vo.getFirstLetter();
                vo.setFirstInSection(true);
                for (int j = 0; j < letters.length; j++) {
                    if (letters[j].equals(lastLetter)) {
                        sectionPositions[j] = i + 1;
                        break;
                    }
                }
            } else {
                vo.setFirstInSection(false);
            }
        }
        return Pair.create(hotVos, cityVos);
    }

    private void onCityListLoaded(TaskResult result) {
        if (result.isSuccess()) {
            showContentState();
            // first is the hot list and second is the full sorted list. The view model stores them
            // as cityVos and displayCityVos, and the search history as cityInfos, before the
            // adapter redraws.
            Pair<List<CityInfoVO>, List<CityInfoVO>> resultPair = (Pair) result.getValue();
            viewModel.setCityVos(resultPair.first);
            viewModel.setDisplayCityVos(resultPair.second);
            List<CityInfo> cityInfos = SessionStore.getInstance().getCitySearchHistory();
            viewModel.setCityInfos(cityInfos);
            adapter.notifyDataSetChanged();
        } else {
            Logger.errorThrowable(result.getError());
            showErrorState("数据异常");
        }
    }

    private void onLocationPermissionResult(boolean allGranted, List granted, List denied) {
        if (allGranted) {
            startLocation();
        } else {
            showToastMessage("请开启定位权限");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    /**
     * Example: "B" is found at index 4, and the list jumps to sectionPositions[4]. Labels with no
     * recorded section, still -1, do nothing.
     */
    private void onLetterSelected(String letter) {
        Logger.error("newLetter =" + letter);
        int index = -1;
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(letter)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        int position = sectionPositions[index];
        if (position >= 0) {
            binding.listView.setSelection(position);
            binding.indexerFloatView.showText(letter);
        }
    }

    /**
     * Also used by the retry click on the failure layout. onCreate reaches it only after
     * checkLogin has passed, which is what the getUserInfo call depends on.
     */
    public final void loadCityList() {
        showLoadingState();
        UserInfo userInfo = SessionStore.getInstance().getUserInfo();
        viewModel.fetchCities(userInfo.getAuthToken()).observe(this, rsp -> handleCityListResponse(rsp));
    }

    //开始定位
    public void startLocation() {
        // The helper is created once and reused when permission is granted again, for example
        // after tapping the location cell; onDestroy stops it.
        if (locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        locationHelper.start(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation amapLocation) {
                //可在其中解析amapLocation获取相应内容。
                Logger.debug(amapLocation.toString());
                currentCity = amapLocation.getCity();
                // Removing "市" lets the name match list entries exactly in selectCurrentCity, e.g.
                // "成都市" becomes "成都".
                currentCity = currentCity.replace("市", "");
                Logger.debug("city=" + currentCity);
                // Redraws only once city data exists, so the header shows the located name.
                if (viewModel.getDisplayCityVos().size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLocationError(int errorCode, String errorInfo) {
                //定位失败回调
                if (errorCode == 12) {
                    showToastMessage("请打开定位");
                }
            }
        });
    }

    public final void loadCitiesAsync(List<CityInfo> cities) {
        // The build runs through the activity's async helper, and its TaskResult comes back in
        // onCityListLoaded.
        getAsyncHelper().submit("cityList", () -> buildCityEntries(cities)).execute(result -> onCityListLoaded(result));
    }

    public final void showEmptyState() {
        ViewStateHelper.showEmptyState(this.binding.loadLayout);
    }

    public final void showContentState() {
        ViewStateHelper.hideStatusLayout(this.binding.loadLayout);
    }

    public final void showLoadingState() {
        ViewStateHelper.showLoadingState(this.binding.loadLayout);
    }

    public final void showErrorState(String errorMsg) {
        ViewStateHelper.showErrorState(this.binding.loadLayout, errorMsg, 1);
    }

    /**
     * Does nothing until the list has loaded. The full list reaches SearchCityActivity through its
     * static cache, and the result comes back under request code 0x1001.
     */
    public final void openSearch() {
        if (viewModel.getDisplayCityVos().isEmpty()) {
            return;
        }
        SearchCityActivity.cacheCities(viewModel.getDisplayCityVos());
        startActivityForResult(new Intent(this, SearchCityActivity.class), 0x1001);
    }

    public void requestLocationPermission() {
        PermissionBuilder request = PermissionX.init(this)
                .permissions(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                );
        request.explainReasonBeforeRequest();
        request.onExplainRequestReason(new com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(com.permissionx.guolindev.request.ExplainScope scope, List<String> list, boolean beforeRequest) {
                scope.showRequestReasonDialog(list, "应用需要以下权限", "允许", "拒绝");
            }
        });
        request.onForwardToSettings((scope, deniedList) -> {
            scope.showForwardToSettingsDialog(deniedList, "需要开启以下权限", "允许", "取消");
        });
        request.request((allGranted, granted, denied) -> {
            onLocationPermissionResult(allGranted, granted, denied);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city chosen in search becomes this screen's own result unchanged, so the caller
        // receives the same extras as a direct pick.
        if (requestCode == 0x1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the login check fails, setup stops before the view model exists, so none of the
        // code that uses viewModel runs.
        if (!checkLogin()) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(CityViewModel.class);
        initViews();
        loadCityList();
        requestLocationPermission();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        // Stops location updates so no callback reaches this activity after it is destroyed.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
    }


    /**
     * The chosen city is added to the search history before returning, so it appears in the header
     * grid on the next visit.
     */
    public void selectCity(String cityName, String cityCode) {
        // 保存到搜索历史
        CityInfo history = new CityInfo();
        history.setCityName(cityName);
        history.setCityCode(cityCode);
        SessionStore.getInstance().saveCitySearchHistory(history);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("city_name", cityName);
        bundle.putString("city_code", cityCode);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs both a located city and a loaded list. It matches by exact name, and a located city
     * that is not in the list only produces a toast.
     */
    public void selectCurrentCity() {
        if (StringUtils.isEmpty(currentCity)) {
            return;
        }
        if (viewModel.getDisplayCityVos().isEmpty()) {
            showToastMessage("数据加载中");
            return;
        }
        CityInfoVO selected = null;
        for (CityInfoVO item : viewModel.getDisplayCityVos()) {
            if (item.getCityName().equals(currentCity)) {
                selected = item;
                break;
            }
        }
        if (selected != null) {
            selectCity(selected.getCityName(), selected.getCityCode());
        } else {
            showToastMessage("定位城市不支持");
        }
    }

    public final void initViews() {
        binding.titleBar.backIcon.setOnClickListener(view -> onBackClick(view));
        binding.titleBar.titleText.setText("选择城市");
        binding.layoutSearch.setOnClickListener(view -> onSearchClick(view));
        binding.tvCityInput.setText("请输入城市三字码");
        binding.indexerView.setLetters(letters);
        binding.indexerView.setOnTouchingLetterChangedListener(letter -> onLetterSelected(letter));
        adapter = new CityListAdapter();
        binding.listView.setAdapter(adapter);
        binding.loadLayout.layoutFail.getRoot().setOnClickListener(view -> onRetryClick(view));
    }

    public static class CityItemHolder {
        public CityItemBinding binding;

        public CityItemHolder(View view) {
            binding = CityItemBinding.bind(view);
        }
    }


    public static class HotCityHolder {
        public HistoryHotBinding binding;

        public HotCityHolder(View view) {
            binding = HistoryHotBinding.bind(view);
        }
    }

    /**
     * Row 0 is the header holding both grids, and rows 1..n are cities. getCount adds 1 for that
     * header.
     */
    public class CityListAdapter extends BaseAdapter {
        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return viewModel.getDisplayCityVos().size() + 1;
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
        public int getViewTypeCount() {
            // Two view types keep recycled views matched to the right holder: HotCityHolder for
            // row 0 and CityItemHolder for the rest.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        private void onCityClick(CityInfoVO item, View view) {
            selectCity(item.getCityName(), item.getCityCode());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == 0) {
                HotCityHolder hotHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.activity_choose_city_list_item_hotcity, parent, false);
                    hotHolder = new HotCityHolder(convertView);
                    convertView.setTag(hotHolder);
                } else {
                    hotHolder = (HotCityHolder) convertView.getTag();
                }
                // New adapters are created every time the header is bound, so the grids reread the
                // view model lists after notifyDataSetChanged. hisGridView shows the location cell
                // plus search history, and hotGridView shows the hot list.
                HotCityAdapter hotAdapter = new HotCityAdapter();
                hotHolder.binding.hisGridView.setAdapter(hotAdapter);
                HistoryCityAdapter historyAdapter = new HistoryCityAdapter();
                hotHolder.binding.hotGridView.setAdapter(historyAdapter);
            } else {
                CityItemHolder itemHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.activity_choose_city_list_item_city, parent, false);
                    itemHolder = new CityItemHolder(convertView);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (CityItemHolder) convertView.getTag();
                }
                // Shifted by one because the header occupies adapter row 0.
                CityInfoVO cityVo = viewModel.getDisplayCityVos().get(position - 1);
                // The letter heading is visible only on the first city of each section, as flagged
                // in buildCityEntries.
                itemHolder.binding.letterText.setVisibility(cityVo.isFirstInSection() ? View.VISIBLE : View.GONE);
                itemHolder.binding.letterText.setText(cityVo.getFirstLetter());
                itemHolder.binding.cityName.setText(cityVo.getCityName());
                itemHolder.binding.cityName.setOnClickListener(v -> {
                            onCityClick(cityVo, v);
                        }
                );
            }
            return convertView;
        }
    }


    /**
     * Cell 0 is the location entry, and the remaining cells come from the search history
     * (getCityInfos), so getCount is history size + 1.
     */
    public class HotCityAdapter extends BaseAdapter {
        public LayoutInflater inflater = getLayoutInflater();

        public HotCityAdapter() {
        }

        private void onLocateClick(boolean hasLocation, View view) {
            if (hasLocation) {
                selectCurrentCity();
            } else {
                requestLocationPermission();
            }
        }

        private void onHotCityClick(CityInfo item, View view) {
            selectCity(item.getCityName(), item.getCityCode());
        }

        @Override
        public int getCount() {
            return viewModel.getCityInfos().size() + 1;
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
            TextView textView = convertView.findViewById(R.id.textview);
            if (position == 0) {
                convertView.findViewById(R.id.iv_locate).setVisibility(View.VISIBLE);
                // hasLocation is captured when the cell is bound. A tap then either picks the
                // located city or asks for location permission again, which restarts location on
                // grant.
                boolean hasLocation = !StringUtils.isEmpty(currentCity);
                if (!hasLocation) {
                    textView.setText("定位");
                } else {
                    textView.setText(currentCity);
                }
                convertView.setOnClickListener(v -> {
                            onLocateClick(hasLocation, v);
                        }
                );
            } else {
                // Recycled cells may come from cell 0, so the location icon must be hidden
                // explicitly here.
                convertView.findViewById(R.id.iv_locate).setVisibility(View.GONE);
                CityInfo cityInfo = viewModel.getCityInfos().get(position - 1);
                textView.setText(cityInfo.getCityName());
                convertView.setOnClickListener(
                        v -> {
                            onHotCityClick(cityInfo, v);
                        }
                );
            }
            return convertView;
        }
    }

    public class HistoryCityAdapter extends BaseAdapter {
        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            // Lists getCityVos, which onCityListLoaded fills with the hot cities.
            return viewModel.getCityVos().size();
        }


        private void onHistoryCityClick(CityInfoVO item, View view) {
            selectCity(item.getCityName(), item.getCityCode());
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
            TextView textView = convertView.findViewById(R.id.textview);
            CityInfoVO cityVo = viewModel.getCityVos().get(position);
            textView.setText(cityVo.getCityName());
            convertView.setOnClickListener(v -> {
                        onHistoryCityClick(cityVo, v);
                    }
            );
            return convertView;
        }
    }


}
