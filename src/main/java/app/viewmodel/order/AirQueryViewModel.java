/*
 * Sends a flight search built by the caller to FlightOrderApi.queryAir, taking the auth token from
 * the current session user at call time. The result arrives asynchronously in the returned
 * LiveData through LiveDataApiCallback, with one new LiveData per query.
 */
package app.viewmodel.order;

import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.FlightOrderApi;
import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import retrofit2.Call;

public class AirQueryViewModel extends ViewModel {
    public MutableLiveData<DL_Rsp<AirQueryInfo>> queryAirTickets(ReqAirQuery requestInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        // getUserInfo() is dereferenced directly, so the session must hold a user before this
        // runs.
        final Call<DL_Rsp<AirQueryInfo>> call = api.queryAir(
                SessionStore.getInstance().getUserInfo().getAuthToken(),
                requestInfo
        );
        MutableLiveData<DL_Rsp<AirQueryInfo>> liveData = new MutableLiveData<>();
        ApiCallback<DL_Rsp<AirQueryInfo>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }
}
