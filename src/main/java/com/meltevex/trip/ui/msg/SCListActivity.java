/*
 * Lists the user's messages with pull-to-refresh and a read-status filter. The ViewModel's message
 * list is shared state: onLoadResult replaces its contents, the adapter draws from it, and the
 * click and read-status handlers change its items in place. Tapping an unread message marks it
 * read locally and lowers the global unread count right away, then sends the update. If the server
 * rejects the update, both are rolled back. onResume reloads on each return, so changes made
 * elsewhere show up.
 */
package com.meltevex.trip.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.req.ReqScList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModelProvider;

import app.util.Logger;
import app.util.StringUtils;

import app.core.SessionStore;

import app.ui.base.BaseActivity;

import app.ui.binding.MsgListBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.ScListItemBinding;

import app.message.UnreadCountManager;
import app.message.MessageViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

public class SCListActivity extends BaseActivity
{
  public MsgListBinding binding;

  public MessageViewModel  viewModel;

  /**
   * Holds the code reported by BottomMsgStatusSelectDialog; -1 sends no read-status query.
   */
  public int filterStatus = -1;
  public MsgListAdapter    adapter;

  /**
   * Set by loadMessages and cleared in onLoadResult. A non-forced load (pull-to-refresh) is
   * skipped while a request is in flight.
   */
  public boolean  loading;

  private void onBackClicked(View view) {
    this.finish();
  }

  /**
   * The position indexes the ViewModel list directly, which getCount also uses. The local item is
   * set read before the server answers; onSetReadResult reverts it on failure. The detail screen
   * is opened either way.
   */
  private void onItemClicked(AdapterView parent, View view, int position, long id) {
    MsgItem item = viewModel.getMessages().get(position);
    if (item.getIsRead() == 0) {
      setMessageRead(String.valueOf(item.getId()));
      item.setIsRead(1);
      UnreadCountManager.getInstance().decrementNotReadCount();
      adapter.notifyDataSetChanged();
    }
    Intent intent = new Intent(this, MsgDetailActivity.class);
    // The cast assumes the item's list is Serializable at runtime; MsgDetailActivity reads it back
    // under "data".
    intent.putExtra("data", (Serializable) item.getList());
    intent.putExtra("title", item.getLabelName());
    startActivity(intent);
  }

  /**
   * The load is forced so the new filter is requested even while an earlier load is still pending.
   */
  private void onStatusSelected(String statusLabel, int statusCode) {
    binding.filterStatus.setText(statusLabel);
    filterStatus = statusCode;
    // Shows the refresh animation while loadMessages is called directly. onLoadResult's
    // finishRefresh later stops the animation.
    binding.refreshLayout.autoRefreshAnimationOnly();
    loadMessages(true);
  }

  private void showStatusDialog(View v) {
    BottomMsgStatusSelectDialog dialog = BottomMsgStatusSelectDialog.newInstance();
    dialog.show(this.getSupportFragmentManager(), "statusDialog");
    // The listener is set after show; this works because the dialog calls it only when a row is
    // tapped.
    dialog.setOnStatusSelectedListener((statusLabel, statusCode) -> {
      onStatusSelected(statusLabel, statusCode);
    });
  }

  /**
   * On failure, the first item whose id string equals msgId is set back to unread and the unread
   * count is raised again. This undoes exactly what onItemClicked did.
   */
  private void onSetReadResult(String msgId, StringRsp response)
  {
    if (!response.isBizSuccess()) {
      Logger.debug(response.getFailMessage());
      for (MsgItem item : viewModel.getMessages()) {
        if (msgId.equals(String.valueOf(item.getId()))) {
          item.setIsRead(0);
          adapter.notifyDataSetChanged();
          UnreadCountManager.getInstance().incrementNotReadCount();
          break;
        }
      }
    } else {
      Logger.debug("msgId=" + msgId + "set read success.");

    }
  }

  /**
   * loading is cleared and the spinner stopped before the success check, so a failed load does not
   * block later refreshes. Success replaces the whole list, since paging is disabled.
   */
  private void onLoadResult(PageDataRsp response)
  {
    loading = false;
    binding.refreshLayout.finishRefresh();
    if (response.isBizSuccess()) {
      viewModel.getMessages().clear();
      viewModel.getMessages().addAll(((PageData) response.getData()).getList());
      adapter.notifyDataSetChanged();
      // emptyText is hidden at the start of each load and shown again only when a successful load
      // returns no items.
      if (viewModel.getMessages().isEmpty()) {
        binding.emptyText.setVisibility(View.VISIBLE);
      }
    } else {
      showToastMessage(response.getFailMessage());
    }
  }

