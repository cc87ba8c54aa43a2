/*
 * Loads pages of messages and marks a single message as read, each as an asynchronous call whose
 * result arrives through a new LiveData. The messages list is only held here, and neither request
 * method adds to it or clears it.
 */
package app.message;

import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.req.ReqScList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.MessageService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageViewModel extends ViewModel {
    public List<MsgItem> messages = new ArrayList<>();

    public MutableLiveData<PageDataRsp<MsgItem>> loadMessages(String username, ReqScList request) {
        Call call = ApiClient.create(AppConfig.apiUrl, MessageService.class).listScMessages(username, request);
        MutableLiveData<PageDataRsp<MsgItem>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, PageDataRsp.class));
        return liveData;
    }

    /**
     * Only the message id is sent to markMessageRead. The unread counters kept by
     * UnreadCountManager are not changed here, so the caller has to adjust them.
     */
    public MutableLiveData<StringRsp> updateStatus(String username, String msgId) {
        Call call = ApiClient.create(AppConfig.apiUrl, MessageService.class).markMessageRead(username, msgId);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }

    /**
     * This returns the live list, not a copy.
     */
    public List<MsgItem> getMessages() {
        return messages;
    }
}
