/*
 * Declares the train endpoints as a Retrofit interface: station code lookup, train query, booking,
 * detail and paged list reads, payment, and the change, return and cancel actions on an order.
 * Each method only builds a Call, which the caller runs with execute() or enqueue(). Every method
 * takes the Authorization value as an argument, so a valid token must be held before any of them
 * is used. The request objects are serialized into JSON bodies by the converter the Retrofit
 * instance was built with.
 */
package app.api;

import com.meltevex.trip.entity.dto.TrainCancelData;
import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.dto.TrainOrderDetail;
import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.dto.TrainPrintRspInfo;
import com.meltevex.trip.entity.dto.TrainQueryData;
import com.meltevex.trip.entity.req.QueryTrain;
import com.meltevex.trip.entity.req.ReqTrainBook;
import com.meltevex.trip.entity.req.ReqTrainCancel;
import com.meltevex.trip.entity.req.ReqTrainCancelChange;
import com.meltevex.trip.entity.req.ReqTrainOrder;
import com.meltevex.trip.entity.req.ReqTrainOrderChange;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.req.ReqTrainOrderReturn;
import com.meltevex.trip.entity.req.ReqTrainPay;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.rsp.TrainBookRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface TrainOrderApi {
    // query
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/query")
    @Streaming
    Call<DL_Rsp<TrainQueryData>> queryTrains(@Header("Authorization") String token, @Body QueryTrain request);

    // booking
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/booking")
    Call<TrainBookRsp> bookTrain(@Header("Authorization") String token, @Body ReqTrainBook request);

    // detail
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/detail")
    Call<DL_Rsp<TrainOrderDetail>> getTrainOrderDetail(@Header("Authorization") String token, @Body ReqTrainOrder request);

    // list
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/list")
    Call<PageDataRsp<TrainOrderListItem>> listTrainOrders(@Header("Authorization") String token, @Body ReqTrainOrderList request);

    // pay
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/pay")
    Call<DL_Rsp<TrainPrintRspInfo>> payTrain(@Header("Authorization") String token, @Body ReqTrainPay request);

    // change
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/change")
    Call<DL_Rsp<TrainOrderActionData>> changeTrainOrder(@Header("Authorization") String token, @Body ReqTrainOrderChange request);

    // cancel
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/cancel")
    Call<DL_Rsp<TrainCancelData>> cancelTrain(@Header("Authorization") String token, @Body ReqTrainCancel request);

    // return
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/return")
    Call<DL_Rsp<TrainOrderActionData>> returnTrainOrder(@Header("Authorization") String token, @Body ReqTrainOrderReturn request);

    // cancel change
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @POST("train/cancelchange")
    Call<DL_Rsp<TrainCancelData>> cancelTrainChange(@Header("Authorization") String token, @Body ReqTrainCancelChange request);

    // code
    @Headers({"Content-Type: application/json", "charset:UTF-8"})
    @GET("train/code")
    @Streaming
    Call<ListRsp<TrainCityInfo>> getTrainCityList(@Header("Authorization") String token);
}
