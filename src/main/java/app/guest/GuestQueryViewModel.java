package app.guest;

import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.ReqGuestList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.api.CompanyService;
import app.net.http.ApiClient;
import app.net.http.ApiCallback;
import app.net.http.LiveDataApiCallback;

import o.d;

public class GuestQueryViewModel extends c0 {

    public v<DL_Rsp<CommitPassengerMesBean>> queryPassengerMes(String authToken, String passengerId) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        d<DL_Rsp<CommitPassengerMesBean>> apiCall = companyService.getGuest(authToken, passengerId);
        v<DL_Rsp<CommitPassengerMesBean>> dataLiveData = new v<>();
        // The callback is attached without setSilent, so its default setting applies.
        apiCall.c(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        return dataLiveData;
    }

    public v<PageDataRsp<GuestSimple>> queryGuestSimplePage(String authToken, String condition,String pageIndex) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // pageIndex is passed as a String to the two-argument ReqGuestList, so the caller picks
        // the page, unlike the filter-only query in GuestSimpleViewModel.
        d<PageDataRsp<GuestSimple>> apiCall = companyService.queryGuestList(authToken, new ReqGuestList(condition,pageIndex));
        v<PageDataRsp<GuestSimple>> dataLiveData = new v<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        // Silent is set false before attaching.
        apiCallback.setSilent(false);
        apiCall.c(apiCallback);
        return dataLiveData;
    }

}
