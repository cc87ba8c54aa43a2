package app.settings;

import com.meltevex.trip.entity.req.ReqChangePayPwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import o.d;

public class PayPwdViewModel extends c0 {
    /**
     * Sends a verification code for the given phone, which goes in the request's username field;
     * the result arrives later through the returned object, filled by LiveDataApiCallback.
     */
    public v<StringRsp> sendPayPwdValidCode(String phone) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode reqValidCode = new ReqValidCode();
        reqValidCode.setUsername(phone);
        d<StringRsp> call = userApi.sendValidCode(reqValidCode);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    public v<StringRsp> changePayPwd(String token, String validCode, String newPayPwd, String newPayPwdRepeat) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqChangePayPwd reqChangePayPwd = new ReqChangePayPwd();
        reqChangePayPwd.setValicode(validCode);
        reqChangePayPwd.setPassword(newPayPwd);
        // The repeated entry goes in the paypassword field, so the server gets both entries as
        // typed; no match check happens here.
        reqChangePayPwd.setPaypassword(newPayPwdRepeat);
        d<StringRsp> call = userApi.changePayPassword(token, reqChangePayPwd);
        v<StringRsp> liveData = new v<>();
        call.c(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }
}
