package app.message;

import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.req.ReqScList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.MessageService;

import java.util.ArrayList;
import java.util.List;

import o.d;

public class MessageViewModel extends c0 {
    /**
     * Starts empty and is not filled here. getMessages returns this same list, not a copy.
     */
    public List<MsgItem> messages = new ArrayList<>();

    public v<PageDataRsp<MsgItem>> loadMessages(String username, ReqScList request) {
        d call = ApiClient.create(AppConfig.apiUrl, MessageService.class).listScMessages(username, request);
        v<PageDataRsp<MsgItem>> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, PageDataRsp.class));
        return liveData;
    }

    /**
     * Sends msgId to markMessageRead. The counts held by UnreadCountManager are not changed by
     * this method.
     */
    public v<StringRsp> updateStatus(String username, String msgId) {
        d call = ApiClient.create(AppConfig.apiUrl, MessageService.class).markMessageRead(username, msgId);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }

    public List<MsgItem> getMessages() {
        return messages;
    }
}
