/*
 * Drives the home screen's four search tabs (one-way flight, round-trip flight, train and PNR
 * import) by holding the chosen cities, stations, dates, cabins, passengers, company and
 * third-party channel in public fields that click handlers write and the search buttons read.
 * onCreateView inflates the binding and seeds the passenger and cabin lists. onActivityCreated
 * then creates the view model, reads the TC flag and calls initViews, which sets default dates,
 * wires listeners and starts the config and channel observers. City, station and company pickers
 * report back through onActivityResult, which uses the picking* flags to decide which end to fill.
 * Flight searches go out as a ReqAirQuery, the train search as intent extras, and PNR import as a
 * view model query whose result opens the product screen.
 */
package com.meltevex.trip.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppCfgInfo;
import com.meltevex.trip.entity.bean.CompanyThirdPartInfo;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.req.AppPnrQueryInfo;
import com.meltevex.trip.entity.req.QueryPassengerBeen;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.ui.comm.ChooseCityActivity;
import com.meltevex.trip.ui.comm.ChooseCompanyActivity;
import com.meltevex.trip.ui.comm.ChooseTrainCityActivity;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.flight.round.FlyRoundListActivity;
import com.meltevex.trip.ui.train.TrainQueryActivity;
import com.meltevex.trip.ui.web.WebViewActivity;
import com.meltevex.trip.widget.banner.BannerLayoutManager;
import com.meltevex.trip.widget.dialog.BottomBunkTypeSelectDialog;
import com.meltevex.trip.widget.dialog.BottomThreePartSelectDialog;

import app.util.AndroidUtils;

import app.core.SessionStore;
import app.ui.binding.HomeFragmentBinding;
import app.mine.BaseVisibilityFragment;
import app.mine.CompanyDateViewModel;
import app.common.DateUtil;
import app.common.LogUtil;
import app.common.ToastUtil;
import com.meltevex.trip.widget.banner.BannerAdapter;
import com.meltevex.trip.widget.banner.BannerConfig;
import com.meltevex.trip.widget.banner.BannerSnapHelper;
import app.trip.core.widget.dialog.DatePickerDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 首页界面模块，包含单程、往返、火车、PNR四种票务查询入口
 */
public class HomeFragment extends BaseVisibilityFragment {

    // --- 城市与日期相关字段 ---
    public String originCityCode = "BJS";       // 出发城市编码
    /**
     * The single and round tabs share these city fields. onActivityResult and swapCities write
     * them, and both flight searches copy them into their segment.
     */
    public String destinationCityCode = "SHA";   // 到达城市编码
    public String originName = "\u5317\u4eac";  // 出发城市名称，默认北京
    public String destinationName = "\u4e0a\u6d77"; // 到达城市名称，默认上海
    /**
     * Starts as viewModel.getTodayDate() in initViews and is replaced by applyDepartureDate. The
     * single, round and train searches all read it, and it seeds the departure date picker.
     */
    public String departureDate;                 // 出发日期
    /**
     * initViews sets it to two days after today. Each call to applyDepartureDate recomputes it, so
     * a return date picked earlier is overwritten whenever the departure date changes.
     */
    public String returnDate;                    // 往返返程日期

    // --- 火车票务相关字段 ---
    public String trainDepStationName = "\u5317\u4eac";  // 火车出发站名
    /**
     * The station codes travel with the names as intent extras to TrainQueryActivity.
     * swapTrainStations exchanges codes and names together so each name keeps its code.
     */
    public String trainDepStationCode = "BJP";            // 火车出发站编码
    public String trainArrStationName = "\u4e0a\u6d77";  // 火车到达站名
    public String trainArrStationCode = "SHH";            // 火车到达站编码
    /**
     * Starts false and is flipped only by toggleOnlyHighTrain. Its current value is sent as the
     * only_fast extra.
     */
    public boolean onlyFast;                              // 是否仅查看高铁

    // --- Activity与Fragment引用 ---
    public HomeFragmentBinding binding;
    /**
     * Captured in onCreateView. Its support fragment manager hosts the cabin and date dialogs.
     */
    public FragmentActivity activity;
    /**
     * Created in onActivityCreated, so it is not yet available in onCreateView. initViews, the
     * date handlers and every observer depend on it.
     */
    public CompanyDateViewModel viewModel;

    // --- 舱位与乘客信息 ---
    public List<String> cabins;                          // 舱位列表（头等舱、经济舱等）
    /**
     * Text shown in the cabin rows of the single and round tabs. applyCabinSelection overwrites
     * it, and its default branch forces it back to this initial text.
     */
    public String seatClassName = "\u5168\u90e8\u8231\u7b49";  // 当前选中的舱位类型文本
    /**
     * Tracks whether passengers holds a CHD entry. toggleCarryChildren flips the flag and adds or
     * removes the entry together, so the two stay in step.
     */
    public boolean carryChildren;                        // 是否携带儿童
    public boolean carryBaby;                            // 是否携带婴儿

    // --- 公司与第三方渠道 ---
    public String companyId;                             // 当前选中的公司ID
    /**
     * Set true by a company result and cleared by clearCompany. clearCompany does nothing while
     * this is false.
     */
    public boolean companySelected;                      // 是否已选择公司
    /**
     * Set once in onActivityCreated before initViews. It decides whether the PNR tab, the company
     * rows and a channel list are shown, and how resetTabs hides the PNR indicator.
     */
    public boolean isTc;                                 // 是否为TC用户
    /**
     * Exactly one of these flags is set before a picker starts. The city and station pickers share
     * one request code each, so only the flag tells onActivityResult which end the result belongs
     * to. onActivityResult clears all four afterwards.
     */
    public boolean pickingOrigin;                        // 是否正在选择出发城市
    public boolean pickingDestination;                   // 是否正在选择到达城市
    public boolean pickingTrainDeparture;                // 是否正在选择火车出发站
    public boolean pickingTrainArrival;                  // 是否正在选择火车到达站
    /**
     * Null until a channel is chosen in the bottom dialog, and set back to null by clearThirdPart.
     * The flight queries and the PNR import copy it into either the government unit field or the
     * third-part field, depending on the user's isGov value.
     */
    public String selectedThirdPart;                     // 当前选中的第三方渠道
    /**
     * observeThirdParts fills the first list and observeGovThirdParts fills the second. Each list
     * feeds the channel dialog for its kind of user.
     */
    public ArrayList<CompanyThirdPartInfo> thirdPartList = new ArrayList<>(); // 第三方渠道列表
    public ArrayList<CompanyThirdPartInfo> govThirdPartList = new ArrayList<>(); // 政府渠道列表
    /**
     * Holds one ADU entry at index 0 from onCreateView, plus at most one CHD and one INF entry
     * added by the toggles. Both flight queries are given this list.
     */
    public List<QueryPassengerBeen> passengers;          // 乘客列表

