/*
 * Shows the user's messages under a header row that summarises unread service messages, and opens
 * the screen that matches a tapped message's order kind. Each time the fragment comes into view,
 * refresh asks MessageViewModel for two fresh LiveData results. The summary goes into
 * UnreadCountManager. The message page replaces the view model's list, which MessageAdapter then
 * redraws from. The adapter reads that same list for every row, so the list is only changed in
 * main-thread callbacks, each followed by notifyDataSetChanged. Opening an unread item marks it
 * read locally at once and sends the request; a failed request marks it unread again and restores
 * the count.
 */
package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.dto.SCInfoData;
import com.meltevex.trip.entity.events.EventMsgUnReadChanged;
import com.meltevex.trip.entity.req.ReqMessageList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.msg.BottomMsgStatusSelectDialog;
import com.meltevex.trip.ui.msg.MsgDetailActivity;
import com.meltevex.trip.ui.msg.SCListActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.util.Logger;
import app.util.StringUtils;

import app.core.SessionStore;
import app.message.UnreadCountManager;

import app.ui.binding.MsgFragmentBinding;
import app.ui.binding.FlightMsgItemBinding;
import app.ui.binding.FlightChangeItemBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.MsgListItemBinding;
import app.ui.binding.MsgListItemTrainBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseVisibilityFragment {
    public MsgFragmentBinding binding;
    public MessageViewModel viewModel;
    /**
     * Inflated without a parent in onCreateView and added to the list as its header in
     * onViewCreated. Positions passed to item clicks therefore include the header.
     */
    public FlightChangeItemBinding headerBinding;
    public MessageAdapter adapter;
    /**
     * Set at the start of loadMessages and cleared only in handlePageData, when the message list
     * reply arrives. While it is set, only loads with reload true go ahead.
     */
    public boolean isLoading;
    /**
     * -1 means no read-state filter and no query is sent. Any other value comes from the status
     * dialog and is sent as the query's isread value.
     */
    public int statusFilter = -1;

    /**
     * The caller has already changed the item's read flag and the unread count before this reply
     * arrives; handleMarkReadResult only acts if the reply is a failure.
     */
    public void markAsRead(String msgId) {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        LiveData<StringRsp> liveData = viewModel.markMessageRead(authToken, msgId);
        liveData.observe(this, rsp -> this.handleMarkReadResult(msgId, rsp));
    }

    /**
     * Maps a ticket kind to the query key that the order detail screens take; for example, 3 gives
     * "ischange". Any kind outside 1 to 5 gives the empty string, which onItemClick treats as no
     * navigation.
     */
    public String getTicketKindKey(int kind) {
        String str = "";
        if (kind == 1) {
            str = "ispayment";
        } else if (kind == 2) {
            str = "issale";
        } else if (kind == 3) {
            str = "ischange";
        } else if (kind == 4) {
            str = "isreturn";
        } else if (kind == 5) {
            str = "isapproved";
        }
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the message list outlives view recreation and configuration
        // changes while the fragment exists.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MsgFragmentBinding.inflate(inflater, container, false);
        headerBinding = FlightChangeItemBinding.inflate(inflater);
        // Registered here and unregistered in onDestroyView, so events only arrive while
        // headerBinding's views exist. EventBus throws if the same subscriber registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to header views. The event carries no data, so the
     * current summary is read back from UnreadCountManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnReadCountChange(EventMsgUnReadChanged event) {
        SCInfoData scInfoData = UnreadCountManager.getInstance().getScInfo();
        updateUnreadBadge(scInfoData);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the list is reloaded here as well.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh passes reload false, so a pull made while a load is running is ignored.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Added before setAdapter, which older ListView versions require.
        binding.listView.addHeaderView(headerBinding.getRoot());
        binding.listView.setAdapter(adapter = new MessageAdapter());

        // Shows any summary already cached, before the first network reply arrives.
        SCInfoData scInfoData = UnreadCountManager.getInstance().getScInfo();
        updateUnreadBadge(scInfoData);

        binding.listView.setOnItemClickListener(this::onItemClick);
        // Each load replaces the whole list, so only pull-down refresh is used and there is no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false);

        headerBinding.getRoot().setOnClickListener(this::onSCListClick);
        binding.filterLayout.setOnClickListener(this::showStatusDialog);
    }

    /**
     * Null data leaves the previous header text as it is. Counts above 99 are capped: 150 shows
     * "99+", while 42 shows "42".
     */
    public void updateUnreadBadge(SCInfoData data) {
        if (data != null) {
            if (data.getNotReadCount() > 99) {
                headerBinding.tvNumber.setText("99+");
            }
            else {
                headerBinding.tvNumber.setText("" + data.getNotReadCount());
            }
            headerBinding.tvContent.setText(data.getMessage());
        }
    }

    /**
     * Starts two independent requests, the summary and the message list, each with its own new
     * LiveData observed with this fragment as lifecycle owner. A reply is therefore delivered only
     * while the fragment is at least started.
     */
    public void loadMessages(boolean reload) {
        // reload为true时, 加载强制生效
        if (isLoading && !reload) {
            return;
        }
        isLoading = true;

        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        LiveData<DL_Rsp<SCInfoData>> liveData = viewModel.loadSCInfo(authToken);
        liveData.observe(this, rsp -> handleSCInfo(rsp));

        ReqMessageList mlg = new ReqMessageList();
        // The unfiltered case sends the request with no query object attached.
        if (statusFilter != -1) {
            ReqMessageList.Query query = new ReqMessageList.Query();
            query.setIsread(statusFilter);
            mlg.setQuerys(query);
        }
        viewModel.loadMessageList(authToken, mlg).observe(this, rsp -> handlePageData(rsp));
    }

    public void refresh() {
        loadMessages(true);
    }

    private void handleSCInfo(DL_Rsp<SCInfoData> rsp) {
        // Only a successful reply replaces the shared summary; the header text is not written
        // here.
        if (rsp.isBizSuccess()) {
            UnreadCountManager.getInstance().setScInfo(rsp.getData());
        }
        else {
            showShortToast(rsp.getFailMessage());
        }
    }

    private void handlePageData(PageDataRsp<MsgItem> rsp) {
        // Cleared before the success check, so a failed reply still ends the loading state and
        // stops the refresh animation.
        isLoading = false;
        binding.refreshLayout.finishRefresh();
        if (rsp.isBizSuccess()) {
            // The list is replaced rather than appended to, and the adapter is told only after
            // both steps.
            viewModel.getMessages().clear();
            PageData<MsgItem> pageData = rsp.getData();
            viewModel.getMessages().addAll(pageData.getList());
            adapter.notifyDataSetChanged();
        }
        else {
            showShortToast(rsp.getFailMessage());
        }
    }

    /**
     * Undoes the local change made in onItemClick when the server refuses. The matching item goes
     * back to unread and the count goes back up. Ids are compared as strings because markAsRead
     * passes them as String. Only the first match is changed.
     */
    private void handleMarkReadResult(String msgId, StringRsp rsp) {
        if (rsp.isBizSuccess()) {
            Logger.debug("msgId=" + msgId + "set read success.");
        }
        else {
            Logger.debug(rsp.getFailMessage());
            for (MsgItem item : viewModel.getMessages()) {
                if (msgId.equals(String.valueOf(item.getId()))) {
                    item.setIsRead(0);
                    adapter.notifyDataSetChanged();
                    // 标记已读失败需要同步更新未读消息数
                    UnreadCountManager.getInstance().incrementNoticeCount();
                    break;
                }
            }
        }
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        position -= binding.listView.getHeaderViewsCount();  // 排除HeaderView的数目
        // With one header view, a tap at position 3 reads index 2 here.
        MsgItem item = viewModel.getMessages().get(position);
        // Marked read locally before the server replies, so the red dot disappears at once.
        if (item.getIsRead() == 0) {
            markAsRead(String.valueOf(item.getId()));
            // 立马修改未读差异字段
            item.setIsRead(1);
            // 更新未读消息数
            UnreadCountManager.getInstance().decrementNoticeCount();
            adapter.notifyDataSetChanged();
        }

        if (item.getOrderKind() == 1) {  // 订单类型：1机票，2火车票，3待结算，4消息详情，5网页
            String key = getTicketKindKey(item.getTicketKind());
            // An empty key, from a ticket kind outside 1 to 5, leaves the tap without navigation.
            if (!StringUtils.isEmpty(key)) {
                OrderReqInfo orderReqInfo = new OrderReqInfo();
                orderReqInfo.setQueryKey(key);
                orderReqInfo.setOrderId(item.getOrderId());
                FlyOrderDetailsActivity.start(getContext(), orderReqInfo);
            }
        }
        else if (item.getOrderKind() == 2) {
            String key = getTicketKindKey(item.getTicketKind());
            if (!StringUtils.isEmpty(key)) {
                Intent intent = new Intent(getContext(), TrainOrderDetailActivity.class);
                intent.putExtra("queryKey", key);
                intent.putExtra("orderId", item.getOrderId());
                startActivity(intent);
            }
        }
        else if (item.getOrderKind() == 3) {
            startActivity(new Intent(getContext(), TcWaitSettlementActivity.class));
        }
        else if (item.getOrderKind() == 5) {
            WebViewActivity.start(getContext(), item.getTitle(), item.getUrl());
        }
        else if (item.getOrderKind() == 4) {
            Intent intent = new Intent(getContext(), MsgDetailActivity.class);
            // The cast requires the list object returned at runtime to implement Serializable.
            intent.putExtra("data", (Serializable) item.getList());
            intent.putExtra("title", item.getLabelName());
            intent.putExtra("contents", item.getContents());
            startActivity(intent);
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadMessages(false);
    }

    private void onSCListClick(View v) {
        startActivity(new Intent(getContext(), SCListActivity.class));
    }

    /**
     * The filter is stored first so the new request carries it. Reload true makes the load run
     * even if another is in progress. autoRefreshAnimationOnly only shows the spinner; the list
     * request comes from the loadMessages call below.
     */
    private void onStatusSelected(String desc, int status) {
        binding.filterStatus.setText(desc);
        statusFilter = status;
        binding.refreshLayout.autoRefreshAnimationOnly();
        loadMessages(true);
    }

    private void showStatusDialog(View v) {
        BottomMsgStatusSelectDialog dialog = BottomMsgStatusSelectDialog.newInstance();
        dialog.show(getChildFragmentManager(), "statusDialog");
        // The listener is set right after show. The dialog's views only appear after the fragment
        // transaction runs, so the callback is in place before the user can pick.
        dialog.setOnStatusSelectedListener((desc, status) -> onStatusSelected(desc, status));
    }

    /**
     * Draws rows straight from viewModel.getMessages() with three layouts chosen by order kind:
     * flight, train, and a shared layout for all other kinds.
     */
    public class MessageAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public int viewTypeFlight = 0;
        public int viewTypeTrain = 1;
        public int viewTypeOther = 2;

        public MessageAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return viewModel.getMessages().size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the message; rows look messages up by index in the view
            // model.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * ListView only passes an oldView of the same view type as this position. That lets each
         * branch bind oldView to its own layout instead of inflating a new one.
         */
        @Override
        public View getView(int i, View oldView, ViewGroup parent) {
            int viewType = getItemViewType(i);
            MsgItem item = viewModel.getMessages().get(i);

            View view;
            if (viewType == viewTypeFlight) {
                FlightMsgItemBinding flightBinding = null;
                if (oldView == null) {
                    flightBinding = FlightMsgItemBinding.inflate(inflater, parent, false);
                    view = flightBinding.getRoot();
                }
                else {
                    flightBinding = FlightMsgItemBinding.bind(oldView);
                    view = oldView;
                }

                flightBinding.labelView.setText(item.getLabelName());
                flightBinding.titleText.setText(item.getTitle());
                flightBinding.timeText.setText(item.getCreated());
                // INVISIBLE rather than GONE, so the row layout keeps the same space whether or
                // not the message has been read.
                flightBinding.redDot.setVisibility(item.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
                bindDetails(flightBinding.infoLayout, item);
            }
            else if (viewType == viewTypeTrain) {
                MsgListItemTrainBinding trainBinding = null;
                if (oldView == null) {
                    trainBinding = MsgListItemTrainBinding.inflate(inflater, parent, false);
                    view = trainBinding.getRoot();
                }
                else {
                    trainBinding = MsgListItemTrainBinding.bind(oldView);
                    view = oldView;
                }

                trainBinding.tvLabel.setText(item.getLabelName());
                trainBinding.tvTitle.setText(item.getTitle());
                trainBinding.tvTime.setText(item.getCreated());
                trainBinding.ivRedDot.setVisibility(item.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
                bindDetails(trainBinding.layoutInfo, item);
            }
            else {
                MsgListItemBinding otherBinding;
                if (oldView == null) {
                    otherBinding = MsgListItemBinding.inflate(inflater, parent, false);
                    view = otherBinding.getRoot();
                }
                else {
                    otherBinding = MsgListItemBinding.bind(oldView);
                    view = oldView;
                }
                // Kind 3 and kind 4 each get their own icon. Every other kind reaching this
                // branch, such as 5, gets the promotion icon.
                if (item.getOrderKind() == 3) {
                    otherBinding.ivIcon.setImageResource(R.drawable.icon_notification_makedeal);
                }
                else if (item.getOrderKind() == 4) {
                    otherBinding.ivIcon.setImageResource(R.drawable.icon_notification_common);
                }
                else {
                    otherBinding.ivIcon.setImageResource(R.drawable.icon_notification_promotion);
                }

                otherBinding.tvTitle.setText(item.getTitle());
                otherBinding.tvTime.setText(item.getCreated());
                otherBinding.ivRedDot.setVisibility(item.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
                bindDetails(otherBinding.layoutInfo, item);
            }
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Kind 1 maps to flight and kind 2 to train. Any other value, including unknown ones,
            // uses the shared layout.
            MsgItem item = viewModel.getMessages().get(position);
            if (item.getOrderKind() == 1) {
                return viewTypeFlight;
            }
            else if (item.getOrderKind() == 2) {
                return viewTypeTrain;
            }

            return viewTypeOther;
        }

        /**
         * Clears the container first, because a recycled row still holds the previous message's
         * detail rows. Kind 4 gets a single row showing its contents. Other kinds get one row per
         * info entry, with an empty left label when the entry's title is empty.
         */
        public void bindDetails(LinearLayout parent, MsgItem item) {
            parent.removeAllViews();
            if (item.getOrderKind() == 4) {
                InfoItemBinding infoBinding = InfoItemBinding.inflate(inflater);
                parent.addView(infoBinding.getRoot());

                infoBinding.tvLeft.setText("");
                infoBinding.tvRight.setText(item.getContents());
            }
            else {
                for (MsgItem.Info info : item.getList()) {
                    InfoItemBinding infoBinding = InfoItemBinding.inflate(inflater);
                    parent.addView(infoBinding.getRoot());

                    if (!StringUtils.isEmpty(info.getTitle())) {
                        infoBinding.tvLeft.setText(info.getTitle());
                    }
                    else {
                        infoBinding.tvLeft.setText("");
                    }
                    infoBinding.tvRight.setText(info.getContent());
                }
            }
        }
    }
}
