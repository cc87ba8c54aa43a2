/*
 * Lets the user search train stations from a list supplied through the static cache and returns
 * the chosen station's name, station code and city code. A trimmed, non-blank edit schedules
 * searchTrainCities after 200 ms, and a blank edit cancels it along with the "search" task and
 * hides the list. searchTrainCities matches the key against station name, city code and pinyin in
 * an AsyncHelper task whose callback refills cities for TrainCityAdapter. Choosing a row stores it
 * in the session history and finishes with RESULT_OK.
 */
package com.meltevex.trip.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.welrevo.async.AsyncHelper;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.vo.TrainCityInfoVO;

import app.ui.base.BaseActivity;
import app.task.ResultCallback;
import app.task.TaskBody;
import app.task.TaskResult;
import app.util.AndroidUtils;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.SearchCityBinding;

import java.util.ArrayList;
import java.util.List;

/** 搜索火车站市 */
public class SearchTrainCityActivity extends BaseActivity {

  public SearchCityBinding binding;
  /**
   * Stations shown by TrainCityAdapter; the search callback clears and refills this one list, so
   * the adapter's reference stays valid.
   */
  public List<TrainCityInfoVO> cities;
  public TrainCityAdapter adapter;

  /**
   * Shared with the screen that opens this one. It must be filled through setCachedTrainCities
   * before any search runs. onDestroy empties and nulls it once the screen finishes, so it has to
   * be set again for every launch.
   */
  public static List<TrainCityInfoVO> cachedTrainCities;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = SearchCityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Must exist before initViews attaches the adapter, which sizes itself from this list.
    cities = new ArrayList<>();
    initViews();
  }

  /**
   * The cache is cleared only when the screen is finishing, not when it is recreated after a
   * configuration change.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (isFinishing()) {
      cachedTrainCities.clear();
      cachedTrainCities = null;
    }
  }

  /**
   * Raw List return; searchTrainCities casts it to TrainCityInfoVO, and it is null after a
   * finished screen has cleared it.
   */
  public static List getCachedTrainCities() {
    return cachedTrainCities;
  }

  /**
   * Copies into a fresh list, so onDestroy's clear() touches only this copy and not the caller's
   * list.
   */
  public static void setCachedTrainCities(List<TrainCityInfoVO> _cities) {
    cachedTrainCities = new ArrayList<>();
    cachedTrainCities.addAll(_cities);
  }

  /**
   * Copies station name, city code and station code into a history entry, then returns those same
   * three values, read back from that entry, as "station_name", "station_code" and "city_code".
   */
  public void onCitySelected(TrainCityInfoVO trainCity) {
    TrainCityInfo historyTC = new TrainCityInfo();
    historyTC.setStationName(trainCity.getStationName());
    historyTC.setCityCode(trainCity.getCityCode());
    historyTC.setStationCode(trainCity.getStationCode());
    SessionStore.getInstance().saveTrainCityHistory(historyTC);

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("station_name", historyTC.getStationName());
    bundle.putString("station_code", historyTC.getStationCode());
    bundle.putString("city_code", historyTC.getCityCode());
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void initViews() {
    adapter = new TrainCityAdapter();
    binding.listView.setAdapter(adapter);

    // Unlike the other search screens, no hint is set here, so the field shows whatever the layout
    // defines.
    EditText editText = binding.edtSearch;
    editText.requestFocus();

    // 监听输入框的文本变化
    editText.addTextChangedListener(
        new TextWatcher() {
          private void searchText(String key) {
            searchTrainCities(key);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming makes space-only input blank. A blank key cancels the pending search and
            // the running "search" task and hides the list with no empty image; a non-blank key is
            // searched 200 ms later.
            final String key = s.toString().trim();
            if (StringUtils.isBlank(key)) {
              getClickUtil().cancelPending();
              getAsyncHelper().cancelTask("search");
              updateEmptyView(false);
            } else {
              getClickUtil().postDelayed(() -> searchText(key), 200L);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    // 键盘输入中的事件
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
    // The keyboard's search action hides the keyboard and searches straight away, with no 200 ms
    // delay; a blank field only gets a toast. The handler returns true for any actionId.
    editText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String searchName = editText.getText().toString().trim();
            AndroidUtils.hideSoftInput(SearchTrainCityActivity.this);
            if (StringUtils.isBlank(searchName)) {
              showToastMessage("请输入搜索关键字");
            } else {
              searchTrainCities(searchName);
            }
            return true;
          }
        });

    // Finishes without setting a result, so no station goes back to the caller.
    binding.tvConfirm.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }

  /**
   * Ignores blank keys. The "search" tag ties this task to the cancel call in the text watcher.
   */
  public final void searchTrainCities(final String key) {
    if (StringUtils.isBlank(key)) return;

    AsyncHelper asyncHelper = getAsyncHelper();
    asyncHelper
        .submit(
            "search",
            new TaskBody<List<TrainCityInfoVO>>() {
              @Override
              public List<TrainCityInfoVO> call() throws Exception {
                List<TrainCityInfoVO> _cities = new ArrayList<>();
                // The key is lowercased once; the city code is also lowercased before matching,
                // while station name and pinyin are compared as stored. For input "AB", _key is
                // "ab", so a station whose city code is "ABC" matches through "abc".
                final String _key = key.toLowerCase();

                Logger.startTimer("doJob key=" + key);

                // 通过城市名/城市代码/拼音搜索
                for (TrainCityInfoVO cityInfo : (List<TrainCityInfoVO>) getCachedTrainCities()) {
                  if (cityInfo.getStationName().contains(_key)
                      || cityInfo.getCityCode().toLowerCase().contains(_key)
                      || cityInfo.getPinyin().contains(_key)) {
                    _cities.add(cityInfo);
                  }
                }

                Logger.stopTimer("doJob key=" + key);
                return _cities;
              }
            })
        .execute(
            new ResultCallback<List<TrainCityInfoVO>>() {
              @Override
              public void onResult(TaskResult<List<TrainCityInfoVO>> result) {
                // A failed task leaves list and views unchanged. On success cities is refilled in
                // place; no matches shows ivEmpty over a hidden list, and any match shows the list
                // and hides the image.
                if (result.isSuccess()) {
                  cities.clear();
                  cities.addAll(result.getValue());
                  adapter.notifyDataSetChanged();
                  if (CollectionUtil.isEmpty(cities)) {
                    updateEmptyView(true);
                  } else {
                    binding.listView.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.INVISIBLE);
                  }
                }
              }
            });
  }

  /**
   * Always hides the list; isShow only says whether ivEmpty appears. The list becomes visible
   * again only in the non-empty branch of the search callback.
   */
  public final void updateEmptyView(boolean isShow) {
    binding.listView.setVisibility(View.INVISIBLE);
    binding.ivEmpty.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
  }

  public class TrainCityAdapter extends BaseAdapter {
    public LayoutInflater inflater = getLayoutInflater();

    @Override
    public int getCount() {
      return cities.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
      // Inflates only when ListView has no recycled row to give; the station name and click
      // listener are reset below either way.
      if (view == null) {
        view = inflater.inflate(R.layout.activity_search_city_list_item, viewGroup, false);
      }

      TextView tvCityName = view.findViewById(R.id.tv_city);
      final TrainCityInfoVO trainCityInfoVO = cities.get(i);
      tvCityName.setText(trainCityInfoVO.getStationName());
      tvCityName.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // select a city
              onCitySelected(trainCityInfoVO);
            }
          });
      return view;
    }
  }
}
