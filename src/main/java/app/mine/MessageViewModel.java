/*
 * Holds the message list shared with MessageFragment's adapter and wraps three message API calls.
 * Each method builds a service through ApiClient, enqueues the call, and returns a new
 * MutableLiveData. LiveDataApiCallback fills that LiveData with the reply parsed into the given
 * response class. The view model keeps no reference to these results, so callers must observe what
 * is returned.
 */
package app.mine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.dto.SCInfoData;
import com.meltevex.trip.entity.req.ReqMessageList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.MessageService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageViewModel extends ViewModel {
    /**
     * Kept here so the list outlives the fragment's view; MessageFragment replaces its contents on
     * each successful load.
     */
    public List<MsgItem> messages = new ArrayList<>();

    public List<MsgItem> getMessages() {
        return messages;
    }

    public MutableLiveData<DL_Rsp<SCInfoData>> loadSCInfo(String authToken) {
        Call call = ApiClient.create(AppConfig.apiUrl, MessageService.class).getScInfo(authToken);
        MutableLiveData<DL_Rsp<SCInfoData>> liveData = new MutableLiveData<>();
        // enqueue returns at once, so the returned LiveData stays empty until the callback sets a
        // value.
        call.enqueue(new LiveDataApiCallback(liveData, DL_Rsp.class));
        return liveData;
    }

    public MutableLiveData<StringRsp> markMessageRead(String authToken, String msgId) {
        Call call = ApiClient.create(AppConfig.apiUrl, MessageService.class).markMessageRead(authToken, msgId);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData, StringRsp.class));
        return liveData;
    }

    public MutableLiveData<PageDataRsp<MsgItem>> loadMessageList(String authToken, ReqMessageList mlg) {
        Call call = ApiClient.create(AppConfig.apiUrl, MessageService.class).listMessages(authToken, mlg);
        MutableLiveData<PageDataRsp<MsgItem>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData, PageDataRsp.class));
        return liveData;
    }
}
