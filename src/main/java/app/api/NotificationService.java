/*
 * Two Notification posts: sendTrip sends a ReqSendTrip and gets a StringRsp, while getTplMessage
 * posts GetTplMessage criteria and decodes a DL_Rsp of TplMessage.
 */
package app.api;

import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both take the token for the Authorization header on each call; nothing here stores it.
 */
public interface NotificationService {
    /**
     * 发送行程通知
     */

    @POST("Notification/sendtrip")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<StringRsp> sendTrip(@Header("Authorization") String token, @Body ReqSendTrip body);

    /**
     * 获取通知信息
     * @return 通知信息
     */
    @POST("Notification/gettplmessage")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<TplMessage>> getTplMessage(@Header("Authorization") String token, @Body GetTplMessage body);
}
