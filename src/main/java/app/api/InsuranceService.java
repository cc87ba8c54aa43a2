/*
 * A single bodyless GET to Insurance/list that returns the insurance configurations as a DL_Rsp
 * wrapping a List of AppInsuranceConfigInfo.
 */
package app.api;

import com.meltevex.trip.entity.bean.AppInsuranceConfigInfo;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface InsuranceService {
    @GET("Insurance/list")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<List<AppInsuranceConfigInfo>>> listInsurance(@Header("Authorization") String token);
}
