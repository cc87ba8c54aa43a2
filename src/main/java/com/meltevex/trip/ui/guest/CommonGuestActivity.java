/*
 * Shows the user's frequent guests as a letter-indexed list and opens the passenger editor for a
 * new or tapped guest. loadGuests asks the view model for the guest page. onGuestsLoaded hands a
 * non-empty list to a background task that builds sorted rows through letterIndex, and onListBuilt
 * stores those rows in the view model. The adapter reads that list on every call, so the stored
 * list and notifyDataSetChanged must change together. The letter bar jumps through the same
 * letterIndex that built the rows, and a save event from the editor restarts the whole load.
 */
package com.meltevex.trip.ui.guest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.bean.PassengerBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.events.EventEditPassengerSuccess;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestSimpleVO;

import app.core.SessionStore;
import app.guest.GuestSimpleViewModel;
import app.task.TaskResult;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.ui.binding.CommonGuestListBinding;
import app.ui.binding.PassengerItemBinding2;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Frequent guests: those of the user's own company, sorted and indexed by the pinyin of their
 * names. A row opens the guest in EditPassengerMesActivity, the new icon opens it empty, and the
 * list reloads after either saves. Nothing is returned.
 */
public class CommonGuestActivity extends BaseActivity {

    public CommonGuestListBinding binding;
    public GuestSimpleViewModel viewModel;
    public CommonGuestAdapter adapter;

