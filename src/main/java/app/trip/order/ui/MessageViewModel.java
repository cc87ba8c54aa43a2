package app.trip.order.ui;

import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.NotificationService;

import o.d;

/**
 * Each call builds its own service and result holder, so concurrent requests never share a result.
 */
public class MessageViewModel extends c0 {

    public v<DL_Rsp<TplMessage>> loadTplMessage(String token, GetTplMessage data) {

        NotificationService apiService = ApiClient.create(AppConfig.apiUrl, NotificationService.class);
        d<DL_Rsp<TplMessage>> apiCall = apiService.getTplMessage(token, data);

        v<DL_Rsp<TplMessage>> liveData = new v<>();
        // The holder given to LiveDataApiCallback is the one returned, so callers read the
        // response from it.
        apiCall.c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }

    /**
     * Same pattern for sending the trip message, with a StringRsp result.
     */
    public v<StringRsp> sendTripMessage(String token, ReqSendTrip data) {

        NotificationService apiService = ApiClient.create(AppConfig.apiUrl, NotificationService.class);
        d<StringRsp> apiCall = apiService.sendTrip(token, data);

        v<StringRsp> liveData = new v<>();
        apiCall.c(new LiveDataApiCallback<>(liveData, StringRsp.class));

        return liveData;
    }


}
