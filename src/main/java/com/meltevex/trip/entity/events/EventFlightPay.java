package com.meltevex.trip.entity.events;

//机票支付成功
public class EventFlightPay {
}
