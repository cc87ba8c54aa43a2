/*
 * Checks the app version against the server and keeps a once-per-day notice marker in session
 * storage. isNoticeUpdatedToday reads the stored day and markNoticeUpdated writes today's value
 * under the same key, so callers check first and mark once a notice has been loaded. The network
 * methods return a LiveData at once while the enqueued request runs in the background.
 */
package app.settings;

import com.meltevex.trip.entity.dto.CheckVersionData;
import com.meltevex.trip.entity.req.ReqCheckVersion;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import app.util.DateUtils;
import retrofit2.Call;

public class VersionViewModel extends ViewModel {
    public MutableLiveData<DL_Rsp<CheckVersionData>> checkVersion(String version) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqCheckVersion reqCheckVersion = new ReqCheckVersion();
        reqCheckVersion.setVersion(version);
        Call<DL_Rsp<CheckVersionData>> call = userApi.checkVersion(reqCheckVersion);
        MutableLiveData<DL_Rsp<CheckVersionData>> liveData = new MutableLiveData<>();
        // Passing the raw DL_Rsp class means the callback gets no type token for CheckVersionData
        // itself.
        call.enqueue(new LiveDataApiCallback(liveData,
                DL_Rsp.class));
        return liveData;
    }

    public boolean isNoticeUpdatedToday() {
        SessionStore sessionStore = SessionStore.getInstance();
        String lastDate = sessionStore.getStorage().getString("last_notice_update_date", "");
        // The comparison is an exact string match, so the stored value only counts when
        // DateUtils.today() produced it in the same format on the same day.
        return DateUtils.today().equals(lastDate);
    }

    public MutableLiveData<StringRsp> loadNotice(String token) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        Call<StringRsp> call = userApi.logout(token);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    public void markNoticeUpdated() {
        SessionStore sessionStore = SessionStore.getInstance();
        sessionStore.getStorage().putString("last_notice_update_date", DateUtils.today());
    }
}
