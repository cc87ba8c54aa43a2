/*
 * Shows a list of companies that the user picks one from, with a recent-picks grid on top and a
 * letter index beside the list; the picked name and id go back to the caller as the activity
 * result. onCreate calls initViews and then loadData. loadData fetches the list, and onPageLoaded
 * hands it to showList. showList builds sorted, sectioned view objects in an async task, and
 * onListLoaded stores them in the view model. CompanyListAdapter reads the view model each time it
 * draws a row. The section jump table sectionPositions is filled during the build and read when an
 * index letter is touched.
 */
package com.meltevex.trip.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.dto.UserInfo;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.TcCompanyVO;

import app.ui.binding.ChooseCompanyBinding;
import app.ui.binding.CityItemBinding;
import app.ui.binding.HistoryGridBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.viewmodel.data.CompanyViewModel;
import app.common.PinyinUtil;
import app.task.TaskResult;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择公司
 */

public class ChooseCompanyActivity extends BaseActivity {

    public ChooseCompanyBinding binding;

    public CompanyViewModel viewModel;

    public CompanyListAdapter companyAdapter;

    /**
     * Index letters shown on the side indexer. Each entry matches the entry at the same index in
     * sectionPositions, so the two arrays must keep the same length and order.
     */
    public String[] sectionLetters = {"历史","A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * List row where each index letter's section starts, or -1 when no company starts that
     * section. Entry 0 is fixed at row 0, the history header row. buildVoList fills in the letter
     * entries.
     */
    public int[] sectionPositions = { 0, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1 };

    /**
     * Turns raw companies into view objects carrying pinyin and a first letter, sorts them by
     * pinyin, and marks the first item of each letter run. It also writes the start row of each
     * run into sectionPositions. The returned raw List holds TcCompanyVO items.
     */
    private List buildVoList(List<TcCompany> list) throws Exception {
        List<TcCompanyVO> voList = new ArrayList<>();
        for (TcCompany item:list) {
            TcCompanyVO vo = new TcCompanyVO();
            vo.setCompanyId(item.getCompanyId());
            vo.setSeqName(item.getSeqName());
            String pinyin = PinyinUtil.toPinyin(item.getSeqName());
            pinyin = pinyin.toLowerCase();
            vo.setPinyin(PinyinUtil.toPinyin(pinyin));
            // A blank pinyin puts the company in the trailing "#" section.
            if (StringUtils.isBlank(pinyin)) {
                vo.setFirstLetter("#");
            } else {
                // The first letter comes from the lowercased pinyin and is then uppercased, so it
                // matches the uppercase entries in sectionLetters.
                vo.setFirstLetter(pinyin.substring(0, 1).toUpperCase());
            }
            voList.add(vo);
        }
        // Sorting must come before the section scan, because the scan only detects a new section
        // where the letter differs from the previous item's.
        Collections.sort(voList, (o1, o2) -> o1.getPinyin().compareTo(o2.getPinyin()));

        String lastFirstLetter = "";
        for (int i = 0; i < voList.size(); i++) {
            TcCompanyVO companyVO = voList.get(i);
            String firstLetter = companyVO.getFirstLetter();
            // A change of first letter starts a new section. For example, sorted items a, a, b
            // give firstInSection true, false, true.
            if (!firstLetter.equals(lastFirstLetter)) {
                lastFirstLetter = firstLetter;
                companyVO.setFirstInSection(true);
                for (int j=0; j<sectionLetters.length; j++) {
                    if (sectionLetters[j].equals(lastFirstLetter)) {
                        // One is added because list row 0 is the history header, so the item at
                        // index i sits at list row i+1. For items a, a, b, "A" maps to row 1 and
                        // "B" to row 3. A first letter that is not in sectionLetters gets a
                        // section header but no jump entry.
                        sectionPositions[j] = i + 1;
                        break;
                    }
                }
            } else {
                companyVO.setFirstInSection(false);
            }
        }
        return voList;
    }

    /**
     * Result of the async build. On success it hides the overlay, stores the view objects and the
     * saved company history in the view model, then redraws the list. On failure it logs the error
     * and shows the failure panel.
     */
    private void onListLoaded(TaskResult result) {
        if (result.isSuccess()) {
            hideLoading();
            viewModel.setCompanyVos((List) result.getValue());
            viewModel.setCompanies(SessionStore.getInstance().getTcCompanyHistory());
            companyAdapter.notifyDataSetChanged();
        } else {
            Logger.errorThrowable(result.getError());
            showError("数据异常");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    /**
     * Called by the side indexer. It looks up the touched letter's row and scrolls there. "历史"
     * always maps to row 0, the top of the list.
     */
    private void onLetterChanged(String newLetter) {
        Logger.error("newLetter =" + newLetter);
        int position = -1;
        for (int i=0; i<sectionLetters.length; i++) {
            if (sectionLetters[i].equals(newLetter)) {
                position = sectionPositions[i];
                break;
            }
        }
        // Letters with no companies keep -1, so touching them neither scrolls nor shows the
        // floating letter.
        if (position >= 0) {
            binding.listView.setSelection(position);
            binding.indexerFloatView.showText(newLetter);
        }
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * Here the response data is a PageData whose list holds the companies. A business failure
     * shows the server's message on the failure panel, and an empty list shows the empty panel.
     */
    private void onPageLoaded(PageDataRsp response) {
        if (response.isBizSuccess()) {
            List list = ((PageData) response.getData()).getList();
            if (CollectionUtil.isEmpty(list)) {
                showEmpty();
            } else {
                showList(list);
            }
        } else {
            showError(response.getFailMessage());
        }
    }

    /**
     * Shows the loading panel first, then requests companies with the session's auth token. The
     * response is delivered to onPageLoaded through an observer bound to this activity's
     * lifecycle.
     */
    public final void loadData() {
        showLoading2();
        UserInfo userInfo = SessionStore.getInstance().getUserInfo();
        viewModel.fetchCompanies(userInfo.getAuthToken())
                .observe(this, this::onPageLoaded);
    }

    /**
     * The view-object build runs as the task "companyList". Its success or failure arrives wrapped
     * in a TaskResult at onListLoaded.
     */
    public final void showList(List<TcCompany> list) {
        getAsyncHelper().submit("companyList", () -> {
            return buildVoList(list);
        }).execute(result -> {
            onListLoaded(result);
        });
    }

    public final void showEmpty() {
        binding.layoutLoad.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoad.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.layoutLoad.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the root of the load layout also hides its loading, empty and failure panels.
     */
    public final void hideLoading() {
        binding.layoutLoad.getRoot().setVisibility(View.GONE);
    }

    /**
     * Resets the load layout to its loading state, with the failure and empty panels hidden.
     */
    public final void showLoading2() {
        binding.layoutLoad.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoad.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoad.layoutFail.getRoot().setVisibility(View.GONE);
        binding.layoutLoad.layoutEmpty.getRoot().setVisibility(View.GONE);
    }

    public final void showError(String message) {
        binding.layoutLoad.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.layoutLoad.layoutFail.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLoad.layoutFail.tvReason.setText(message);
    }

    /**
     * Does nothing until the list has loaded. The search screen gets the already built view
     * objects through a static setter. Its result comes back under request code 4097.
     */
    public final void openSearch() {
        if (viewModel.getCompanyVos().isEmpty()) {
            return;
        }
        SearchCompanyActivity.setCachedCompanies(viewModel.getCompanyVos());
        startActivityForResult(new Intent(this, SearchCompanyActivity.class),
                4097);
    }

    /**
     * Grid adapter for recently picked companies, read from the view model's history list. It is
     * created inside the header row of CompanyListAdapter.
     */
    public class HistoryCompanyAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public HistoryCompanyAdapter() {
            inflater = getLayoutInflater();
        }

        private void onItemClick(TcCompany company, View v) {
            selectCompany(company.getSeqName(), company.getCompanyId());
        }

        @Override
        public int getCount() {
            return viewModel.getCompanies().size();
        }

        /**
         * Returns the position, not the company. Rows read the company straight from the view
         * model.
         */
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
            // Inflates only when there is no view to recycle. The click listener is replaced on
            // every bind, so a recycled cell always selects its current company.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_choose_city_list_item_hotcity_griditem,
                        parent, false);
            }

            TextView tvCity = (TextView) convertView.findViewById(R.id.textview);
            View ivLocate = convertView.findViewById(R.id.iv_locate);
            ivLocate.setVisibility(View.GONE);
            final TcCompany company = viewModel.getCompanies().get(position);
            tvCity.setText(company.getSeqName());
            convertView.setOnClickListener((v) -> {
                onItemClick(company, v);
            });
            return convertView;
        }
    }

    public static class HistoryItemHolder {

        public HistoryGridBinding binding;

        public HistoryItemHolder(View rootView) {
            binding = HistoryGridBinding.bind(rootView);
        }
    }

    public static class CityItemHolder {

        public CityItemBinding binding;

        public CityItemHolder(View rootView) {
            binding = CityItemBinding.bind(rootView);
        }
    }

    /**
     * The list has one fixed header row at position 0 holding the history grid, followed by one
     * row per sorted company. The two row layouts are kept apart by view type, so a recycled view
     * is always cast to the matching holder.
     */
    public class CompanyListAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public CompanyListAdapter() {
            inflater = getLayoutInflater();
        }

        private void onItemClick(TcCompanyVO vo, View view) {
            selectCompany(vo.getSeqName(), vo.getCompanyId());
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getCount() {
            // The extra row is the history header. The count is 1 even before any companies load.
            return viewModel.getCompanyVos().size() + 1;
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
            int type = getItemViewType(position);
            if (type == 0) {
                HistoryItemHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.activity_choose_company_list_item_his,
                            parent, false);
                    holder = new HistoryItemHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (HistoryItemHolder) convertView.getTag();
                }
                // A new grid adapter is attached on each bind, so the grid shows whatever history
                // the view model holds now.
                holder.binding.gridviewHis.setAdapter(new HistoryCompanyAdapter());
                // When there is no history, the header row stays in the list but shows neither the
                // grid nor its label.
                if (viewModel.getCompanies().isEmpty()) {
                    holder.binding.gridviewHis.setVisibility(View.GONE);
                    holder.binding.tvLabel.setVisibility(View.GONE);
                } else {
                    holder.binding.gridviewHis.setVisibility(View.VISIBLE);
                    holder.binding.tvLabel.setVisibility(View.VISIBLE);
                }
            } else {
                CityItemHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.activity_choose_city_list_item_city,
                            parent, false);
                    holder = new CityItemHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CityItemHolder) convertView.getTag();
                }
                // The one-row offset for the header maps list row 1 to company 0.
                TcCompanyVO vo = viewModel.getCompanyVos().get(position - 1);
                // The letter heading shows only on the first company of a section.
                holder.binding.letterText.setVisibility(vo.isFirstInSection() ? View.VISIBLE : View.GONE);
                holder.binding.letterText.setText(vo.getFirstLetter());
                holder.binding.cityName.setText(vo.getSeqName());
                holder.binding.cityName.setOnClickListener((v) -> {
                    onItemClick(vo, v);
                });
            }
            return convertView;
        }
    }

    /**
     * Saves the pick into the session's company history and returns the name and id with RESULT_OK
     * under the keys "company_name" and "company_id", then closes. The history is read back on the
     * next load.
     */
    public void selectCompany(String companyName, String companyId) {
        TcCompany company = new TcCompany();
        company.setSeqName(companyName);
        company.setCompanyId(companyId);
        SessionStore.getInstance().saveTcCompanyHistory(company);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("company_name", companyName);
        bundle.putString("company_id", companyId);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the search screen is passed on unchanged as this screen's own result. A
        // cancelled search leaves this screen open.
        if (requestCode == 4097) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content view is set before the login check. When checkLogin returns false, setup
        // stops and viewModel, the adapter and all listeners stay unset.
        if (!checkLogin()) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released so views are not kept after the activity is destroyed.
        binding = null;
    }

    /**
     * Wires the title bar, search box, side indexer, list adapter and retry panel. It must run
     * before loadData, which relies on companyAdapter and the load layout.
     */
    public final void initViews() {
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("选择公司");
        binding.layoutSearch.setOnClickListener(this::onSearchClick);

        binding.indexerView.setLetters(sectionLetters);
        binding.indexerView.setOnTouchingLetterChangedListener(this::onLetterChanged);

        companyAdapter = new CompanyListAdapter();
        binding.listView.setAdapter(companyAdapter);

        // Tapping the failure panel reruns the whole load.
        binding.layoutLoad.layoutFail.getRoot().setOnClickListener(this::onRetryClick);
    }
}
