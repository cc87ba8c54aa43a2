/*
 * Lets the user pick up to maxCount guests of one company from a letter-sectioned list and returns
 * them. onCreate reads the launch extras after the login check. loadGuests queries the view model,
 * the async helper builds rows through letterIndex, and onListBuilt stores them and re-links the
 * current selection to them. Both adapters read straight from the view model: GuestListAdapter
 * from all rows and ChosenGridAdapter from the selection. Every selection change goes through
 * toggleGuest, which refreshes both. New or edited guests are saved in EditPassengerMesActivity,
 * and the success event reloads the list.
 */
package com.meltevex.trip.ui.guest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.ui.binding.CheckItemBinding;
import app.ui.binding.ChooseGuestBinding;
import app.ui.binding.PassengerItemBinding;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks guests of one company, sorted and indexed by the pinyin of their names. The result is
 * RESULT_OK with the picked guests as an ArrayList of GuestSimple under "data"; callers replace
 * their own list with it. Open it through one of the static starters.
 */
public class ChooseGuestActivity extends BaseActivity {

    /**
     * Extra keys written by the static starters and read back in onCreate.
     */
    public static final String EXTRA_COMPANY_ID = "company_id";
    public static final String EXTRA_SUPPORT_CHILD = "support_child";
    public static final String EXTRA_SUPPORT_BABY = "support_baby";
    public static final String EXTRA_MAX_COUNT = "max_count";

    /**
     * Request code of the search screen opened from the search bar.
     */
    public static final int REQUEST_SEARCH = 0x1001;

    public ChooseGuestBinding binding;
    public GuestSimpleViewModel viewModel;
    public GuestListAdapter guestAdapter;
    public ChosenGridAdapter chosenAdapter;

    public String companyId;
    /**
     * Both default to true when the extra is missing, so only an explicit false blocks that
     * passenger kind in toggleGuest.
     */
    public boolean supportChild;
    public boolean supportBaby;
    /**
     * Upper limit of the selection. With 1 a tap replaces the picked guest instead of adding one.
     */
    public int maxCount;

    public GuestLetterIndex letterIndex = new GuestLetterIndex();

    /**
     * Passengers for a booking: any number up to maxCount.
     */
    public static void launchForPassengers(Activity activity, String companyId, boolean supportChild,
                                           boolean supportBaby, int maxCount, int requestCode) {
        // maxCount is passed through unchanged; onCreate raises anything below 1 to 1.
        Intent intent = new Intent(activity, ChooseGuestActivity.class);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_SUPPORT_CHILD, supportChild);
        intent.putExtra(EXTRA_SUPPORT_BABY, supportBaby);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The consignor of a booking: a single guest.
     */
    public static void launchForConsignor(Activity activity, String companyId, boolean supportChild,
                                          boolean supportBaby, int requestCode) {
        // A limit of 1 makes each tap replace the current pick.
        launchForPassengers(activity, companyId, supportChild, supportBaby, 1, requestCode);
    }

    /**
     * Passengers for a booking, as the train booking opens it.
     */
    public static void startForResult(Activity activity, String companyId, boolean supportChild,
                                      boolean supportBaby, int maxCount, int requestCode) {
        // Builds the same intent as launchForPassengers with the same arguments.
        launchForPassengers(activity, companyId, supportChild, supportBaby, maxCount, requestCode);
    }

    /**
     * A single guest of the company, of any passenger kind.
     */
    public static void startForResult(Activity activity, String companyId, int requestCode) {
        // Both kinds are allowed and the limit is 1, so any guest can be picked and each tap swaps
        // the pick.
        launchForPassengers(activity, companyId, true, true, 1, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseGuestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If checkLogin fails, onCreate stops before the extras are read and before viewModel and
        // the adapters exist.
        if (!checkLogin()) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(GuestSimpleViewModel.class);

        Intent intent = getIntent();
        companyId = intent.getStringExtra(EXTRA_COMPANY_ID);
        supportChild = intent.getBooleanExtra(EXTRA_SUPPORT_CHILD, true);
        supportBaby = intent.getBooleanExtra(EXTRA_SUPPORT_BABY, true);
        // A missing extra or 0 becomes 1 and 5 stays 5, so the limit is at least 1 from here on.
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 1));

