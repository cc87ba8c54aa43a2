package app.account;

import com.meltevex.trip.entity.req.ReqResetPwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;

import o.d;

public class ResetPwdViewModel extends c0 {
    /**
     * Sends the username, the entered code and the new password in one request. Nothing is kept on
     * the view model between calls.
     */
    public v<StringRsp> resetPassword(String username, String validCode, String password) {
        UserApi api = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqResetPwd request = new ReqResetPwd();
        request.setUsername(username);
        request.setValicode(validCode);
        request.setPassword(password);
        d call = api.resetPassword(request);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }

    /**
     * Only the username goes out. Each call gets its own result holder, so repeated sends never
     * share a result.
     */
    public v<StringRsp> sendValidCode(String username) {
        UserApi api = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode request = new ReqValidCode();
        request.setUsername(username);
        d call = api.sendValidCode(request);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }
}
