package com.meltevex.trip.entity.events;

//账单支付成功
public class EventBillPay {
}
