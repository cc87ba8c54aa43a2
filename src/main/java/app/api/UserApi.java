/*
 * Declares the account endpoints as a Retrofit interface: login and logout, password and
 * pay-password changes, password reset with a verification code, version check, and user list and
 * detail reads. The calls split into two groups. Login, reset, code sending and version check take
 * no Authorization header, so they work before a token exists. The rest need the token obtained
 * after login.
 */
package app.api;

import com.meltevex.trip.entity.dto.CheckVersionData;
import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.req.ReqChangePayPwd;
import com.meltevex.trip.entity.req.ReqChangePwd;
import com.meltevex.trip.entity.req.ReqCheckVersion;
import com.meltevex.trip.entity.req.ReqLogin;
import com.meltevex.trip.entity.req.ReqResetPwd;
import com.meltevex.trip.entity.req.ReqUserList;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.entity.rsp.UserInfoRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method returns an unexecuted Call; nothing is sent until the caller runs it.
 */
public interface UserApi {
    /**
     * Takes no token, since this call is what starts a session.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/login")
    Call<UserInfoRsp> login(@Body ReqLogin request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/logout")
    Call<StringRsp> logout(@Header("Authorization") String token);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/changepassword")
    Call<StringRsp> changePassword(@Header("Authorization") String token, @Body ReqChangePwd request);

    /**
     * Sent without a token, so a user who cannot log in can still reset the password, typically
     * after sendValidCode.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/resetpassword")
    Call<StringRsp> resetPassword(@Body ReqResetPwd request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/changepaypassword")
    Call<StringRsp> changePayPassword(@Header("Authorization") String token, @Body ReqChangePayPwd request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/sendvalicode")
    Call<StringRsp> sendValidCode(@Body ReqValidCode request);

    /**
     * Needs no token, so the version check can run before login.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/checkversion")
    Call<DL_Rsp<CheckVersionData>> checkVersion(@Body ReqCheckVersion request);

    /**
     * Returns a paged PageDataRsp of Guest entries, unlike the single-object responses elsewhere
     * in this interface.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("user/userlist")
    Call<PageDataRsp<Guest>> listUsers(@Header("Authorization") String token, @Body ReqUserList data);


    /**
     * This GET sends no body and identifies the user only through the Authorization value.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @GET("user/detail")
    Call<DL_Rsp<UserDetail>> getUserDetail(@Header("Authorization") String token);
}