    // --- 公司区域视图引用 ---
    public ImageView singleCompanyArrow;                 // 单程公司选择箭头
    /**
     * These four references are cached from each layout's ivCompanyArrow in initViews. Their icon
     * switches between arrow_right and icon_clear, and tapping one clears the chosen company.
     */
    public ImageView roundCompanyArrow;                  // 往返公司选择箭头
    public ImageView trainCompanyArrow;                  // 火车公司选择箭头
    public ImageView pnrCompanyArrow;                    // PNR公司选择箭头

    /**
     * 打开被点击Banner的链接。
     *
     * @param homeBannerList Home Banner列表
     * @param position       点击条目位置
     */
    private void openBannerUrl(List homeBannerList, int position) {
        // The position indexes homeBannerList directly. This matches the shown image because
        // applyAppConfig builds bannerImageUrls from the same list in the same order.
        AppCfgInfo.HomeBannerList bannerInfo = (AppCfgInfo.HomeBannerList) homeBannerList.get(position);
        if (!TextUtils.isEmpty(bannerInfo.getUrl())) {
            // Opens the banner link in the web view with an empty title. A banner whose url is
            // empty only shows a toast.
            WebViewActivity.start(getContext(), "", bannerInfo.getUrl());
        } else {
            ToastUtil.showToast(getContext(), "url为空");
        }
    }

    /**
     * 设置应用配置Banner和PNR描述信息
     *
     * @param configRsp 应用配置响应数据
     */
    private void applyAppConfig(DL_Rsp configRsp) {
        // A failed response is ignored, so the banner and the PNR description keep whatever they
        // showed before.
        if (configRsp.isBizSuccess()) {
            AppCfgInfo appCfgInfo = (AppCfgInfo) configRsp.getData();
            if (appCfgInfo != null) {
                // 设置PNR描述信息
                binding.layoutPnr.tvPnrDescription.setText(appCfgInfo.getPnrDContents());

                // 构建Banner图片URL列表
                List<String> bannerImageUrls = new ArrayList<>();
                String bannerRootUrl = appCfgInfo.getHomeBannerRootUrl();
                List homeBannerList = appCfgInfo.getHomeBannerList();
                // iterator() is called on getHomeBannerList() directly, so that list must not be
                // null. An empty list yields an adapter with no images.
                Iterator bannerIterator = homeBannerList.iterator();
                while (bannerIterator.hasNext()) {
                    AppCfgInfo.HomeBannerList banner = (AppCfgInfo.HomeBannerList) bannerIterator.next();
                    bannerImageUrls.add(bannerRootUrl + banner.getImgurl());
                }

                // 配置Banner轮播
                BannerAdapter bannerAdapter = new BannerAdapter(bannerImageUrls, getContext());
                // The layout manager and snap helper are attached before setUp receives the config
                // and adapter.
                binding.bannerView.setLayoutManager(new BannerLayoutManager());
                binding.bannerView.setSnapHelper(new BannerSnapHelper());
                // Turns on autoplay, infinite looping and the indicator. The 200 scroll duration
                // and 3000 interval are passed to BannerConfig unchanged.
                BannerConfig bannerConfig = new BannerConfig();
                bannerConfig.setAutoPlaying(true);
                bannerConfig.setInfinite(true);
                bannerConfig.setScrollDuration(200);
                bannerConfig.setShowIndicator(true);
                bannerConfig.setInterval(3000);
                binding.bannerView.setUp(bannerConfig, bannerAdapter);
                // The click lambda captures the homeBannerList from this response, so positions
                // resolve against the list that built the images.
                bannerAdapter.setOnItemClickListener(position -> openBannerUrl(homeBannerList, position));
            }
        }
    }

    // --- Fragment生命周期 ---

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. It must exist before initViews and
        // loadUserDetail, because both call it straight away.
        viewModel = new ViewModelProvider(this).get(CompanyDateViewModel.class);

        // 默认选中单程
        binding.tvTabSingle.setSelected(true);
        // Only the single tab is made visible and selected here. The other containers are hidden
        // by resetTabs when a tab is clicked.
        binding.layoutSingle.container.setVisibility(View.VISIBLE);

        // 判断是否为TC用户
        isTc = SessionStore.getInstance().getUserInfo().getIsTC() == 1;
        // isTc has to be set before this call, because updateSectionVisibility and the PNR tab
        // setup inside initViews read it.
        initViews();
        // Fetches the user detail from the server and stores it in SessionStore. Nothing on this
        // screen waits for it.
        loadUserDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker falls through every branch. Request codes 4097, 4098 and 4099 match
        // the city, station and company pickers started in onViewClick.
        super.onActivityResult(requestCode, resultCode, data);

        // One request code serves both city ends, so pickingOrigin and pickingDestination decide
        // the target. If neither flag is set, the result is dropped. The single and round text
        // views are both updated because the two tabs share the same city fields.
        if (resultCode == Activity.RESULT_OK && requestCode == 4097) {
            // 城市选择结果
            String cityName = data.getStringExtra("city_name");
            String cityCode = data.getStringExtra("city_code");

            if (pickingOrigin) {
                originCityCode = cityCode;
                originName = cityName;
                binding.layoutSingle.tvStartLocation.setText(cityName);
                binding.layoutRound.tvStartLocation.setText(cityName);
            } else if (pickingDestination) {
                destinationCityCode = cityCode;
                destinationName = cityName;
                binding.layoutSingle.tvEndLocation.setText(cityName);
                binding.layoutRound.tvEndLocation.setText(cityName);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4098) {
            // 火车站选择结果
            String stationName = data.getStringExtra("station_name");
            String stationCode = data.getStringExtra("station_code");
            data.getStringExtra("city_code");

            // The departure flag takes priority. If neither flag is set, the chosen station is
            // discarded.
            if (pickingTrainDeparture) {
                binding.layoutTrain.tvStartStation.setText(stationName);
                trainDepStationName = stationName;
                trainDepStationCode = stationCode;
            } else if (pickingTrainArrival) {
                binding.layoutTrain.tvEndStation.setText(stationName);
                trainArrStationName = stationName;
                trainArrStationCode = stationCode;
            }

            // The train flags are cleared here and again after every result below, so a cancelled
            // station pick leaves no flag set.
            pickingTrainDeparture = false;
            pickingTrainArrival = false;
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4099) {
            // 公司选择结果
            String companyName = data.getStringExtra("company_name");
            // A single company applies to every tab, so its name is shown in all four layouts and
            // companyId feeds both flight searches, the train search and the PNR import.
            companyId = data.getStringExtra("company_id");

            binding.layoutSingle.tvCompanyName.setText(companyName);
            binding.layoutRound.tvCompanyName.setText(companyName);
            binding.layoutTrain.tvCompanyName.setText(companyName);
            binding.layoutPnr.tvCompanyName.setText(companyName);

            // Setting this flag is what lets a later tap on an arrow call clearCompany to undo the
            // selection.
            companySelected = true;

            // The arrows switch to the clear icon, and their click listeners from initViews call
            // clearCompany.
            pnrCompanyArrow.setImageResource(R.drawable.icon_clear);
            trainCompanyArrow.setImageResource(R.drawable.icon_clear);
            roundCompanyArrow.setImageResource(R.drawable.icon_clear);
            singleCompanyArrow.setImageResource(R.drawable.icon_clear);
        }

        // The city and station flags are cleared after every result, including cancelled and other
        // ones, so a later result cannot go to a stale end.
        pickingOrigin = false;
        pickingDestination = false;
        pickingTrainDeparture = false;
        pickingTrainArrival = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the binding is a NestedScrollView, and that root is returned as the
        // fragment's view.
        binding = HomeFragmentBinding.inflate(getLayoutInflater());
        NestedScrollView scrollView = binding.getRoot();
        // ButterKnife binds the @OnClick handlers onViewClick and onTabViewClick against this root
        // view.
        ButterKnife.bind(this, scrollView);

        activity = getActivity();
        // A new list is created for each view, starting with one adult. The toggles later add or
        // remove CHD and INF entries in it.
        passengers = new ArrayList<>();

        // 默认添加一名成人乘客
        QueryPassengerBeen adultPassenger = new QueryPassengerBeen();
        adultPassenger.setPassengerTypeCode("ADU");
        adultPassenger.setCount(1);
        passengers.add(adultPassenger);

        // 默认选中全部舱等
        cabins = new ArrayList<>();
        // These four default cabins match the last branch of applyCabinSelection. Both places must
        // list the same entries to stay consistent.
        cabins.add("\u5934\u7b49\u8231");   // 头等舱
        cabins.add("\u5546\u52a1\u8231");   // 商务舱
        cabins.add("\u8d85\u7ea7\u7ecf\u6d4e\u8231"); // 超级经济舱
        cabins.add("\u7ecf\u6d4e\u8231");   // 经济舱
        seatClassName = "\u5168\u90e8\u8231\u7b49"; // 全部舱等

        return scrollView;
    }

