/*
 * Issues two CompanyService requests, one for a single guest's detail by id and one for a page of
 * simple guest records. Each returns a fresh LiveData that LiveDataApiCallback fills once
 * Retrofit's asynchronous call completes. No state is kept between calls, so every call builds its
 * own service and LiveData.
 */
package app.guest;

import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.ReqGuestList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.api.CompanyService;
import app.net.http.ApiClient;
import app.net.http.ApiCallback;
import app.net.http.LiveDataApiCallback;

import retrofit2.Call;

public class GuestQueryViewModel extends ViewModel {

    public MutableLiveData<DL_Rsp<CommitPassengerMesBean>> queryPassengerMes(String authToken, String passengerId) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        Call<DL_Rsp<CommitPassengerMesBean>> apiCall = companyService.getGuest(authToken, passengerId);
        MutableLiveData<DL_Rsp<CommitPassengerMesBean>> dataLiveData = new MutableLiveData<>();
        // setSilent is not called here, unlike in queryGuestSimplePage.
        apiCall.enqueue(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        return dataLiveData;
    }

    public MutableLiveData<PageDataRsp<GuestSimple>> queryGuestSimplePage(String authToken, String condition,String pageIndex) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // pageIndex is a string forwarded unchanged with the condition, so a later page is
        // requested by calling again with a new index.
        Call<PageDataRsp<GuestSimple>> apiCall = companyService.queryGuestList(authToken, new ReqGuestList(condition,pageIndex));
        MutableLiveData<PageDataRsp<GuestSimple>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

}
