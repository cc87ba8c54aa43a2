package app.guest;

import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.ReqGuestList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestSimpleVO;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.api.CompanyService;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import o.d;

public class GuestSimpleViewModel extends c0 {

    //乘机人列表
    public List<GuestSimpleVO> guestSimpleList = new ArrayList<>();

    //选中的乘机人列表
    public List<GuestSimpleVO> selectedGuestList = new ArrayList<>();

    public List<GuestSimpleVO> getGuestSimpleList() { return guestSimpleList; }

    /**
     * Replaces the contents in place so existing references stay valid. Passing
     * getGuestSimpleList() itself ends empty, since the clear empties the source first.
     */
    public void setGuestSimpleList(List<GuestSimpleVO> guestSimpleList) {
        this.guestSimpleList.clear();
        this.guestSimpleList.addAll(guestSimpleList);
    }

    /**
     * Returns the live selection list; with no setter, all changes go through this reference.
     */
    public List<GuestSimpleVO> getSelectedGuestList() { return selectedGuestList; }

    //根据乘机人ID按从后台获得乘机人详情信息
    public v<DL_Rsp<CommitPassengerMesBean>> queryCommitPassenger(String authToken, String guestId) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        d<DL_Rsp<CommitPassengerMesBean>> apiCall = companyService.getGuest(authToken, guestId);
        v<DL_Rsp<CommitPassengerMesBean>> dataLiveData = new v<>();
        // No setSilent call here, so the callback keeps its default, unlike queryGuestSimple.
        apiCall.c(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        return dataLiveData;
    }

    //查询乘机人信息
    public v<PageDataRsp<GuestSimple>> queryGuestSimple(String authToken, String filterString) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // Only the filter string is sent; no page index is passed here.
        d<PageDataRsp<GuestSimple>> apiCall = companyService.queryGuestList(authToken, new ReqGuestList(filterString));
        v<PageDataRsp<GuestSimple>> dataLiveData = new v<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.c(apiCallback);
        return dataLiveData;
    }

}
