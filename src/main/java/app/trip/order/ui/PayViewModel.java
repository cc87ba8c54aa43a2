/*
 * Sends the payment requests for a bill, a flight order and a train order, and exposes each result
 * as LiveData. Each method creates its API service from AppConfig.apiUrl, enqueues the Retrofit
 * call asynchronously and returns a fresh LiveData at once, empty when returned.
 * LiveDataApiCallback receives that LiveData together with a response class. No state is kept in
 * the ViewModel, so repeated calls produce independent LiveData objects, each needing its own
 * observer.
 */
package app.trip.order.ui;

import com.meltevex.trip.entity.dto.TrainPrintRspInfo;
import com.meltevex.trip.entity.req.ReqFlightPay;
import com.meltevex.trip.entity.req.ReqPayBill;
import com.meltevex.trip.entity.req.ReqTrainPay;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.BillingService;
import app.api.FlightOrderApi;
import app.api.TrainOrderApi;

import retrofit2.Call;

public class PayViewModel extends ViewModel {
    
    /**
     * Bill payment returns a StringRsp through BillingService.
     */
    public MutableLiveData<StringRsp> payBill(String token, ReqPayBill data) {
        
        BillingService apiService = ApiClient.create(AppConfig.apiUrl, BillingService.class);
        Call<StringRsp> apiCall = apiService.payBill(token, data);
        
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));
        
        return liveData;
    }
    

    /**
     * Flight payment is typed with the raw DL_Rsp, so observers get no typed payload.
     */
    public MutableLiveData<DL_Rsp> payFlight(String token, ReqFlightPay data) {

        FlightOrderApi apiService = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        Call<DL_Rsp> apiCall = apiService.pay(token, data);

        MutableLiveData<DL_Rsp> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));

        return liveData;
    }

    /**
     * The train payment result carries a TrainPrintRspInfo inside DL_Rsp.
     */
    public MutableLiveData<DL_Rsp<TrainPrintRspInfo>> payTrain(String token, ReqTrainPay data) {
        
        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        Call<DL_Rsp<TrainPrintRspInfo>> apiCall = apiService.payTrain(token, data);
        
        MutableLiveData<DL_Rsp<TrainPrintRspInfo>> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        
        return liveData;
    }
}
