/*
 * Submits a booking request to FlightOrderApi.booking with the current session token. It exposes
 * the supplier-list response through a new LiveData per submission, filled asynchronously by
 * LiveDataApiCallback.
 */
package app.viewmodel.order;

import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.req.AppBookingReqInfo;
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

public class BookingViewModel extends ViewModel {

    public MutableLiveData<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> submitBooking(AppBookingReqInfo bookingInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        final Call<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> call = api.booking(
                SessionStore.getInstance().getUserInfo().getAuthToken(),
                bookingInfo
        );
        MutableLiveData<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> liveData = new MutableLiveData<>();
        // Every submission enqueues a separate call, so calling twice sends two bookings and
        // yields two independent LiveData objects.
        ApiCallback<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }
}
