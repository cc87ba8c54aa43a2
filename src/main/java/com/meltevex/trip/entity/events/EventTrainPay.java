package com.meltevex.trip.entity.events;

//火车票支付成功
public class EventTrainPay {
}
