/*
 * Keeps two GuestSimpleVO lists: the full candidate list and the guests the user has selected. It
 * also fetches guest data from CompanyService, either one guest's detail by id or the guests
 * matching a filter. Fetch results arrive only through the returned LiveData and neither list is
 * updated by them. The screen fills guestSimpleList via setGuestSimpleList and edits
 * selectedGuestList in place through its getter.
 */
package app.guest;

import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.ReqGuestList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestSimpleVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.api.CompanyService;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GuestSimpleViewModel extends ViewModel {

    //乘机人列表
    public List<GuestSimpleVO> guestSimpleList = new ArrayList<>();

    //选中的乘机人列表
    public List<GuestSimpleVO> selectedGuestList = new ArrayList<>();

    public List<GuestSimpleVO> getGuestSimpleList() { return guestSimpleList; }

    /**
     * Replaces the contents rather than the reference, keeping lists held elsewhere valid; passing
     * guestSimpleList itself leaves it empty because clear runs before addAll.
     */
    public void setGuestSimpleList(List<GuestSimpleVO> guestSimpleList) {
        this.guestSimpleList.clear();
        this.guestSimpleList.addAll(guestSimpleList);
    }

    /**
     * Returns the live list itself, so callers add and remove selections on it directly.
     */
    public List<GuestSimpleVO> getSelectedGuestList() { return selectedGuestList; }

    //根据乘机人ID按从后台获得乘机人详情信息
    public MutableLiveData<DL_Rsp<CommitPassengerMesBean>> queryCommitPassenger(String authToken, String guestId) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        Call<DL_Rsp<CommitPassengerMesBean>> apiCall = companyService.getGuest(authToken, guestId);
        MutableLiveData<DL_Rsp<CommitPassengerMesBean>> dataLiveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        return dataLiveData;
    }

    //查询乘机人信息
    public MutableLiveData<PageDataRsp<GuestSimple>> queryGuestSimple(String authToken, String filterString) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // Only the filter goes into ReqGuestList here, unlike
        // GuestQueryViewModel.queryGuestSimplePage, which also sends a page index.
        Call<PageDataRsp<GuestSimple>> apiCall = companyService.queryGuestList(authToken, new ReqGuestList(filterString));
        MutableLiveData<PageDataRsp<GuestSimple>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

}