        initViews();
        loadGuests();
    }

    public void initViews() {
        binding.commTvTitle.setText("选择旅客");
        binding.commIvNavBack.setOnClickListener(v -> finish());
        binding.layoutSearch.setOnClickListener(this::onSearchClick);
        binding.ivNew.setOnClickListener(this::onNewClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.layoutLoad.layoutFail.getRoot().setOnClickListener(v -> loadGuests());

        binding.indexerView.setLetters(GuestLetterIndex.SECTION_LETTERS);
        binding.indexerView.setOnTouchingLetterChangedListener(this::onLetterChanged);

        binding.listView.setAdapter(guestAdapter = new GuestListAdapter());
        binding.gridview.setAdapter(chosenAdapter = new ChosenGridAdapter());
        // Called once before any load, so the chosen section starts hidden and the counter shows 0
        // of maxCount.
        updateChosenViews();
    }

    /**
     * Asks the server for every guest of companyId. The current selection is kept across reloads.
     */
    public void loadGuests() {
        ViewStateHelper.showLoadingState(binding.layoutLoad);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        // The token is read on each load, and the observer is bound to this activity's lifecycle.
        viewModel.queryGuestSimple(token, companyId).observe(this, this::onGuestsLoaded);
    }

    private void onGuestsLoaded(PageDataRsp<GuestSimple> rsp) {
        if (!rsp.isBizSuccess()) {
            ViewStateHelper.showErrorState(binding.layoutLoad, rsp.getFailMessage(), 1);
            return;
        }
        List<GuestSimple> guests = rsp.getData() == null ? null : rsp.getData().getList();
        if (guests == null || guests.isEmpty()) {
            // Clearing the rows keeps guests from an earlier load from showing behind the empty
            // state; the selection itself is left as it is.
            viewModel.setGuestSimpleList(new ArrayList<>());
            guestAdapter.notifyDataSetChanged();
            ViewStateHelper.showEmptyStateWithText(binding.layoutLoad, "暂无旅客，请新建");
            return;
        }
        // Row building runs through the async helper under the key guestList; its value or error
        // comes back in onListBuilt.
        getAsyncHelper().submit("guestList", () -> letterIndex.buildGuestSimpleRows(guests)).execute(this::onListBuilt);
    }

    private void onListBuilt(TaskResult<List<GuestSimpleVO>> result) {
        if (result.isSuccess()) {
            ViewStateHelper.hideStatusLayout(binding.layoutLoad);
            viewModel.setGuestSimpleList(result.getValue());
            // Picked guests are matched again against the new rows, so an edited guest stays
            // picked with its new details.
            List<GuestSimpleVO> selected = viewModel.getSelectedGuestList();
            for (int i = 0; i < selected.size(); i++) {
                // indexOf uses GuestSimpleVO.equals, so a pick is swapped only for an equal new
                // row; a pick with no match stays in the selection as its old object.
                int index = viewModel.getGuestSimpleList().indexOf(selected.get(i));
                if (index >= 0) {
                    selected.set(i, viewModel.getGuestSimpleList().get(index));
                }
            }
            // Both the checkmarks and the chosen grid read from the view model, so both are
            // refreshed.
            guestAdapter.notifyDataSetChanged();
            updateChosenViews();
        } else {
            // A failure while building rows is logged and shown as a data error; rows from the
            // previous load stay in the view model.
            Logger.errorThrowable(result.getError());
            ViewStateHelper.showErrorState(binding.layoutLoad, "数据异常", 1);
        }
    }

    private void onLetterChanged(String letter) {
        // rowOf gives a negative value for a letter without rows; in that case the list and the
        // floating letter are left unchanged.
        int position = letterIndex.rowOf(letter);
        if (position >= 0) {
            binding.listView.setSelection(position);
            binding.indexerFloatView.showText(letter);
        }
    }

    /**
     * Adds the guest to the selection or removes it. A passenger kind the booking does not allow,
     * or a full selection, only shows a toast.
     */
    public void toggleGuest(GuestSimpleVO vo) {
        List<GuestSimpleVO> selected = viewModel.getSelectedGuestList();
        // Removal always goes through, even for a kind that is now disallowed; the kind and limit
        // checks below guard additions only.
        if (selected.contains(vo)) {
            selected.remove(vo);
        } else {
            // TextUtils.equals accepts null, so a guest with no kind passes both checks.
            String kind = vo.getGuest().getPassengerKind();
            if (!supportChild && TextUtils.equals("儿童", kind)) {
                showToastMessage("当前不支持儿童预订");
                return;
            }
            if (!supportBaby && TextUtils.equals("婴儿", kind)) {
                showToastMessage("当前不支持婴儿预订");
                return;
            }
            // With a limit of 1 the old pick is cleared first, so picking B while A is picked
            // leaves only B. With a limit of 3, a fourth add is refused with a toast.
            if (maxCount == 1) {
                selected.clear();
            } else if (selected.size() >= maxCount) {
                showToastMessage("最多选择" + maxCount + "位旅客");
                return;
            }
            // New picks go to the end, so the grid and the returned list follow pick order.
            selected.add(vo);
        }
        guestAdapter.notifyDataSetChanged();
        updateChosenViews();
    }

    public void updateChosenViews() {
        int count = viewModel.getSelectedGuestList().size();
        // The label and grid use GONE when nothing is picked, so the list moves up into their
        // space.
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        binding.tvChooseSection.setVisibility(visibility);
        binding.gridview.setVisibility(visibility);
        // For example, two picks with a limit of 9 show 2/9 in the counter.
        binding.tvChoosed.setText("已选" + count + "/" + maxCount + "人");
        chosenAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        List<GuestSimpleVO> selected = viewModel.getSelectedGuestList();
        if (selected.isEmpty()) {
            showToastMessage("请选择旅客");
            return;
        }
        // The Guest objects are copied into an ArrayList, which is Serializable, in selection
        // order.
        ArrayList<GuestSimple> guests = new ArrayList<>();
        for (GuestSimpleVO vo : selected) {
            guests.add(vo.getGuest());
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", guests);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSearchClick(View view) {
        Intent intent = new Intent(this, SearchGuestActivity.class);
        // The search screen gets the same company, and its pick comes back in onActivityResult.
        intent.putExtra("company_id", companyId);
        intent.putExtra("can_edit", true);
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    private void onNewClick(View view) {
        PassengerBean bean = new PassengerBean();
        // A bean with only the company set opens the editor for a new guest.
        bean.setCompanyId(companyId);
        EditPassengerMesActivity.start(hostContext, bean);
    }

    /**
     * Loads the guest's full details first, because the edit screen needs every document field.
     */
    public void editGuest(GuestSimple guest) {
        // The dialog stays up until onGuestDetailLoaded hides it, on success and failure alike.
        showLoadingDialog("加载中", true, null);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.queryCommitPassenger(token, guest.getGuestId()).observe(this, this::onGuestDetailLoaded);
    }

    private void onGuestDetailLoaded(DL_Rsp<CommitPassengerMesBean> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            PassengerBean bean = new PassengerBean();
            bean.setCompanyId(companyId);
            // The fetched details go into the bean together with the company.
            bean.setGuestInfo(rsp.getData());
            EditPassengerMesActivity.start(hostContext, bean);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Posted by EditPassengerMesActivity after a guest was added or changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditPassengerSuccess(EventEditPassengerSuccess event) {
        // The reload refetches the rows, and onListBuilt then re-links the picks to the updated
        // rows.
        loadGuests();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            GuestSimpleVO found = (GuestSimpleVO) data.getSerializableExtra("guest");
            if (found == null || found.getGuest() == null) {
                return;
            }
            // The row of the list is used when there is one, so the pick shows in the list.
            int index = viewModel.getGuestSimpleList().indexOf(found);
            // Falls back to the search screen's own object when the list has no equal row, for
            // example before the first load has finished.
            GuestSimpleVO vo = index >= 0 ? viewModel.getGuestSimpleList().get(index) : found;
            // A search pick that is already selected is left alone rather than toggled off;
            // otherwise toggleGuest adds it under the usual kind and limit checks.
            if (!viewModel.getSelectedGuestList().contains(vo)) {
                toggleGuest(vo);
            }
        }
    }

    /**
     * Row i is viewModel.getGuestSimpleList().get(i); that list must only change together with
     * notifyDataSetChanged.
     */
    public class GuestListAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public GuestListAdapter() {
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
            if (view == null) {
                view = inflater.inflate(R.layout.activity_choose_guest_list_item, parent, false);
            }
            // bind runs for new and recycled rows alike, so every row is fully rebound here.
            PassengerItemBinding itemBinding = PassengerItemBinding.bind(view);
            GuestSimpleVO vo = viewModel.getGuestSimpleList().get(position);
            GuestSimple guest = vo.getGuest();

            // Only a section's first row shows its letter header; the others use GONE so no gap is
            // left.
            if (vo.isFirstInSection()) {
                itemBinding.tvLetter.setVisibility(View.VISIBLE);
                itemBinding.tvLetter.setText(vo.getFirstLetter());
            } else {
                itemBinding.tvLetter.setVisibility(View.GONE);
            }
            itemBinding.tvName.setText(guest.getShowName());
            itemBinding.tvKind.setText(guest.getPassengerKind());
            // Document kind and number are joined with one space.
            itemBinding.tvIdNo.setText(guest.getShowIDKind() + " " + guest.getShowIDNumber());
            // The checkmark is recomputed from the selection on every bind, so one
            // notifyDataSetChanged after toggleGuest redraws all of them.
            boolean checked = viewModel.getSelectedGuestList().contains(vo);
            itemBinding.ivCheck.setImageResource(checked ? R.drawable.chbox_select : R.drawable.chbox_unselect);

            view.setOnClickListener(v -> toggleGuest(vo));
            // The edit icon has its own listener, so tapping it opens the editor without toggling
            // the row.
            itemBinding.ivEdit.setOnClickListener(v -> editGuest(guest));
            return view;
        }
    }

    /**
     * The picked guests above the list; tapping one removes it from the selection.
     */
    public class ChosenGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public ChosenGridAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Reports 0 while viewModel is still null.
            return viewModel == null ? 0 : viewModel.getSelectedGuestList().size();
        }

        @Override
        public Object getItem(int position) {
            return viewModel.getSelectedGuestList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.activity_choose_guest_grid_item, parent, false);
            }
            CheckItemBinding itemBinding = CheckItemBinding.bind(view);
            GuestSimpleVO vo = viewModel.getSelectedGuestList().get(position);
            itemBinding.textView.setText(vo.getGuest().getShowName());
            // Removal goes through toggleGuest, so the list checkmarks and the counter update as
            // well.
            view.setOnClickListener(v -> toggleGuest(vo));
            return view;
        }
    }
}