    // --- 事件分发 ---

    @OnClick
    public void onViewClick(View v) {
        // Views from all four tabs send their clicks here, and the branch is chosen by resource id
        // alone.
        int viewId = v.getId();

        // The single and round tabs share one cabins list and one cabin label, so a choice made in
        // either tab updates both.
        if (viewId == R.id.tv_tourst_class || viewId == R.id.tv_round_tourst_class) {
            // 打开舱位选择底部弹窗
            BottomBunkTypeSelectDialog bunkDialog = BottomBunkTypeSelectDialog.newInstance();
            // The listener is attached after show(). It is only called once the user picks a
            // cabin.
            bunkDialog.show(activity.getSupportFragmentManager(), "");
            bunkDialog.setListener((cabinName, cabinType) -> applyCabinSelection(cabinName, cabinType));

        } else if (viewId == R.id.tv_select_day_single || viewId == R.id.tv_select_day_round || viewId == R.id.tv_select_day_train) {
            // 去程日期选择
            DatePickerDialog dateDialog = DatePickerDialog.newInstance(departureDate);
            // The single, round and train date rows all open this picker and all write
            // departureDate. The current value is passed in as the picker's initial date.
            dateDialog.show(activity.getSupportFragmentManager(), "");
            dateDialog.setOnDateSelectedListener((originalDate, newDate) -> applyDepartureDate(originalDate, newDate));

        } else if (viewId == R.id.tv_select_day_round2) {
            // 往返返程日期选择
            DatePickerDialog dateDialog = DatePickerDialog.newInstance(returnDate);
            // The return-date picker is seeded with returnDate, and applyReturnDate updates only
            // the round tab.
            dateDialog.show(activity.getSupportFragmentManager(), "");
            dateDialog.setOnDateSelectedListener((originalDate, newDate) -> applyReturnDate(originalDate, newDate));

        } else if (viewId == R.id.tv_start_location || viewId == R.id.tv_start_location_round) {
            // 选择出发城市
            pickingOrigin = true;
            // The flag must be set before the picker starts, because onActivityResult reads it to
            // decide which city receives the result.
            Intent cityIntent = new Intent(getContext(), ChooseCityActivity.class);
            startActivityForResult(cityIntent, 4097);

        } else if (viewId == R.id.tv_end_location || viewId == R.id.tv_end_location_round) {
            // 选择到达城市
            pickingDestination = true;
            // Uses the same request code as the origin picker; pickingDestination alone routes the
            // result to the arrival city.
            Intent cityIntent = new Intent(getContext(), ChooseCityActivity.class);
            startActivityForResult(cityIntent, 4097);

        } else if (viewId == R.id.tv_start_location_train) {
            // 选择火车出发站
            pickingTrainDeparture = true;
            // Station pickers use 4098, so their results reach the station branch of
            // onActivityResult.
            Intent stationIntent = new Intent(getContext(), ChooseTrainCityActivity.class);
            startActivityForResult(stationIntent, 4098);

        } else if (viewId == R.id.tv_end_location_train) {
            // 选择火车到达站
            pickingTrainArrival = true;
            Intent stationIntent = new Intent(getContext(), ChooseTrainCityActivity.class);
            startActivityForResult(stationIntent, 4098);

        } else if (viewId == R.id.tv_company_single
                || viewId == R.id.tv_company_name_single
                || viewId == R.id.tv_company_round
                || viewId == R.id.tv_company_name_round
                || viewId == R.id.tv_company_train
                || viewId == R.id.tv_company_name_train
                || viewId == R.id.tv_company_name_pnr
                || viewId == R.id.tv_company_pnr) {
            // 选择公司
            Intent companyIntent = new Intent(getContext(), ChooseCompanyActivity.class);
            // All eight company views open the same picker. Its result fills the company name in
            // all four tabs.
            startActivityForResult(companyIntent, 4099);

        } else if (viewId == R.id.tv_check_air_single) {
            // 查询单程机票
            ReqAirQuery singleFlightQuery = new ReqAirQuery();
            // companyId is null when no company has been picked, or after clearCompany.
            singleFlightQuery.setCompanyId(companyId);
            singleFlightQuery.setCabins(cabins);

            List<QuerySegmentBeen> segmentList = new ArrayList<>();
            // A single segment is built from the shared city fields. With the defaults it runs
            // from BJS to SHA on today's date.
            QuerySegmentBeen segment = new QuerySegmentBeen();
            segment.setOriginCityCode(originCityCode);
            segment.setDestinationCityCode(destinationCityCode);
            segment.setOrigin(originName);
            segment.setDepartureDate(departureDate);
            segment.setDestination(destinationName);
            segmentList.add(segment);

            singleFlightQuery.setSegments(segmentList);
            singleFlightQuery.setRound(false);
            singleFlightQuery.setSupportChild(carryChildren);
            singleFlightQuery.setSupportBaby(carryBaby);
            // Puts selectedThirdPart into the government unit field or the third-part field,
            // depending on the session's isGov value.
            applyThirdPartToQuery(singleFlightQuery);
            singleFlightQuery.setPassengers(passengers);
            // The query holds the shared passengers and cabins lists, plus the two child and baby
            // flags.
            FlyListActivity.launch(getContext(), singleFlightQuery);

        } else if (viewId == R.id.tv_check_air_round) {
            // 查询往返机票
            ReqAirQuery roundFlightQuery = new ReqAirQuery();
            roundFlightQuery.setCompanyId(companyId);
            roundFlightQuery.setCabins(cabins);

            List<QuerySegmentBeen> segmentList = new ArrayList<>();
            QuerySegmentBeen segment = new QuerySegmentBeen();
            segment.setOriginCityCode(originCityCode);
            segment.setDestinationCityCode(destinationCityCode);
            segment.setOrigin(originName);
            segment.setDepartureDate(departureDate);
            // The round search differs from the single search by putting the return date on the
            // same segment.
            segment.setRoundDeparturnDate(returnDate);
            segment.setDestination(destinationName);
            segmentList.add(segment);

            roundFlightQuery.setSupportChild(carryChildren);
            roundFlightQuery.setSupportBaby(carryBaby);
            roundFlightQuery.setSegments(segmentList);
            applyThirdPartToQuery(roundFlightQuery);
            roundFlightQuery.setPassengers(passengers);
            roundFlightQuery.setRound(false);
            // Opens the round-trip list with the finished query.
            FlyRoundListActivity.start(getContext(), roundFlightQuery);

        } else if (viewId == R.id.tv_check_train) {
            // 查询火车票
            Intent trainIntent = new Intent(getContext(), TrainQueryActivity.class);
            // The train search reuses departureDate and companyId from the flight fields, and adds
            // the station pair and the onlyFast flag.
            trainIntent.putExtra("dep_station_name", trainDepStationName);
            trainIntent.putExtra("dep_station_code", trainDepStationCode);
            trainIntent.putExtra("arr_station_name", trainArrStationName);
            trainIntent.putExtra("arr_station_code", trainArrStationCode);
            trainIntent.putExtra("dep_date", departureDate);
            trainIntent.putExtra("company_id", companyId);
            trainIntent.putExtra("only_fast", onlyFast);
            // Started with plain startActivity, so no result comes back to this fragment.
            startActivity(trainIntent);

        } else if (viewId == R.id.tv_lead_in) {
            // PNR导入按钮
            String pnrText = binding.layoutPnr.etPnr.getText().toString().trim();
            // An empty or all-whitespace PNR shows a toast and returns before any loading dialog
            // or request.
            if (TextUtils.isEmpty(pnrText)) {
                ToastUtil.showToast(getContext(), "\u8bf7\u8f93\u5165PNR\u7801");
                return;
            }

            // pnrQueryMore carries only the company id and is handed on to the product screen.
            // pnrInfo is the object actually sent to the server.
            ReqQueryMore pnrQueryMore = new ReqQueryMore();
            pnrQueryMore.setCompanyId(companyId);

            AppPnrQueryInfo pnrInfo = new AppPnrQueryInfo();
            pnrInfo.setCompanyId(companyId);

            // 根据是否为政府渠道设置不同的第三方渠道
            if (SessionStore.getInstance().getUserInfo().getIsGov().intValue() == 1) {
                pnrInfo.setGovernmentUnit(selectedThirdPart);
            } else {
                pnrInfo.setThirdPart(selectedThirdPart);
            }

            pnrInfo.setPnr(binding.layoutPnr.etPnr.getText().toString().trim());
            // The loading dialog is shown before the query. onPnrQueried hides it on both success
            // and failure.
            showLoadingDialog("\u52a0\u8f7d\u4e2d...", true, null);
            AndroidUtils.hideSoftInput(getActivity());
            // The response is observed with the fragment itself as lifecycle owner. The request
            // object is captured so it can be passed on with the result.
            viewModel.queryOrderData(pnrInfo).observe(this, (rsp) -> onPnrQueried(pnrQueryMore, rsp));

        } else if (viewId == R.id.ll_only_high_train) {
            // 切换仅高铁复选框
            toggleOnlyHighTrain();

        } else if (viewId == R.id.ll_carry_children || viewId == R.id.ll_carry_children_round) {
            // 切换是否携带儿童
            toggleCarryChildren();

        } else if (viewId == R.id.ll_carry_baby || viewId == R.id.ll_carry_baby_round) {
            // 切换是否携带婴儿
            toggleCarryBaby();

        } else if (viewId == R.id.tv_third_num || viewId == R.id.tv_third_num_single || viewId == R.id.tv_third_num_round) {
            // 选择第三方渠道
            if (SessionStore.getInstance().getUserInfo().getIsGov().intValue() == 1) {
                // 政府渠道选择
                BottomThreePartSelectDialog govDialog = BottomThreePartSelectDialog.newInstance(govThirdPartList);
                // Government users choose from govThirdPartList, which stays empty unless
                // observeGovThirdParts has delivered entries.
                govDialog.setOnThirdPartSelectedListener(new BottomThreePartSelectDialog.OnThirdPartSelectedListener() {
                    @Override
                    public void onThirdPartSelected(String partName) {
                        // The chosen channel is shown in the single, round and PNR layouts, and
                        // their arrows switch to the clear icon. The train layout is not changed.
                        selectedThirdPart = partName;
                        binding.layoutRound.tvThirdPart.setText(partName);
                        binding.layoutSingle.tvThirdPart.setText(partName);
                        binding.layoutPnr.tvThirdPart.setText(partName);
                        binding.layoutSingle.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                        binding.layoutRound.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                        binding.layoutPnr.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                    }
                });
                govDialog.show(getFragmentManager(), "");
            } else {
                // 普通渠道选择
                BottomThreePartSelectDialog thirdPartDialog = BottomThreePartSelectDialog.newInstance(thirdPartList);
                // Same listener body as the government branch; only the list passed to the dialog
                // differs.
                thirdPartDialog.setOnThirdPartSelectedListener(new BottomThreePartSelectDialog.OnThirdPartSelectedListener() {
                    @Override
                    public void onThirdPartSelected(String partName) {
                        selectedThirdPart = partName;
                        binding.layoutRound.tvThirdPart.setText(partName);
                        binding.layoutSingle.tvThirdPart.setText(partName);
                        binding.layoutPnr.tvThirdPart.setText(partName);
                        binding.layoutSingle.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                        binding.layoutRound.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                        binding.layoutPnr.ivThirdPartArrow.setImageResource(R.drawable.icon_clear);
                    }
                });
                thirdPartDialog.show(getFragmentManager(), "");
            }

        } else if (viewId == R.id.iv_arrow_or_clear_third_single
                || viewId == R.id.iv_arrow_or_clear_third_round
                || viewId == R.id.iv_arrow_or_clear_third_pnr) {
            // 清除第三方渠道选择
            clearThirdPart();
        }
    }

