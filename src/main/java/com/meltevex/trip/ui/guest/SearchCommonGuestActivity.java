/*
 * Searches a company's guests on the server by name. When one is tapped, it loads that guest's
 * full passenger details and opens the passenger editor with them. onCreate reads "company_id"
 * from the launch intent and gets a GuestQueryViewModel that ViewModelProvider keeps across
 * configuration changes. doSearch and fetchGuestDetail each query with the session auth token and
 * observe the result with this activity as lifecycle owner. They hand responses to
 * handleSearchResult and handleCommitResult. The guests list is the adapter's only data and is
 * replaced on each successful search.
 */
package com.meltevex.trip.ui.guest;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.bean.PassengerBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.flyco.roundview.RoundTextView;

import app.util.AndroidUtils;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.SearchGuestBinding;
import app.guest.GuestQueryViewModel;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCommonGuestActivity extends BaseActivity {

	public SearchGuestBinding binding;
	public CommonGuestAdapter adapter;
	public List<GuestSimple> guests;
	public GuestQueryViewModel viewModel;
	public String companyId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SearchGuestBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		viewModel = new ViewModelProvider(this).get(GuestQueryViewModel.class);
		companyId = getIntent().getStringExtra("company_id");
		guests = new ArrayList<>();
		setupViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shows the list and hides the empty image before the request, so an earlier "no results"
	 * image does not stay up while the new query runs.
	 */
	public final void doSearch(String key) {
		if (StringUtils.isBlank(key)) {
			return;
		}
		setEmptyViewVisible(false);
		String token = SessionStore.getInstance().getUserInfo().getAuthToken();
		viewModel.queryGuestSimplePage(token, companyId, key).observe(this, (rsp) -> {
			handleSearchResult(rsp);
		});
	}

	/**
	 * The loading dialog stays up until handleCommitResult hides it, whether the detail request
	 * succeeds or fails.
	 */
	public void fetchGuestDetail(GuestSimple guestSimple) {
		showLoadingDialog("加载中", true, null);
		String token = SessionStore.getInstance().getUserInfo().getAuthToken();
		viewModel.queryPassengerMes(token, guestSimple.getGuestId()).observe(this, (rsp) -> {
			handleCommitResult(rsp);
		});
	}

	private void handleSearchResult(PageDataRsp<GuestSimple> rsp) {
		binding.loadingView.setVisibility(View.INVISIBLE);
		// A failed search keeps the previous rows and shows the server's message. A successful one
		// replaces every row with the list of the returned page.
		if (rsp.isBizSuccess()) {
			guests.clear();
			PageData<GuestSimple> pageData = rsp.getData();
			guests.addAll(pageData.getList());
			adapter.notifyDataSetChanged();
			// Zero rows show the empty image and hide the list; any rows do the reverse.
			setEmptyViewVisible(guests.size() == 0);
		} else {
			showToastMessage(rsp.getFailMessage());
		}
	}

	private void handleCommitResult(DL_Rsp<CommitPassengerMesBean> rsp) {
		hideLoadingDialog();
		if (rsp.isBizSuccess()) {
			CommitPassengerMesBean passenger = rsp.getData();
			PassengerBean bean = new PassengerBean();
			bean.setCompanyId("");
			bean.setGuestInfo(passenger);
			// Opens the editor without finishing this screen, so going back shows the same
			// results.
			EditPassengerMesActivity.start(hostContext, bean);
		} else {
			showToastMessage(rsp.getFailMessage());
		}
	}

	public final void setupViews() {
		binding.listView.setAdapter(adapter = new CommonGuestAdapter());
		EditText editText = binding.searchInput;
		editText.setHint("请输入姓名");
		editText.requestFocus();
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				String key = editText.getText().toString().trim();
				AndroidUtils.hideSoftInput(SearchCommonGuestActivity.this);
				if (StringUtils.isBlank(key)) {
					showToastMessage("请输入搜索内容");
				} else {
					doSearch(key);
				}
				return true;
			}
		});
		// Behaves like the keyboard search action, so the confirm text is a second search trigger
		// rather than a close button.
		binding.confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String key = editText.getText().toString().trim();
				AndroidUtils.hideSoftInput(SearchCommonGuestActivity.this);
				if (StringUtils.isBlank(key)) {
					showToastMessage("请输入搜索内容");
				} else {
					doSearch(key);
				}
			}
		});
	}

	/**
	 * Shows exactly one of the two: true shows the empty image, false shows the list.
	 */
	public final void setEmptyViewVisible(boolean visible) {
		binding.listView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
		binding.emptyIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public class CommonGuestAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public CommonGuestAdapter() {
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
			// Reuses a recycled row when one is given. Views are looked up by id on every bind,
			// with no holder.
			View rootView = convertView;
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.activity_search_guest_list_item, parent, false);
			}
			TextView name = (TextView) rootView.findViewById(R.id.tv_name);
			RoundTextView kind = (RoundTextView) rootView.findViewById(R.id.tv_kind);
			TextView idNumber = (TextView) rootView.findViewById(R.id.tv_id_no);

			GuestSimple guestSimple = guests.get(position);
			name.setText(guestSimple.getShowName());
			kind.setText(guestSimple.getPassengerKind());
			// Joins the ID kind and number with one space: kind "A" and number "123" display as "A
			// 123".
			idNumber.setText(guestSimple.getShowIDKind() + " " + guestSimple.getShowIDNumber());
			// The listener is replaced on each bind, so a recycled row fetches the guest now at
			// this position.
			rootView.setOnClickListener(view -> onGuestClick(guestSimple, view));
			return rootView;
		}

		private void onGuestClick(GuestSimple guestSimple, View view) {
			fetchGuestDetail(guestSimple);
		}
	}

}
