package app.settings;

import com.meltevex.trip.entity.dto.CheckVersionData;
import com.meltevex.trip.entity.req.ReqCheckVersion;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import app.util.DateUtils;
import o.d;

public class VersionViewModel extends c0 {
    public v<DL_Rsp<CheckVersionData>> checkVersion(String version) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqCheckVersion reqCheckVersion = new ReqCheckVersion();
        reqCheckVersion.setVersion(version);
        d<DL_Rsp<CheckVersionData>> call = userApi.checkVersion(reqCheckVersion);
        v<DL_Rsp<CheckVersionData>> liveData = new v<>();
        // The callback takes the raw DL_Rsp class, since the generic DL_Rsp<CheckVersionData> has
        // no class literal of its own.
        call.c(new LiveDataApiCallback(liveData,
                DL_Rsp.class));
        return liveData;
    }

    /**
     * True only when markNoticeUpdated stored the same string that DateUtils.today() returns now,
     * so the flag lapses once the day changes.
     */
    public boolean isNoticeUpdatedToday() {
        SessionStore sessionStore = SessionStore.getInstance();
        String lastDate = sessionStore.getStorage().getString("last_notice_update_date", "");
        return DateUtils.today().equals(lastDate);
    }

    public v<StringRsp> loadNotice(String token) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        d<StringRsp> call = userApi.logout(token);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    /**
     * Writes the key read by isNoticeUpdatedToday; both must keep the same key and the same
     * DateUtils.today() format.
     */
    public void markNoticeUpdated() {
        SessionStore sessionStore = SessionStore.getInstance();
        sessionStore.getStorage().putString("last_notice_update_date", DateUtils.today());
    }
}