    // --- Tab切换 ---

    @OnClick
    public void onTabViewClick(View v) {
        // 重置所有视图状态
        resetTabs();

        // 根据点击的TAB控件切换显示
        if (v.getId() == R.id.ll_single_passenger_ticket) {
            // 显示单程机票输入区域
            binding.layoutSingle.container.setVisibility(View.VISIBLE);
            // Each branch makes its container visible, marks its tab text as selected and shows
            // its indicator.
            binding.tvTabSingle.setSelected(true);
            binding.indicatorSingle.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.ll_come_go_passenger_ticket) {
            // 显示往返机票输入区域
            binding.layoutRound.container.setVisibility(View.VISIBLE);
            binding.tvTabRound.setSelected(true);
            binding.indicatorRound.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.ll_train_ticket) {
            // 显示火车票输入区域
            binding.layoutTrain.container.setVisibility(View.VISIBLE);
            binding.tvTabTrain.setSelected(true);
            binding.indicatorTrain.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.ll_pnr_in) {
            // 显示PNR导入区域
            binding.layoutPnr.container.setVisibility(View.VISIBLE);
            binding.tvTabPnr.setSelected(true);
            binding.indicatorPnr.setVisibility(View.VISIBLE);
        }
    }

    // --- 公司图标点击 ---

