/*
 * Two calls on billing statements: listBilling posts ReqTcBillingList filters and gets one page of
 * BillingEntity, and payBill posts a ReqPayBill and gets a StringRsp.
 */
package app.api;

import com.meltevex.trip.entity.dto.BillingEntity;
import com.meltevex.trip.entity.req.ReqPayBill;
import com.meltevex.trip.entity.req.ReqTcBillingList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BillingService {

    @POST("BillingStatement/list")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<PageDataRsp<BillingEntity>> listBilling(@Header("Authorization") String token, @Body ReqTcBillingList body);

    /**
     * Each invocation builds a fresh Call, and a Retrofit Call can run only once, so a retry needs
     * another payBill call or clone().
     */
    @POST("BillingStatement/pay")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<StringRsp> payBill(@Header("Authorization") String token, @Body ReqPayBill body);
}
