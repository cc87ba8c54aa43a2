/*
 * Two calls: queryPnr posts an AppPnrQueryInfo to PnrD/query and decodes a
 * RspOrderDataOfListOfAppSupplierInfo, and getConfigDetail fetches AppCfgInfo with a bodyless GET.
 */
package app.api;

import com.meltevex.trip.entity.bean.AppCfgInfo;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.req.AppPnrQueryInfo;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PnrService {

    @POST("PnrD/query")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> queryPnr(@Header("Authorization") String token, @Body AppPnrQueryInfo body);

    /**
     * Only the Authorization token accompanies this request; there is no body or path parameter.
     */
    @GET("cfg/detail")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<AppCfgInfo>> getConfigDetail(@Header("Authorization") String token);
}
