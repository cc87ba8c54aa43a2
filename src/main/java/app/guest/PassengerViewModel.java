/*
 * Sends a new or edited passenger record to CompanyService and exposes the server's answer as a
 * LiveData the caller observes. Both methods read the auth token from SessionStore at call time,
 * so user info must already be in the session before either is called. The bean is posted as
 * given, with no checks here.
 */
package app.guest;

import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.core.SessionStore;
import app.api.CompanyService;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import retrofit2.Call;

public class PassengerViewModel extends ViewModel {

    //新增乘机人
    public MutableLiveData<DL_Rsp> commitPassenger(CommitPassengerMesBean commitPassengerMesBean) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // The token is read now rather than cached, so a token change between calls is picked up.
        Call<DL_Rsp> apiCall = companyService.addGuest(SessionStore.getInstance().getUserInfo().getAuthToken(),commitPassengerMesBean);
        MutableLiveData<DL_Rsp> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, DL_Rsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

    //更新乘机人
    public MutableLiveData<DL_Rsp> updatePassenger(CommitPassengerMesBean commitPassengerMesBean) {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // Identical to commitPassenger except that editGuest is called.
        Call<DL_Rsp> apiCall = companyService.editGuest(SessionStore.getInstance().getUserInfo().getAuthToken(),commitPassengerMesBean);
        MutableLiveData<DL_Rsp> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, DL_Rsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }


}