    /**
     * 单程公司图标点击，清除已选公司
     */
    private void onSingleCompanyClick(View view) {
        // All four arrow handlers do the same thing. They are attached in initViews, and
        // clearCompany ignores taps while no company is chosen.
        clearCompany();
    }

    /**
     * 往返公司图标点击，清除已选公司
     */
    private void onRoundCompanyClick(View view) {
        clearCompany();
    }

    /**
     * 火车公司图标点击，清除已选公司
     */
    private void onTrainCompanyClick(View view) {
        clearCompany();
    }

    /**
     * PNR公司图标点击，清除已选公司
     */
    private void onPnrCompanyClick(View view) {
        clearCompany();
    }

    // --- 交换 ---

    /**
     * 单程交换出发地和目的地
     */
    private void onSingleSwapClick(View view) {
        // Single and round share the city fields, so swapping from either tab updates both.
        swapCities();
    }

    /**
     * 往返交换出发地和目的地
     */
    private void onRoundSwapClick(View view) {
        swapCities();
    }

    /**
     * 火车交换出发站和到达站
     */
    private void onTrainSwapClick(View view) {
        // Swaps the train station pair only; the flight cities are not touched.
        swapTrainStations();
    }

    // --- 日期 ---

    /**
     * 应用去程日期
     *
     * @param formattedDate 日期字符串
     * @param date          日期对象
     */
    private void applyDepartureDate(String formattedDate, Date date) {
        // The formatted string is what the searches send. The Date object is only used to build
        // the month-day and weekday labels.
        departureDate = formattedDate;
        String monthDay = viewModel.formatMonthDay(date);
        String weekday = viewModel.getWeekdayName(date);

        // 更新单程视图
        binding.layoutSingle.tvDepartureDate.setText(monthDay);
        // One departure date drives all three tabs, so all three labels are refreshed together.
        binding.layoutRound.tvDepartureDate.setText(monthDay);  // 同步更新往返视图
        binding.layoutTrain.tvDepartureDate.setText(monthDay);  // 同步更新火车视图
        binding.layoutRound.tvDepartureWeek.setText(weekday);
        binding.layoutSingle.tvDepartureWeek.setText(weekday);
        binding.layoutTrain.tvDepartureWeek.setText(weekday);

        // 自动计算返程日期（去程+2天）
        returnDate = DateUtil.addDaysString(date, 2);
        // The return date is always reset to departure plus two days. For example, a departure on
        // the 10th gives a return on the 12th. Here the return weekday is written without the
        // suffix that initViews adds.
        Date returnDateObj = DateUtil.addDays(date, 2);
        String returnMonthDay = viewModel.formatMonthDay(returnDateObj);
        String returnWeekday = viewModel.getWeekdayName(returnDateObj);
        binding.layoutRound.tvReturnDate.setText(returnMonthDay);
        binding.layoutRound.tvReturnWeek.setText(returnWeekday);
    }

    /**
     * 应用返程日期
     *
     * @param formattedDate 日期字符串
     * @param date          日期对象
     */
    private void applyReturnDate(String formattedDate, Date date) {
        // Only returnDate and the round tab's labels change; the departure date is left as it is.
        returnDate = formattedDate;
        String monthDay = viewModel.formatMonthDay(date);
        String weekday = viewModel.getWeekdayName(date);
        binding.layoutRound.tvReturnDate.setText(monthDay);
        binding.layoutRound.tvReturnWeek.setText(weekday);
    }

    // --- PNR查询结果处理 ---

    /**
     * PNR查询完成回调
     *
     * @param queryRequest 原始查询请求
     * @param queryRsp     查询结果响应
     */
    private void onPnrQueried(ReqQueryMore queryRequest, DL_Rsp queryRsp) {
        // The loading dialog is hidden before the branch, so it closes on both success and
        // failure.
        hideLoading();
        if (queryRsp.isBizSuccess()) {
            RspOrderDataOfListOfAppSupplierInfo supplierData = (RspOrderDataOfListOfAppSupplierInfo) queryRsp.getData();
            // On success, the supplier data and the original request go to
            // SelectedProductSpecActivity.
            SelectedProductSpecActivity.start(getContext(), supplierData, queryRequest);
        } else {
            // On failure, the server's message is shown as a toast and no screen opens.
            ToastUtil.showToast(getContext(), queryRsp.getFailMessage());
        }
    }

    /**
     * 应用舱位选择结果
     *
     * @param cabinClassText 舱位类型显示文本
     * @param cabinClassCode 舱位类型编码
     */
    private void applyCabinSelection(String cabinClassText, String cabinClassCode) {
        // The text is stored first. The last branch below replaces it with the default label.
        seatClassName = cabinClassText;
        cabins.clear();

        // Code "2" keeps the first two cabins and code "1" keeps one. Any other code, including
        // null, restores all four defaults.
        if ("2".equals(cabinClassCode)) {
            // 高端舱位：头等舱+商务舱
            cabins.add("\u5934\u7b49\u8231");
            cabins.add("\u5546\u52a1\u8231");
        } else if ("1".equals(cabinClassCode)) {
            // 经济舱
            cabins.add("\u7ecf\u6d4e\u8231");
        } else {
            // 全部舱等
            seatClassName = "\u5168\u90e8\u8231\u7b49";
            cabins.add("\u5934\u7b49\u8231");
            cabins.add("\u5546\u52a1\u8231");
            cabins.add("\u8d85\u7ea7\u7ecf\u6d4e\u8231");
            cabins.add("\u7ecf\u6d4e\u8231");
        }

        // Both flight tabs show the same label because they share the cabins list.
        binding.layoutSingle.tvCabinClass.setText(seatClassName);
        binding.layoutRound.tvCabinClass.setText(seatClassName);
    }

    // --- 状态清理与显示 ---

