package com.meltevex.trip.entity.events;

//修改乘机人成功
public class EventEditPassengerSuccess {
}
