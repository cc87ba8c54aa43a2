/*
 * Three Retrofit POST calls that act on an approval. Each sends a ReqApproveInfo as JSON, puts the
 * token in the Authorization header and decodes a DL_Rsp of TrainOrderActionData; they differ only
 * in the relative path.
 */
package app.api;

import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.req.ReqApproveInfo;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Each method only builds a Call; no request is sent until the caller runs execute or enqueue on
 * it.
 */
public interface ApproveService {
    @POST("Approve/pass")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<TrainOrderActionData>> passApprove(@Header("Authorization") String token, @Body ReqApproveInfo body);
    @POST("Approve/refuse")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<TrainOrderActionData>> refuseApprove(@Header("Authorization") String token, @Body ReqApproveInfo body);

    @POST("Approve/transfer")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<TrainOrderActionData>> transferApprove(@Header("Authorization") String token, @Body ReqApproveInfo body);
}
