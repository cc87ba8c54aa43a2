package app.trip.order.ui;

import com.meltevex.trip.entity.dto.TrainPrintRspInfo;
import com.meltevex.trip.entity.req.ReqFlightPay;
import com.meltevex.trip.entity.req.ReqPayBill;
import com.meltevex.trip.entity.req.ReqTrainPay;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.BillingService;
import app.api.FlightOrderApi;
import app.api.TrainOrderApi;

import o.d;

/**
 * Each payment call creates a fresh service and holder. Nothing is shared between calls.
 */
public class PayViewModel extends c0 {
    
    public v<StringRsp> payBill(String token, ReqPayBill data) {
        
        BillingService apiService = ApiClient.create(AppConfig.apiUrl, BillingService.class);
        d<StringRsp> apiCall = apiService.payBill(token, data);
        
        v<StringRsp> liveData = new v<>();
        apiCall.c(new LiveDataApiCallback<>(liveData, StringRsp.class));
        
        return liveData;
    }
    

    /**
     * The request is declared with StringRsp, while observers receive the result typed as a raw
     * DL_Rsp.
     */
    public v<DL_Rsp> payFlight(String token, ReqFlightPay data) {

        FlightOrderApi apiService = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        d<StringRsp> apiCall = apiService.pay(token, data);

        v<DL_Rsp> liveData = new v<>();
        apiCall.c(new LiveDataApiCallback<>(liveData, StringRsp.class));

        return liveData;
    }

    /**
     * A train payment response carries a TrainPrintRspInfo payload.
     */
    public v<DL_Rsp<TrainPrintRspInfo>> payTrain(String token, ReqTrainPay data) {
        
        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        d<DL_Rsp<TrainPrintRspInfo>> apiCall = apiService.payTrain(token, data);
        
        v<DL_Rsp<TrainPrintRspInfo>> liveData = new v<>();
        // The holder passed to the callback is the one returned to the caller.
        apiCall.c(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        
        return liveData;
    }
}
