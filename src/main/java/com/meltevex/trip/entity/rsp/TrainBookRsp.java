package com.meltevex.trip.entity.rsp;

import com.meltevex.trip.entity.req.RspOrderDataOfString;

/**
 * train/booking 返回：data 带新订单号 orderid
 */
public class TrainBookRsp extends DL_Rsp<RspOrderDataOfString> {
}