    /**
     * 重置所有视图状态（隐藏所有Tab的选中状态和内容）
     */
    public final void resetTabs() {
        // 隐藏所有输入区域
        binding.layoutPnr.container.setVisibility(View.GONE);
        // All four containers are hidden; onTabViewClick then shows the one that was tapped.
        binding.layoutTrain.container.setVisibility(View.GONE);
        binding.layoutRound.container.setVisibility(View.GONE);
        binding.layoutSingle.container.setVisibility(View.GONE);

        // 隐藏所有选中指示条
        binding.indicatorSingle.setVisibility(View.INVISIBLE);
        binding.indicatorRound.setVisibility(View.INVISIBLE);
        binding.indicatorTrain.setVisibility(View.INVISIBLE);
        // For TC users the PNR indicator stays INVISIBLE so it keeps its space. For other users it
        // is GONE, which matches initViews hiding the PNR tab.
        if (isTc) {
            binding.indicatorPnr.setVisibility(View.INVISIBLE);
        } else {
            binding.indicatorPnr.setVisibility(View.GONE);
        }

        // 取消所有选中状态
        binding.tvTabPnr.setSelected(false);
        // Clearing the selected state on all four tabs lets onTabViewClick select exactly one.
        binding.tvTabRound.setSelected(false);
        binding.tvTabSingle.setSelected(false);
        binding.tvTabTrain.setSelected(false);
    }

    /**
     * 交换出发城市和目的城市（单程/往返共用）
     */
    public final void swapCities() {
        // Codes and names are swapped together so each city name keeps its code. For example, BJS
        // with its name becomes the destination.
        String temp = originCityCode;
        originCityCode = destinationCityCode;
        destinationCityCode = temp;

        String tempName = originName;
        originName = destinationName;
        destinationName = tempName;

        // 同步更新所有视图
        binding.layoutSingle.tvStartLocation.setText(originName);
        // Both the single and round layouts are refreshed because they show the same fields.
        binding.layoutSingle.tvEndLocation.setText(destinationName);
        binding.layoutRound.tvStartLocation.setText(originName);
        binding.layoutRound.tvEndLocation.setText(destinationName);
    }

    /**
     * 交换火车出发站和到达站
     */
    public final void swapTrainStations() {
        // Codes and names are swapped in parallel, as in swapCities.
        String tempCode = trainDepStationCode;
        trainDepStationCode = trainArrStationCode;
        trainArrStationCode = tempCode;

        String tempName = trainDepStationName;
        trainDepStationName = trainArrStationName;
        trainArrStationName = tempName;

        // Only the train layout shows stations, so it is the only one refreshed.
        binding.layoutTrain.tvStartStation.setText(trainDepStationName);
        binding.layoutTrain.tvEndStation.setText(trainArrStationName);
    }

