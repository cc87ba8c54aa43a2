/*
 * Groups three order calls: submitOrder and confirmOrder go to FlightOrderApi, and
 * fetchInsuranceConfig goes to InsuranceService. Each reads the auth token from the session user
 * when called, enqueues one asynchronous request and returns a new LiveData that
 * LiveDataApiCallback fills. Nothing is cached, so every call goes to the network again.
 */
package app.viewmodel.order;

import com.meltevex.trip.entity.bean.AppInsuranceConfigInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.req.AppShoppingDConfirmReqInfo;
import com.meltevex.trip.entity.req.ConfirmOrderRspInfo;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.FlightOrderApi;
import app.api.InsuranceService;
import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.List;

import retrofit2.Call;

public class OrderViewModel extends ViewModel {
    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> submitOrder(OrderReqInfo orderInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        // The request is sent through the API's cancelBooking method with orderInfo as its
        // argument.
        final Call<DL_Rsp<RspOrderDataOfString>> call = api.cancelBooking(
                SessionStore.getInstance().getUserInfo().getAuthToken(), orderInfo);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback<DL_Rsp<RspOrderDataOfString>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public MutableLiveData<DL_Rsp<ConfirmOrderRspInfo>> confirmOrder(AppShoppingDConfirmReqInfo confirmInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        // Same flow as submitOrder, with the confirm request and a ConfirmOrderRspInfo response.
        final Call<DL_Rsp<ConfirmOrderRspInfo>> call = api.confirmOrder(
                SessionStore.getInstance().getUserInfo().getAuthToken(), confirmInfo);
        MutableLiveData<DL_Rsp<ConfirmOrderRspInfo>> liveData = new MutableLiveData<>();
        ApiCallback<DL_Rsp<ConfirmOrderRspInfo>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public MutableLiveData<DL_Rsp<List<AppInsuranceConfigInfo>>> fetchInsuranceConfig() {
        final InsuranceService api = ApiClient.create(AppConfig.apiUrl, InsuranceService.class);
        // Only the session token is passed to listInsurance.
        final Call<DL_Rsp<List<AppInsuranceConfigInfo>>> call = api.listInsurance(
                SessionStore.getInstance().getUserInfo().getAuthToken()
        );
        MutableLiveData<DL_Rsp<List<AppInsuranceConfigInfo>>> liveData = new MutableLiveData<>();
        // DL_Rsp.class is the raw class even though the payload is a list, since generic types
        // have no class literal.
        ApiCallback<DL_Rsp<List<AppInsuranceConfigInfo>>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }
}
