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

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.net.http.ApiCallback;
import app.api.ApproveService;
import app.api.NotificationService;
import app.api.FlightOrderApi;
import app.api.CompanyService;

import o.d;

/**
 * Each method builds its service with ApiClient.create and returns a new result holder, so the
 * results of separate calls never mix.
 */
public class OrderViewModel extends c0 {
    /**
     * Sends the request for username through ApproveService.refuseApprove and reads the response
     * as DL_Rsp.
     */
    public v<DL_Rsp<TrainOrderActionData>> approveTrip(String username, ReqApproveInfo request) {
        v<DL_Rsp<TrainOrderActionData>> liveData = new v<>();
        ApiClient.create(AppConfig.apiUrl, ApproveService.class)
                .refuseApprove(username, request)
                .c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    public v<DL_Rsp<RspOrderDataOfString>> confirmOrder(OrderReqInfo request) {
        // Needs a signed-in session. If getUserInfo returns null, a NullPointerException is thrown
        // before any request is created. The same applies to every FlightOrderApi call below.
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelChange(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Turns silent off on this callback. Calls without this line keep whatever default
        // LiveDataApiCallback sets.
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.cancelOrder and keeps the callback's default silent setting.
     */
    public v<DL_Rsp<RspOrderDataOfString>> submitOrder(OrderReqInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelOrder(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.cancelReturn.
     */
    public v<DL_Rsp<RspOrderDataOfString>> cancelOrder(OrderReqInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).cancelReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off here too, as in confirmOrder.
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    public v<DL_Rsp<AppShoppingDOrderInfo>> queryOrderInfo(OrderReqInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).getOrderDetail(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<AppShoppingDOrderInfo>> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * Same request as BillingViewModel.loadBalance.
     */
    public v<ListRsp<Balance>> loadBalance(String username) {
        d call = ApiClient.create(AppConfig.apiUrl, CompanyService.class).queryBalance(username);
        v<ListRsp<Balance>> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, ListRsp.class));
        return liveData;
    }

    /**
     * Unlike the flight-order calls, this takes username from the caller rather than reading the
     * session token.
     */
    public v<DL_Rsp<TplMessage>> loadTplMessage(String username, GetTplMessage request) {
        v<DL_Rsp<TplMessage>> liveData = new v<>();
        ApiClient.create(AppConfig.apiUrl, NotificationService.class)
                .getTplMessage(username, request)
                .c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.reChange and takes an AppShoppingDRecheckInfo, not an
     * OrderReqInfo.
     */
    public v<DL_Rsp<RspOrderDataOfString>> recheckOrder(AppShoppingDRecheckInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).reChange(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in confirmOrder.
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    /**
     * Sends the request through ApproveService.transferApprove.
     */
    public v<DL_Rsp<TrainOrderActionData>> rejectTrip(String username, ReqApproveInfo request) {
        v<DL_Rsp<TrainOrderActionData>> liveData = new v<>();
        ApiClient.create(AppConfig.apiUrl, ApproveService.class)
                .transferApprove(username, request)
                .c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.confirmReturn with an AppShoppingDReturnReqInfo.
     */
    public v<DL_Rsp<RspOrderDataOfString>> returnOrder(AppShoppingDReturnReqInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).confirmReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in confirmOrder.
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    /**
     * Goes through FlightOrderApi.reReturn and takes the same request type as recheckOrder.
     */
    public v<DL_Rsp<RspOrderDataOfString>> validateOrder(AppShoppingDRecheckInfo request) {
        d call = ApiClient.create(
                AppConfig.apiUrl, FlightOrderApi.class
        ).reReturn(SessionStore.getInstance().getUserInfo().getAuthToken(), request);
        v<DL_Rsp<RspOrderDataOfString>> liveData = new v<>();
        ApiCallback callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        // Silent is turned off, as in confirmOrder.
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    /**
     * Takes username from the caller, like loadTplMessage, and sends the trip through
     * NotificationService.
     */
    public v<StringRsp> sendTrip(String username, ReqSendTrip request) {
        v<StringRsp> liveData = new v<>();
        ApiClient.create(AppConfig.apiUrl, NotificationService.class)
                .sendTrip(username, request)
                .c(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }
}
