package app.settings;

import com.meltevex.trip.entity.req.ReqChangePwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import o.d;

public class ChangePwdViewModel extends c0 {
    /**
     * Same request as the pay-password code send: the phone travels as the username of
     * ReqValidCode.
     */
    public v<StringRsp> sendValidCode(String phone) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode reqValidCode = new ReqValidCode();
        reqValidCode.setUsername(phone);
        d<StringRsp> call = userApi.sendValidCode(reqValidCode);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    /**
     * The old password goes in the password field and the new one in newpassword; the token is a
     * separate argument, not part of the request body.
     */
    public v<StringRsp> changePwd(String token, String validCode, String oldPwd, String newPwd) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqChangePwd reqChangePwd = new ReqChangePwd();
        reqChangePwd.setValicode(validCode);
        reqChangePwd.setPassword(oldPwd);
        reqChangePwd.setNewpassword(newPwd);
        reqChangePwd.setPassword(oldPwd);
        d<StringRsp> call = userApi.changePassword(token, reqChangePwd);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }
}