    /**
     * Holds the first row of each letter from the last build; onLetterChanged reads it, so it must
     * be the instance that built the rows the adapter shows.
     */
    public GuestLetterIndex letterIndex = new GuestLetterIndex();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonGuestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no login onCreate stops here: viewModel and adapter stay null and no load starts.
        if (!checkLogin()) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(GuestSimpleViewModel.class);
        // initViews must come before loadGuests, because the load callbacks call
        // adapter.notifyDataSetChanged and the adapter is created in initViews.
        initViews();
        loadGuests();
    }

    public void initViews() {
        binding.titleText.setText("常用旅客");
        binding.backIcon.setOnClickListener(v -> finish());
        binding.searchLayout.setOnClickListener(this::onSearchClick);
        binding.newIcon.setOnClickListener(this::onNewClick);
        // Both error paths show this failure view through showErrorState, and a tap on it runs the
        // whole load again.
        binding.loadLayout.layoutFail.getRoot().setOnClickListener(v -> loadGuests());
        // The bar uses the same array whose positions index letterIndex's section table, so a
        // touched letter maps straight to a section.
        binding.indexerView.setLetters(GuestLetterIndex.SECTION_LETTERS);
        binding.indexerView.setOnTouchingLetterChangedListener(this::onLetterChanged);
        binding.listView.setAdapter(adapter = new CommonGuestAdapter());
    }

    /**
     * An empty company id asks for the guests of the user's own company.
     */
    public void loadGuests() {
        ViewStateHelper.showLoadingState(binding.loadLayout);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.queryGuestSimple(token, "").observe(this, this::onGuestsLoaded);
    }

    private void onGuestsLoaded(PageDataRsp<GuestSimple> rsp) {
        if (!rsp.isBizSuccess()) {
            ViewStateHelper.showErrorState(binding.loadLayout, rsp.getFailMessage(), 1);
            return;
        }
        // A missing page and a missing list are treated the same as an empty list.
        List<GuestSimple> guests = rsp.getData() == null ? null : rsp.getData().getList();
        if (guests == null || guests.isEmpty()) {
            // The empty case also clears the old rows, so a reload after the last guest is gone
            // leaves no stale rows.
            viewModel.setGuestSimpleList(new ArrayList<>());
            adapter.notifyDataSetChanged();
            ViewStateHelper.showEmptyStateWithText(binding.loadLayout, "暂无常用旅客，请新建");
            return;
        }
        // Pinyin conversion and sorting run as a task submitted under "guestList"; the built rows
        // come back to onListBuilt, which alone replaces the list.
        getAsyncHelper().submit("guestList", () -> letterIndex.buildGuestSimpleRows(guests)).execute(this::onListBuilt);
    }

    private void onListBuilt(TaskResult<List<GuestSimpleVO>> result) {
        if (result.isSuccess()) {
            ViewStateHelper.hideStatusLayout(binding.loadLayout);
            // The list is stored before notifyDataSetChanged so that the adapter counts the new
            // rows.
            viewModel.setGuestSimpleList(result.getValue());
            adapter.notifyDataSetChanged();
        } else {
            // A failed build is logged and shown as a generic error with the same retry view.
            Logger.errorThrowable(result.getError());
            ViewStateHelper.showErrorState(binding.loadLayout, "数据异常", 1);
        }
    }

    private void onLetterChanged(String letter) {
        // rowOf gives -1 for a letter with no guests, and then the list does not move and no
        // letter pops up; with guests under A and C only, touching B does nothing.
        int position = letterIndex.rowOf(letter);
        if (position >= 0) {
            binding.listView.setSelection(position);
            binding.floatIndexer.showText(letter);
        }
    }

    private void onSearchClick(View view) {
        Intent intent = new Intent(this, SearchCommonGuestActivity.class);
        // Same empty company id as loadGuests, so the search covers the same guests.
        intent.putExtra("company_id", "");
        startActivity(intent);
    }

    /**
     * A bean without guest info opens the editor as 新建旅客.
     */
    private void onNewClick(View view) {
        EditPassengerMesActivity.start(hostContext, new PassengerBean());
    }

    /**
     * Loads the guest's full details first, because the edit screen needs every document field.
     */
    public void editGuest(GuestSimple guest) {
        // The dialog is closed in onGuestDetailLoaded, whatever the outcome.
        showLoadingDialog("加载中", true, null);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.queryCommitPassenger(token, guest.getGuestId()).observe(this, this::onGuestDetailLoaded);
    }

    private void onGuestDetailLoaded(DL_Rsp<CommitPassengerMesBean> rsp) {
        // Closed before branching, so both success and failure remove it.
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            PassengerBean bean = new PassengerBean();
            // As on the search screen, the guest keeps its own company id from guestInfo.
            bean.setCompanyId("");
            bean.setGuestInfo(rsp.getData());
            EditPassengerMesActivity.start(hostContext, bean);
        } else {
            // On failure the list stays open and only the message is shown.
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Posted by EditPassengerMesActivity after a guest was added or changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditPassengerSuccess(EventEditPassengerSuccess event) {
        // The list is fetched and rebuilt in full, so a new or renamed guest lands in its sorted
        // place.
        loadGuests();
    }

    /**
     * Keeps no copy of its own and reads the view model's list on every call, so
     * setGuestSimpleList followed by notifyDataSetChanged is all a refresh needs.
     */
    public class CommonGuestAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public CommonGuestAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return viewModel.getGuestSimpleList().size();
        }

        @Override
        public Object getItem(int position) {
            return viewModel.getGuestSimpleList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Reuses the recycled row when there is one; only a fresh row is inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.activity_common_guest_list_item, parent, false);
            }
            PassengerItemBinding2 itemBinding = PassengerItemBinding2.bind(view);
            GuestSimpleVO vo = viewModel.getGuestSimpleList().get(position);
            GuestSimple guest = vo.getGuest();
            // The header flag comes from sortAndMark; both branches set visibility, because a
            // recycled row may carry the other state.
            if (vo.isFirstInSection()) {
                itemBinding.letter.setVisibility(View.VISIBLE);
                itemBinding.letter.setText(vo.getFirstLetter());
            } else {
                itemBinding.letter.setVisibility(View.GONE);
            }
            itemBinding.name.setText(guest.getShowName());
            itemBinding.kind.setText(guest.getPassengerKind());
            itemBinding.idNo.setText(guest.getShowIDKind() + " " + guest.getShowIDNumber());
            // The listener is set again on every bind, so a reused row opens the guest it shows
            // now.
            view.setOnClickListener(v -> editGuest(guest));
            return view;
        }
    }
}