  public void setMessageRead(String msgId) {
    String token = SessionStore.getInstance().getUserInfo().getAuthToken();
    viewModel.updateStatus(token, msgId).observe(this, response -> {
      onSetReadResult(msgId, response);
    });
  }

  /**
   * With force false and loading true, the call returns at once. Forced calls always send a new
   * request.
   */
  public void loadMessages(boolean force) {
    if (!force && loading) {
      return;
    }
    loading = true;

    String token = SessionStore.getInstance().getUserInfo().getAuthToken();
    ReqScList  q = new ReqScList();
    // The query object is attached only for a concrete status; for example, filterStatus 0
    // requests messages with isread 0.
    if(filterStatus != -1){
      ReqScList.Query query = new ReqScList.Query();
      query.setIsread(filterStatus);
      q.setQuerys(query);
    }
    binding.emptyText.setVisibility(View.INVISIBLE);

    viewModel.loadMessages(token, q).observe(this, response -> {
      onLoadResult(response);
    });
  }

  /**
   * Reads every row from the ViewModel's list, so the caller must call notifyDataSetChanged after
   * each change to that list.
   */
  public class MsgListAdapter extends BaseAdapter
  {
    public LayoutInflater inflater;

    public MsgListAdapter() {
      inflater = getLayoutInflater();
    }

    /**
     * The rows container is emptied first because a reused item view would otherwise keep the
     * previous message's rows. Each info entry inflates one new row.
     */
    public void fillInfoRows(LinearLayout v, MsgItem item) {
      v.removeAllViews();
      for (MsgItem.Info info : item.getList()) {
        InfoItemBinding b = InfoItemBinding.inflate(inflater);
        v.addView(b.getRoot());
        // A null or empty title is shown as blank; the content is set as it is.
        if (!StringUtils.isEmpty(info.getTitle())) {
          b.tvLeft.setText(info.getTitle());
        } else {
          b.tvLeft.setText("");
        }
        b.tvRight.setText(info.getContent());
      }
    }

    @Override
    public int getCount() {
      return viewModel.getMessages().size();
    }

    @Override
    public Object getItem(int i) {
      // Returns the position, not the message; handlers look up the message in the ViewModel list.
      return i;
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View reused, ViewGroup viewGroup) {
      ScListItemBinding binding;
      View v;
      // A recycled view is re-bound instead of inflated again, so every field below must be set on
      // each call.
      if (reused == null) {
        binding = ScListItemBinding.inflate(inflater, viewGroup,false);
        v = binding.getRoot();
      } else {
        binding = ScListItemBinding.bind(reused);
        v = reused;
      }

      MsgItem item = viewModel.getMessages().get(i);

      binding.tvTitle.setText(item.getTitle());
      binding.tvTime.setText(item.getCreated());
      // The icon is chosen by exact label-name match; any other label gets the default icon.
      if ("航班调整".equals(item.getLabelName())) {
        binding.ivIcon.setImageResource(R.drawable.icon_msg_flight_change);
      } else if ("航班取消".equals(item.getLabelName())) {
        binding.ivIcon.setImageResource(R.drawable.icon_message_flight_cancel);
      } else {
        binding.ivIcon.setImageResource(R.drawable.icon_notification_flightchange);
      }
      // The red dot shows for any isRead value other than 1.
      binding.ivRedDot.setVisibility(item.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
      fillInfoRows(binding.layoutInfo, item);
      return v;
    }
  }

  public void initView() {
    binding.backButton.setOnClickListener((v) -> {
      onBackClicked(v);
    });

    // Only pull-to-refresh is active; onLoadMore is left empty because loading more is disabled.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout)
      {

      }
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout)
      {
        // Non-forced, so a pull while a load is pending is ignored.
        loadMessages(false);
      }
    });

    adapter = new MsgListAdapter();
    binding.listView.setAdapter(adapter);
    binding.listView.setOnItemClickListener((parent, view, position, id) -> {
      onItemClicked(parent, view, position, id);
    });
    binding.filterLayout.setOnClickListener((v)->{
      showStatusDialog(v);
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    binding = MsgListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

    initView();
  }

  /**
   * Forced reload on each resume, including the first one after onCreate and each return from
   * MsgDetailActivity.
   */
  @Override
  public void onResume() {
    super.onResume();
    this.binding.refreshLayout.autoRefreshAnimationOnly();
    this.loadMessages(true);
  }
}
