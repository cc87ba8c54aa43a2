/*
 * Issues the order and approval requests behind the order screens, each as one asynchronous
 * Retrofit call whose result arrives through a new LiveData handed to the shared callback. The
 * flight-order calls read the auth token from the stored session. The approval, balance, template
 * and trip-sending calls take the token from their caller. The class has no fields, so calls share
 * no state here. Five flight-order calls switch the callback's silent flag off before enqueueing,
 * and the rest never call setSilent.
 */
package app.order;

import com.meltevex.trip.entity.bean.AppShoppingDOrderInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.req.AppShoppingDRecheckInfo;
import com.meltevex.trip.entity.req.AppShoppingDReturnReqInfo;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqApproveInfo;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.net.http.ApiCallback;
import app.api.ApproveService;
import app.api.NotificationService;
import app.api.FlightOrderApi;
import app.api.CompanyService;

import retrofit2.Call;

public class OrderViewModel extends ViewModel {
    /**
     * Sends the request with token through ApproveService.refuseApprove and reads the response as
     * DL_Rsp.
     */
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> refuseTrip(String token, ReqApproveInfo request) {
        // The LiveData is returned empty and gets a value only when the callback delivers one
        // after the server answers.
        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        ApiClient.create(AppConfig.apiUrl, ApproveService.class)
                .refuseApprove(token, request)
                .enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> cancelChange(OrderReqInfo request) {
        // SessionStore must already hold user info, because getAuthToken is called on whatever
        // getUserInfo returns. A missing session ends in a NullPointerException before any request
        // is made.
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelChange(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        // The callback is held as ApiCallback so that setSilent can be called on it before the
        // call is queued.
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // setSilent comes before enqueue because the callback may start handling the response as
        // soon as the call is queued.
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> cancelOrder(OrderReqInfo request) {
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelOrder(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        // Unlike cancelChange and cancelReturn, this call leaves the callback's silent flag
        // untouched.
        call.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> cancelReturn(OrderReqInfo request) {
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off here too, as in cancelChange.
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    /**
     * The same session-token precondition as cancelChange applies here. The response carries the
     * order detail as AppShoppingDOrderInfo.
     */
    public MutableLiveData<DL_Rsp<AppShoppingDOrderInfo>> queryOrderInfo(OrderReqInfo request) {
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).getOrderDetail(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<AppShoppingDOrderInfo>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * This is the same CompanyService.queryBalance request that the billing screen uses, with the
     * token passed through as given.
     */
    public MutableLiveData<ListRsp<Balance>> loadBalance(String token) {
        Call call = ApiClient.create(AppConfig.apiUrl, CompanyService.class).queryBalance(token);
        MutableLiveData<ListRsp<Balance>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, ListRsp.class));
        return liveData;
    }

    /**
     * Unlike the flight-order calls, this takes token from the caller rather than reading the
     * session token.
     */
    public MutableLiveData<DL_Rsp<TplMessage>> loadTplMessage(String token, GetTplMessage request) {
        // The token is forwarded unchanged, and no null or empty check is made here.
        MutableLiveData<DL_Rsp<TplMessage>> liveData = new MutableLiveData<>();
        ApiClient.create(AppConfig.apiUrl, NotificationService.class)
                .getTplMessage(token, request)
                .enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.reChange with the session token, under the same precondition as
     * cancelChange.
     */
    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> recheckChange(AppShoppingDRecheckInfo request) {
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).reChange(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in cancelChange.
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    /**
     * Has the same shape as refuseTrip but sends the request to transferApprove instead.
     */
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> transferTrip(String token, ReqApproveInfo request) {
        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        ApiClient.create(AppConfig.apiUrl, ApproveService.class)
                .transferApprove(token, request)
                .enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * This is the only flight call here that takes AppShoppingDReturnReqInfo, and it uses the
     * session token.
     */
    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> confirmReturn(AppShoppingDReturnReqInfo request) {
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).confirmReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in cancelChange.
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.reReturn and takes the same request type as recheckChange.
     */
    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> recheckReturn(AppShoppingDRecheckInfo request) {
        // The same session-token precondition as cancelChange applies here.
        Call call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).reReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in cancelChange.
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    /**
     * Takes token from the caller, like loadTplMessage, and sends the trip through
     * NotificationService.
     */
    public MutableLiveData<StringRsp> sendTrip(String token, ReqSendTrip request) {
        // The response is read as StringRsp rather than DL_Rsp.
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        ApiClient.create(AppConfig.apiUrl, NotificationService.class)
                .sendTrip(token, request)
                .enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }
}
