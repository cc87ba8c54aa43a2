/*
 * Searches a city list cached by the caller and returns the chosen city's name and code as an OK
 * result. Typing runs a delayed search; the search key or IME action runs one directly. Each
 * search filters the static cache on a background task, and its callback refills results, which
 * the adapter renders. The cache must be set through cacheCities before launch, because onDestroy
 * drops it when the screen finishes.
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

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.CityInfo;
import com.meltevex.trip.entity.vo.CityInfoVO;

import app.ui.binding.SearchCityBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.task.ResultCallback;
import app.task.TaskBody;
import app.task.TaskResult;
import app.util.AndroidUtils;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索机票城市
 */
public class SearchCityActivity extends BaseActivity {

	public SearchCityBinding binding;

	public SearchResultAdapter resultAdapter;
	/**
	 * Current matches shared with SearchResultAdapter; filled only by a successful search
	 * callback.
	 */
	public List<CityInfoVO> results;

	/**
	 * Task key for the async helper, used both to submit a search and to cancel it when the input
	 * is cleared.
	 */
	private static final String KEY_SEARCH = "search";

	/**
	 * This must be filled by cacheCities before the screen opens. onDestroy clears it and sets it
	 * to null once the screen finishes, so every launch needs a fresh call.
	 */
	public static List<CityInfoVO> cachedCities;

	public static List<CityInfoVO> getCachedCities() {
		return cachedCities;
	}

	/**
	 * Copies the given list into a new list, so later changes to the caller's list do not alter
	 * the search source.
	 */
	public static void cacheCities(List<CityInfoVO> cityInfoVos) {
		cachedCities = new ArrayList<>();
		cachedCities.addAll(cityInfoVos);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = SearchCityBinding.inflate(getLayoutInflater())).getRoot());

		results = new ArrayList<>();
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing only when finishing keeps the cache across a recreate of the same screen.
		if (isFinishing()) {
			cachedCities.clear();
			cachedCities = null;
		}
	}

	public final void initViews() {
		resultAdapter = new SearchResultAdapter();
		binding.listView.setAdapter(resultAdapter);

		// 设置搜索框提示信息，获得焦点，输入业务监听
		EditText searchInput = binding.edtSearch;
		searchInput.setHint("请输入城市三字码");
		searchInput.requestFocus();
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String key = s.toString().trim();
				// Clearing the input cancels the pending delayed search and any running task, then
				// hides the list without showing the empty image.
				if (StringUtils.isBlank(key)) {
					getClickUtil().cancelPending();
					getAsyncHelper().cancelTask(KEY_SEARCH);
					setEmptyState(false);
				} else {
					// Each keystroke schedules a search 200 ms later through the click helper,
					// whose pending post is cancelled when the text is cleared.
					getClickUtil().postDelayed(() -> search(key), 200L);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 设置输入法按钮的文字
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);

		// 设置监听搜索行为
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
				// 获取搜索输入内容
				String key = searchInput.getText().toString().trim();
				// Returns true in both branches, so the search key is always consumed.
				AndroidUtils.hideSoftInput(SearchCityActivity.this);
				// 判断输入是否有效
				if (StringUtils.isBlank(key)) {
					showToastMessage("请输入搜索关键字");
					return true;
				}

				search(key);
				return true;
			}
		});
		// Closes without setting a result.
		binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}


	/**
	 * Records the pick in the session's city search history before returning it under the keys
	 * city_name and city_code.
	 */
	public void onCityPicked(CityInfoVO cityInfoVo) {
		CityInfo cityInfo = new CityInfo();
		cityInfo.setCityName(cityInfoVo.getCityName());
		cityInfo.setCityCode(cityInfoVo.getCityCode());

		SessionStore.getInstance().saveCitySearchHistory(cityInfo);

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("city_name", cityInfo.getCityName());
		bundle.putString("city_code", cityInfo.getCityCode());
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	public final void search(final String key) {
		if (StringUtils.isBlank(key)) {
			return;
		}

		getAsyncHelper().submit(KEY_SEARCH, new TaskBody<List<CityInfoVO>>() {
			@Override
			public List<CityInfoVO> call() throws Exception {
				List<CityInfoVO> result = new ArrayList<>();
				// The lowercased key is matched against the name as is, the lowercased code and
				// the pinyin; any one containing it is a match. Key "SH" becomes "sh" and matches
				// code "SHA".
				String tkey = key.toLowerCase();

				Logger.stopTimer("doJob key=" + key);
				for (CityInfoVO cityInfoVo : getCachedCities()) {
					if (cityInfoVo.getCityName().contains(tkey) || cityInfoVo.getCityCode().toLowerCase().contains(tkey)
							|| cityInfoVo.getPinyin().contains(tkey)) {
						result.add(cityInfoVo);
					}
				}
				Logger.startTimer("doJob key=" + key);
				return result;
			}
		}).execute(new ResultCallback<List<CityInfoVO>>() {
			@Override
			public void onResult(TaskResult<List<CityInfoVO>> result) {
				// A failed task leaves the previous results and views unchanged.
				if (result.isSuccess()) {
					results.clear();
					results.addAll(result.getValue());
					resultAdapter.notifyDataSetChanged();
					if (CollectionUtil.isEmpty(results)) {
						setEmptyState(true);
					} else {
						binding.listView.setVisibility(View.VISIBLE);
						binding.ivEmpty.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Always hides the list; the empty image shows only for a search that found nothing.
	 */
	public final void setEmptyState(boolean visible) {
		binding.listView.setVisibility(View.INVISIBLE);
		binding.ivEmpty.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public class SearchResultAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public SearchResultAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return results.size();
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
				convertView = inflater.inflate(R.layout.activity_search_city_list_item, parent, false);
			}

			TextView cityNameView = (TextView) convertView.findViewById(R.id.tv_city);
			CityInfoVO cityInfoVO = results.get(position);
			cityNameView.setText(cityInfoVO.getCityName());
			cityNameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCityPicked(cityInfoVO);
				}
			});
			return convertView;
		}
	}
}