    /**
     * 显示第三方渠道相关视图
     */
    public final void showExtraFields() {
        // 单程区域
        binding.layoutSingle.tvThirdPart.setVisibility(View.VISIBLE);
        // Called by the channel observers when their list is non-empty. It shows the channel row
        // in the single, round and PNR layouts.
        binding.layoutSingle.tvThirdPartLabel.setVisibility(View.VISIBLE);
        binding.layoutSingle.thirdPartDivider.setVisibility(View.VISIBLE);
        binding.layoutSingle.ivThirdPartArrow.setVisibility(View.VISIBLE);

        // 往返区域
        binding.layoutRound.tvThirdPart.setVisibility(View.VISIBLE);
        binding.layoutRound.tvThirdPartLabel.setVisibility(View.VISIBLE);
        binding.layoutRound.thirdPartDivider.setVisibility(View.VISIBLE);
        binding.layoutRound.ivThirdPartArrow.setVisibility(View.VISIBLE);

        // PNR区域
        binding.layoutPnr.tvThirdPart.setVisibility(View.VISIBLE);
        binding.layoutPnr.tvThirdPartLabel.setVisibility(View.VISIBLE);
        binding.layoutPnr.thirdPartDivider.setVisibility(View.VISIBLE);
        binding.layoutPnr.ivThirdPartArrow.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏第三方渠道相关视图
     */
    public final void hideExtraFields() {
        // PNR区域
        binding.layoutPnr.tvThirdPart.setVisibility(View.GONE);
        // Called when the list is empty or the request fails. It removes the channel row from the
        // same three layouts.
        binding.layoutPnr.tvThirdPartLabel.setVisibility(View.GONE);
        binding.layoutPnr.thirdPartDivider.setVisibility(View.GONE);
        binding.layoutPnr.ivThirdPartArrow.setVisibility(View.GONE);

        // 单程区域
        binding.layoutSingle.tvThirdPart.setVisibility(View.GONE);
        binding.layoutSingle.tvThirdPartLabel.setVisibility(View.GONE);
        binding.layoutSingle.thirdPartDivider.setVisibility(View.GONE);
        binding.layoutSingle.ivThirdPartArrow.setVisibility(View.GONE);

        // 往返区域
        binding.layoutRound.tvThirdPart.setVisibility(View.GONE);
        binding.layoutRound.tvThirdPartLabel.setVisibility(View.GONE);
        binding.layoutRound.thirdPartDivider.setVisibility(View.GONE);
        binding.layoutRound.ivThirdPartArrow.setVisibility(View.GONE);
    }

    /**
     * 将选中的第三方渠道应用到查询请求中
     *
     * @param queryRequest 查询请求对象
     */
    public final void applyThirdPartToQuery(ReqAirQuery queryRequest) {
        // isGov is read from the session on every call, so the field chosen always follows the
        // current user info.
        if (SessionStore.getInstance().getUserInfo().getIsGov().intValue() == 1) {
            queryRequest.setGovernmentUnit(selectedThirdPart);
        } else {
            queryRequest.setThirdPart(selectedThirdPart);
        }
    }

    /**
     * 清除公司选择，恢复箭头图标
     */
    public final void clearCompany() {
        // The guard makes repeated taps harmless. Once cleared, the arrows go back to arrow_right
        // until a new company result arrives.
        if (companySelected) {
            companySelected = false;
            // With companyId null, the searches send no company until the picker is used again.
            companyId = null;

            binding.layoutSingle.tvCompanyName.setText("");
            binding.layoutRound.tvCompanyName.setText("");
            binding.layoutTrain.tvCompanyName.setText("");
            binding.layoutPnr.tvCompanyName.setText("");

            pnrCompanyArrow.setImageResource(R.drawable.arrow_right);
            trainCompanyArrow.setImageResource(R.drawable.arrow_right);
            roundCompanyArrow.setImageResource(R.drawable.arrow_right);
            singleCompanyArrow.setImageResource(R.drawable.arrow_right);
        }
    }

    /**
     * 切换是否仅查看高铁
     */
    public final void toggleOnlyHighTrain() {
        onlyFast = !onlyFast;
        if (onlyFast) {
            // checkbox marks the option as on and checkbox_copy as off. The same pair is used for
            // the child and baby toggles.
            binding.layoutTrain.ivOnlyFast.setBackgroundResource(R.drawable.checkbox);
        } else {
            binding.layoutTrain.ivOnlyFast.setBackgroundResource(R.drawable.checkbox_copy);
        }
    }

    /**
     * 切换是否携带儿童
     */
    public final void toggleCarryChildren() {
        // The flag is flipped first, and the branch follows the new value.
        carryChildren = !carryChildren;
        // The CHD entry is built on every call, but it is only added when the flag turns on.
        QueryPassengerBeen childPassenger = new QueryPassengerBeen();
        childPassenger.setPassengerTypeCode("CHD");
        childPassenger.setCount(1);

        if (carryChildren) {
            passengers.add(childPassenger);
            binding.layoutSingle.ivCarryChildren.setBackgroundResource(R.drawable.checkbox);
            binding.layoutRound.ivCarryChildren.setBackgroundResource(R.drawable.checkbox);
        } else {
            // Finds the first CHD entry. removeIndex stays -1 if there is none.
            int removeIndex = -1;
            for (int i = 0; i < passengers.size(); i++) {
                if (TextUtils.equals(passengers.get(i).getPassengerTypeCode(), "CHD")) {
                    removeIndex = i;
                    break;
                }
            }
            // Index 0 holds the ADU entry from onCreateView, so a CHD entry sits at index 1 or
            // later. A result of -1 removes nothing.
            if (removeIndex > 0) {
                passengers.remove(removeIndex);
            }
            binding.layoutSingle.ivCarryChildren.setBackgroundResource(R.drawable.checkbox_copy);
            binding.layoutRound.ivCarryChildren.setBackgroundResource(R.drawable.checkbox_copy);
        }
    }

    /**
     * 切换是否携带婴儿
     */
    public final void toggleCarryBaby() {
        // Same pattern as toggleCarryChildren, with INF entries and the baby checkboxes.
        carryBaby = !carryBaby;
        QueryPassengerBeen infantPassenger = new QueryPassengerBeen();
        infantPassenger.setPassengerTypeCode("INF");
        infantPassenger.setCount(1);

        if (!carryBaby) {
            int removeIndex = -1;
            for (int i = 0; i < passengers.size(); i++) {
                if (TextUtils.equals(passengers.get(i).getPassengerTypeCode(), "INF")) {
                    removeIndex = i;
                    break;
                }
            }
            // A result of -1 means no INF entry was found, and nothing is removed.
            if (removeIndex > 0) {
                passengers.remove(removeIndex);
            }
            binding.layoutSingle.ivCarryBaby.setBackgroundResource(R.drawable.checkbox_copy);
            binding.layoutRound.ivCarryBaby.setBackgroundResource(R.drawable.checkbox_copy);
        } else {
            binding.layoutSingle.ivCarryBaby.setBackgroundResource(R.drawable.checkbox);
            binding.layoutRound.ivCarryBaby.setBackgroundResource(R.drawable.checkbox);
            // The INF entry is added last, after any CHD entry that is already present.
            passengers.add(infantPassenger);
        }
    }

    /**
     * 清除第三方渠道选择，恢复箭头图标
     */
    public final void clearThirdPart() {
        // With a null channel, applyThirdPartToQuery and the PNR import send null in whichever
        // channel field applies.
        selectedThirdPart = null;
        binding.layoutRound.tvThirdPart.setText("");
        binding.layoutSingle.tvThirdPart.setText("");
        binding.layoutPnr.tvThirdPart.setText("");
        binding.layoutSingle.ivThirdPartArrow.setImageResource(R.drawable.arrow_right);
        binding.layoutRound.ivThirdPartArrow.setImageResource(R.drawable.arrow_right);
        binding.layoutPnr.ivThirdPartArrow.setImageResource(R.drawable.arrow_right);
    }

    // --- 网络请求观察 ---

    /**
     * 观察并处理政府渠道第三方列表数据
     */
    public final void observeGovThirdParts() {
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        viewModel.queryCompanyThirdParts().observe(getViewLifecycleOwner(),
                new Observer<PageDataRsp<CompanyThirdPartInfo>>() {
                    @Override
                    public void onChanged(PageDataRsp<CompanyThirdPartInfo> rsp) {
                        if (rsp.isBizSuccess()) {
                            PageData<CompanyThirdPartInfo> pageData = rsp.getData();
                            // Entries are appended to what the list already holds. Nothing here
                            // clears the list first.
                            govThirdPartList.addAll(pageData.getList());
                            // The channel row is shown only when at least one entry exists.
                            if (govThirdPartList.size() > 0) {
                                showExtraFields();
                            } else {
                                hideExtraFields();
                            }
                        } else {
                            // On failure the channel row is hidden and the server's message is
                            // logged.
                            hideExtraFields();
                            LogUtil.logError(rsp.getFailMessage());
                        }
                    }
                });
    }

    /**
     * 观察并处理应用配置数据
     */
    public final void observeAppConfig() {
        // Each delivered config is passed to applyAppConfig, which sets the banner and the PNR
        // description.
        viewModel.getAppConfig().observe(getViewLifecycleOwner(),
                (rsp) -> applyAppConfig(rsp));
    }

    /**
     * 观察并处理第三方渠道列表数据
     */
    public final void observeThirdParts() {
        // The same flow as observeGovThirdParts, but it fills thirdPartList for users who are not
        // government users.
        viewModel.queryCompanyThirdPartList().observe(getViewLifecycleOwner(),
                new Observer<PageDataRsp<CompanyThirdPartInfo>>() {
                    @Override
                    public void onChanged(PageDataRsp<CompanyThirdPartInfo> rsp) {
                        if (rsp.isBizSuccess()) {
                            PageData<CompanyThirdPartInfo> pageData = rsp.getData();
                            // Entries are appended here as well, so each successful delivery adds
                            // to the list.
                            thirdPartList.addAll(pageData.getList());
                            if (thirdPartList.size() > 0) {
                                showExtraFields();
                            } else {
                                hideExtraFields();
                            }
                        } else {
                            hideExtraFields();
                            LogUtil.logError(rsp.getFailMessage());
                        }
                    }
                });
    }

    /**
     * 初始化所有视图元素和数据
     */
    public final void initViews() {
        // 设置默认日期
        departureDate = viewModel.getTodayDate();
        // The defaults are today and today plus two, which is the same gap that applyDepartureDate
        // uses.
        returnDate = viewModel.getPlusTwoDaysDate();

        // 格式化并显示日期
        String todayMonthDay = viewModel.getTodayMonthDay();
        // The month-day labels come from the view model's own helpers, not from the date strings
        // above.
        String plusTwoMonthDay = viewModel.getPlusTwoDaysMonthDay();
        binding.layoutSingle.tvDepartureDate.setText(todayMonthDay);
        binding.layoutRound.tvDepartureDate.setText(todayMonthDay);
        binding.layoutTrain.tvDepartureDate.setText(todayMonthDay);
        binding.layoutRound.tvReturnDate.setText(plusTwoMonthDay);

        String todayWeekday = viewModel.getTodayWeekday();
        String plusTwoWeekday = viewModel.getPlusTwoDaysWeekday();
        binding.layoutSingle.tvDepartureWeek.setText(todayWeekday);
        binding.layoutTrain.tvDepartureWeek.setText(todayWeekday);
        // MessageFormat puts the weekday in place of {0} and keeps the fixed character after it.
        // The round tab's departure and return labels each get their own suffix.
        binding.layoutRound.tvDepartureWeek.setText(MessageFormat.format("{0}\u53bb", todayWeekday));
        binding.layoutRound.tvReturnWeek.setText(MessageFormat.format("{0}\u56de", plusTwoWeekday));

        // 设置默认车站名称
        binding.layoutTrain.tvStartStation.setText(trainDepStationName);
        // The station names shown here are the field defaults, which swapTrainStations and station
        // results later replace.
        binding.layoutTrain.tvEndStation.setText(trainArrStationName);

        // 缓存箭头视图引用
        singleCompanyArrow = binding.layoutSingle.ivCompanyArrow;
        // The arrow references must be cached before their click listeners are set and before any
        // company result arrives, since onActivityResult and clearCompany use them.
        roundCompanyArrow = binding.layoutRound.ivCompanyArrow;
        trainCompanyArrow = binding.layoutTrain.ivCompanyArrow;
        pnrCompanyArrow = binding.layoutPnr.ivCompanyArrow;

        // 根据用户角色显示/隐藏政府渠道相关视图
        boolean isGovUser = SessionStore.getInstance().getUserInfo().getIsGov().intValue() == 1;
        // The government rows in the single, round and PNR layouts follow the session's isGov
        // value.
        if (isGovUser) {
            binding.layoutSingle.layoutGov.setVisibility(View.VISIBLE);
            binding.layoutRound.layoutGov.setVisibility(View.VISIBLE);
            binding.layoutPnr.layoutGov.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSingle.layoutGov.setVisibility(View.GONE);
            binding.layoutRound.layoutGov.setVisibility(View.GONE);
            binding.layoutPnr.layoutGov.setVisibility(View.GONE);
        }

        // 根据TC身份配置公司选择区域
        updateSectionVisibility();

        // 绑定公司图标点击事件（清除已选公司）
        singleCompanyArrow.setOnClickListener(v -> onSingleCompanyClick(v));
        // Each arrow's listener calls clearCompany, which does nothing unless a company is
        // selected.
        roundCompanyArrow.setOnClickListener(v -> onRoundCompanyClick(v));
        trainCompanyArrow.setOnClickListener(v -> onTrainCompanyClick(v));
        pnrCompanyArrow.setOnClickListener(v -> onPnrCompanyClick(v));

        // 加载Banner和PNR描述
        observeAppConfig();

        // 根据模式加载第三方列表
        if (isTc) {
            // The PNR tab appears only for TC users, and only TC users fetch a channel list.
            binding.tabPnr.setVisibility(View.VISIBLE);
            if (isGovUser) {
                binding.layoutPnr.layoutGov.setVisibility(View.VISIBLE);
                // Only one channel list is fetched, chosen by isGov. The other list stays empty
                // for this user.
                observeGovThirdParts();
            } else {
                binding.layoutPnr.layoutGov.setVisibility(View.GONE);
                observeThirdParts();
            }
        } else {
            binding.tabPnr.setVisibility(View.GONE);
            // For users who are not TC, the PNR tab and its indicator are both removed.
            binding.indicatorPnr.setVisibility(View.GONE);
        }

        // 初始化舱位显示
        binding.layoutSingle.tvCabinClass.setText(seatClassName);
        // Shows the initial seatClassName set in onCreateView.
        binding.layoutRound.tvCabinClass.setText(seatClassName);

        // 绑定城市/站名交换点击事件
        binding.layoutSingle.ivSwap.setOnClickListener(v -> onSingleSwapClick(v));
        // The single and round swap icons both call swapCities because the two tabs share cities;
        // the train icon swaps stations.
        binding.layoutRound.ivSwap.setOnClickListener(v -> onRoundSwapClick(v));
        binding.layoutTrain.ivSwap.setOnClickListener(v -> onTrainSwapClick(v));
    }

    /**
     * 根据TC身份更新各查询区域公司栏的显示/隐藏状态
     */
    public final void updateSectionVisibility() {
        // Only the single, round and train company rows are switched here. The PNR layout's
        // company row is not changed by this method.
        if (isTc) {
            binding.layoutSingle.tvCompanyName.setVisibility(View.VISIBLE);
            binding.layoutSingle.tvCompanyLabel.setVisibility(View.VISIBLE);
            binding.layoutSingle.companyDivider.setVisibility(View.VISIBLE);
            binding.layoutSingle.ivCompanyArrow.setVisibility(View.VISIBLE);
            binding.layoutRound.tvCompanyName.setVisibility(View.VISIBLE);
            binding.layoutRound.tvCompanyLabel.setVisibility(View.VISIBLE);
            binding.layoutRound.companyDivider.setVisibility(View.VISIBLE);
            binding.layoutRound.ivCompanyArrow.setVisibility(View.VISIBLE);
            binding.layoutTrain.tvCompanyName.setVisibility(View.VISIBLE);
            binding.layoutTrain.tvCompanyLabel.setVisibility(View.VISIBLE);
            binding.layoutTrain.companyDivider.setVisibility(View.VISIBLE);
            binding.layoutTrain.ivCompanyArrow.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSingle.tvCompanyName.setVisibility(View.GONE);
            binding.layoutSingle.tvCompanyLabel.setVisibility(View.GONE);
            binding.layoutSingle.companyDivider.setVisibility(View.GONE);
            binding.layoutSingle.ivCompanyArrow.setVisibility(View.GONE);
            binding.layoutRound.tvCompanyName.setVisibility(View.GONE);
            binding.layoutRound.tvCompanyLabel.setVisibility(View.GONE);
            binding.layoutRound.companyDivider.setVisibility(View.GONE);
            binding.layoutRound.ivCompanyArrow.setVisibility(View.GONE);
            binding.layoutTrain.tvCompanyName.setVisibility(View.GONE);
            binding.layoutTrain.tvCompanyLabel.setVisibility(View.GONE);
            binding.layoutTrain.companyDivider.setVisibility(View.GONE);
            binding.layoutTrain.ivCompanyArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 加载用户详情信息并保存到SessionStore
     */
    public final void loadUserDetail() {
        // The auth token from the current session is sent with the user detail request.
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.queryUserDetail(authToken).observe(getViewLifecycleOwner(),
                new Observer<DL_Rsp<UserDetail>>() {
                    @Override
                    public void onChanged(DL_Rsp<UserDetail> rsp) {
                        // A failed response is ignored, and nothing is shown to the user.
                        if (rsp.isBizSuccess()) {
                            UserDetail userDetail = rsp.getData();
                            // The detail is saved into SessionStore for other screens to read.
                            SessionStore.getInstance().saveUserDetail(userDetail);
                        }
                    }
                });
    }
}
