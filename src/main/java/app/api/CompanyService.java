/*
 * Agent-company endpoints: paged searches for companies and guests, bodyless GET lookups for
 * balance and countries, and reading, adding or editing one guest record. Every method takes the
 * token that Retrofit places in the Authorization header. The searches post a request object and
 * decode PageDataRsp, the lookups decode ListRsp, and the guest calls decode DL_Rsp. The same
 * CommitPassengerMesBean type is returned by getGuest and sent by addGuest and editGuest.
 */
package app.api;

import com.meltevex.trip.entity.bean.AppQueryReqInfo;
import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.bean.CompanyThirdPartInfo;
import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.Country;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.req.ReqCompanyList;
import com.meltevex.trip.entity.req.ReqGuestList;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface CompanyService {
    // 获取供应商列表
    @POST("AgentCompany/government")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<PageDataRsp<CompanyThirdPartInfo>> queryGovernmentCompanies(
            @Header("Authorization") String token,
            @Body AppQueryReqInfo reqInfo);
    // 获取第三方公司列表
    @POST("AgentCompany/thirdpart")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<PageDataRsp<CompanyThirdPartInfo>> queryThirdPartCompanies(
            @Header("Authorization") String token,
            @Body AppQueryReqInfo reqInfo);

    // 获取供应商列表
    @POST("agentcompany/companylist")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<PageDataRsp<TcCompany>> queryCompanyList(
            @Header("Authorization") String token,
            @Body ReqCompanyList reqInfo);

    // 获取出行人列表
    @POST("agentcompany/guestlist")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<PageDataRsp<GuestSimple>> queryGuestList(
            @Header("Authorization") String token,
            @Body ReqGuestList reqInfo);

    // 查询余额
    @GET("agentcompany/balance")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<ListRsp<Balance>> queryBalance(@Header("Authorization") String token);
    // 获取国家列表
    @GET("AgentCompany/countrylist")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    @Streaming Call<ListRsp<Country>> listCountries(@Header("Authorization") String token);

    /**
     * 获取出行人信息
     * @param id 出行人id
     * @return 出行人信息
     */
    @GET("AgentCompany/getguest/{id}")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp<CommitPassengerMesBean>> getGuest(
            @Header("Authorization") String token,
            @Path("id") String id);
    
    // 添加出行人信息
    @POST("AgentCompany/addguest")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp> addGuest(
            @Header("Authorization") String token,
            @Body CommitPassengerMesBean reqInfo);

    // 编辑出行人信息
    @POST("AgentCompany/editguest")
    @Headers({ "Content-Type: application/json", "charset:UTF-8" })
    Call<DL_Rsp> editGuest(
            @Header("Authorization") String token,
            @Body CommitPassengerMesBean reqInfo);
}
