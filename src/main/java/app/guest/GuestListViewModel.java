/*
 * Holds a list of GuestVO entries for the screen and starts guest queries through
 * UserApi.listUsers, returning a LiveData that the caller observes for the response. The list
 * lives with the ViewModel across configuration changes, and queries never touch it, so the caller
 * copies results in with setGuestList.
 */
package app.guest;

import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.req.ReqUserList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.GuestVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GuestListViewModel extends ViewModel {

    //乘机人列表
    public List<GuestVO> guestList = new ArrayList<>();

    public List<GuestVO> getGuestList() { return guestList; }

    /**
     * Copies into the existing list so references taken from getGuestList stay live; passing that
     * same list empties it, because clear runs before addAll.
     */
    public void setGuestList(List<GuestVO> guestList) {
        this.guestList.clear();
        this.guestList.addAll(guestList);
    }

    /**
     * 查询乘机人信息
     */
    public MutableLiveData<PageDataRsp<Guest>> queryGuests(String authToken, String filterString) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        Call<PageDataRsp<Guest>> apiCall = userApi.listUsers(authToken, new ReqUserList(filterString));
        MutableLiveData<PageDataRsp<Guest>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

}
