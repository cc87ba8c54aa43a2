/*
 * Lets the user find a company in a list handed over through the static cache and returns the
 * chosen one to the screen that opened this one. A trimmed, non-blank edit schedules
 * searchCompanies 200 ms later, while a blank one cancels that call and the "search" task and
 * hides the list. searchCompanies filters the cache in an AsyncHelper task, and its callback
 * refills companies for CompanyAdapter. Tapping a row saves the company to the session history and
 * finishes with RESULT_OK.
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
import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.vo.TcCompanyVO;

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

/** 搜索公司 */
public class SearchCompanyActivity extends BaseActivity {

  public SearchCityBinding binding;
  /**
   * Matches shown by CompanyAdapter; the search callback clears and refills this same list, so the
   * adapter keeps one reference throughout.
   */
  public List<TcCompanyVO> companies;
  public CompanyAdapter adapter;

  /**
   * Shared with the screen that opens this one. It must be filled through setCachedCompanies
   * before any search runs. onDestroy empties and nulls it once the screen finishes, so it has to
   * be set again for every launch.
   */
  public static List<TcCompanyVO> cachedCompanies;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = SearchCityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    companies = new ArrayList<>();
    initViews();
  }

  /**
   * Clears the shared cache only when the screen is truly finishing; a destroy for a configuration
   * change keeps it, so the recreated screen can still search.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (isFinishing()) {
      cachedCompanies.clear();
      cachedCompanies = null;
    }
  }

  /**
   * Raw List type: searchCompanies casts it back to TcCompanyVO, and it is null after a finished
   * screen has cleared it.
   */
  public static List getCachedCompanies() {
    return cachedCompanies;
  }

  /**
   * Copies the entries into a new list, so onDestroy's clear() empties only this copy and the
   * caller's list is left as it was.
   */
  public static void setCachedCompanies(List<TcCompanyVO> _companies) {
    cachedCompanies = new ArrayList<>();
    cachedCompanies.addAll(_companies);
  }

  /**
   * The history entry keeps only the id and name; the same two values go back under "company_name"
   * and "company_id".
   */
  public void onCompanySelected(TcCompanyVO company) {
    TcCompany historyCompany = new TcCompany();
    historyCompany.setCompanyId(company.getCompanyId());
    historyCompany.setSeqName(company.getSeqName());
    SessionStore.getInstance().saveTcCompanyHistory(historyCompany);

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("company_name", company.getSeqName());
    bundle.putString("company_id", company.getCompanyId());
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void initViews() {
    adapter = new CompanyAdapter();
    binding.listView.setAdapter(adapter);

    EditText editText = binding.edtSearch;
    editText.setHint("请输入公司名称");
    editText.requestFocus();

    // 监听输入框的文本变化
    editText.addTextChangedListener(
        new TextWatcher() {
          private void searchText(String key) {
            searchCompanies(key);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming first makes all-space input blank. Blank input drops the delayed search and
            // any running "search" task and hides the list without the empty image; otherwise the
            // search runs 200 ms later.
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
    // The keyboard's search key hides the keyboard and searches at once, without the 200 ms wait;
    // an empty field only shows a toast. Returning true consumes the action for any actionId.
    editText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String searchName = editText.getText().toString().trim();
            AndroidUtils.hideSoftInput(SearchCompanyActivity.this);
            if (StringUtils.isBlank(searchName)) {
              showToastMessage("请输入搜索关键字");
            } else {
              searchCompanies(searchName);
            }
            return true;
          }
        });

    // Finishes without calling setResult, so no company data goes back.
    binding.tvConfirm.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }

  /**
   * Blank keys return early. The task is tagged "search", the tag the text watcher cancels when
   * the field is emptied.
   */
  public final void searchCompanies(final String key) {
    if (StringUtils.isBlank(key)) return;

    AsyncHelper asyncHelper = getAsyncHelper();
    asyncHelper
        .submit(
            "search",
            new TaskBody<List<TcCompanyVO>>() {
              @Override
              public List<TcCompanyVO> call() throws Exception {
                List<TcCompanyVO> _companies = new ArrayList<>();
                // Only the key is lowercased; seqName and pinyin are compared as stored. Typing "
                // ABC " gives key "ABC" and _key "abc", and an entry matches if either field
                // contains "abc".
                final String _key = key.toLowerCase();

                Logger.startTimer("doJob key=" + key);

                // 通过公司名或者拼音搜索
                for (TcCompanyVO company : (List<TcCompanyVO>) getCachedCompanies()) {
                  if (company.getSeqName().contains(_key)
                      || company.getPinyin().contains(_key)) {
                    _companies.add(company);
                  }
                }

                Logger.stopTimer("doJob key=" + key);
                return _companies;
              }
            })
        .execute(
            new ResultCallback<List<TcCompanyVO>>() {
              @Override
              public void onResult(TaskResult<List<TcCompanyVO>> result) {
                // A failed task leaves the list and views as they were. On success the list is
                // refilled in place; zero matches hides the list and shows ivEmpty, any match
                // shows the list and hides the image.
                if (result.isSuccess()) {
                  companies.clear();
                  companies.addAll(result.getValue());
                  adapter.notifyDataSetChanged();
                  if (CollectionUtil.isEmpty(companies)) {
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
   * The list is hidden in both cases; isShow only decides whether the empty image shows. Only the
   * search callback's non-empty branch makes the list visible again.
   */
  public final void updateEmptyView(boolean isShow) {
    binding.listView.setVisibility(View.INVISIBLE);
    binding.ivEmpty.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
  }

  public class CompanyAdapter extends BaseAdapter {
    public LayoutInflater inflater = getLayoutInflater();

    @Override
    public int getCount() {
      return companies.size();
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
      // Inflates only when ListView passes no recycled row; a recycled row gets its text and click
      // listener replaced below.
      if (view == null) {
        view = inflater.inflate(R.layout.activity_search_city_list_item, viewGroup, false);
      }

      TextView tvCityName = view.findViewById(R.id.tv_city);
      final TcCompanyVO company = companies.get(i);
      tvCityName.setText(company.getSeqName());
      tvCityName.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // select a company
              onCompanySelected(company);
            }
          });
      return view;
    }
  }
}
