/*
 * Loads the approvers, turns them into letter-sectioned rows and lists them beside a letter
 * indexer. loadUsers queries GuestListViewModel. onUsersLoaded then shows an error or empty state,
 * or passes the list to letterIndex through the async helper. onListBuilt stores the rows in the
 * view model, which the adapter reads directly. The same letterIndex builds the rows and answers
 * rowOf, so letter jumps match the list. Row taps and search results both end in returnUser.
 */
package com.meltevex.trip.ui.guest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestVO;

import app.core.SessionStore;
import app.guest.GuestListViewModel;
import app.task.TaskResult;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.ui.binding.ApproveUserListBinding;
import app.ui.binding.ApproveUserListItemBinding;
import app.util.Logger;

import java.util.List;

/**
 * Lists the users that can approve, sorted and indexed by the pinyin of their names. Tapping one
 * returns it with RESULT_OK as a Guest under "data". Started for a result with no extras.
 */
public class ApproveUserListActivity extends BaseActivity {

    /**
     * Request code of the search screen opened from the search bar.
     */
    public static final int REQUEST_SEARCH = 0x1001;

    public ApproveUserListBinding binding;
    public GuestListViewModel viewModel;
    public ApproveUserAdapter adapter;

    public GuestLetterIndex letterIndex = new GuestLetterIndex();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApproveUserListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If checkLogin fails, onCreate stops here with viewModel and adapter unset, so nothing is
        // loaded.
        if (!checkLogin()) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(GuestListViewModel.class);
        initViews();
        loadUsers();
    }

    public void initViews() {
        binding.titleText.setText("选择审批人");
        binding.backIcon.setOnClickListener(v -> finish());
        binding.searchLayout.setOnClickListener(this::onSearchClick);
        binding.loadingLayout.layoutFail.getRoot().setOnClickListener(v -> loadUsers());
        binding.indexerView.setLetters(GuestLetterIndex.SECTION_LETTERS);
        binding.indexerView.setOnTouchingLetterChangedListener(this::onLetterChanged);
        // The adapter keeps no list of its own; it shows nothing until onListBuilt stores rows in
        // the view model and notifies it.
        binding.listView.setAdapter(adapter = new ApproveUserAdapter());
    }

    /**
     * An empty filter asks for every user the server offers as approver.
     */
    public void loadUsers() {
        ViewStateHelper.showLoadingState(binding.loadingLayout);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        // The observer is tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        viewModel.queryGuests(token, "").observe(this, this::onUsersLoaded);
    }

    private void onUsersLoaded(PageDataRsp<Guest> rsp) {
        if (!rsp.isBizSuccess()) {
            ViewStateHelper.showErrorState(binding.loadingLayout, rsp.getFailMessage(), 1);
            return;
        }
        List<Guest> users = rsp.getData() == null ? null : rsp.getData().getList();
        if (users == null || users.isEmpty()) {
            ViewStateHelper.showEmptyStateWithText(binding.loadingLayout, "暂无审批人");
            return;
        }
        // Row building runs through the async helper under the key userList; its value or error
        // comes back in onListBuilt.
        getAsyncHelper().submit("userList", () -> letterIndex.buildGuestRows(users)).execute(this::onListBuilt);
    }

    private void onListBuilt(TaskResult<List<GuestVO>> result) {
        if (result.isSuccess()) {
            ViewStateHelper.hideStatusLayout(binding.loadingLayout);
            // Rows must be stored before notifyDataSetChanged, because getCount and getView read
            // them from the view model.
            viewModel.setGuestList(result.getValue());
            adapter.notifyDataSetChanged();
        } else {
            // A failure while building rows is logged and shown as a data error instead of a
            // server message.
            Logger.errorThrowable(result.getError());
            ViewStateHelper.showErrorState(binding.loadingLayout, "数据异常", 1);
        }
    }

    private void onLetterChanged(String letter) {
        int position = letterIndex.rowOf(letter);
        // rowOf gives a negative value for a letter that no row starts with; in that case the list
        // stays put and no floating letter appears.
        if (position >= 0) {
            binding.listView.setSelection(position);
            binding.indexerFloatView.showText(letter);
        }
    }

    /**
     * The search screen filters the loaded users locally, so it opens only once they are there.
     */
    private void onSearchClick(View view) {
        // Until rows are built the list is empty, so taps on the search bar are ignored.
        if (viewModel.getGuestList().isEmpty()) {
            return;
        }
        // The rows go to the search screen through its static setter, not as an intent extra.
        SearchApproveUserActivity.setGuests(viewModel.getGuestList());
        startActivityForResult(new Intent(this, SearchApproveUserActivity.class), REQUEST_SEARCH);
    }

    public void returnUser(Guest user) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The Guest itself is returned, so callers read it back as a Serializable under data.
        bundle.putSerializable("data", user);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            // The search screen returns a whole GuestVO; only its Guest is passed on, exactly as a
            // list tap does, and this screen finishes.
            GuestVO vo = (GuestVO) data.getSerializableExtra("guest");
            if (vo != null && vo.getGuest() != null) {
                returnUser(vo.getGuest());
            }
        }
    }

    /**
     * Row i is viewModel.getGuestList().get(i), so that list must only change together with
     * notifyDataSetChanged.
     */
    public class ApproveUserAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public ApproveUserAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return viewModel.getGuestList().size();
        }

        @Override
        public Object getItem(int position) {
            return viewModel.getGuestList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = convertView;
            ApproveUserListItemBinding itemBinding;
            if (rootView == null) {
                itemBinding = ApproveUserListItemBinding.inflate(inflater, parent, false);
                rootView = itemBinding.getRoot();
            } else {
                itemBinding = ApproveUserListItemBinding.bind(rootView);
            }
            GuestVO vo = viewModel.getGuestList().get(position);
            // Only the first row of a letter section shows the letter header; the rest use GONE so
            // no gap is left.
            if (vo.isFirstInSection()) {
                itemBinding.letterText.setVisibility(View.VISIBLE);
                itemBinding.letterText.setText(vo.getFirstLetter());
            } else {
                itemBinding.letterText.setVisibility(View.GONE);
            }
            itemBinding.nameText.setText(vo.getGuest().getGuestName());
            // The listener is replaced on each bind, so a recycled row returns the guest it now
            // shows.
            rootView.setOnClickListener(v -> returnUser(vo.getGuest()));
            return rootView;
        }
    }
}
