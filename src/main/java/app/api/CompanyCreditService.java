/*
 * Posts a ReqPage with the Authorization token to CompanyCredit/list and decodes one page of
 * CompanyCreditMonthData records.
 */
package app.api;

import com.meltevex.trip.entity.dto.CompanyCreditMonthData;
import com.meltevex.trip.entity.req.ReqPage;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyCreditService {
    
    /**
     * The path is relative, so Retrofit resolves it against its configured base URL.
     */
    @POST("CompanyCredit/list")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<PageDataRsp<CompanyCreditMonthData>> listCompanyCredit(@Header("Authorization") String token, @Body ReqPage body);
}
