/*
 * Declares the flight shopping and order endpoints as a Retrofit interface, so each method only
 * builds a Call and does nothing until the caller runs it with execute() or enqueue(). The usual
 * flow is a city lookup, then a flight query, booking, confirm and pay, then detail or list reads
 * and the change, return and cancel actions on an existing order. Every method takes the
 * Authorization value per call, so the caller must keep a current token and pass it on every
 * request.
 */
package app.api;

import com.meltevex.trip.entity.bean.AppShoppingDOrderInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.dto.CityInfo;
import com.meltevex.trip.entity.dto.FlightOrderListItem;
import com.meltevex.trip.entity.req.AppBookingReqInfo;
import com.meltevex.trip.entity.req.AppShoppingDChangeReqInfo;
import com.meltevex.trip.entity.req.AppShoppingDConfirmReqInfo;
import com.meltevex.trip.entity.req.AppShoppingDRecheckInfo;
import com.meltevex.trip.entity.req.AppShoppingDReturnReqInfo;
import com.meltevex.trip.entity.req.ConfirmOrderRspInfo;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.ReqFlightOrderList;
import com.meltevex.trip.entity.req.ReqFlightPay;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * Each path has no leading slash, so Retrofit resolves it against the path of the base URL. Paths
 * are sent with their exact casing ("shoppingd/..." and "ShoppingD/..."). Each returned Call can
 * be executed once, so use clone() to retry.
 */
public interface FlightOrderApi {
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @GET("shoppingd/code")
    @Streaming
    Call<ListRsp<CityInfo>> getCityList(@Header("Authorization") String token);

    /**
     * The ReqAirQuery is serialized into the JSON body by the converter the Retrofit instance was
     * built with. The token goes into the Authorization header exactly as given, with no prefix
     * added here.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/query")
    Call<DL_Rsp<AirQueryInfo>> queryAir(@Header("Authorization") String token, @Body ReqAirQuery request);

    /**
     * Booking returns supplier data wrapped in an order-data object rather than a plain order, so
     * callers unwrap two layers of DL_Rsp.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/booking")
    Call<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> booking(@Header("Authorization") String token, @Body AppBookingReqInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/detail")
    Call<DL_Rsp<AppShoppingDOrderInfo>> getOrderDetail(@Header("Authorization") String token, @Body OrderReqInfo request);

    /**
     * Returns the same AirQueryInfo type as queryAir, so results from both calls can be handled by
     * the same code.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/querymore")
    Call<DL_Rsp<AirQueryInfo>> queryMore(@Header("Authorization") String token, @Body ReqQueryMore request);

    /**
     * Unlike the other order calls, this one uses the paged wrapper PageDataRsp, so paging fields
     * come from that wrapper.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("shoppingd/list")
    Call<PageDataRsp<FlightOrderListItem>> listOrders(@Header("Authorization") String token, @Body ReqFlightOrderList request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/confirm")
    Call<DL_Rsp<ConfirmOrderRspInfo>> confirmOrder(@Header("Authorization") String token, @Body AppShoppingDConfirmReqInfo request);

    /**
     * Declared with the raw DL_Rsp type, so the converter gets no payload type and callers should
     * read only the wrapper fields.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/pay")
    Call<DL_Rsp> pay(@Header("Authorization") String token, @Body ReqFlightPay request);

    /**
     * Like cancelReturn, cancelOrder and cancelBooking, this call identifies its target with an
     * OrderReqInfo only and returns a string-carrying order result.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/cancelchange")
    Call<DL_Rsp<RspOrderDataOfString>> cancelChange(@Header("Authorization") String token, @Body OrderReqInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/cancelreturn")
    Call<DL_Rsp<RspOrderDataOfString>> cancelReturn(@Header("Authorization") String token, @Body OrderReqInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/change")
    Call<DL_Rsp<RspOrderDataOfString>> changeOrder(@Header("Authorization") String token, @Body AppShoppingDChangeReqInfo request);

    /**
     * The rechange and rereturn calls share the AppShoppingDRecheckInfo request type and differ
     * only by path.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/rechange")
    Call<DL_Rsp<RspOrderDataOfString>> reChange(@Header("Authorization") String token, @Body AppShoppingDRecheckInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/rereturn")
    Call<DL_Rsp<RspOrderDataOfString>> reReturn(@Header("Authorization") String token, @Body AppShoppingDRecheckInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/cancel")
    Call<DL_Rsp<RspOrderDataOfString>> cancelOrder(@Header("Authorization") String token, @Body OrderReqInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/cancelbooking")
    Call<DL_Rsp<RspOrderDataOfString>> cancelBooking(@Header("Authorization") String token, @Body OrderReqInfo request);

    /**
     * The returnOrder and confirmReturn calls share AppShoppingDReturnReqInfo, so the same request
     * object can be built for both steps.
     */
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/return")
    Call<DL_Rsp<RspOrderDataOfString>> returnOrder(@Header("Authorization") String token, @Body AppShoppingDReturnReqInfo request);

    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("ShoppingD/returnconfirm")
    Call<DL_Rsp<RspOrderDataOfString>> confirmReturn(@Header("Authorization") String token, @Body AppShoppingDReturnReqInfo request);
}
