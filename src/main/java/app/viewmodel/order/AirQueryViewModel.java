package app.viewmodel.order;

import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import f.q.c0;
import f.q.v;

import app.api.FlightOrderApi;
import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import o.d;

public class AirQueryViewModel extends c0 {
    /**
     * The token is taken from the session at call time, so a user must be stored there. Each call
     * gets a fresh holder.
     */
    public v<DL_Rsp<AirQueryInfo>> queryAirTickets(ReqAirQuery requestInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        final d<DL_Rsp<AirQueryInfo>> call = api.queryAir(
                SessionStore.getInstance().getUserInfo().getAuthToken(),
                requestInfo
        );
        v<DL_Rsp<AirQueryInfo>> liveData = new v<>();
        ApiCallback<DL_Rsp<AirQueryInfo>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }
}
