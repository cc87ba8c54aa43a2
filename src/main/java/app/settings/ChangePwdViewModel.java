/*
 * Sends a verification code for a phone number and submits a password change through the user API.
 * Each call builds its client from the configured base URL and returns a new LiveData without
 * waiting for the reply.
 */
package app.settings;

import com.meltevex.trip.entity.req.ReqChangePwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import retrofit2.Call;

public class ChangePwdViewModel extends ViewModel {
    public MutableLiveData<StringRsp> sendValidCode(String phone) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode reqValidCode = new ReqValidCode();
        reqValidCode.setUsername(phone);
        Call<StringRsp> call = userApi.sendValidCode(reqValidCode);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        // Retrofit's enqueue runs the request off the calling thread, so the LiveData comes back
        // before the reply and the caller must observe it; the same object is handed to the
        // callback.
        call.enqueue(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    public MutableLiveData<StringRsp> changePwd(String token, String validCode, String oldPwd, String newPwd) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqChangePwd reqChangePwd = new ReqChangePwd();
        reqChangePwd.setValicode(validCode);
        reqChangePwd.setPassword(oldPwd);
        reqChangePwd.setNewpassword(newPwd);
        reqChangePwd.setPassword(oldPwd);
        // The token is passed as its own argument beside the request body, so this method sends it
        // exactly as the caller gives it.
        Call<StringRsp> call = userApi.changePassword(token, reqChangePwd);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }
}
