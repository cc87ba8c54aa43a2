/*
 * Message-centre calls: two paged list posts, ReqScList to message/sclist and ReqMessageList to
 * message/list, both decoding PageDataRsp of MsgItem; a GET that marks one message read by id; and
 * a GET for the SCInfoData summary.
 */
package app.api;

import com.meltevex.trip.entity.dto.MsgItem;
import com.meltevex.trip.entity.dto.SCInfoData;
import com.meltevex.trip.entity.req.ReqMessageList;
import com.meltevex.trip.entity.req.ReqScList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * markMessageRead puts the id into the path URL-encoded, so an id of "7" requests message/read/7,
 * and its reply is only a StringRsp.
 */
public interface MessageService {
    @POST("message/sclist")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<PageDataRsp<MsgItem>> listScMessages(@Header("Authorization") String token, @Body ReqScList body);


    /**
     * 消息中心-消息列表
     */
    @POST("message/list")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<PageDataRsp<MsgItem>> listMessages(@Header("Authorization") String token, @Body ReqMessageList body);
    /**
     * 标记消息已读
     */
    @GET("message/read/{id}")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<StringRsp> markMessageRead(@Header("Authorization") String token, @Path("id") String id);
    /**
     * 获取消息中心信息
     */
    @GET("Message/scinfo")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<SCInfoData>> getScInfo(@Header("Authorization") String token);
}
