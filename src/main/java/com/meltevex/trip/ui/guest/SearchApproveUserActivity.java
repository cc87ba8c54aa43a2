/*
 * Lets the user pick one guest from a list handed over in the static allGuests field, filtering it
 * in memory by name or pinyin. setGuests must run before the screen starts. setupViews wires the
 * search box: typing schedules a delayed doSearch, and the keyboard search action runs it at once.
 * doSearch filters on a background task named "search", and its callback refills guests, which the
 * adapter reads. Tapping a row sends the chosen GuestVO back with RESULT_OK, while the confirm
 * text only closes the screen.
 */
package com.meltevex.trip.ui.guest;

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

import com.meltevex.trip.entity.vo.GuestVO;

import app.task.ResultCallback;
import app.task.TaskBody;
import app.task.TaskResult;

import app.util.AndroidUtils;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import app.ui.binding.ApproveUserListItemBinding;
import app.ui.binding.SearchCityBinding;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchApproveUserActivity extends BaseActivity {

	/**
	 * Shared by every instance and read from the background filter task. It is null until
	 * setGuests runs, and null again after a finishing onDestroy.
	 */
	public static List<GuestVO> allGuests;
	public SearchCityBinding binding;
	public ApproveUserAdapter adapter;
	/**
	 * Current filter results shown by the adapter. Only a successful search replaces them, so a
	 * failed search leaves the previous rows in place.
	 */
	public List<GuestVO> guests;

	/**
	 * Returns a raw List, so doSearch casts it back to List<GuestVO>.
	 */
	public static List getGuests() {
		return allGuests;
	}

	/**
	 * Copies the given list, so later changes to the caller's list do not change search results.
	 * Call this before each launch, because onDestroy clears and nulls the list once the
	 * screen finishes.
	 */
	public static void setGuests(List<GuestVO> vos) {
		allGuests = new ArrayList<>();
		allGuests.addAll(vos);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SearchCityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		guests = new ArrayList<>();
		setupViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static list is released once the screen finishes, so one setGuests call serves
		// one launch, recreations included.
		if (isFinishing()) {
			allGuests.clear();
			allGuests = null;
		}
	}

	/**
	 * The caller reads the chosen guest from the "guest" extra of the result intent.
	 */
	public void returnSelectedGuest(GuestVO vo) {
		Intent intent = new Intent();
		Bundle data = new Bundle();
		data.putSerializable("guest", vo);
		intent.putExtras(data);
		setResult(RESULT_OK, intent);
		finish();
	}

	public final void setupViews() {
		binding.listView.setAdapter(adapter = new ApproveUserAdapter());
		EditText editText = binding.edtSearch;
		editText.setHint("请输入姓名");
		editText.requestFocus();
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// An empty or whitespace-only field cancels any delayed search and the task named
				// "search". It then hides both the list and the empty image, so clearing the box
				// leaves a blank screen.
				String key = charSequence.toString().trim();
				if (StringUtils.isBlank(key)) {
					getClickUtil().cancelPending();
					getAsyncHelper().cancelTask("search");
					setEmptyViewVisible(false);
				} else {
					// Debounce typing before filtering
					getClickUtil().postDelayed(() -> search(key), 200L);
				}
			}

			private void search(String key) {
				doSearch(key);
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Reads the field directly and searches at once, with no delay. It always returns
				// true, so the editor action counts as handled.
				String key = editText.getText().toString().trim();
				AndroidUtils.hideSoftInput(SearchApproveUserActivity.this);
				if (StringUtils.isBlank(key)) {
					showToastMessage("请输入搜索关键字");
				} else {
					doSearch(key);
				}
				return true;
			}
		});
		// Closes without setResult, so the caller receives the default cancelled result.
		binding.tvConfirm.setOnClickListener(view -> {
			finish();
		});

	}

	public final void doSearch(String key) {
		if (StringUtils.isBlank(key)) {
			return;
		}
		getAsyncHelper().submit("search", new TaskBody<List<GuestVO>>() {
			@Override
			public List<GuestVO> call() throws Exception {
				List<GuestVO> vos = new ArrayList<>();
				// Typing "Wang" searches for "wang" in both the guest name and the pinyin string,
				// using case-sensitive contains. A guest that matches either string is added once,
				// in list order.
				String lowerKey = key.toLowerCase();
				Logger.stopTimer("doJob key=" + key);
				for (GuestVO vo : (List<GuestVO>) getGuests()) {
					if (vo.getGuest().getGuestName().contains(lowerKey) || vo.getPinyin().contains(lowerKey)) {
						vos.add(vo);
					}
				}
				Logger.startTimer("doJob key=" + key);
				return vos;
			}
		}).execute(new ResultCallback<List<GuestVO>>() {
			@Override
			public void onResult(TaskResult<List<GuestVO>> result) {
				// Only a successful result updates the list; on failure the previous rows and
				// visibility stay as they were.
				if (result.isSuccess()) {
					guests.clear();
					guests.addAll(result.getValue());
					adapter.notifyDataSetChanged();
					// A non-empty result shows the list explicitly, because setEmptyViewVisible
					// never makes the list visible.
					if (CollectionUtil.isEmpty(guests)) {
						setEmptyViewVisible(true);
					} else {
						binding.listView.setVisibility(View.VISIBLE);
						binding.ivEmpty.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Hides the list in both cases and only toggles the empty image, so callers that have rows
	 * must show the list themselves.
	 */
	public final void setEmptyViewVisible(boolean visible) {
		binding.listView.setVisibility(View.INVISIBLE);
		binding.ivEmpty.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public class ApproveUserAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public ApproveUserAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return guests.size();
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
			// A recycled row is rebound to its existing views instead of inflating a new one.
			View rootView = convertView;
			ApproveUserListItemBinding binding;
			if (rootView == null) {
				binding = ApproveUserListItemBinding.inflate(inflater, parent, false);
				rootView = binding.getRoot();
			} else {
				binding = ApproveUserListItemBinding.bind(convertView);
			}
			binding.letterText.setVisibility(View.GONE);
			TextView name = binding.nameText;
			GuestVO guest = guests.get(position);
			name.setText(guest.getGuest().getGuestName());
			// A new listener is set on every bind, so a recycled row returns the guest now at this
			// position and not the one it showed before.
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					returnSelectedGuest(guest);
				}
			});
			return rootView;
		}
	}

}
