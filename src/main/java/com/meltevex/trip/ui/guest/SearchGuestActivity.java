/*
 * Searches a company's guests on the server by name and returns the tapped one to the caller. It
 * can also show an edit icon that opens the passenger editor. onCreate reads "company_id",
 * "can_edit" and "should_check_mobile" from the launch intent; both flags default to false. The
 * keyboard search action and the confirm text both call doSearch, which queries with the session
 * auth token. handleSearchResult then refills guests, the adapter's data. A row tap wraps the
 * guest in a GuestSimpleVO and finishes with RESULT_OK. The edit icon instead loads full passenger
 * details through editGuest and handleCommitResult.
 */
package com.meltevex.trip.ui.guest;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.bean.PassengerBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestSimpleVO;
import com.flyco.roundview.RoundTextView;

import app.util.AndroidUtils;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.SearchGuestBinding;
import app.guest.GuestQueryViewModel;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchGuestActivity extends BaseActivity {

	public SearchGuestBinding binding;
	public SearchGuestAdapter adapter;
	public List<GuestSimple> guests;
	public String companyId;
	/**
	 * Set once in onCreate, so within one screen every row gets the same edit-icon treatment.
	 */
	public boolean canEdit;
	public boolean shouldCheckMobile;
	public GuestQueryViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SearchGuestBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		viewModel = new ViewModelProvider(this).get(GuestQueryViewModel.class);
		companyId = getIntent().getStringExtra("company_id");
		canEdit = getIntent().getBooleanExtra("can_edit", false);
		shouldCheckMobile = getIntent().getBooleanExtra("should_check_mobile", false);
		guests = new ArrayList<>();
		setupViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Wraps the summary row in a GuestSimpleVO, so the caller reads a GuestSimpleVO from the
	 * "guest" extra; the screen then finishes.
	 */
	public void returnGuest(GuestSimple guestSimple) {
		GuestSimpleVO vo = new GuestSimpleVO();
		vo.setGuest(guestSimple);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("guest", vo);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Shows the list again before the request, so a previous empty image does not linger while the
	 * query runs.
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
	 * The loading dialog stays up until handleCommitResult hides it, on success or failure.
	 */
	public void editGuest(GuestSimple guestSimple) {
		showLoadingDialog("加载中", true, null);
		String token = SessionStore.getInstance().getUserInfo().getAuthToken();
		viewModel.queryPassengerMes(token, guestSimple.getGuestId()).observe(this, (rsp) -> {
			handleCommitResult(rsp);
		});
	}

	private void handleSearchResult(PageDataRsp<GuestSimple> rsp) {
		binding.loadingView.setVisibility(View.INVISIBLE);
		// A failure keeps the previous rows and shows the server's message. A success replaces
		// them with the list of the returned page.
		if (rsp.isBizSuccess()) {
			guests.clear();
			PageData<GuestSimple> pageData = rsp.getData();
			guests.addAll(pageData.getList());
			adapter.notifyDataSetChanged();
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
			// The editor receives this screen's company id along with the loaded details. This
			// screen stays open underneath, so going back shows the same results.
			bean.setCompanyId(companyId);
			bean.setGuestInfo(passenger);
			EditPassengerMesActivity.start(hostContext, bean);
		} else {
			showToastMessage(rsp.getFailMessage());
		}
	}

	public final void setupViews() {
		binding.listView.setAdapter(adapter = new SearchGuestAdapter());
		EditText editText = binding.searchInput;
		editText.setHint("请输入姓名");
		editText.requestFocus();
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				String key = editText.getText().toString().trim();
				AndroidUtils.hideSoftInput(SearchGuestActivity.this);
				if (StringUtils.isBlank(key)) {
					showToastMessage("请输入搜索内容");
				} else {
					doSearch(key);
				}
				return true;
			}
		});
		// Same behaviour as the keyboard search action: blank input shows a toast, anything else
		// runs doSearch.
		binding.confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String key = editText.getText().toString().trim();
				AndroidUtils.hideSoftInput(SearchGuestActivity.this);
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

	public class SearchGuestAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public SearchGuestAdapter() {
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
			View rootView = convertView;
			if (rootView == null) {
				// Inflates only when no recycled row is given; views are found by id on every
				// bind.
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
			// Listeners are replaced on each bind, so a recycled row acts on the guest now at this
			// position.
			rootView.setOnClickListener(view -> onGuestClick(guestSimple, view));
			// When canEdit is false the icon is left untouched, so its visibility comes from the
			// row layout. Because canEdit never changes after onCreate, recycled rows never carry
			// an icon from a different setting.
			if (canEdit) {
				ImageView iconBtn = (ImageView) rootView.findViewById(R.id.iv_edit);
				iconBtn.setVisibility(View.VISIBLE);
				iconBtn.setOnClickListener(view -> onEditClick(guestSimple, view));
			}
			return rootView;
		}

		private void onGuestClick(GuestSimple guestSimple, View view) {
			returnGuest(guestSimple);
		}

		private void onEditClick(GuestSimple guestSimple, View view) {
			editGuest(guestSimple);
		}

	}

}
